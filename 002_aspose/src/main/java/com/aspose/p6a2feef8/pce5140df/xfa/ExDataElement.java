/*
 * Script binding for ExDataModel nodes that exposes use and usehref through the base class. The
 * controls type is written with its full name because this class is also named ExDataElement.
 * ExDataContentElement imports the controls type of that name instead.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ExDataModel nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ExDataModel
*/
public class ExDataElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(com.aspose.p6a2feef8.pce5140df.controls.ExDataModel.class);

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
