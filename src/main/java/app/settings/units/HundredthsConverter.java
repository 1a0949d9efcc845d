package app.settings.units;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Converts BigDecimal value into long value in hundredths units e.g. 20.23 -> 2023
 */
public class HundredthsConverter {
    /**
     * Shared scale factor for converting between values and hundredths.
     */
    public static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    public long toHundredths(BigDecimal original) {
        // longValue drops any digits past the hundredths, so 20.239 gives 2023, not 2024.
        return original.multiply(HUNDRED).longValue();
    }

    public BigDecimal fromHundredths(long source) {
        // DECIMAL32 keeps seven significant digits, so 123456789 gives 1234568, not 1234567.89.
        return BigDecimal.valueOf(source).divide(HUNDRED, MathContext.DECIMAL32);
    }
}
