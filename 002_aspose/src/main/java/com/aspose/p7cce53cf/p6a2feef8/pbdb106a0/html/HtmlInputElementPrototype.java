/*
 * Exposes a ButtonElement host object to scripts with seven properties: form and type are
 * read-only, and the rest are read-write. resolveHandler looks up the member name in
 * inputMemberTable and converts values by kind. Strings go through toString and wrapString, the
 * disabled flag through toBoolean and wrapBoolean, tabIndex through toInt and wrapInt, and the
 * form goes out as a wrapped object.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.ButtonElement;
import com.aspose.html.elements.HtmlFormElement;

public class HtmlInputElementPrototype extends PropertyHost {
    private static final ParameterType inputElementType = TypeConverter.typeOf(ButtonElement.class);

    /**
     * The read-only form and type have only "get_" entries, at indices 0 and 9, which breaks the
     * even and odd pattern. The case numbers follow these exact positions.
     */
    private static final StringSwitchTable inputMemberTable = new StringSwitchTable(
        "get_form",
        "get_accessKey",
        "set_accessKey",
        "get_disabled",
        "set_disabled",
        "get_name",
        "set_name",
        "get_tabIndex",
        "set_tabIndex",
        "get_type",
        "get_value",
        "set_value"
    );

    @Override
    public void registerProperties()
    {
        // 1 = read-only, 3 = read-write
        defineProperty("form", 1);
        defineProperty("accessKey", 3);
        defineProperty("disabled", 3);
        defineProperty("name", 3);
        defineProperty("tabIndex", 3);
        defineProperty("type", 1);
        defineProperty("value", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlInputElementPrototype.inputElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        ButtonElement inputElement = (ButtonElement) thisObject.getHostObject();
        switch (HtmlInputElementPrototype.inputMemberTable.indexOf(name))
        {
            case 0:
                // The owning form is wrapped under the HtmlFormElement type, the type
                // HtmlFormElementPrototype reports.
                return wrapObject(inputElement.getForm(),
                        TypeConverter.typeOf(HtmlFormElement.class));
            case 1:
                return wrapString(inputElement.getAccessKey());
            case 2:
                inputElement.setAccessKey(arguments[0].toString());
                return undefinedValue();
            case 3:
                return wrapBoolean(inputElement.isDisabled());
            case 4:
                // The first argument goes through toBoolean, so the stored flag is whatever that
                // conversion yields for a non-boolean script value.
                inputElement.setDisabled(arguments[0].toBoolean());
                return undefinedValue();
            case 5:
                return wrapString(inputElement.getName());
            case 6:
                inputElement.setName(arguments[0].toString());
                return undefinedValue();
            case 7:
                return wrapInt(inputElement.getTabIndex());
            case 8:
                // For "set_tabIndex", indexOf gives 8 and the first argument is converted with
                // toInt. Like every setter here, it reads arguments[0] without a count check.
                inputElement.setTabIndex(arguments[0].toInt());
                return undefinedValue();
            case 9:
                return wrapString(inputElement.getType());
            case 10:
                return wrapString(inputElement.getValue());
            case 11:
                inputElement.setValue(arguments[0].toString());
                return undefinedValue();
        }
        // Any name outside the twelve entries ends as a script error.
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
