package net.garralix.theft.auto.gta.mods;

/** Drawable resource ids: the tutorial images. */
public abstract class DimenIds {
  public static int tutorialDefaultImage = 2131165391;

  public static int tutorialSkinImage = 2131165453;
}
