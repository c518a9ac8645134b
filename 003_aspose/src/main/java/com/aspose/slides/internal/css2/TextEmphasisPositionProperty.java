/*
 * Describes "text-emphasis-position", an inherited property whose value is a list of keywords.
 * parse walks the chain of sibling value nodes and passes each one to KeywordProperty.parse, which
 * resolves it against the four-entry table. The results are collected in order.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.values.CssConstants;
import com.aspose.slides.internal.values.CssValue;
import com.aspose.slides.internal.values.CssValueList;
import com.aspose.slides.internal.properties.KeywordProperty;
import com.aspose.slides.internal.parser.ValueNode;
import com.aspose.cache.KeywordMap;

public class TextEmphasisPositionProperty extends KeywordProperty
{
    private static final KeywordMap<CssValue> keywords = 
        new KeywordMap<CssValue>();
    
    @Override
    public String getPropertyName()
    {
        return "text-emphasis-position";
    }
    
    @Override
    public int getPropertyId()
    {
        return 251;
    }
    
    @Override
    public boolean isInherited()
    {
        return true;
    }
    
    @Override
    public CssValue getDefaultValue()
    {
        // Each call builds a new list, so no two callers receive the same default instance.
        return new CssValueList(CssConstants.Keywords.OVER, CssConstants.Keywords.RIGHT);
    }
    
    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return TextEmphasisPositionProperty.keywords;
    }
    
    @Override
    public CssValue parse(final ValueNode src, final CssCascade cascade)
    {
        // A null src skips the loop and yields an empty list, not the default.
        final CssValueList res = new CssValueList();
        for (ValueNode current = src; current != null; current = current.getNext())
        {
            // Each node is parsed alone, so a chain of nodes holding under and then left gives
            // [UNDER, LEFT], and duplicates are not filtered here; an exception from any node
            // propagates and the partial list is dropped.
            res.add(super.parse(current, cascade));
        }
        return res;
    }
    
    static
    {
        TextEmphasisPositionProperty.keywords.put("over", CssConstants.Keywords.OVER);
        TextEmphasisPositionProperty.keywords.put("under", CssConstants.Keywords.UNDER);
        TextEmphasisPositionProperty.keywords.put("right", CssConstants.Keywords.RIGHT);
        TextEmphasisPositionProperty.keywords.put("left", CssConstants.Keywords.LEFT);
    }
}
