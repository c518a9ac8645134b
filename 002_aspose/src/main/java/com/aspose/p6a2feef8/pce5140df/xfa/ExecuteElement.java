/*
 * Script binding for the controls package's ExecuteElement nodes. It exposes connection,
 * executeType, runAt, use and usehref and has no handler of its own. The full type name is needed
 * because this class shares that simple name.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ExecuteElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ExecuteElement
*/
public class ExecuteElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(com.aspose.p6a2feef8.pce5140df.controls.ExecuteElement.class);

    @Override
    public void registerProperties() {
        defineProperty("connection", 3);
        defineProperty("executeType", 3);
        defineProperty("runAt", 3);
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
