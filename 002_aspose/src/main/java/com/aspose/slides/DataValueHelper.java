/*
 * Converts between a Java value and a variant chart value element that holds one of five typed
 * children: string, int, float, boolean or color. getValue reads the child by its element name and
 * returns the boxed value or a new ColorFormat. setValue picks the child name from the value's
 * runtime class and fills it, so the two round-trip for the same five types.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.odf.BoolValueElement;
import com.aspose.slides.odf.ColorChoice;
import com.aspose.slides.odf.FloatValueElement;
import com.aspose.slides.odf.SetIntElement;
import com.aspose.slides.odf.SetStringElement;
import com.aspose.slides.odf.VariantValueElement;

class DataValueHelper {
    /**
     * Indexes match the cases in getValue, and setValue uses the same names as literals, so both
     * must change together.
     */
    private static final NameIndex valueTypeNames = new NameIndex
    (
            "strVal",
            "intVal",
            "fltVal",
            "boolVal",
            "clrVal"
    );


    public static Object getValue(VariantValueElement valueElement)
    {
        switch(valueTypeNames.indexOf(valueElement.getValue().getName()))
        {
            case 0:
                return ((SetStringElement)(Object) valueElement.getValue().getElement()).getValue();
            case 1:
                return ((SetIntElement)(Object) valueElement.getValue().getElement()).getValue();
            case 2:
                return ((FloatValueElement)(Object) valueElement.getValue().getElement()).getValue();
            case 3:
                return ((BoolValueElement)(Object) valueElement.getValue().getElement()).getFlag();
            case 4:
                ColorChoice color=((ColorChoice)(Object) valueElement.getValue().getElement());
                // A fresh ColorFormat is filled from the element, so each call returns a new
                // object.
                ColorFormat clrFmt=new ColorFormat(null);
                ColorFormatHelper.applyColorElement(clrFmt, color);
                return (Object)clrFmt;
            default:
                throw new com.aspose.slides.ms.convert.SystemException();
        }
    }

    /**
     * Only String, Integer, Float, Boolean and IColorFormat are accepted. A null, Long or Double
     * falls through to SystemException, so a value such as 1.5 must be passed as 1.5f.
     */
    public static void setValue(Object value, VariantValueElement valueElement)
    {
        if (value instanceof String)
        {
            ((SetStringElement)(Object) valueElement.getValueFactory().createStyle("strVal").getElement()).setValue((String)value);
        }
        else if (value instanceof Integer)
        {
            ((SetIntElement)(Object) valueElement.getValueFactory().createStyle("intVal").getElement()).setValue((Integer)value);
        }
        else if (value instanceof Float)
        {
            ((FloatValueElement)(Object) valueElement.getValueFactory().createStyle("fltVal").getElement()).setValue((Float)value);
        }
        else if (value instanceof Boolean)
        {
            ((BoolValueElement)(Object) valueElement.getValueFactory().createStyle("boolVal").getElement()).setFlag((Boolean)value);
        }
        else if (value instanceof IColorFormat)
        {
            ColorChoice color = (ColorChoice)(Object) valueElement.getValueFactory().createStyle("clrVal").getElement();
            ColorFormatHelper.writeColorElement((IColorFormat)value, color);
        }
        else
        {
            throw new com.aspose.slides.ms.convert.SystemException();
        }
    }

}
