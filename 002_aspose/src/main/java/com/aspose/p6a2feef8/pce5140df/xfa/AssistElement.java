/*
 * Script binding for AssistModel nodes that registers only use and usehref and leaves their reads
 * and writes to the base class. getTypeInfo reports AssistModel, and getDefaultType reports the
 * shared ElementTypes type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.AssistModel;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for AssistModel nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.AssistModel
*/
public class AssistElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(AssistModel.class);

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
