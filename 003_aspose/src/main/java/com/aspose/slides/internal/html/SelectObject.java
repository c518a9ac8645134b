/*
 * Lets scripts work with an HtmlSelectElement host object: it registers eleven properties and four
 * methods, and invokeMember dispatches by each name's position in propertyNames. type, form and
 * options have only a get_ entry, so positions do not follow a strict 2k/2k+1 pattern; for
 * example, "get_selectedIndex" is 1 and "set_selectedIndex" is 2. form and options return wrapped
 * host objects tagged with type info instead of primitives.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class SelectObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.HtmlSelectElement.class);

    /**
     * The four method names come after all property names, at positions 19 to 22, in the same
     * order as the registerMethod calls.
     */
    private static final NameIndex propertyNames = new NameIndex("get_type", "get_selectedIndex",
            "set_selectedIndex", "get_value", "set_value", "get_length", "set_length", "get_form", "get_options",
            "get_disabled", "set_disabled", "get_multiple", "set_multiple", "get_name", "set_name", "get_size",
            "set_size", "get_tabIndex", "set_tabIndex", "add", "remove", "blur", "focus");

    @Override
    public void initializeMembers() {
        // Method names are registered in lower case, as propertyNames holds them.
        registerMethod("add");
        registerMethod("remove");
        registerMethod("blur");
        registerMethod("focus");
        // Flag 1 goes to the three properties that have only a get_ name in propertyNames (type,
        // form and options); the settable properties use 3.
        registerProperty("type", 1);
        registerProperty("selectedIndex", 3);
        registerProperty("value", 3);
        registerProperty("length", 3);
        registerProperty("form", 1);
        registerProperty("options", 1);
        registerProperty("disabled", 3);
        registerProperty("multiple", 3);
        registerProperty("name", 3);
        registerProperty("size", 3);
        registerProperty("tabIndex", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an HtmlSelectElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.HtmlSelectElement o = (com.aspose.html.elements.HtmlSelectElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapString(o.getType());
            case 1:
                return wrapInt(o.getSelectedIndex());
            case 2:
                o.setSelectedIndex(args[0].toInt());
                break;
            case 3:
                return wrapString(o.getValue());
            case 4:
                o.setValue(args[0].toString());
                break;
            case 5:
                return wrapInt(o.getLength());
            case 6:
                o.setLength(args[0].toInt());
                break;
            case 7:
                // wrapObject receives the host form together with the HtmlFormElement type info,
                // instead of converting the form to a primitive.
                return wrapObject(o.getForm(), com.aspose.slides.internal.conversion.ValueConverter
                        .getTypeInfo(com.aspose.html.elements.HtmlFormElement.class));
            case 8:
                // options is wrapped with NamedItemCollection type info in the same way.
                return wrapObject(o.getOptions(), com.aspose.slides.internal.conversion.ValueConverter
                        .getTypeInfo(com.aspose.html.elements.NamedItemCollection.class));
            case 9:
                return wrapBoolean(o.isDisabled());
            case 10:
                o.setDisabled(args[0].toBoolean());
                break;
            case 11:
                return wrapBoolean(o.isMultiple());
            case 12:
                o.setMultiple(args[0].toBoolean());
                break;
            case 13:
                return wrapString(o.getName());
            case 14:
                o.setName(args[0].toString());
                break;
            case 15:
                return wrapInt(o.getSize());
            case 16:
                o.setSize(args[0].toInt());
                break;
            case 17:
                return wrapInt(o.getTabindex());
            case 18:
                o.setTabindex(args[0].toInt());
                break;
            case 19:
                // add accepts exactly two arguments, and remove exactly one; any other count
                // raises a script error.
                if (args.length != 2) {
                    throw new ScriptException("invalid arguments count.");
                }

                break;
            case 20:
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }

                break;
            case 21:
                break;
            case 22:
                break;
            default:
                // Names outside positions 0 to 22 raise a script error.
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
