/*
 * Script binding that exposes an Arc node's circular, hand, startAngle, sweepAngle, use and
 * usehref properties. It reports Arc as its type and the shared ElementTypes type as its default.
 * The base class serves every access, since no handler is overridden here.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Arc;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for Arc nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.Arc
*/
public class ArcElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(Arc.class);

    @Override
    public void registerProperties() {
        defineProperty("circular", 3);
        defineProperty("hand", 3);
        defineProperty("startAngle", 3);
        defineProperty("sweepAngle", 3);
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
