package com.aspose.slides.ms.reflect.registry;

/**
 * Thrown when a registry document has an unexpected node or lacks an attribute.
 */
public class RegistryException extends com.aspose.slides.exceptions.Exception {
    public RegistryException(String message) {
        super(message);
    }
}
