package com.aspose.drawing.nodes.style;

import com.aspose.drawing.convert.Proxy;

/**
 * Value supplier interface
 */
public interface ValueSupplier {

    /**
     * Gets the value
     */
    Proxy get();

}
