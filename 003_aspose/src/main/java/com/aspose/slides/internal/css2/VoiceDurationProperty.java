/*
 * Describes the non-inherited voice-duration property, id 275, on the time property base. Its
 * static keyword map holds only auto, which is also the initial value.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssproperty.TimeProperty;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class VoiceDurationProperty extends
                            TimeProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Runs once at class load; every instance then returns this single-entry map from getKeywords.
     */
    static
    {
        keywords.put("auto", CssKeyword.Values.AUTO);
    }


    public VoiceDurationProperty()
    {
    }

    @Override
    public String getName()
    {
        return "voice-duration";
    }

    @Override
    public int getId()
    {
        return 275;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.AUTO;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
