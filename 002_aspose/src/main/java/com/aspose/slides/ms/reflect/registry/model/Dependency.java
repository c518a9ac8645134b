package com.aspose.slides.ms.reflect.registry.model;

/**
 * A module of an assembly with the types declared in it.
 */
public class Dependency {
    public String name;
    public String scopeName;
    /** The assembly the module belongs to. */
    public Assembly assembly;
    public Type[] types = new Type[0];
}
