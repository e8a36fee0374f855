/*
 * Checks both wordings: billing periods drop a count of one ("month"), durations keep it ("1
 * week"), and other counts are plural in both.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceFormatterTest {

  @Test
  public void billingPeriodsDropACountOfOne() {
    assertEquals("month", PriceFormatter.formatBillingPeriod("P1M"));
    assertEquals("year", PriceFormatter.formatBillingPeriod("P1Y"));
    assertEquals("3 months", PriceFormatter.formatBillingPeriod("P3M"));
  }

  @Test
  public void durationsKeepEveryCount() {
    assertEquals("3 days", PriceFormatter.formatDuration("P3D"));
    assertEquals("1 week", PriceFormatter.formatDuration("P1W"));
  }
}
