/*
 * Captures three style names from one of five ODF shape element kinds into an immutable holder.
 * Each constructor throws ArgumentNullException, naming "value", for a null element. The text
 * style name always goes to tertiary and the style name to secondary. Primary takes the
 * presentation style name, except for RectangleElement, where it takes getClassNames.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.CircleElement;
import com.aspose.slides.internal.odf.CustomShapeElement;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.RectangleElement;
import com.aspose.slides.internal.odf.ShapeElement4;

class StringTriple
{
    /**
     * Holds the presentation style name, or the class names when built from a RectangleElement.
     * None of the three fields is checked for null.
     */
    private final String primary;
    private final String secondary;
    private final String tertiary;

    public StringTriple(DrawShape element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("value");
        }

        primary = element.getPresentationStyleName();
        secondary = element.getStyleName();
        tertiary = element.getTextStyleName();
    }

    public StringTriple(RectangleElement element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("value");
        }

        // Rectangles supply their class names as the primary value, so callers reading getPrimary
        // see different data depending on the element kind.
        primary = element.getClassNames();
        secondary = element.getStyleName();
        tertiary = element.getTextStyleName();
    }

    public StringTriple(ShapeElement4 element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("value");
        }

        primary = element.getPresentationStyleName();
        secondary = element.getStyleName();
        tertiary = element.getTextStyleName();
    }

    public StringTriple(CircleElement element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("value");
        }

        primary = element.getPresentationStyleName();
        secondary = element.getStyleName();
        tertiary = element.getTextStyleName();
    }

    public StringTriple(CustomShapeElement element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("value");
        }

        primary = element.getPresentationStyleName();
        secondary = element.getStyleName();
        tertiary = element.getTextStyleName();
    }

    /**
     * Returns the primary value exactly as read at construction. The fields are final, so the
     * returned value never changes.
     */
    public final String getPrimary()
    {
        return primary;
    }

    public final String getSecondary()
    {
        return secondary;
    }

    public final String getTertiary()
    {
        return tertiary;
    }
}
