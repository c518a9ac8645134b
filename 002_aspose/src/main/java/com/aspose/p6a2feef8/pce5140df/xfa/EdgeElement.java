/*
 * Script binding for the controls package's EdgeElement nodes. It exposes cap, presence, stroke,
 * thickness, use and usehref, all served by the base class. The controls type is written with its
 * full name because this class has the same simple name.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for EdgeElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.EdgeElement
*/
public class EdgeElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(com.aspose.p6a2feef8.pce5140df.controls.EdgeElement.class);

    @Override
    public void registerProperties() {
        defineProperty("cap", 3);
        defineProperty("presence", 3);
        defineProperty("stroke", 3);
        defineProperty("thickness", 3);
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
