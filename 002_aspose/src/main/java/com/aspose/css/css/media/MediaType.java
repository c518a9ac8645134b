package com.aspose.css.css.media;

import com.aspose.css.PageSetup;
import com.aspose.css.prefix.KeywordSet1;
import com.aspose.css.converters.HandlerRegistry;

public class MediaType extends AbstractCondition {
    
    private String text;
    private KeywordSet1 mediaType;

    public MediaType(String keyword){
        text = keyword;
        KeywordSet1 type = null;
        boolean outResult_mediaType = false;
        KeywordSet1[] tempVar_mediaType = new KeywordSet1[1];
        // An unrecognized keyword leaves mediaType null. Then matches always returns false, while
        // describe still returns the keyword.
        outResult_mediaType = HandlerRegistry.getHandler(KeywordSet1.class).tryParse(keyword, tempVar_mediaType);
        type = tempVar_mediaType[0];

        if (outResult_mediaType == true)
        {
            mediaType = type;
        }
    }

    @Override
    public String describe() {
        return text;
    }

    @Override
    public boolean matches(PageSetup setup)
    {
        if (mediaType == null)
        {
            return false;
        }

        // ALL matches without reading setup.
        if (KeywordSet1.ALL.equals(mediaType))
        {
            return true;
        }

        // Otherwise the type must equal the paper size of setup.
        if (setup.getPaperSize().equals(mediaType))
        {
            return true;
        }

        return false;
    }
}
