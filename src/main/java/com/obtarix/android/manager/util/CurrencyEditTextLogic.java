package com.obtarix.android.manager.util;

import com.obtarix.android.base.utils.JavaUtils;

/**
 * process needs non-null input. Leading zeros are dropped unless they make up the whole value:
 * "007" becomes "7", "000" becomes "0", "00.5" becomes ".5".
 */
public class CurrencyEditTextLogic
{
    // Limits for values typed into a pay text box.
    private static final float TEN_THOUSAND = 10000.0F;
    private static final float THOUSAND = TEN_THOUSAND / 10;
    private static final float MAX_VALUE_ALLOWED = TEN_THOUSAND;

    /** Returns the processed string if it represents a valid currency value, else returns null if invalid
     *
     * @param inputString - Original String value
     * @return Processed String
     *
     * Returns null in failure cases.
     */
    public static String process(String inputString)
    {
        // If first character is 0, remove it, unless its 0. (followed by a dot or otherwise)
        // Result of an EditText autocorrections
        if (!inputString.startsWith("0."))
            inputString = inputString.replaceFirst("^0+(?!$)", "");

        // Strip away Commas
        // Result of an EditText autocorrections
        if (inputString.contains(","))
            inputString = inputString.replace(",", "");

        try
        {
            // An empty or non-numeric string throws here, and the method returns null.
            float outputValue = Float.parseFloat(inputString);

            // Check if valid
            if (inputString.contains("."))
            {
                // Max is 10,000 to take care of 1,000's
                if (outputValue > MAX_VALUE_ALLOWED)
                    return null;
            }
            else if (outputValue > 1000000)
            {
                // Without a dot the cap is 1,000,000, not 10,000.
                return null;
            }

            if (JavaUtils.occurrencesInString(inputString, ".") > 1)
                return null;

            // For example, "1.234" has '.' at length minus 4 and is rejected.
            int numberOfCharacters = inputString.length();

            // No more than two digits may follow the dot.
            if (inputString.contains(".") && numberOfCharacters - inputString.indexOf('.') > 3)
                return null;


            // For example, "1234" becomes "1,234" and "1234.5" becomes "1,234.5".
            if (outputValue >= THOUSAND)
            {
                // Inserting a , after the first character
                inputString = new StringBuilder(inputString).insert(1, ",").toString();

                // For example, "12345" becomes "1,234.5" and "123456" becomes "1,234.56".
                if (outputValue >= TEN_THOUSAND && !inputString.contains("."))
                    inputString = new StringBuilder(inputString).insert(5, ".").toString();
            }
        }
        catch (NumberFormatException e) { return null;}

        return inputString;
    }
}
