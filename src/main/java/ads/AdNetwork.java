/*
 * Names the ad networks a placement can belong to, each with a display name.
 */
package ads;

/** The ad networks that the configuration's placements can name. */
public enum AdNetwork {
  ADMOB("AdMob");

  private final String name;

  AdNetwork(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
