package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import billing.ConnectionListener;
import billing.ProductDetailsListener;
import billing.PurchaseUpdateListener;
import billing.PurchasesListener;
import billing.PurchasesQuery;
import billing.SkuListener;

import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the store's billing service, which no registry serves. It sells the products of
 * PRODUCTS and answers each call as a store does: later, on the main thread. The user owns
 * nothing, so a purchase flow ends cancelled, unless a test's own call to addPurchase says
 * otherwise.
 */
public class BillingClient {
  /** The store's product list: id, type, then its offers, a free trial before the base plan. */
  static final List<ProductDetails> PRODUCTS = Arrays.asList(
      new ProductDetails("premium_weekly", "subs",
          new SubscriptionOfferDetails("free-trial",
              new PricingPhase("P3D", "Free"), new PricingPhase("P1W", "$2.99")),
          new SubscriptionOfferDetails("base", new PricingPhase("P1W", "$2.99"))),
      new ProductDetails("premium_yearly", "subs",
          new SubscriptionOfferDetails("base", new PricingPhase("P1Y", "$29.99"))));
  private static final BillingResult OK = new BillingResult(0, "");

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final SharedPreferences purchases;
  private final PurchaseUpdateListener purchaseUpdateListener;
  private boolean ready;

  private BillingClient(Context context, PurchaseUpdateListener purchaseUpdateListener) {
    this.purchases = store(context);
    this.purchaseUpdateListener = purchaseUpdateListener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  /** For tests only: the user now owns the product. */
  public static void addPurchase(Context context, String productId) {
    Set<String> owned = new HashSet<>(store(context).getStringSet("owned", new HashSet<>()));
    owned.add(productId);
    store(context).edit().putStringSet("owned", owned).commit();
  }

  private static SharedPreferences store(Context context) {
    return context.getSharedPreferences("billing-stand-in", Context.MODE_PRIVATE);
  }

  /**
   * Connects to nothing: setup always finishes with an ok result on a later main-thread turn, and
   * onDisconnected never comes, unlike the store's library.
   */
  public void startConnection(ConnectionListener listener) {
    mainHandler.post(() -> {
      ready = true;
      listener.onSetupFinished(OK);
    });
  }

  /** Whether the connection is set up. */
  public boolean b() {
    return ready;
  }

  public BillingResult isFeatureSupported(String feature) {
    return "subscriptions".equals(feature) ? OK : new BillingResult(-2, "Not supported");
  }

  public void queryPurchasesAsync(PurchasesQuery query, PurchasesListener listener) {
    List<String> owned = new ArrayList<>();
    for (ProductDetails product : PRODUCTS) {
      if (product.productType.equals(query.productType) && isOwned(product.productId)) {
        owned.add(product.productId);
      }
    }
    // Hands back owned product ids as strings, where the store's library gives Purchase records.
    mainHandler.post(() -> listener.onPurchases(OK, owned));
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuListener listener) {
    List<SkuDetails> found = new ArrayList<>();
    for (ProductDetails product : PRODUCTS) {
      if (product.productType.equals(params.type) && params.skus.contains(product.productId)) {
        found.add(new SkuDetails(product.productId));
      }
    }
    mainHandler.post(() -> listener.onSkuDetails(OK, found));
  }

  public void queryProductDetailsAsync(
      QueryProductDetailsParams params, ProductDetailsListener listener) {
    List<ProductDetails> found = new ArrayList<>();
    for (QueryProductDetailsParams.Product asked : params.products) {
      for (ProductDetails product : PRODUCTS) {
        if (product.productId.equals(asked.productId)
            && product.productType.equals(asked.productType)) {
          found.add(product);
        }
      }
    }
    mainHandler.post(() -> listener.onProductDetails(OK, found));
  }

  /**
   * No purchase screen shows and nothing is returned, unlike the store's library; an unowned
   * product always ends with code 1, cancelled, and an owned one succeeds at once.
   */
  public void launchBillingFlow(Activity activity, BillingFlowParams params) {
    String productId = params.skuDetails.a();
    if (isOwned(productId)) {
      mainHandler.post(() -> purchaseUpdateListener.onPurchaseUpdate(OK, Arrays.asList(productId)));
    } else {
      mainHandler.post(() -> purchaseUpdateListener.onPurchaseUpdate(
          new BillingResult(1, "User cancelled"), null));
    }
  }

  private boolean isOwned(String productId) {
    return purchases.getStringSet("owned", new HashSet<>()).contains(productId);
  }

  public static class Builder {
    private final Context context;
    private PurchaseUpdateListener listener;

    private Builder(Context context) {
      this.context = context;
    }

    /** Allows pending purchases. */
    public Builder b() {
      return this;
    }

    public Builder setListener(PurchaseUpdateListener listener) {
      this.listener = listener;
      return this;
    }

    /** Builds the client. */
    public BillingClient a() {
      return new BillingClient(context, listener);
    }
  }
}
