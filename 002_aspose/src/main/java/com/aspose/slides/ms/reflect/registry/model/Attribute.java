package com.aspose.slides.ms.reflect.registry.model;

/**
 * A custom attribute applied to an assembly, type or member, known by its type name.
 */
public class Attribute {
    public String name;
}
