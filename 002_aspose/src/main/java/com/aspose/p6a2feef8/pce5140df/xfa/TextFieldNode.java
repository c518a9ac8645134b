/*
 * Registers the controls Text type and handles its script accessors: {default} and value both read
 * and write the Text content as a string, and other names are passed to the AttributeFunctionBase
 * handler.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Text;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class TextFieldNode extends AttributeFunctionBase {
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             Text.class);

     @Override
     public void registerProperties() {
         defineProperty("{default}", 3);
         defineProperty("maxChars", 3);
         defineProperty("use", 3);
         defineProperty("usehref", 3);
         defineProperty("value", 3);
     }


     @Override
     public ParameterType getTypeInfo() {
         return nodeType;
     }

     @Override
     protected ParameterType getDefaultType() {
         return ElementTypes.elementType;
     }

    /**
     * Positions 0 to 3 are the case labels below, getters first and then setters.
     */
    private static final NameIndex accessorNames = new NameIndex(
                    "get_{default}",
                    "get_value",
                    "set_{default}",
                    "set_value");

    @Override
    protected Value resolveHandler(String methodName, Value self, Value[] args) {
        Text o = (Text) self.unwrap();
        switch (accessorNames.indexOf(methodName)) {
            case 0: // "get_{default}"
            case 1: // "get_value"
                return wrapString(o.getContent());
            case 2: // "set_{default}"
            case 3: // "set_value"
                // The argument is converted with toString before storing, so non-string script
                // values arrive as their string form.
                o.setContent(args[0].toString());
                return undefinedValue();
        }
        // Unlike the handlers that throw on an unknown name, unmatched names here go to the base
        // class.
        return super.resolveHandler(methodName, self, args);
    }

 }
