package com.renvetra.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtilities {
    /**
     * definition and transfer formatted point to String
     *
     * @param point: point to format
     * @return String after format
     */
    public static String formatPoint(int point) {
        // Digits are grouped in threes with commas, whatever the device locale, then commas become
        // dots: 1234567 gives "1.234.567" and -5000 gives "-5.000".
        return new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.US)).format(point).replaceAll("[,]", ".");
    }
}
