/*
 * Describes the inherited voice-balance property, id 274, on the length property base, with CENTER
 * as its initial value. Its static map accepts left, center, right, leftwards and rightwards, and
 * all instances share it.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssproperty.LengthProperty;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class VoiceBalanceProperty extends
                                  LengthProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    /**
     * Runs once when the class loads, so all five keywords are present before getKeywords returns
     * the map.
     */
    static
    {
        keywords.put("left"      , CssKeyword.Values.LEFT       );
        keywords.put("center"    , CssKeyword.Values.CENTER     );
        keywords.put("right"     , CssKeyword.Values.RIGHT      );
        keywords.put("leftwards" , CssKeyword.Values.LEFTWARDS);
        keywords.put("rightwards", CssKeyword.Values.RIGHTWARDS);
    }


    public VoiceBalanceProperty()
    {
    }

    @Override
    public String getName()
    {
        return "voice-balance";
    }

    @Override
    public int getId()
    {
        return 274;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.CENTER;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
