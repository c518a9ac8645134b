/*
 * Describes the non-inherited rest-after property, id 219, built on the time property base, with
 * NONE as its initial value. Its static map accepts none plus five strength keywords from x-weak
 * to x-strong. Every instance returns that same shared map from getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssproperty.TimeProperty;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class RestAfterProperty extends
                               TimeProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Runs once when the class loads, so all six keywords are present before getKeywords can be
     * called on any instance.
     */
    static
    {
        keywords.put("none"  , CssKeyword.Values.NONE  );
        keywords.put("x-weak"  , CssKeyword.Values.X_WEAK);
        keywords.put("weak"    , CssKeyword.Values.WEAK    );
        keywords.put("medium"  , CssKeyword.Values.MEDIUM  );
        keywords.put("strong"  , CssKeyword.Values.STRONG  );
        keywords.put("x-strong", CssKeyword.Values.X_STRONG);
    }


    public RestAfterProperty()
    {
    }

    @Override
    public String getName()
    {
        return "rest-after";
    }

    @Override
    public int getId()
    {
        return 219;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.NONE;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
