/*
 * Registers the controls Time type as a field element and serves its script accessors: {default}
 * and value both map to the Time value string, while use and usehref map to the Time object's use
 * and usehref strings. Setters convert their first argument with toString, and unknown names raise
 * a ScriptException.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Time;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class ValueNode extends AbstractFieldElement {
     static final ParameterType nodeType = TypeRegistry.getParameterType(
             Time.class);

     @Override
     public void registerProperties() {
         defineProperty("{default}", 3);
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
     * Getter and setter pairs alternate, so even positions read and odd positions write; the
     * switch below depends on this order.
     */
    private static final NameIndex accessorNames = new NameIndex(
                    "get_{default}",
                    "set_{default}",
                    "get_use",
                    "set_use",
                    "get_usehref",
                    "set_usehref",
                    "get_value",
                    "set_value");

    @Override
    protected Value resolveHandler(String methodName, Value self, Value[] args) {
        // The receiver must wrap a Time object for the cast to succeed.
        Time o = (Time) self.unwrap();
        switch (accessorNames.indexOf(methodName)) {
            case 0: // "get_{default}"
                return wrapString(o.getTimeValue());
            case 1: // "set_{default}"
                o.setTimeValue(args[0].toString());
                return undefinedValue();
            case 2: // "get_use"
                return wrapString(o.getUse());
            case 3: // "set_use"
                o.setUse(args[0].toString());
                return undefinedValue();
            case 4: // "get_usehref"
                return wrapString(o.getUseHref());
            case 5: // "set_usehref"
                o.setUseHref(args[0].toString());
                return undefinedValue();
            case 6: // "get_value"
                // Same string as get_{default}, so scripts see one value under both names.
                return wrapString(o.getTimeValue());
            case 7: // "set_value"
                o.setTimeValue(args[0].toString());
                return undefinedValue();
        }
        throw new ScriptException("unknown function");
    }

 }
