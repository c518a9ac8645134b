/*
 * Picks one child of a multi-part property value by the side named in the property's name (top,
 * right, bottom, left), falling back to an earlier child when fewer are given, and converts the
 * chosen child through the converter; a name that matches no side gives null.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.propertyvalues.PropertyValue;
import com.aspose.slides.internal.propertyvalues.PropertyConverter;
import com.aspose.slides.ms.System.StringExtensions;

public class BorderSideSetter extends com.aspose.slides.internal.propertyvalues.CompositeResolver
{
    @Override
    protected PropertyValue findFirstChildValue(int id, PropertyValue pv, PropertyConverter pc, StyleSource values)
    {
        String suffix = PropertyNames.getName(id);
        PropertyValue childValue = null;

        int count = pv.getChildren().size();

        if (StringExtensions.indexOf(suffix, "-top") >= 0)
        {
            childValue = getChildAt(pv, 0);
        }
        else if (StringExtensions.indexOf(suffix, "-right") >= 0)
        {
            childValue = getChildAt(pv, (count > 1) ? 1 : 0);
        }
        else if (StringExtensions.indexOf(suffix, "-bottom") >= 0)
        {
            childValue = getChildAt(pv, (count > 2) ? 2 : 0);
        }
        else if (StringExtensions.indexOf(suffix, "-left") >= 0)
        {
            // Left takes child 3 when four exist, child 1 when two or three exist, and child 0
            // otherwise; two children give index 1.
            childValue = getChildAt(pv, (count > 3) ? 3 : ((count > 1) ? 1 : 0));
        }

        if (childValue != null)
        {
            return pc.convert(values, childValue, null);
        }

        return childValue;
    }
}
