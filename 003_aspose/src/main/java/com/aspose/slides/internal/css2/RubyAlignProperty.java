/*
 * Describes the inherited ruby-align property, id 225, as a keyword property starting at AUTO. Its
 * static map accepts seven keywords: auto, left, center, right, distribute-letter,
 * distribute-space and line-edge. All instances share that map.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class RubyAlignProperty extends
                               com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Runs once as the class loads, so all seven entries are present before any instance is
     * created.
     */
    static
    {
        keywords.put("auto"             , CssKeyword.Values.AUTO       );
        keywords.put("left"             , CssKeyword.Values.LEFT             );
        keywords.put("center"           , CssKeyword.Values.CENTER           );
        keywords.put("right"            , CssKeyword.Values.RIGHT            );
        keywords.put("distribute-letter", CssKeyword.Values.DISTRIBUTE_LETTER);
        keywords.put("distribute-space" , CssKeyword.Values.DISTRIBUTE_SPACE );
        keywords.put("line-edge"        , CssKeyword.Values.LINE_EDGE        );
    }


    public RubyAlignProperty()
    {
    }

    @Override
    public String getName()
    {
        return "ruby-align";
    }

    @Override
    public int getId()
    {
        return 225;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        // Returns the shared AUTO constant, which is also one of the seven keys in the map.
        return CssKeyword.Values.AUTO;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
