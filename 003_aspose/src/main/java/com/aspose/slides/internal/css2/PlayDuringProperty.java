/*
 * Describes the non-inherited play-during property, id 214, on top of the URI property base. Every
 * value it produces is a list: parseValue walks the chain of terms, passes each one to the base
 * parser and collects the results. The initial value is a one-element list holding AUTO. The
 * static map, filled once at class load, holds mix, repeat, auto and none.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.CssValueList;

public class PlayDuringProperty extends
                                com.aspose.slides.internal.cssproperty.UriProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static
    {
        keywords.put("mix"    , CssKeyword.Values.MIX);
        keywords.put("repeat" , CssKeyword.Values.REPEAT );
        keywords.put("auto"   , CssKeyword.Values.AUTO  );
        keywords.put("none"   , CssKeyword.Values.NONE  );
    }


    public PlayDuringProperty()
    {
    }

    @Override
    public String getName()
    {
        return "play-during";
    }

    @Override
    public int getId()
    {
        return 214;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public CssValue getInitialValue()
    {
        // Each call builds a new list, so callers never share one initial-value list.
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
        List<CssValue> values = new List<CssValue>(); 
        // The do-while parses the first term before any test, so it expects a non-null starting
        // term; a chain of three terms yields a three-element list in source order.
        do
        {
            values.addItem(super.parseValue(node, cascade ));
            node = node.getNext();
        }
        while (node != null);
        
        return new CssValueList(values);
    }
}
