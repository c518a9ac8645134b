/*
 * Gives scripts a read-only form property on a ContainerElement host. Only get_form is listed, so
 * invoke has one valid case, and every other name throws JsException.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.ContainerElement;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class FieldSetFunction extends ScriptFunctionBase {
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(ContainerElement.class);

    private static final NameIndex functionNames = new NameIndex("get_form");

    @Override
    public void registerFunctions() {
        // Registered with 1, and there is no set_form entry.
        registerProperty("form", 1);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // The host must be a ContainerElement, or the cast throws ClassCastException.
        ContainerElement description = (ContainerElement) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_form
                // The object comes from getContentElement but is wrapped with HtmlFormElement type
                // info, so scripts see it as a form element.
                return wrapObject(description.getContentElement(), ValueConverter.getTypeInfo(HtmlFormElement.class));
            }
            default: {
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        // HtmlElement type info, rebuilt on each call.
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
