/*
 * Gates ads on util.PriceFormatter.isRestricted: none while a tun or ppp interface is up.
 */
package billing;

/** Decides whether ads may be requested. */
public final class PriceFormatter {

  private PriceFormatter() {}

  /** Ads load unless the connection runs through a VPN. */
  public static boolean canLoadAds() {
    return !util.PriceFormatter.isRestricted();
  }
}
