/*
 * Static-only helper that asks an FoNodeProcessor to create a context of type Handler and casts
 * the result to Handler.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.lang.Operators;

class ServiceLocator {
    private ServiceLocator() {
    }

    public static Handler lookup(FoNodeProcessor formatterContext) {
        return (Handler) formatterContext.createContext(Operators.typeOf(Handler.class));
    }
}
