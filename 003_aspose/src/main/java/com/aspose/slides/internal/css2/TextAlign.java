/*
 * Declares the inherited text-align property, id 240, with default LEFT, and extends the keyword
 * handling in two places. parseValue turns INITIAL into LEFT. resolveValue may first rewrite the
 * nearest styled ancestor's declaration when that ancestor is a TABLE centred by text-align with
 * no left or right set. It then picks the result from the value, whether it was specified and
 * whether the direction resolved through mapped id 91 is RTL, in which case LEFT and RIGHT swap.
 */
package com.aspose.slides.internal.css2;

public class TextAlign extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public TextAlign()
    {

    }

    @Override
    public String getName()
    {
        return "text-align";
    }

    @Override
    public int getPropertyId()
    {
        return 240;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT;
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return TextAlign.keywords;
    }

    /**
     * Works in two phases. The first, which runs only when this declaration specifies propertyId
     * itself, may rewrite the nearest styled ancestor. The second chooses the returned value from
     * value, the specified flag and the resolved direction.
     */
    @Override
    public com.aspose.slides.internal.cssom.CssValue resolveValue(com.aspose.slides.internal.cssom.CssElement element, com.aspose.slides.internal.cascade.CssCascade media, String rule,
                                                                com.aspose.slides.internal.style.StyleDeclaration styleDeclaration, com.aspose.slides.internal.cssom.CssValue value, int propertyId)
    {
        if (styleDeclaration.isSpecified(propertyId))
        {
            com.aspose.slides.internal.cssom.CssElement styledAncestor = com.aspose.slides.internal.cascade.CssCascade.findStyledAncestor((com.aspose.slides.internal.dom.DomNode)element);
            if (styledAncestor != null)
            {
                com.aspose.slides.internal.style.StyleDeclaration declaration = styledAncestor.getStyle(null);
                if (declaration != null)
                {
                    // Nothing changes unless two conditions hold. The ancestor's value for mapped
                    // id 92 must be the TABLE keyword, and its own text-align, mapped id 240 (the
                    // id this class reports), must be CENTER.
                    com.aspose.slides.internal.cssom.CssValue v = declaration.getValue(media.mapInt(92));
                    if (v != null)
                    {
                        if (v == com.aspose.slides.internal.cssom.CssConstants.Keywords.TABLE)
                        {
                            v = declaration.getValue(media.mapInt(240));
                            if (v != null)
                            {
                                if (v == com.aspose.slides.internal.cssom.CssConstants.Keywords.CENTER)
                                {
                                    int leftId = media.mapInt(164);
                                    int rightId = media.mapInt(165);
                                    v = declaration.getValue(leftId);
                                    // This runs only when both leftId and rightId are unset on the
                                    // ancestor. Then value becomes LEFT and both sides get AUTO in
                                    // the declaration returned by getStyle(null); a set left or
                                    // right value leaves everything as it was.
                                    if (v == null)
                                    {
                                        v = declaration.getValue(rightId);
                                        if (v == null)
                                        {
                                            value = com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT;
                                            declaration.setValue(leftId, com.aspose.slides.internal.cssom.CssConstants.Keywords.AUTO); 
                                            declaration.setValue(rightId, com.aspose.slides.internal.cssom.CssConstants.Keywords.AUTO); 
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This branch is taken for a null or inherit value, or for any specified value. Any other
        // value is returned unchanged at the end.
        if (value == null || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, com.aspose.slides.internal.style.InheritValue.class) || styleDeclaration.isSpecified(propertyId))
        {
            if (media.resolveProperty(element, rule, media.mapInt(91)) != com.aspose.slides.internal.cssom.CssConstants.Keywords.RTL)
            {
                // In the non-RTL case a specified non-null value is kept as it is, even an inherit
                // value. A null value, or an unspecified inherit value, becomes LEFT.
                if (styleDeclaration.isSpecified(propertyId) && value != null)
                {
                    return value;
                }
                return com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT;
            }
            // Right-to-left text swaps left and right alignment
            if (value == com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT)
            {
                return com.aspose.slides.internal.cssom.CssConstants.Keywords.RIGHT;
            }
            if (value == com.aspose.slides.internal.cssom.CssConstants.Keywords.RIGHT)
            {
                return com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT;
            }
        }

        // The RTL case also ends here for values other than LEFT and RIGHT, so CENTER, JUSTIFY, an
        // inherit value or null come back unchanged. For example, an unspecified null under RTL
        // returns null, not LEFT.
        return value;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue parseValue(com.aspose.slides.internal.parser.CssTerm expr, com.aspose.slides.internal.cascade.CssCascade media)
    {
        com.aspose.slides.internal.cssom.CssValue v = super.parseValue(expr, media);
        // INITIAL is swapped for the LEFT default here, so the parsed result carries LEFT rather
        // than INITIAL.
        if (v == com.aspose.slides.internal.cssom.CssConstants.Keywords.INITIAL)
        {
            v = this.getDefaultValue();
        }
        return v;
    }

    static
    {
        keywords.add("left", com.aspose.slides.internal.cssom.CssConstants.Keywords.LEFT);
        keywords.add("right", com.aspose.slides.internal.cssom.CssConstants.Keywords.RIGHT);
        keywords.add("center", com.aspose.slides.internal.cssom.CssConstants.Keywords.CENTER);
        keywords.add("justify", com.aspose.slides.internal.cssom.CssConstants.Keywords.JUSTIFY);
        // middle is an alias for center. It maps to the same CENTER object, so the two cannot be
        // told apart after parsing.
        keywords.add("middle", com.aspose.slides.internal.cssom.CssConstants.Keywords.CENTER);
    }
}
