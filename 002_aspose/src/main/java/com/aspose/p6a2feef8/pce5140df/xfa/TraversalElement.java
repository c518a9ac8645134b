/*
 * Script binding for EventHandlerElement nodes that registers activity, ref, use and usehref, all
 * served by the base class. Its type info is EventHandlerElement, cached in a static field, and
 * its default type is the shared ElementTypes type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.EventHandlerElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for EventHandlerElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.EventHandlerElement
*/
public class TraversalElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(EventHandlerElement.class);

    @Override
    public void registerProperties() {
        defineProperty("activity", 3);
        defineProperty("ref", 3);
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
