/*
 * Holds one named long adjustment that can be read or set as degrees at 60000 units per degree, or
 * parsed from text shaped like "val 5400000". setValue and setDegrees clear the computed flag, and
 * the copy constructor sets it.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.LongParser;
import com.aspose.slides.runtime.system.MathUtils;
import com.aspose.slides.ms.System.StringExtensions;

class Adjustment extends AdjustmentBase {

    private String adjName;
    private long adjValue;
    /**
     * Starts false in the name/value and parsing constructors, and parseValue never changes it.
     */
    private boolean isComputed;

    public String getName() {
        return this.adjName;
    }

    public void setName(String value) {
        this.adjName = value;
    }

    public boolean isComputed() {
        return this.isComputed;
    }

    public void setComputed(boolean computed) {
        this.isComputed = computed;
    }

    public long getValue() {
        return this.adjValue;
    }

    public void setValue(long value) {
        adjValue = value;
        isComputed = false;
    }

    public float getDegrees() {
        return (float) (adjValue / 60000.0);
    }

    public void setDegrees(float value) {
        setValue((long) MathUtils.roundHalfEvenDouble(value * 60000.0));
    }

    public void parseValue(String str) {
        // Because || short-circuits, a wrong character throws PptxReadException. A string that
        // ends before any mismatch, such as "val", throws from charAt instead, and null throws on
        // the first charAt.
        if (str.charAt(0) != 'v' || str.charAt(1) != 'a' || str.charAt(2) != 'l' || str.charAt(3) != ' ')
            throw new PptxReadException(StringExtensions.format("Error reading adjustment value: {0} = \"{1}\"", adjName, str));

        int i = 4;
        // Skips any extra spaces, so "val   -120" parses as -120.
        while (i < str.length() && str.charAt(i) == ' ')
            i++;

        adjValue = LongParser.parse(StringExtensions.substring(str, i));
    }

    public Adjustment(String name, long value) {
        this.adjName = name;
        this.adjValue = value;
    }

    public Adjustment(Adjustment copy) {
        this.adjName = copy.getName();
        this.adjValue = copy.getValue();
        isComputed = true;
    }

    public Adjustment(String adjName, String parseableValue) {
        this.adjName = adjName;
        parseValue(parseableValue);
    }
}
