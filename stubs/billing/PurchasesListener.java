package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for the billing service: answers with the purchases the user owns. */
public interface PurchasesListener {
  void onPurchases(BillingResult billingResult, List purchases);
}
