package com.android.billingclient.api;

/** Stand-in for the billing service: an sku that a purchase flow sells. */
public class SkuDetails {
  final String productId;

  /**
   * Takes a bare product id, not the store's JSON.
   */
  SkuDetails(String productId) {
    this.productId = productId;
  }

  /** The product id. */
  public String a() {
    return productId;
  }
}
