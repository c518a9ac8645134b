/*
 * Static helper: asEmitter asks the node processor for a context of the Emitter type and casts the
 * result.
 */
package com.aspose.p6a2feef8;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Emitters
{
    private Emitters()
    {
    }

    public static Emitter asEmitter(final FoNodeProcessor nodes)
    {
        return (Emitter) nodes.createContext(TypeConverter.typeOf(Emitter.class));
    }

}
