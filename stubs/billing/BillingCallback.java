package billing;

/** Stand-in for the billing service's callback base type; it declares nothing. */
public interface BillingCallback {
}
