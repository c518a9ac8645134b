/*
 * Matches a page setup against a media type keyword that is parsed once at construction; describe
 * returns the keyword as written.
 */
package com.aspose.css.css.media;

import com.aspose.css.PageSetup;
import com.aspose.css.converters.HandlerRegistry;

public class MediaType extends AbstractCondition {
    
    private String text;
    private com.aspose.css.prefix.MediaType mediaType;

    public MediaType(String keyword){
        text = keyword;
        com.aspose.css.prefix.MediaType type = null;
        boolean outResult_mediaType = false;
        com.aspose.css.prefix.MediaType[] tempVar_mediaType = new com.aspose.css.prefix.MediaType[1];
        // The handler reports success through its return value and writes the parsed type into the
        // one-slot array, which acts as an out parameter.
        outResult_mediaType = HandlerRegistry.getHandler(com.aspose.css.prefix.MediaType.class).tryParse(keyword, tempVar_mediaType);
        type = tempVar_mediaType[0];

        // On a failed parse mediaType stays null, so matches returns false for every setup while
        // describe still returns the raw keyword.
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

        // ALL matches any setup without looking at its paper size.
        if (com.aspose.css.prefix.MediaType.ALL.equals(mediaType))
        {
            return true;
        }

        // Otherwise the type must equal the paper size of setup (the same media codes).
        if (setup.getPaperSize().getValue() == mediaType.getValue())
        {
            return true;
        }

        return false;
    }
}
