package com.aspose.slides.ms.reflect.registry.model;

/**
 * A field of a registry type, with its type name.
 */
public class Field extends Member {
    public String fieldType;
}
