package com.aspose.slides.ms.reflect.registry.model;

/**
 * Base of the members of a registry type: name, Java name, attribute flags, declaring type and
 * custom attributes.
 */
public abstract class Member {
    public String name;
    /** The name of the Java member that stands for this one, when it differs. */
    public String javaName;
    /** The member's attribute bits (MethodAttributes, FieldAttributes and the like). */
    public int attributeFlags;
    public Type declaringType;
    public Attribute[] attributes = new Attribute[0];
}
