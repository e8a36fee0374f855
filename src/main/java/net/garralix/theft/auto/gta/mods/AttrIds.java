package net.garralix.theft.auto.gta.mods;

/** Attribute resource ids. */
public abstract class AttrIds {
  /**
   * This field is public and not final, so any code can reassign it.
   */
  public static int themeAttrIdA = 2130771999;
}
