package com.aspose.engine.serialization;

/**
 * Base of the helpers that convert values to and from XML attribute text.
 */
public abstract class AttributeConverterBase {
    protected AttributeConverterBase() {
    }
}
