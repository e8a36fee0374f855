package net.garralix.theft.auto.gta.mods;

/** Miscellaneous resource ids. */
public abstract class MiscIds {
  /**
   * This field is public and not final, so any code can reassign it.
   */
  public static int ringtone = 2131689474;
}
