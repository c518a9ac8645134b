/*
 * Exposes a param element's name, type, value and valueType attributes to scripts as four
 * read-write properties. invokeMethod dispatches each get_ or set_ name by its position in
 * functionNames to the matching getter or setter on the unwrapped HtmlParamElement.
 */
package com.aspose.slides.internal.html;

import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlParamElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.scripting.ScriptObjectWrapper;
import com.aspose.slides.ms.System.RuntimeType;

public class ParamJsObject extends ScriptObjectWrapper
{
    final private static RuntimeType elementType =
        ValueConverter.getTypeInfo(HtmlParamElement.class);
    /**
     * Order matters here: getters sit at even indices 0 to 6, each followed by its setter at the
     * next odd index, matching the case labels in invokeMethod.
     */
    final private static NameIndex functionNames = new NameIndex(
        "get_name",
        "set_name",
        "get_type",
        "set_type",
        "get_value",
        "set_value",
        "get_valueType",
        "set_valueType");
    
    @Override
	public void registerProperties()
    {
        defineProperty("name", 3);
        defineProperty("type", 3);
        defineProperty("value", 3);
        defineProperty("valueType", 3);
    }

    @Override
    public RuntimeType getTargetType()
    {
        return elementType;
    }

    @Override
	protected JsValue invokeMethod(String name, JsValue thisArg, JsValue[] args)
    {
        // A this value that does not unwrap to an HtmlParamElement throws ClassCastException.
        HtmlParamElement instance = (HtmlParamElement)thisArg.unwrap();

        switch (functionNames.indexOf(name))
        {
            case 0:
                return toJsValue(instance.getName());
            case 2:
                return toJsValue(instance.getType());
            case 4:
                return toJsValue(instance.getValue());
            case 6:
                return toJsValue(instance.getValuetype());

            case 1:
                // Setters use only args[0].toString(), and an empty argument array throws
                // ArrayIndexOutOfBoundsException. Every setter returns undefined.
                instance.setName(args[0].toString());
                break;
            case 3:
                instance.setType(args[0].toString());
                break;
            case 5:
                instance.setValue(args[0].toString());
                break;
            case 7:
                instance.setValuetype(args[0].toString());
                break;
            // Any name outside the eight entries, such as "get_src", ends here with a
            // ScriptException.
            default:
                throw new ScriptException("unknown function");

        }
        return getUndefined();
    }
    
    @Override
    protected RuntimeType getBaseType()
    {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
