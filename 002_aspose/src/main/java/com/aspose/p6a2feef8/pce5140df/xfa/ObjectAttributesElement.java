/*
 * Script binding for ExObjectElement nodes that registers archive, classId, codeBase, codeType,
 * use and usehref and relies on the base class for every access. The ExObjectElement type is
 * looked up once into a static field and returned by getTypeInfo.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.ExObjectElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ExObjectElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ExObjectElement
*/
public class ObjectAttributesElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(ExObjectElement.class);

    @Override
    public void registerProperties() {
        defineProperty("archive", 3);
        defineProperty("classId", 3);
        defineProperty("codeBase", 3);
        defineProperty("codeType", 3);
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
