package net.garralix.theft.auto.gta.mods;

/** Layout resource ids. */
public abstract class LayoutIds {
  public static int layoutIdA = 2131492892;

  public static int layoutIdB = 2131492914;

  public static int layoutIdC = 2131492915;

  public static int layoutIdD = 2131492916;

  /**
   * DataBinderMapperImpl registers this layout under key 1.
   */
  public static int layoutIdE = 2131492917;

  public static int layoutIdF = 2131492918;

  public static int layoutIdG = 2131492919;

  public static int layoutIdH = 2131492920;

  public static int layoutIdI = 2131492921;

  public static int layoutIdJ = 2131492922;

  public static int layoutIdK = 2131492988;
}
