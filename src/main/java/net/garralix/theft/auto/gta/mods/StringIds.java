/*
 * Same non-final pattern as the other id holders: plain ints read at runtime, which Android turns
 * into text through Context.getString.
 */
package net.garralix.theft.auto.gta.mods;

/** String resource ids. */
public abstract class StringIds {
  /**
   * AppOpenManager.loadAd resolves this with getString and passes the resulting text to
   * AppOpenAd.load as the ad unit.
   */
  public static int appOpenAdUnit = 2131755037;

  public static int callIdleText = 2131755054;

  public static int skinTutorialStep = 2131755077;

  public static int skinTutorialText = 2131755079;

  public static int tutorialStep = 2131755081;

  public static int tutorialText = 2131755082;

  public static int videoUrlBase = 2131755100;

  public static int stringIdH = 2131755103;

  public static int stringIdI = 2131755104;

  public static int stringIdJ = 2131755109;

  public static int stringIdK = 2131755110;

  public static int stringIdL = 2131755157;

  public static int stringIdM = 2131755226;

  public static int stringIdN = 2131755227;

  public static int stringIdO = 2131755228;

  public static int stringIdP = 2131755240;

  public static int stringIdQ = 2131755251;

  public static int stringIdR = 2131755267;

  public static int stringIdS = 2131755272;

  public static int stringIdT = 2131755273;

  public static int stringIdU = 2131755274;

  public static int stringIdV = 2131755275;
}
