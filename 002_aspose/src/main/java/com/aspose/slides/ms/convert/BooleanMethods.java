package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;

/**
 * The members of the .NET bool type on a Java boolean: Parse ("True"/"False" in any case, with
 * white space around them), ToString ("True"/"False"), Equals and GetHashCode.
 */
public class BooleanMethods {

    protected BooleanMethods() {
    }

    /** Boolean.Parse. */
    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        String t = value.trim();
        int end = t.length();
        while (end > 0 && t.charAt(end - 1) == '\0') {
            end--;
        }
        t = t.substring(0, end).trim();
        if (t.equalsIgnoreCase("True")) {
            return true;
        }
        if (t.equalsIgnoreCase("False")) {
            return false;
        }
        throw new FormatException("String '" + value + "' was not recognized as a valid Boolean.");
    }

    /**
     * Boolean.TryParse: true with the value in result[0] when the text is "True" or "False" in any
     * case (white space around allowed); else false with result[0] false.
     */
    public static boolean tryParse(String value, boolean[] result) {
        try {
            result[0] = value != null && parse(value);
            return value != null;
        } catch (FormatException e) {
            result[0] = false;
            return false;
        }
    }

    /** ToString: "True" or "False". */
    public static String booleanString(boolean value) {
        return value ? "True" : "False";
    }

    public static String formatBoolean(boolean value) {
        return booleanString(value);
    }

    public static boolean areEqual(boolean a, boolean b) {
        return a == b;
    }

    /** GetHashCode: 1 for true, 0 for false. */
    public static int getHashCode(boolean value) {
        return value ? 1 : 0;
    }
}
