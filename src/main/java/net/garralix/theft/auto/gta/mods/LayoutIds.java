/*
 * Public static, non-final ints, so they are not compile-time constants, cannot serve as switch
 * case labels, and any code can reassign them; DataBinderMapperImpl reads layoutIdE.
 */
package net.garralix.theft.auto.gta.mods;

/** Layout resource ids. */
public abstract class LayoutIds {
  public static int activityMain = 2131492892;

  public static int fragmentContent = 2131492914;

  public static int fragmentContentAction = 2131492915;

  public static int fragmentSubscription = 2131492916;

  public static int layoutIdE = 2131492917;

  public static int fragmentTutorial = 2131492918;

  public static int fragmentVideoCall = 2131492919;

  public static int layoutIdH = 2131492920;

  public static int layoutIdI = 2131492921;

  public static int layoutIdJ = 2131492922;

  public static int layoutIdK = 2131492988;
}
