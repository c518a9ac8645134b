/*
 * Makes an HtmlFrameElement host object usable from script through the HostObjectWrapper base,
 * with HtmlElement as its parent type. registerMembers declares nine properties and no methods.
 * invokeMember finds the incoming member string's position in memberNames and switches on it.
 * Getter results come back wrapped as strings, except a boolean for noResize and a document object
 * for contentDocument. Each setter returns undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.html.elements.HtmlFrameElement;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlIFrameElement extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(HtmlFrameElement.class);

    /**
     * Positions here are the case numbers in invokeMember: get_ and set_ pairs fill 0 to 15, then
     * "get_contentDocument" sits at 16, so the list and the switch must stay in the same order.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_frameBorder",
            "set_frameBorder",
            "get_longDesc",
            "set_longDesc",
            "get_marginHeight",
            "set_marginHeight",
            "get_marginWidth",
            "set_marginWidth",
            "get_name",
            "set_name",
            "get_noResize",
            "set_noResize",
            "get_scrolling",
            "set_scrolling",
            "get_src",
            "set_src",
            "get_contentDocument"
    );

    @Override
    public void registerMembers() {
        // Each property registered with 3 has both get_ and set_ entries; contentDocument,
        // registered with 1, has only a getter.
        registerProperty("frameBorder", 3);
        registerProperty("longDesc", 3);
        registerProperty("marginHeight", 3);
        registerProperty("marginWidth", 3);
        registerProperty("name", 3);
        registerProperty("noResize", 3);
        registerProperty("scrolling", 3);
        registerProperty("src", 3);
        registerProperty("contentDocument", 1);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        HtmlFrameElement frameElement = (HtmlFrameElement)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                // frameBorder, margins, name, scrolling and src all pass through as strings in
                // both directions.
                return wrapString(frameElement.getFrameBorder());
            case 1:
                frameElement.setFrameBorder(args[0].toString());
                break;
            case 2:
                return wrapString(frameElement.getLongDesc());
            case 3:
                frameElement.setLongDesc(args[0].toString());
                break;
            case 4:
                return wrapString(frameElement.getMarginHeight());
            case 5:
                frameElement.setMarginHeight(args[0].toString());
                break;
            case 6:
                return wrapString(frameElement.getMarginWidth());
            case 7:
                frameElement.setMarginWidth(args[0].toString());
                break;
            case 8:
                return wrapString(frameElement.getName());
            case 9:
                frameElement.setName(args[0].toString());
                break;
            case 10:
                // noResize is the only boolean attribute here.
                return wrapBoolean(frameElement.isNoResize());
            case 11:
                // args[0] is converted with toBoolean rather than toString, so the host setter
                // receives a boolean.
                frameElement.setNoResize(args[0].toBoolean());
                break;
            case 12:
                return wrapString(frameElement.getScrolling());
            case 13:
                frameElement.setScrolling(args[0].toString());
                break;
            case 14:
                return wrapString(frameElement.getSrc());
            case 15:
                frameElement.setSrc(args[0].toString());
                break;
            case 16:
                // The content document is wrapped with DocumentImpl type info and cannot be set
                // from script.
                return wrapObject(frameElement.getContentDocument(), ValueConverter.getTypeInfo(DocumentImpl.class));
            default:
                throw new ScriptException("unknown function");
        }

        // Every setter case breaks to here.
        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
