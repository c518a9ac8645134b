/*
 * Makes a ModElement host object usable from script through the HostObjectWrapper base, with
 * HtmlElement as its parent type. cite and dateTime are read-write string properties, dispatched
 * by their position in memberNames.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.ModElement;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlQuoteElement extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(ModElement.class);

    /**
     * Positions 0 to 3 are the switch cases: get_cite, set_cite, get_dateTime, set_dateTime.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_cite",
            "set_cite",
            "get_dateTime",
            "set_dateTime"
    );

    @Override
    public void registerMembers() {
        registerProperty("cite", 3);
        // Both properties are registered with 3 and have a get_ and a set_ entry.
        registerProperty("dateTime", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        ModElement quoteElement = (ModElement)self.getHostObject();

        switch (memberNames.indexOf(member)) {
            case 0:
                return wrapString(quoteElement.getCite());
            case 1:
                quoteElement.setCite(args[0].toString());
                break;
            case 2:
                // The script name dateTime reaches the host's getDatetime and setDatetime.
                return wrapString(quoteElement.getDatetime());
            case 3:
                quoteElement.setDatetime(args[0].toString());
                break;

            default:
                throw new ScriptException("unknown function");
        }

        // Reached only after one of the two setters.
        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
