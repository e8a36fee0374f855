package net.garralix.theft.auto.gta.mods;

/** Attribute resource ids. */
public abstract class AttrIds {
  public static int themeAttrIdA = 2130771999;
}
