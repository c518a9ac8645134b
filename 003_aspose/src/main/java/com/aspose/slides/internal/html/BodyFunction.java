/*
 * Maps six string attributes of a BodyElement host (aLink, background, bgColor, link, text, vLink)
 * to script properties. registerFunctions declares the names. invoke receives get_ or set_ names,
 * resolves them to list positions through functionNames, and reads or writes the matching
 * BodyElement accessor. Getters return wrapped strings, and setters convert the first argument
 * with toString and return undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.BodyElement;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class BodyFunction extends ScriptFunctionBase {
    /**
     * Type info for BodyElement, computed once and shared by every instance through getReturnType.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(BodyElement.class);

    /**
     * Names come in get/set pairs, so each getter sits at an even index and its setter at the next
     * odd one. For example, link is 6 and 7. The switch relies on these exact positions.
     */
    private static final NameIndex functionNames = new NameIndex("get_aLink", 
        "set_aLink", 
        "get_background", 
        "set_background", 
        "get_bgColor", 
        "set_bgColor", 
        "get_link", 
        "set_link", 
        "get_text", 
        "set_text", 
        "get_vLink", 
        "set_vLink");

    @Override
    public void registerFunctions() {
        // Each of these properties has both a get_ and a set_ entry, and each is registered with
        // 3.
        registerProperty("aLink", 3);
        registerProperty("background", 3);
        registerProperty("bgColor", 3);
        registerProperty("link", 3);
        registerProperty("text", 3);
        registerProperty("vLink", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // Cast before dispatch; a host of any other type throws ClassCastException regardless of
        // the name.
        BodyElement description = (BodyElement) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_aLink
                return wrapString(description.getALink());
            }
            case 1: { // set_aLink
                // With no arguments, args[0] throws ArrayIndexOutOfBoundsException. Any script
                // value is stored as its toString form.
                description.setALink(args[0].toString());
                return undefinedValue();
            }
            case 2: { // get_background
                return wrapString(description.getBackground());
            }
            case 3: { // set_background
                description.setBackground(args[0].toString());
                return undefinedValue();
            }
            case 4: { // get_bgColor
                return wrapString(description.getBgColor());
            }
            case 5: { // set_bgColor
                description.setBgColor(args[0].toString());
                return undefinedValue();
            }
            case 6: { // get_link
                return wrapString(description.getLink());
            }
            case 7: { // set_link
                description.setLink(args[0].toString());
                return undefinedValue();
            }
            case 8: { // get_text
                return wrapString(description.getText());
            }
            case 9: { // set_text
                description.setText(args[0].toString());
                return undefinedValue();
            }
            case 10: { // get_vLink
                return wrapString(description.getVLink());
            }
            case 11: { // set_vLink
                description.setVLink(args[0].toString());
                return undefinedValue();
            }
            default: {
                // Any name absent from functionNames ends here.
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        // Computed on every call, unlike the cached returnType.
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
