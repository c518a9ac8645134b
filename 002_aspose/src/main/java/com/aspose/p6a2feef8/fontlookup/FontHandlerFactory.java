package com.aspose.p6a2feef8.fontlookup;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The FontHandlerFactory is used to create <code>ExtendedChangeListener</code>
 * complying objects by fetching them from a given <code>FoNodeProcessor</code>.
 */
public class FontHandlerFactory
{
    private FontHandlerFactory()
    {
        // not instantiable
    }

    public static ExtendedChangeListener resolve(FoNodeProcessor processor)
    {
        // If the processor returns an object that is not an ExtendedChangeListener, this cast
        // throws ClassCastException.
        return (ExtendedChangeListener) processor.createContext(TypeConverter.typeOf(ExtendedChangeListener.class));
    }
}
