package com.aspose.slides.ms.reflect.registry.model;

/**
 * A method of a registry type, with its return type name and generic parameters.
 */
public class Method extends MethodBase {
    public String returnType;
    public String[] typeParameters = new String[0];
}
