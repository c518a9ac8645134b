/*
 * Binds the HtmlElement host type with an empty property set and no resolveHandler. getTypeInfo
 * and getDefaultType both report HtmlElement, but only getTypeInfo uses the cached field.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.slides.ms.convert.ParameterType;

public class PlaceholderProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {
    private static final ParameterType type = com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.html.HtmlElement.class);

    @Override
    public void registerProperties() {
    }

    @Override
    public ParameterType getTypeInfo() {
        return type;
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
