/*
 * Non-final int view ids, looked up at runtime through calls such as findViewById; because they
 * are not final, they cannot be switch case labels.
 */
package net.garralix.theft.auto.gta.mods;

/** View resource ids. */
public abstract class ViewIds {
  public static int callDescription = 2131296359;

  public static int callTitle = 2131296378;

  public static int cameraPreview = 2131296379;

  public static int closeSubscriptionButton = 2131296380;

  public static int contentActionButton = 2131296381;

  public static int contentDescription = 2131296382;

  public static int contentList = 2131296383;

  public static int contentTitle = 2131296385;

  public static int fragmentContainer = 2131296388;

  public static int playButton = 2131296393;

  public static int rippleBackground = 2131296496;

  public static int spawnButton = 2131296530;

  public static int stopButton = 2131296531;

  public static int subscribeButton = 2131296533;

  public static int subscriptionInfoText = 2131296534;

  public static int tutorialImage = 2131296535;

  public static int tutorialNextButton = 2131296537;

  public static int tutorialProgressBar = 2131296553;

  /**
   * This tutorialStep, like tutorialText below, is a view id. StringIds has fields with the same
   * names that hold string ids, so qualify each use with its class.
   */
  public static int tutorialStep = 2131296692;

  public static int tutorialText = 2131296693;

  public static int tutorialText2 = 2131296694;

  public static int tutorialTitle = 2131296698;

  public static int videoView = 2131296702;

  public static int viewIdX = 2131296709;

  public static int viewIdY = 2131296800;

  public static int viewIdZ = 2131296802;

  public static int viewIdUpperA = 2131296803;

  public static int viewIdUpperB = 2131296804;

  public static int viewIdUpperC = 2131296805;

  public static int viewIdUpperD = 2131296806;

  public static int viewIdUpperE = 2131296807;

  public static int viewIdUpperF = 2131296809;

  public static int viewIdUpperG = 2131296812;

  public static int viewIdUpperH = 2131296849;

  public static int viewIdUpperI = 2131296858;
}
