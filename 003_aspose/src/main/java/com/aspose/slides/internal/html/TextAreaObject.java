/*
 * Lets scripts work with a TextAreaElement host object through three registered methods and eleven
 * properties. form and type are registered with flag 1 and have only get_ entries, so the get/set
 * pairs shift after them: "get_accessKey" is 3 and "set_accessKey" is 4. cols, rows and tabIndex
 * are ints, disabled and readOnly are booleans, form is a wrapped host object, and the rest are
 * strings.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class TextAreaObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.TextAreaElement.class);

    /**
     * Positions 17 and 18 are "get_type" and "get_value", so value's setter is at 19 and the three
     * methods take positions 20 to 22.
     */
    private static final NameIndex propertyNames = new NameIndex("get_defaultValue", "set_defaultValue", "get_form",
            "get_accessKey", "set_accessKey", "get_cols", "set_cols", "get_disabled", "set_disabled", "get_name",
            "set_name", "get_readOnly", "set_readOnly", "get_rows", "set_rows", "get_tabIndex", "set_tabIndex",
            "get_type", "get_value", "set_value", "blur", "focus", "select");

    @Override
    public void initializeMembers() {
        registerMethod("blur");
        registerMethod("focus");
        registerMethod("select");
        registerProperty("defaultValue", 3);
        // Flag 1 matches the properties that have a get_ name but no set_ name in propertyNames.
        registerProperty("form", 1);
        registerProperty("accessKey", 3);
        registerProperty("cols", 3);
        registerProperty("disabled", 3);
        registerProperty("name", 3);
        registerProperty("readOnly", 3);
        registerProperty("rows", 3);
        registerProperty("tabIndex", 3);
        registerProperty("type", 1);
        registerProperty("value", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be a TextAreaElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.TextAreaElement o = (com.aspose.html.elements.TextAreaElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapString(o.getText());
            case 1:
                o.setText(args[0].toString());
                break;
            case 2:
                // The form returns as a wrapped host object tagged with HtmlFormElement type info.
                return wrapObject(o.getForm(), com.aspose.slides.internal.conversion.ValueConverter
                        .getTypeInfo(com.aspose.html.elements.HtmlFormElement.class));
            case 3:
                return wrapString(o.getAccessKey());
            case 4:
                o.setAccessKey(args[0].toString());
                break;
            case 5:
                return wrapInt(o.getCols());
            case 6:
                // cols, rows and tabIndex all convert args[0] with toInt, while disabled and
                // readOnly use toBoolean.
                o.setCols(args[0].toInt());
                break;
            case 7:
                return wrapBoolean(o.isDisabled());
            case 8:
                o.setDisabled(args[0].toBoolean());
                break;
            case 9:
                return wrapString(o.getName());
            case 10:
                o.setName(args[0].toString());
                break;
            case 11:
                return wrapBoolean(o.isReadOnly());
            case 12:
                o.setReadOnly(args[0].toBoolean());
                break;
            case 13:
                return wrapInt(o.getRows());
            case 14:
                o.setRows(args[0].toInt());
                break;
            case 15:
                return wrapInt(o.getTabIndex());
            case 16:
                o.setTabIndex(args[0].toInt());
                break;
            case 17:
                return wrapString(o.getDefaultTag());
            case 18:
                return wrapString(o.getValue());
            case 19:
                o.setValue(args[0].toString());
                break;
            case 20:
                break;
            case 21:
                break;
            case 22:
                break;
            default:
                // Names outside positions 0 to 22 raise a script error.
                throw new ScriptException("unknown function");
        }
        // Every setter breaks to this line and returns the script undefined value.
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
