/*
 * Converts between a ValueChoice that holds one of five typed elements and a plain Java value.
 * getValue reads the element chosen by the choice's name. The name's position in valueKeys selects
 * the case. setValue works the other way: it creates the choice named for the value's runtime type
 * and fills it. Both throw an exception for anything outside the five kinds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.BooleanValue3;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.odf.FloatValue;
import com.aspose.slides.internal.odf.IntValue2;
import com.aspose.slides.internal.odf.StringValue2;
import com.aspose.slides.internal.odf.ValueChoice;

/**
 * Converts a ValueChoice instance to different value choice alternatives (choices)
 * based on the Value property and value type
 */
class ColorValueConverter {
    private static final NameIndex valueKeys;

	static {
        // Each name's position is its case number: strVal 0, intVal 1, fltVal 2, boolVal 3, clrVal
        // 4.
        valueKeys = new NameIndex(new String[] { "strVal", "intVal", "fltVal", "boolVal", "clrVal" });
	}

    public static Object getValue(ValueChoice inputChoice)
    {
        switch (valueKeys.indexOf(inputChoice.getChoice().getName()))
        {
            case 0:
                return ((StringValue2)inputChoice.getChoice().getElement()).getValue();
            case 1:
                return ((IntValue2)inputChoice.getChoice().getElement()).getValue();
            case 2:
                return ((FloatValue)inputChoice.getChoice().getElement()).getValue();
            case 3:
                return ((BooleanValue3)inputChoice.getChoice().getElement()).getValue();
            case 4:
                {
                    ColorChoice2 choice = (ColorChoice2)inputChoice.getChoice().getElement();
                    // Each call builds a new ColorFormat with a null parent and applies the color
                    // element's settings to it.
                    ColorFormat rv = new ColorFormat(null);
                    ColorTransformHelper.applyColorElement(rv, choice);
                    return rv;
                }
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    public static void setValue(Object value, ValueChoice outputChoice)
    {
        // The checks run in this order and need exact boxed types, so a Double or Long is not
        // taken as fltVal or intVal and ends in the exception.
        if (value instanceof String)
        {
            StringValue2 choice = (StringValue2)outputChoice.createChoice("strVal").getElement();
            choice.setValue((String)value);
        }
        else if (value instanceof Integer)
        {
            IntValue2 choice = (IntValue2)outputChoice.createChoice("intVal").getElement();
            choice.setValue((Integer)value);
        }
        else if (value instanceof Float)
        {
            FloatValue choice = (FloatValue)outputChoice.createChoice("fltVal").getElement();
            choice.setValue((Float)value);
        }
        else if (value instanceof Boolean)
        {
            BooleanValue3 choice = (BooleanValue3)outputChoice.createChoice("boolVal").getElement();
            choice.setValue((Boolean)value);
        }
        else if (value instanceof IColorFormat)
        {
            ColorChoice2 choice = (ColorChoice2)outputChoice.createChoice("clrVal").getElement();
            ColorTransformHelper.applyColorData((IColorFormat)value, choice);
        }
        else
        {
            // A null value also lands here, because instanceof is false for null.
            throw new com.aspose.slides.exceptions.Exception();
        }
    }
}
