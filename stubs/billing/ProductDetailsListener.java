package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Stand-in for the billing service: answers with the details of the asked products. */
public interface ProductDetailsListener {
  void onProductDetails(BillingResult billingResult, List<ProductDetails> productDetails);
}
