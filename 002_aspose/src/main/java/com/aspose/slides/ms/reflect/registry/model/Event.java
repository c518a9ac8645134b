package com.aspose.slides.ms.reflect.registry.model;

/**
 * An event of a registry type with its accessor methods.
 */
public class Event extends Member {
    public Method[] methods = new Method[0];
}
