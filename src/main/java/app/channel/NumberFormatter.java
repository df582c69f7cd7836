/*
 * Turns BigDecimal amounts and percentages, and int counts, into display strings.
 */
package app.channel;

import java.math.BigDecimal;

public interface NumberFormatter {

    String formatCurrency(BigDecimal amount);

    String formatCount(int count);

    String formatPercentage(BigDecimal value);
}
