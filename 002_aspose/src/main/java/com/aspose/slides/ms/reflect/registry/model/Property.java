package com.aspose.slides.ms.reflect.registry.model;

/**
 * A property of a registry type with its accessor methods.
 */
public class Property extends Member {
    public Method[] methods = new Method[0];
}
