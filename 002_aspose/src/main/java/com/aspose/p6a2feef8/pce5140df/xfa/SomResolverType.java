package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

/**
 * Script binding for AbstractNode, the root of the node bindings. It exposes the read-only
 * className property, the element name of the node.
 */
public class SomResolverType extends PropertyHost {
     static final ParameterType nodeType = TypeRegistry.getParameterType(AbstractNode.class);

     @Override
     public void registerProperties() {
         defineProperty("className", 1);
     }

     @Override
     public ParameterType getTypeInfo() {
         return nodeType;
     }

     @Override
     protected Value resolveHandler(String methodName, Value self, Value[] args) {
         if ("get_className".equals(methodName))
             return wrapString(((AbstractNode) self.unwrap()).getDisplayName());
         return undefinedValue();
     }
}
