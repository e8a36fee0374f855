/*
 * Creates one AppOpenManager per process at application start, before any activity runs.
 */
package net.garralix.theft.auto.gta.mods;

import android.app.Application;

/** Starts the app open ads for the whole process. */
public class MyApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    new AppOpenManager(this);
  }
}
