/*
 * Binds the controls Template type as a field element that declares no properties of its own and
 * uses ElementTypes.elementType as its default type.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class EmptyNode extends AbstractFieldElement {
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             com.aspose.p6a2feef8.pce5140df.controls.Template.class);

     @Override
     public void registerProperties() {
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
