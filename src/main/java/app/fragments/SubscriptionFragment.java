/*
 * Shows a subscription screen that either skips straight to ContentFragment or connects a
 * BillingClient, checks for existing subscriptions, fills the info text with pricing and runs the
 * purchase flow when the button is pressed. onCreateView reads the host MainActivity and its
 * appConfiguration first, and every later method relies on activity and config being set.
 * Subscription state is kept in two places: the "subscribe" flag in the "MyPref" preferences, and
 * activity.subscribed, which other screens read. Most outcomes end in openNextScreen: a close
 * click, an existing subscription, any purchase result, a missing product or an unsupported
 * feature.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import billing.BillingCallback;
import billing.ConnectionListener;
import billing.ProductDetailsListener;
import billing.PurchaseUpdateListener;
import billing.PurchasesListener;
import billing.PurchasesQuery;
import billing.SkuListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import net.garralix.theft.auto.gta.mods.LayoutIds;
import net.garralix.theft.auto.gta.mods.ViewIds;
import net.garralix.theft.auto.gta.mods.datamodel.MyAppConfiguration;
import net.garralix.theft.auto.gta.mods.ui.activity.MainActivity;

import util.PriceFormatter;

/**
 * Passed to setListener(this) when the billing client is built, so onPurchaseUpdate receives the
 * outcome of every launchBillingFlow started here.
 */
public class SubscriptionFragment extends Fragment implements PurchaseUpdateListener {

    // Components
    private MainActivity activity;
    private Button subscribeButton;
    private TextView infoText;

    /**
     * Created in setupBilling and rebuilt in onSubscribeClicked whenever billingClient.b() is
     * false, so it can refer to a different client than the one first connected.
     */
    private BillingClient billingClient;
    BillingCallback placeholderListener = new BillingCallback() {};
    private MyAppConfiguration config;

    public SubscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewOfLayout = inflater.inflate(LayoutIds.fragmentSubscription, container, false);
        // The cast assumes the host is MainActivity. config is read from it before any billing
        // call runs, because those calls need the subscription id.
        activity = (MainActivity) getActivity();
        config = this.activity.appConfiguration;
        ImageView closeSubscriptionBtn = viewOfLayout.findViewById(ViewIds.closeSubscriptionButton);
        subscribeButton = viewOfLayout.findViewById(ViewIds.subscribeButton);
        subscribeButton.setText(this.config.getTextButtonSubscribe());
        infoText = viewOfLayout.findViewById(ViewIds.subscriptionInfoText);

        // Starting the billing stuff
        if (this.config.isSubscriptionEnabled()){
            setupBilling();
        } else {
            activity.completeStep();
            openNextScreen();
        }

