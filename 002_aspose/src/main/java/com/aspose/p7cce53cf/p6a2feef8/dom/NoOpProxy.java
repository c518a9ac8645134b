/*
 * Binds the TextNode type with an empty property set and no resolveHandler override. getTypeInfo
 * reports TextNode and getDefaultType reports Node2.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.slides.ms.convert.ParameterType;

public class NoOpProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {
    private static final ParameterType type = com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.TextNode.class);

    @Override
    public void registerProperties() {
    }

    @Override
    public ParameterType getTypeInfo() {
        return type;
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom2.Node2.class);
    }
}
