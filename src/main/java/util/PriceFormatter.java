/*
 * Turns ISO-8601 period strings such as P1M or P3D into English words for price lines, and holds
 * two network checks: whether an active network is connected, and whether a tun or ppp interface
 * is up. Both formatters share format, which differs only in whether a count of one is written
 * out.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Words for ISO-8601 billing periods, and the network checks the video call runs behind. */
public final class PriceFormatter {
  /**
   * Each match is one count with a unit letter; text outside such pairs, like the leading P, is
   * skipped.
   */
  private static final Pattern PERIOD_PART = Pattern.compile("(\\d+)([YMWD])");

  private PriceFormatter() {}

  /** The period a price is charged for: P1M gives "month", P3M gives "3 months". */
  public static String formatBillingPeriod(String isoPeriod) {
    return format(isoPeriod, false);
  }

  /** A length of time: P3D gives "3 days", P1W gives "1 week". */
  public static String formatDuration(String isoPeriod) {
    return format(isoPeriod, true);
  }

  private static String format(String isoPeriod, boolean countOne) {
    StringBuilder words = new StringBuilder();
    Matcher part = PERIOD_PART.matcher(isoPeriod);
    // Pairs are joined by single spaces in input order: as a billing period, P1Y2M gives "year 2
    // months".
    while (part.find()) {
      // A count too large for an int makes parseInt throw NumberFormatException.
      int count = Integer.parseInt(part.group(1));
      String unit = unitName(part.group(2));
      if (words.length() > 0) {
        words.append(' ');
      }
      // A count of one writes the bare unit unless countOne asks for "1 "; every other count adds
      // an s, so P0D gives "0 days".
      if (count == 1) {
        words.append(countOne ? "1 " + unit : unit);
      } else {
        words.append(count).append(' ').append(unit).append('s');
      }
    }
    // Input with no matching pair gives an empty result.
    return words.toString();
  }

  private static String unitName(String letter) {
    switch (letter) {
      case "Y":
        return "year";
      case "M":
        return "month";
      case "W":
        return "week";
      // Only D reaches the default, since the pattern admits no other letter.
      default:
        return "day";
    }
  }

  /** True when the device has a connected network to stream from. */
  public static boolean isPlaybackAllowed(Activity activity) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    // getActiveNetworkInfo gives null when no network is active, which counts as not allowed.
    return activeNetwork != null && activeNetwork.isConnected();
  }

  /** True when the connection runs through a VPN interface (tun or ppp). */
  public static boolean isRestricted() {
    try {
      for (NetworkInterface networkInterface :
          Collections.list(NetworkInterface.getNetworkInterfaces())) {
        String name = networkInterface.getName();
        if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
          return true;
        }
      }
    } catch (SocketException e) {
      // If the interfaces cannot be listed, the connection counts as unrestricted, so ads may
      // still load.
      return false;
    }
    return false;
  }
}
