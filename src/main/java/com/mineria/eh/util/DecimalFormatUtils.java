/*
 * Formats a double to exactly two decimals, e.g. 2 gives "2.00".
 */
package com.mineria.eh.util;

import java.text.DecimalFormat;

public class DecimalFormatUtils {

    public static String keepTwo(double data) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }
}
