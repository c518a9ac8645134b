/*
 * Registers the controls Traversal type with only the use and usehref properties, and
 * ElementTypes.elementType as its default type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Traversal;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class UseRefNode extends AttributeFunctionBase {
     /**
      * Type token for Traversal, built once at class initialization and returned by getTypeInfo.
      */
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             Traversal.class);

     @Override
     public void registerProperties() {
         defineProperty("use", 3);
         defineProperty("usehref", 3);
     }


     @Override
     public ParameterType getTypeInfo() {
         return nodeType;
     }

     @Override
     protected ParameterType getDefaultType() {
         return ElementTypes.elementType;
     }

 }
