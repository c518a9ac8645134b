package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.ooxml.BooleanValueElement;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.ooxml.FloatValueElement;
import com.aspose.slides.internal.ooxml.IntegerValueElement;
import com.aspose.slides.internal.ooxml.StringValueElement;
import com.aspose.slides.internal.odf.ValueChoice;

/**
 * Converts a ValueChoice instance to different value choice alternatives (choices)
 * based on the Value property and value type
 */
class ColorValueConverter {
    private static final NameIndex valueKeys;

	static {
        valueKeys = new NameIndex(new String[] { "strVal", "intVal", "fltVal", "boolVal", "clrVal" });
	}

    /**
     * Returns the value of whichever choice is set; the index follows the order of valueKeys, and
     * an unknown choice name throws.
     */
    public static Object getValue(ValueChoice inputChoice)
    {
        switch (valueKeys.indexOf(inputChoice.getChoice().getName()))
        {
            case 0:
                return ((StringValueElement)inputChoice.getChoice().getElement()).getValue();
            case 1:
                return ((IntegerValueElement)inputChoice.getChoice().getElement()).getValue();
            case 2:
                return ((FloatValueElement)inputChoice.getChoice().getElement()).getValue();
            case 3:
                return ((BooleanValueElement)inputChoice.getChoice().getElement()).getValue();
            case 4:
                {
                    ColorChoice2 choice = (ColorChoice2)inputChoice.getChoice().getElement();
                    // Color values come back as a new ColorFormat with no parent, filled from the
                    // color element.
                    ColorFormat rv = new ColorFormat(null);
                    ColorFormatSerializer.applyColorElement(rv, choice);
                    return rv;
                }
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Creates the choice matching the runtime type of value; null or any other type throws.
     */
    public static void setValue(Object value, ValueChoice outputChoice)
    {
        if (value instanceof String)
        {
            StringValueElement choice = (StringValueElement)outputChoice.createChoice("strVal").getElement();
            choice.setValue((String)value);
        }
        else if (value instanceof Integer)
        {
            IntegerValueElement choice = (IntegerValueElement)outputChoice.createChoice("intVal").getElement();
            choice.setValue((Integer)value);
        }
        else if (value instanceof Float)
        {
            FloatValueElement choice = (FloatValueElement)outputChoice.createChoice("fltVal").getElement();
            choice.setValue((Float)value);
        }
        else if (value instanceof Boolean)
        {
            BooleanValueElement choice = (BooleanValueElement)outputChoice.createChoice("boolVal").getElement();
            choice.setValue((Boolean)value);
        }
        else if (value instanceof IColorFormat)
        {
            ColorChoice2 choice = (ColorChoice2)outputChoice.createChoice("clrVal").getElement();
            ColorFormatSerializer.applyColorData((IColorFormat)value, choice);
        }
        else
        {
            throw new com.aspose.slides.exceptions.Exception();
        }
    }
}
