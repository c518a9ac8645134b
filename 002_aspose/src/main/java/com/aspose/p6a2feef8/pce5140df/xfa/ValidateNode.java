/*
 * Registers the controls Validate type, declares formatTest, nullTest, scriptTest, use and usehref
 * as its properties, and reports ElementTypes.elementType as its default type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Validate;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class ValidateNode extends AttributeFunctionBase {
     /**
      * Type token for Validate, built once at class initialization and returned by getTypeInfo.
      */
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             Validate.class);

     @Override
     public void registerProperties() {
         defineProperty("formatTest", 3);
         defineProperty("nullTest", 3);
         defineProperty("scriptTest", 3);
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
