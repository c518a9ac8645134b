/*
 * Describes the inherited "text-emphasis-style" property, whose default is NONE. Unlike the
 * keyword-only descriptors, it overrides parse to branch on the node's type code: one code builds
 * a value through CssFunctions, one yields the EMPTY keyword, one resolves the node text through
 * the eight-entry table, and any other code throws. Only the node passed in is examined, and its
 * siblings are not read here.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.properties.CompoundProperty;
import com.aspose.slides.internal.cssom.CssFunctions;
import com.aspose.slides.internal.parser.ValueNode;
import com.aspose.cache.KeywordMap;

public class TextEmphasisStyleProperty extends CompoundProperty
{
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-emphasis-style";
    }
    
    @Override
    public int getPropertyId()
    {
        return 252;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        return CssConstants.Keywords.NONE;
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextEmphasisStyleProperty.keywords;
    }

    @Override
    public CssValue parse(final ValueNode src, final CssCascade cascade)
    {
        // The type codes are compared as raw numbers, so they must match the codes the parser
        // assigns to ValueNode.
        switch (src.getType())
        {
            case 36:
                // value built from the node's text
                return CssFunctions.fromFunction(src.getValue());
            case 12:
                // This branch ignores the node's text.
                return CssConstants.Keywords.EMPTY;
            case 35:
            {
                // keyword lookup
                final CssValue value = getKeywords().get(src.getValue());
                if (value == null)
                {
                    // Text with no entry, such as "star", throws here instead of returning null.
                    throw createInvalidKeyword(src.getValue());
                }
                return value;
            }
            default:
            {
                // The thrown error carries the type code that was not handled.
                throw createUnexpectedToken(src.getType());
            }
        }
    }
    
    static
    {
        TextEmphasisStyleProperty.keywords.put("none", CssConstants.Keywords.NONE);
        TextEmphasisStyleProperty.keywords.put("filled", CssConstants.Keywords.FILLED);
        TextEmphasisStyleProperty.keywords.put("open", CssConstants.Keywords.OPEN);
        TextEmphasisStyleProperty.keywords.put("dot", CssConstants.Keywords.DOT);
        TextEmphasisStyleProperty.keywords.put("circle", CssConstants.Keywords.CIRCLE);
        TextEmphasisStyleProperty.keywords.put("double-circle", CssConstants.Keywords.DOUBLE_CIRCLE);
        TextEmphasisStyleProperty.keywords.put("triangle", CssConstants.Keywords.TRIANGLE);
        TextEmphasisStyleProperty.keywords.put("sesame", CssConstants.Keywords.SESAME);
    }
}
