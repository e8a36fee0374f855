package com.android.billingclient.api;

/** Stand-in for the billing service: what a purchase flow sells. */
public class BillingFlowParams {
  final SkuDetails skuDetails;

  private BillingFlowParams(SkuDetails skuDetails) {
    this.skuDetails = skuDetails;
  }

  /** A new builder. */
  public static Builder a() {
    return new Builder();
  }

  public static class Builder {
    private SkuDetails skuDetails;

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    /** Builds the params. */
    public BillingFlowParams a() {
      // Accepts a null sku, where the store's builder rejects params without product details.
      return new BillingFlowParams(skuDetails);
    }
  }
}
