/*
 * Script binding for FilterElement nodes that exposes use and usehref through the base class.
 * getTypeInfo reports FilterElement, and getDefaultType reports the shared ElementTypes type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.FilterElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for FilterElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.FilterElement
*/
public class LabelElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(FilterElement.class);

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
