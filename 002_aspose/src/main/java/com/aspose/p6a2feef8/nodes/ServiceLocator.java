package com.aspose.p6a2feef8.nodes;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.pa2137a2a.e;

class ServiceLocator {
    private ServiceLocator() {
    }

    /**
     * Casts whatever the processor creates; any type other than Handler throws ClassCastException.
     */
    public static Handler lookup(FoNodeProcessor formatterContext) {
        return (Handler) formatterContext.createContext(e.do__5(Handler.class));
    }
}
