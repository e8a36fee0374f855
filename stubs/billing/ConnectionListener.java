package billing;

import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing service: told when the connection to the store is set up or lost. */
public interface ConnectionListener {
  void onSetupFinished(BillingResult billingResult);

  void onDisconnected();
}
