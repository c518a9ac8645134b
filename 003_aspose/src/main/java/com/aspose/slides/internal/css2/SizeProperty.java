/*
 * Describes the inherited size property, id 229, on the length property base. parseValue turns the
 * whole chain of terms into a list, passing each term to the base parser. The initial value is a
 * one-element list holding AUTO. The static map accepts auto, landscape, portrait and eight named
 * sizes from a5 to ledger.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssproperty.LengthProperty;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.CssValueList;

public class SizeProperty extends 
                          LengthProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    static
    {
        keywords.put("auto"     , CssKeyword.Values.AUTO       );
        keywords.put("landscape", CssKeyword.Values.LANDSCAPE );
        keywords.put("portrait" , CssKeyword.Values.PORTRAIT );
        keywords.put("a5"       , CssKeyword.Values.A5);
        keywords.put("a4"       , CssKeyword.Values.A4);
        keywords.put("a3"       , CssKeyword.Values.A3);
        keywords.put("b5"       , CssKeyword.Values.B5);
        keywords.put("b4"       , CssKeyword.Values.B4);
        keywords.put("letter"   , CssKeyword.Values.LETTER);
        keywords.put("legal"    , CssKeyword.Values.LEGAL);
        keywords.put("ledger"   , CssKeyword.Values.LEDGER);
    }


    public SizeProperty()
    {
    }

    @Override
    public String getName()
    {
        return "size";
    }

    @Override
    public int getId()
    {
        return 229;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        // A new list is built on every call, so separate callers never hold the same initial-value
        // list.
        return new CssValueList(CssKeyword.Values.AUTO);
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }

    @Override
    public CssValue parseValue(com.aspose.slides.internal.cssparser.CssTerm node,
                                   CssCascade cascade)
    {
        CssValueList result = new CssValueList();
        // The test comes before the first parse, so a null starting term returns an empty list.
        // Two terms give a two-element list in source order.
        while (node != null)
        {
            result.add(super.parseValue(node, cascade));
            node = node.getNext();
        }
        
        return result;
    }
}
