package com.aspose.slides.ms.reflect.registry.model;

/**
 * A parameter of a method or constructor: name, type name, position and attribute bits.
 */
public class Parameter {
    public String name;
    public String type;
    /** The zero-based position in the parameter list. */
    public int position;
    /** The ParameterAttributes bits. */
    public int attributeFlags;
    public MethodBase declaringMethod;
}
