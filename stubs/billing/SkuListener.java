package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for the billing service: answers with the asked sku details. */
public interface SkuListener {
  void onSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetails);
}
