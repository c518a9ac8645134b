/*
 * Color space base for PDF patterns. create reads /PatternType and builds a TilingPattern for 1 or
 * a ShadingPattern for 2, and throws NotSupportedException for anything else. The pattern
 * dictionary is kept as the COS object, and a parent color space can be attached through the
 * second constructor. The pattern has no components of its own: the default color is an empty
 * value, asking for the component count throws, and conversion to RGB always yields white.
 */
package com.aspose.slides.internal.patterns;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorValue;
import com.aspose.slides.ms.System.StringExtensions;

public class Pattern extends ColorSpace
{
    private final CosDictionary dictionary;
    private ColorSpace parent;

    /**
     * Created on first use and then reused, so repeated calls return the same ColorValue.
     */
    private ColorValue emptyFloats;
    @Override
    public ColorValue getDefaultColor()
    {
        if (emptyFloats == null)
            emptyFloats = new ColorValue(new float[0], null);

        return emptyFloats;
    }

    public Pattern(CosDictionary dictionary)
    {
        this.dictionary = dictionary;
    }

    public Pattern(CosDictionary dictionary, ColorSpace parent)
    {
        this(dictionary);
        this.parent = parent;
    }

    public static Pattern create(CosDictionary dictionary)
    {
        Pattern pattern = null;

        // A missing /PatternType reads as 0, which falls into the default branch and throws.
        int patternType = dictionary.getInt(PdfName.PatternType, 0);

        switch (patternType)
        {
            case 1:
                pattern = new TilingPattern(dictionary);
                break;
            case 2:
                pattern = new ShadingPattern(dictionary);
                break;
            default:
                throw new NotSupportedException(StringExtensions.format("Unknown pattern type is encountered: {0}", patternType));
        }

        return pattern;
    }

    @Override
    public CosObject getCosObject()
    {
        return dictionary;
    }

    @Override
    public String getTypeName()
    {
        return PdfName.Pattern.getText();
    }

    @Override
    public int getComponentCount()
    {
        // Always throws, so callers must not ask a pattern for its component count.
        throw new NotSupportedException();
    }

    @Override
    public float[] toRgb(float[] components)
    {
        // Ignores the components and returns a new {1, 1, 1} array on every call.
        return new float[] { 1, 1, 1 };
    }
}
