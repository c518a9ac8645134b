package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.ParameterType;

/**
 * The concrete type object the runtime hands out for every class, as the .NET RuntimeType is the
 * concrete Type; all members come from ParameterType.
 */
public class RuntimeType extends ParameterType {

    public RuntimeType(Class<?> javaClass, ParameterType[] genericArguments, String genericParameterName) {
        super(javaClass, genericArguments, genericParameterName);
    }

    /**
     * The type object of the class with the given binary name, or null when no such class is
     * loaded or can be loaded.
     */
    public static RuntimeType getType(String typeName) {
        return (RuntimeType) ParameterType.forName(typeName);
    }

    /**
     * The type object of a class.
     */
    public static RuntimeType fromClass(Class<?> javaClass) {
        return (RuntimeType) ParameterType.forClass(javaClass);
    }
}
