/*
 * Six content formats, each holding a string equal to its own constant name, returned by
 * getContentFormat.
 */
package net.garralix.theft.auto.gta.mods.datamodel;

public enum MyContentFormat {
  MCWORLD("MCWORLD"),
  MCPACK("MCPACK"),
  MCADDON("MCADDON"),
  VIDEOCALL("VIDEOCALL"),
  ROBLOX("ROBLOX"),
  SKIN("SKIN");

  private final String contentFormat;

  MyContentFormat(String contentFormat) {
    this.contentFormat = contentFormat;
  }

  public String getContentFormat() {
    return this.contentFormat;
  }
}
