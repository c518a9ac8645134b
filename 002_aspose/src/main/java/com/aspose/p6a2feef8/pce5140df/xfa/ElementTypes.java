package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

/**
 * Script binding for ObjectNode. The element bindings take it as their default type, and it takes
 * the SomNode binding as its own, so every element reaches the tree properties.
 */
public class ElementTypes extends PropertyHost {
     public static final ParameterType elementType = TypeRegistry.getParameterType(ObjectNode.class);

     @Override
     public ParameterType getTypeInfo() {
         return elementType;
     }

     @Override
     protected ParameterType getDefaultType() {
         return SomResolverNode.nodeType;
     }
}
