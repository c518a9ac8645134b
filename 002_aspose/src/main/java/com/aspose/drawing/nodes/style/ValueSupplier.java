package com.aspose.drawing.nodes.style;

import com.aspose.render.common.Proxy;

/**
 * Value supplier interface
 */
public interface ValueSupplier {

    /**
     * Gets the value
     */
    Proxy get();

}
