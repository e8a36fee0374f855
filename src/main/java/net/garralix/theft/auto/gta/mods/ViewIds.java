package net.garralix.theft.auto.gta.mods;

/** View resource ids. */
public abstract class ViewIds {
  /**
   * The values ascend in declaration order. The fields are not final, so they can be reassigned at
   * runtime and cannot serve as switch case labels.
   */
  public static int viewIdA = 2131296359;

  public static int viewIdB = 2131296378;

  public static int viewIdC = 2131296379;

  public static int viewIdD = 2131296380;

  public static int viewIdE = 2131296381;

  public static int viewIdF = 2131296382;

  public static int viewIdG = 2131296383;

  public static int viewIdH = 2131296385;

  public static int viewIdI = 2131296388;

  public static int viewIdJ = 2131296393;

  public static int viewIdK = 2131296496;

  public static int viewIdL = 2131296530;

  public static int viewIdM = 2131296531;

  public static int viewIdN = 2131296533;

  public static int viewIdO = 2131296534;

  public static int viewIdP = 2131296535;

  public static int viewIdQ = 2131296537;

  public static int viewIdR = 2131296553;

  public static int viewIdS = 2131296692;

  public static int viewIdT = 2131296693;

  public static int viewIdU = 2131296694;

  public static int viewIdV = 2131296698;

  public static int viewIdW = 2131296702;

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
