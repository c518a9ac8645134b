/*
 * Makes a MetaElement host object usable from script through the HostObjectWrapper base, with
 * HtmlElement as its parent type. content, httpEquiv, name and scheme are each registered as
 * read-write string properties. invokeMember finds the member string's position in memberNames. It
 * either returns the getter's value wrapped as a string, or passes args[0] as a string to the
 * setter and returns undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.MetaElement;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlMetaElement extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(MetaElement.class);

    /**
     * Each getter is at an even position with its setter at the next odd one, matching the switch;
     * e.g. "get_httpEquiv" is 2 and "set_httpEquiv" 3.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_content",
            "set_content",
            "get_httpEquiv",
            "set_httpEquiv",
            "get_name",
            "set_name",
            "get_scheme",
            "set_scheme"
    );

    @Override
    public void registerMembers() {
        // Registered with 3, and each has both get_ and set_ entries.
        registerProperty("content", 3);
        registerProperty("httpEquiv", 3);
        registerProperty("name", 3);
        registerProperty("scheme", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        MetaElement metaElement = (MetaElement)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                return wrapString(metaElement.getContent());
            case 1:
                metaElement.setContent(args[0].toString());
                break;
            case 2:
                return wrapString(metaElement.getHttpEquiv());
            case 3:
                metaElement.setHttpEquiv(args[0].toString());
                break;
            case 4:
                return wrapString(metaElement.getName());
            case 5:
                metaElement.setName(args[0].toString());
                break;
            case 6:
                return wrapString(metaElement.getScheme());
            case 7:
                metaElement.setScheme(args[0].toString());
                break;
            default:
                // A name whose index matches no case lands here.
                throw new ScriptException("unknown function");
        }

        // Reached only after a setter.
        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
