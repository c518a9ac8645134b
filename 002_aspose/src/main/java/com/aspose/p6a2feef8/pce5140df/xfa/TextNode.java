/*
 * Registers the controls TextEdit type, declares allowRichText, multiLine, use and usehref as its
 * properties, and reports ElementTypes.elementType as its default type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.TextEdit;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class TextNode extends AttributeFunctionBase {
     /**
      * Type token for TextEdit, built once at class initialization and returned by getTypeInfo.
      */
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             TextEdit.class);

     @Override
     public void registerProperties() {
         defineProperty("allowRichText", 3);
         defineProperty("multiLine", 3);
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
