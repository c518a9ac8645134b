package com.aspose.slides;

/**
 * Odp serialization context object; holds the members its callers use.
 */
public interface IOdpSerializationContext {
}
