package com.zalvaren.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * 数字格式化: 去掉小数末尾的0, 如"10.50"为"10.5", "3.0"为"3"
 */
public class NumberFormatUtil {

    public static String formatNumber(String number) {
        try {
            // toPlainString avoids exponent form: "100" strips to 1E+2 but prints as "100".
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            // Unparsable or null input ends here and is returned as given, untrimmed.
            return number;
        }
    }
}
