/*
 * One content item: text, picture, link, format, premium flag and a position index. Only index is
 * set explicitly, to 0; isPremium starts at Java's default false, and the other fields stay null
 * until set.
 */
package net.garralix.theft.auto.gta.mods.datamodel;

public class MyContent {
  private String description;
  private MyContentFormat format;
  private String picture;
  private boolean isPremium;
  private String title;
  private String url;
  private int index = 0;

  public String getDescription() {
    return description;
  }

  public MyContentFormat getFormat() {
    return format;
  }

  public int getIndex() {
    return index;
  }

  public String getPicture() {
    return picture;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public boolean isPremium() {
    return isPremium;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Because format is an enum, it can only hold one of the six MyContentFormat values or null.
   */
  public void setFormat(MyContentFormat format) {
    this.format = format;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public void setPremium(boolean premium) {
    isPremium = premium;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
