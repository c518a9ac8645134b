/*
 * Registers the controls Value type, declares its override, relevant, use and usehref properties,
 * and reports ElementTypes.elementType as its default type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Value;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class ConditionNode extends AttributeFunctionBase {
     /**
      * Type token returned by getTypeInfo, built once when the class is initialized.
      */
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             Value.class);

     @Override
     public void registerProperties() {
         defineProperty("override", 3);
         defineProperty("relevant", 3);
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
