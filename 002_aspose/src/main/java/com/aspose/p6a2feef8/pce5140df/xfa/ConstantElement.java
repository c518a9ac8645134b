/*
 * Script binding for ExtrasElement nodes that exposes only use and usehref, both served by the
 * base class. getTypeInfo returns the ExtrasElement type, resolved once at class load, and
 * getDefaultType returns the shared ElementTypes type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.ExtrasElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ExtrasElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ExtrasElement
*/
public class ConstantElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(ExtrasElement.class);

    @Override
    public void registerProperties() {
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
