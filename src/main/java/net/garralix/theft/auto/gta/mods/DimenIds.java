package net.garralix.theft.auto.gta.mods;

/** Dimension resource ids. */
public abstract class DimenIds {
  /**
   * These fields are public and not final, so any code can reassign them.
   */
  public static int dimenIdA = 2131165391;

  public static int dimenIdB = 2131165453;
}
