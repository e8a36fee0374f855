package net.garralix.theft.auto.gta.mods;

/** Miscellaneous resource ids. */
public abstract class MiscIds {
  public static int ringtone = 2131689474;
}
