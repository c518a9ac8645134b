/*
 * Connects an HtmlFormElement to scripts. It declares submit and reset as methods, elements and
 * length as read-only properties, and six string attributes as read-write. resolveHandler maps
 * each incoming member name to its position in formMemberTable. Reads return wrapped values,
 * writes store arguments[0].toString(), and the two method names lead to an undefined result.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.NamedItemCollection2;

public class HtmlFormElementPrototype extends PropertyHost {
    private static final ParameterType formElementType = TypeConverter.typeOf(HtmlFormElement.class);

    /**
     * Read-only properties appear only as "get_" entries here, at indices 0 and 1. Each read-write
     * property has its getter at an even index and its setter right after it, from index 2 to 13.
     */
    private static final StringSwitchTable formMemberTable = new StringSwitchTable(
        "get_elements",
        "get_length",
        "get_name",
        "set_name",
        "get_acceptCharset",
        "set_acceptCharset",
        "get_action",
        "set_action",
        "get_enctype",
        "set_enctype",
        "get_method",
        "set_method",
        "get_target",
        "set_target",
        "submit",
        "reset"
    );

    @Override
    public void registerProperties()
    {
        addMethod("submit");
        addMethod("reset");
        // 1 = read-only, 3 = read-write
        defineProperty("elements", 1);
        defineProperty("length", 1);
        defineProperty("name", 3);
        defineProperty("acceptCharset", 3);
        defineProperty("action", 3);
        defineProperty("enctype", 3);
        defineProperty("method", 3);
        defineProperty("target", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlFormElementPrototype.formElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        HtmlFormElement formElement = (HtmlFormElement) thisObject.getHostObject();
        switch (HtmlFormElementPrototype.formMemberTable.indexOf(name))
        {
            case 0:
                // The controls collection is wrapped under the NamedItemCollection2 type, the type
                // NamedItemCollectionPrototype reports from getTypeInfo.
                return wrapObject(formElement.getElements(),
                        TypeConverter.typeOf(NamedItemCollection2.class));
            case 1:
                // The count goes out as a script integer through wrapInt rather than as a string.
                return wrapInt(formElement.getLength());
            case 2:
                return wrapString(formElement.getName());
            case 3:
                // Setters check no argument count, so an empty argument array throws
                // ArrayIndexOutOfBoundsException.
                formElement.setName(arguments[0].toString());
                return undefinedValue();
            case 4:
                return wrapString(formElement.getAcceptCharset());
            case 5:
                formElement.setAcceptCharset(arguments[0].toString());
                return undefinedValue();
            case 6:
                return wrapString(formElement.getAction());
            case 7:
                formElement.setAction(arguments[0].toString());
                return undefinedValue();
            case 8:
                return wrapString(formElement.getEnctype());
            case 9:
                formElement.setEnctype(arguments[0].toString());
                return undefinedValue();
            case 10:
                return wrapString(formElement.getMethod());
            case 11:
                formElement.setMethod(arguments[0].toString());
                return undefinedValue();
            case 12:
                return wrapString(formElement.getTarget());
            case 13:
                formElement.setTarget(arguments[0].toString());
                return undefinedValue();
            // submit and reset break out of the switch and reach the undefined return below
            // without touching the form.
            case 14:
                break;
            case 15:
                break;
            // Keeps unknown names an error, since the break cases share the undefined return after
            // the switch.
            default:
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
