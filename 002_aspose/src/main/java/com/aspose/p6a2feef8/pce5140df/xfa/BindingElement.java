/*
 * Script binding for FillElement nodes that exposes presence, use and usehref and lets the base
 * class handle every access. Its type information is FillElement, resolved once into a static
 * field, and its default is the shared ElementTypes type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.FillElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for FillElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.FillElement
*/
public class BindingElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(FillElement.class);

    @Override
    public void registerProperties() {
        defineProperty("presence", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
    }

    @Override
    public ParameterType getTypeInfo() {
        return elementType;
    }

    @Override
    protected ParameterType getDefaultType() {
        return ElementTypes.elementType;
    }
}
