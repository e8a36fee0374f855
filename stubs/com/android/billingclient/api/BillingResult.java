package com.android.billingclient.api;

/** Stand-in for the billing service: a response code (0 ok, 1 cancelled) and its message. */
public class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  /** The response code. */
  public int b() {
    return responseCode;
  }

  /** The debug message. */
  public String a() {
    return debugMessage;
  }
}
