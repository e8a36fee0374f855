package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for the billing service: answers with the end of a purchase flow. */
public interface PurchaseUpdateListener {
  void onPurchaseUpdate(BillingResult billingResult, List purchases);
}
