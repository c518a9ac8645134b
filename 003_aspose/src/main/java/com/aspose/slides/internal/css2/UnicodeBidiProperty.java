/*
 * Describes the non-inherited unicode-bidi property, id 271, as a keyword property. Its static map
 * accepts normal, embed and bidi-override, and NORMAL is the initial value.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class UnicodeBidiProperty extends 
                                 com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
    
    
    /**
     * Filled once when the class loads, so all three keywords are present before any instance
     * returns the map.
     */
    static
    {
        keywords.put("normal"       , CssKeyword.Values.NORMAL      );
        keywords.put("embed"        , CssKeyword.Values.EMBED);
        keywords.put("bidi-override", CssKeyword.Values.BIDI_OVERRIDE);
    }


    public UnicodeBidiProperty()
    {
    }

    @Override
    public String getName()
    {
        return "unicode-bidi";
    }

    @Override
    public int getId()
    {
        return 271;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.NORMAL;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
