package net.garralix.theft.auto.gta.mods;

/** Dimension resource ids. */
public abstract class DimenIds {
  /**
   * These fields are public and not final, so any code can reassign them.
   */
  public static int tutorialDefaultImage = 2131165391;

  public static int tutorialSkinImage = 2131165453;
}
