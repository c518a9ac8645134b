package com.aspose.slides.ms.reflect.registry.model;

/**
 * A member that takes parameters: a method or a constructor.
 */
public abstract class MethodBase extends Member {
    public Parameter[] parameters = new Parameter[0];
}
