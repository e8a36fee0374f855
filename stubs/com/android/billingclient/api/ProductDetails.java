package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the billing service: a product of the store with its subscription offers. */
public class ProductDetails {
  final String productId;
  final String productType;
  /**
   * Only id, type and offers; the store's product details also carry a name, title, description
   * and one-time offer.
   */
  private final List<SubscriptionOfferDetails> offers;

  ProductDetails(String productId, String productType, SubscriptionOfferDetails... offers) {
    this.productId = productId;
    this.productType = productType;
    this.offers = Arrays.asList(offers);
  }

  /** The product id. */
  public String a() {
    return productId;
  }

  /** The subscription offers, a free trial first where there is one. */
  public List<SubscriptionOfferDetails> b() {
    return offers;
  }

  /** One offer: its id and pricing phases. */
  public static class SubscriptionOfferDetails {
    private final String offerId;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String offerId, PricingPhase... phases) {
      // Every offer here has an id, base plans too, where the store gives a base plan a null offer
      // id, and there is no offer token.
      this.offerId = offerId;
      this.pricingPhases = new PricingPhases(Arrays.asList(phases));
    }

    /** The offer id. */
    public String a() {
      return offerId;
    }

    /** The pricing phases. */
    public PricingPhases b() {
      return pricingPhases;
    }
  }

  /** The phases of an offer, in order. */
  public static class PricingPhases {
    private final List<PricingPhase> phases;

    PricingPhases(List<PricingPhase> phases) {
      this.phases = phases;
    }

    /** The phases. */
    public List<PricingPhase> a() {
      return phases;
    }
  }

  /** One phase: its ISO-8601 billing period and formatted price. */
  public static class PricingPhase {
    /**
     * The store's phase also gives a price in micros, a currency code, a cycle count and a
     * recurrence mode.
     */
    private final String billingPeriod;
    private final String formattedPrice;

    PricingPhase(String billingPeriod, String formattedPrice) {
      this.billingPeriod = billingPeriod;
      this.formattedPrice = formattedPrice;
    }

    /** The ISO-8601 billing period. */
    public String a() {
      return billingPeriod;
    }

    /** The formatted price. */
    public String b() {
      return formattedPrice;
    }
  }
}
