package com.aspose.slides.ms.reflect.registry.model;

/**
 * A type of a registry module: its names, its kind, its type attribute flags, custom attributes,
 * generic parameters and members.
 */
public class Type {
    public String name;
    public String namespace;
    /** The name of the Java class that stands for the type, when it differs. */
    public String javaName;
    /** The TypeAttributes bits. */
    public int attributeFlags;
    public boolean isClass;
    public boolean isStructure;
    public boolean isInterface;
    public boolean isEnum;
    public boolean isDelegate;
    /** The module that declares the type. */
    public Dependency owner;
    public String[] typeParameters = new String[0];
    public Attribute[] attributes = new Attribute[0];
    public Member[] members = new Member[0];
}
