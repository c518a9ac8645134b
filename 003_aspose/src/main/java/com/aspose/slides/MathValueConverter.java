package com.aspose.slides;

import com.aspose.slides.internal.odf.FlagValue;
import com.aspose.slides.internal.odf.MathOnOffCodec;
import com.aspose.slides.internal.odf.MathOnOffValue;

/**
 * Converts the on/off elements of the math properties (m:val of ST_OnOff, codes of MathOnOffCodec)
 * to booleans and back. An element without m:val means on.
 */
class MathValueConverter
{
    private static final int ON = MathOnOffCodec.parse("on");
    private static final int OFF = MathOnOffCodec.parse("off");

    /**
     * The flag of an on/off element: false when the element is absent or off, true otherwise.
     */
    public static boolean toBoolean(MathOnOffValue value)
    {
        return value != null && value.getValue() != OFF;
    }

    /**
     * The flag of an on/off element whose absence means on: false only when the element is off.
     */
    public static boolean toBooleanFlag(MathOnOffValue value)
    {
        return value == null || value.getValue() != OFF;
    }

    /**
     * A new on/off element holding the flag.
     */
    public static MathOnOffValue toOdfValue(boolean value)
    {
        MathOnOffValue element = new MathOnOffValue();
        element.setValue(value ? ON : OFF);
        return element;
    }

    /**
     * The same on/off element as toOdfValue, as the flag element type some properties take.
     */
    public static FlagValue toFlagValue(boolean value)
    {
        FlagValue element = new FlagValue();
        element.setValue(value ? ON : OFF);
        return element;
    }
}