        // Set the on-click listeners here
        closeSubscriptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves both subscription flags as they are and goes straight to content.
                openNextScreen();
            }
        });

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubscribeClicked();
            }
        });
        return viewOfLayout;
    }

    /**
     * Every exit from this screen goes through here, always with a new ContentFragment and true as
     * the second argument.
     */
    private void openNextScreen() {
        activity.replaceFragment(new ContentFragment(), true);
    }

    /* SUBSCRIPTION FUNCTIONS */
    private SharedPreferences.Editor getPrefsEditor() {
        // Both preference helpers open the same private "MyPref" file. "subscribe" is the only key
        // this class reads or writes.
        return getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private boolean isSubscribed() {
        // Returns false when nothing has been saved yet.
        return getPrefs().getBoolean("subscribe", false);
    }

    /**
     * Builds the client with this fragment as its purchase listener, then connects asynchronously.
     * Existing subscriptions are queried and the price text is requested only once onSetupFinished
     * sees b() == 0. An exception while building or connecting is printed and swallowed.
     */
    private void setupBilling() {
        try {
            billingClient = BillingClient.newBuilder(activity).b().setListener(this).a();
            billingClient.startConnection(new ConnectionListener() {
                @Override
                public void onSetupFinished(BillingResult billingResult) {
                    if (billingResult.b() == 0) {
                        // Queries "subs" purchases. A non-empty list counts as an active
                        // subscription and sends the user to content. An empty or null list writes
                        // false to the saved flag and clears activity.subscribed.
                        billingClient.queryPurchasesAsync(PurchasesQuery.newBuilder().setProductType("subs").build(), new PurchasesListener() {
                            @Override
                            public void onPurchases(BillingResult billingResult, List list) {
                                if (list != null) {
                                    if (list.size() > 0) {
                                        activity.subscribed = true;
                                        openNextScreen();
                                    } else {
                                        saveSubscribed(false);
                                        activity.subscribed = false;
                                    }
                                } else {
                                    saveSubscribed(false);
                                    activity.subscribed = false;
                                }
                            }
                        });

                        // Issued right after the purchase query without waiting for its result, so
                        // the price text loads alongside it.
                        startPriceQuery(config.getSubscriptionId());
                    }
                }

                // Nothing reconnects here. Reconnection happens only in onSubscribeClicked, which
                // builds a new client when billingClient.b() is false.
                @Override
                public void onDisconnected() {

                }
            });

            // Sets the same handler that onCreateView already attached, so clicks behave
            // identically either way.
            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubscribeClicked();
                }
            });

            // Runs synchronously, before the connection finishes. activity.subscribed therefore
            // starts from the saved flag, and the purchase query may overwrite it later.
            if (isSubscribed()) {
                activity.subscribed = true;
            } else {
                activity.subscribed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the configured id as a "subs" SKU and launches the billing flow. If the
     * "subscriptions" feature check does not give b() == 0, or the lookup returns no SKUs, the
     * user goes to content instead. A lookup whose result is not b() == 0 does nothing.
     */
    private void startSubscriptionPurchase() {
        List<String> skus = new ArrayList<>();
        skus.add(config.getSubscriptionId());
        SkuDetailsParams.Builder params = SkuDetailsParams.c();
        params.setSkusList(skus).setType("subs");
        if (this.billingClient.isFeatureSupported("subscriptions").b() == 0) {
            billingClient.querySkuDetailsAsync(params.a(), new SkuListener() {
                @Override
                public void onSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.b() == 0) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            for (SkuDetails sku : skuDetailsList) {
                                // Only a SKU whose a() equals the configured id triggers
                                // launchBillingFlow. Its outcome arrives later in
                                // onPurchaseUpdate.
                                if (sku.a().equals(config.getSubscriptionId())) {
                                    BillingFlowParams flowParams = BillingFlowParams.a()
                                            .setSkuDetails(skuDetailsList.get(0)).a();
                                    billingClient.launchBillingFlow(getMainActivity(SubscriptionFragment.this), flowParams);
                                }
                            }
                        } else {
                            openNextScreen();
                        }
                    }
                }
            });
        } else {
            openNextScreen();
        }
    }

    @Override
    public void onPurchaseUpdate(BillingResult billingResult, List purchases) {
        // b() == 0 with a non-null list, or b() == 7, sets activity.subscribed. b() == 1 is logged
        // as a cancel and anything else as an error. Every branch then opens content. The saved
        // preference is not written here, so a later session depends on the purchase query in
        // setupBilling.
        if (billingResult.b() == 0 && purchases != null) {
            activity.subscribed = true;
            openNextScreen();
        } else if (billingResult.b() == 7) {
            activity.subscribed = true;
            openNextScreen();
        }  else if (billingResult.b() == 1) {
            Log.d("ERROR_BILLING", "Purchase canceled");
            openNextScreen();
        } else {
            Log.d("ERROR_BILLING", "Purchase error");
            openNextScreen();
        }
    }

    private void saveSubscribed(boolean b) {
        // commit() writes synchronously and blocks the calling thread until the file is saved,
        // unlike apply().
        getPrefsEditor().putBoolean("subscribe", b).commit();
    }

    /**
     * Requests product details for a single "subs" product id, logs every offer and pricing phase,
     * and writes a price summary into infoText.
     */
    private void startPriceQuery(String subsId) {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.a()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.a()
                                                .b(subsId)
                                                .c("subs")
                                                .a()))
                        .a();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsListener() {
                    @Override
                    public void onProductDetails(BillingResult billingResult, List<ProductDetails> list) {
                        try {
                            // Read before the loop so that an empty product, offer or phase list
                            // throws here. The outer catch then handles it and infoText keeps its
                            // previous text.
                            ProductDetails.PricingPhase pricingPhase = list.get(0).b().get(0).b().a().get(0);
                            StringBuffer sb = new StringBuffer();
                            for (ProductDetails pDetails : list) {
                                for (ProductDetails.SubscriptionOfferDetails offers : pDetails.b()) {
                                    for (ProductDetails.PricingPhase price : offers.b().a()) {
                                        sb.append(pDetails.a()+" - "+offers.a()+" -- "+price.a()+" ** "+price.b());
                                        // Entries are separated by "%%%" so that all offers and
                                        // phases fit in one debug log line.
                                        sb.append("%%%");
                                    }
                                }
                            }
                            Log.d("SUBSCRIPTION", sb.toString());

                            // This generic text stays if building the summary below throws.
                            String infoSubscription = "Press the button to get more info about the subscription's conditions";
                            try {
                                // With two or more offers, offer 0 is treated as the trial and
                                // offer 1 as the paid plan. The text becomes offer 1's first-phase
                                // b(), "/", that phase's a() run through formatBillingPeriod, "
                                // after ", offer 0's first-phase a() run through formatDuration,
                                // then " FREE trial".
                                if (list.get(0).b().size() > 1) {
                                    // The subscription has a free trial period before the plan price begins
                                    ProductDetails.SubscriptionOfferDetails freePlans = list.get(0).b().get(0);
                                    ProductDetails.SubscriptionOfferDetails pricePlans = list.get(0).b().get(1);
                                    infoSubscription = pricePlans.b().a().get(0).b()+
                                            "/"+PriceFormatter.formatBillingPeriod(pricePlans.b().a().get(0).a()) +
                                            " after " +PriceFormatter.formatDuration(freePlans.b().a().get(0).a())+" FREE trial";
                                } else {
                                    // The subscription doesn't have free trial
                                    infoSubscription = pricingPhase.b()+
                                            "/"+PriceFormatter.formatBillingPeriod(list.get(0).b().get(0).b().a().get(0).a());
                                }
                            } catch (Exception e) {
                                Log.e("SUBSCRIPTION", "Error creating text for info subscription: "+e.getMessage());
                            }

                            getInfoText(SubscriptionFragment.this).setText(infoSubscription);
                            getInfoText(SubscriptionFragment.this).postInvalidate();
                        } catch (Exception e) {
                            Log.e("SUBSCRIPTION", "Error getting subscription details: "+e.getMessage());
                        }
                    }
                });
    }

    /**
     * Reuses the current client when billingClient.b() is true. Otherwise it builds a fresh client
     * with this fragment as listener and starts the purchase only after a successful connection,
     * logging a() if the connection fails.
     */
    public void onSubscribeClicked() {
        if (billingClient.b()) {
            startSubscriptionPurchase();
        } else {
            billingClient = BillingClient.newBuilder(this.activity).b().setListener(this).a();
            billingClient.startConnection(new ConnectionListener() {
                @Override
                public void onSetupFinished(BillingResult billingResult) {
                    if (billingResult.b() == 0) {
                        startSubscriptionPurchase();
                    } else {
                        Log.e("INAPP", "Error "+billingResult.a());
                    }
                }
                @Override
                public void onDisconnected() {
                    Log.d("INAPP", "Service Desconected");
                }
            });
        }
    }

    /* GETTERS */
    static MainActivity getMainActivity(SubscriptionFragment subscriptionFragment) {
        // These static accessors give the anonymous listeners direct field access and perform no
        // null checks.
        return subscriptionFragment.activity;
    }

    static BillingClient getBillingClient(SubscriptionFragment subscriptionFragment) {
        return subscriptionFragment.billingClient;
    }

    static MyAppConfiguration getConfig(SubscriptionFragment subscriptionFragment) {
        return subscriptionFragment.config;
    }

    static TextView getInfoText(SubscriptionFragment subsFrag) {
        return subsFrag.infoText;
    }

    /* CALLS TO PRIVATE METHODS */
    static void onBillingReady(SubscriptionFragment subscriptionFragment) {
        // Each static wrapper below forwards straight to the matching private method, with no
        // extra checks or state.
        subscriptionFragment.startSubscriptionPurchase();
    }

    static void setSubscribed(SubscriptionFragment subscriptionFragment, boolean b) {
        subscriptionFragment.saveSubscribed(b);
    }

    static void queryPriceInfo(SubscriptionFragment subscriptionFragment, String subsId) {
        subscriptionFragment.startPriceQuery(subsId);
    }

    static void proceedToContent(SubscriptionFragment subscriptionFragment) {
        subscriptionFragment.openNextScreen();
    }

}
