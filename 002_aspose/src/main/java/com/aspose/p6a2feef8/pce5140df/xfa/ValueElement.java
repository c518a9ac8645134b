/*
 * Script binding for ValueModel nodes that resolves all its accessors itself. Through
 * AbstractFieldElement it also gets child and sibling binding when its script objects are created.
 * {default} and value both read and write the node's string value, and use and usehref map to
 * their string getters and setters. Unlisted keys throw a ScriptException.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.controls.ValueModel;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ValueModel nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ValueModel
*/
public class ValueElement extends AbstractFieldElement {
    final static ParameterType elementType = TypeConverter.getParameterType(ValueModel.class);

    @Override
    public void registerProperties() {
        defineProperty("{default}", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("value", 3);
    }

    @Override
    public ParameterType getTypeInfo() {
        return elementType;
    }

    @Override
    protected ParameterType getDefaultType() {
        return ElementTypes.elementType;
    }

    /**
     * Cases come in get/set pairs in this order. {default} (0, 1) and value (6, 7) act alike, so
     * either name sees the other's writes.
     */
    private static final StringSwitchMap accessors = new StringSwitchMap("get_{default}", "set_{default}", "get_use", "set_use", "get_usehref", "set_usehref", "get_value", "set_value");

    @Override
    protected Value resolveHandler(String propertyKey, Value thisObj, Value[] args) {
        ValueModel field = (ValueModel) thisObj.getObject();
        switch (accessors.indexOf(propertyKey)) {
            case 0:
                // Passes the stored value to wrapString directly, with no separate script-null
                // case.
                return wrapString(field.getValue());
            case 1:
                field.setValue(args[0].toString());
                break;
            case 2:
                return wrapString(field.getUse());
            case 3:
                field.setUse(args[0].toString());
                break;
            case 4:
                return wrapString(field.getUseHref());
            case 5:
                field.setUseHref(args[0].toString());
                break;
            case 6:
                return wrapString(field.getValue());
            case 7:
                field.setValue(args[0].toString());
                break;
            default:
                // Any key outside the list throws instead of falling back to a base handler.
                throw new ScriptException("unknown function");
        }
        // Each setter breaks out of the switch and returns undefined.
        return undefinedValue();
    }
}
