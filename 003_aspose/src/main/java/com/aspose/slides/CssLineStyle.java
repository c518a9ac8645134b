package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/** <summary>
             Provides static methods to convert Slides line format properties to CSS strings.
             </summary> */
class CssLineStyle
{
    /** <summary>
             Converts Slides line format properties to value of border property in CSS.
             </summary>
               @param lineFormat Line format
               @return A <see cref="T:System.String" /> represents border property value in CSS.</summary> */
    public static String toCss(ILineFormatEffectiveData lineFormat)
    {
        // Returns an empty string when the line style is undefined (-1) or the fill type is
        // anything other than 1; only that fill type has its color read through FillFormatAdapter.
        if (lineFormat.getStyle() == -1 || lineFormat.getFillFormat().getFillType() != FillType.Solid)
        {
            return "";
        }
        // The result has the form width in pixels, dash name and CSS color, for example "2px
        // dashed #...".
        return StringExtensions.format("{0}px {1} {2}", 
                                     new Object[]{
                                             lineFormat.getWidth(),
                                             CssLineStyle.toCssDashName(lineFormat.getDashStyle()),
                                             CssValues.formatColor(((FillFormatAdapter)lineFormat.getFillFormat()).getSolidFillColor())
                                         });
    }

    /**
     * Dash styles 2, 3 and 7 map to dashed, 1 and 8 map to dotted, and every other value,
     * including -1, maps to solid.
     */
    public static String toCssDashName(byte dashStyle)
    {
        switch (dashStyle)
        {
            case 2:
            case 3:
            case 7:
                {
                    return "dashed";
                }

            case 1:
            case 8:
                {
                    return "dotted";
                }

            default:
                {
                    return "solid";
                }

        }
    }
}
