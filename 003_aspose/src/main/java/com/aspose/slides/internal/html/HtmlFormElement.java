/*
 * Makes the form element class from com.aspose.html.elements usable from script through the
 * HostObjectWrapper base, with HtmlElement as its parent type. registerMembers declares two
 * methods and eight properties. invokeMember finds the incoming member string's position in
 * memberNames and switches on it. Getters return a wrapped value straight away, while setters and
 * the two methods break out of the switch and return undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlFormElement extends HostObjectWrapper {
    /**
     * The wrapped class shares this class's simple name, so it is written fully qualified here and
     * in invokeMember.
     */
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(com.aspose.html.elements.HtmlFormElement.class);

    /**
     * Each case in invokeMember is a position in this list, e.g. "get_action" is 6 and
     * "set_action" 7, so the list and the switch must keep the same order.
     */
    private final static NameIndex memberNames = new NameIndex(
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
    public void registerMembers() {
        // Methods are registered as "submit" and "reset", as the dispatch table holds them.
        registerMethod("submit");
        registerMethod("reset");
        // The two properties registered with 1 have only get_ entries; the six registered with 3
        // each have both a get_ and a set_ entry.
        registerProperty("elements", 1);
        registerProperty("length", 1);
        registerProperty("name", 3);
        registerProperty("acceptCharset", 3);
        registerProperty("action", 3);
        registerProperty("enctype", 3);
        registerProperty("method", 3);
        registerProperty("target", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        com.aspose.html.elements.HtmlFormElement formElement = (com.aspose.html.elements.HtmlFormElement)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                // The element collection is wrapped with NamedItemCollection2 type info, the same
                // type HtmlNamedItemCollection wraps.
                return wrapObject(formElement.getElements(), ValueConverter.getTypeInfo(NamedItemCollection2.class));
            case 1:
                // length comes back as an integer; every other getter in this class returns a
                // string.
                return wrapInteger(formElement.getLength());
            case 2:
                return wrapString(formElement.getName());
            case 3:
                // Setters use only args[0], converted to a string, then break so the call yields
                // undefined.
                formElement.setName(args[0].toString());
                break;
            case 4:
                return wrapString(formElement.getAcceptCharset());
            case 5:
                formElement.setAcceptCharset(args[0].toString());
                break;
            case 6:
                return wrapString(formElement.getAction());
            case 7:
                formElement.setAction(args[0].toString());
                break;
            case 8:
                return wrapString(formElement.getEnctype());
            case 9:
                formElement.setEnctype(args[0].toString());
                break;
            case 10:
                return wrapString(formElement.getMethod());
            case 11:
                formElement.setMethod(args[0].toString());
                break;
            case 12:
                return wrapString(formElement.getTarget());
            case 13:
                formElement.setTarget(args[0].toString());
                break;
            case 14:
                // 14: submit ()
            case 15:
                // 15: reset ()
                break;
            default:
                throw new ScriptException("unknown function");
        }

        // Reached by every setter and by submit and reset.
        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
