package com.google.android.gms.ads;

/** Stand-in for the ad service's error type; the stand-in never fails. */
public class AdError {}
