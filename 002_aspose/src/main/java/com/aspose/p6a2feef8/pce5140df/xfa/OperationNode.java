/*
 * Registers the controls Traverse type, declares its operation, ref, use and usehref properties,
 * and reports ElementTypes.elementType as its default type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Traverse;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class OperationNode extends AttributeFunctionBase {
     /**
      * Type token for Traverse, built once at class initialization and returned by getTypeInfo.
      */
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             Traverse.class);

     @Override
     public void registerProperties() {
         defineProperty("operation", 3);
         defineProperty("ref", 3);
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
