/*
 * Exposes the color, face and size attributes of a FontElement host as script properties. invoke
 * resolves each get_ or set_ name to its list position and calls the matching accessor. Color and
 * face travel as strings, while size is an integer, read with wrapInt and written after toInt. Any
 * unlisted name throws JsException.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.FontElement;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class FontFunction extends ScriptFunctionBase {
    /**
     * FontElement type info, computed once and returned by getReturnType.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(FontElement.class);

    /**
     * Positions in this list are the switch case numbers, so get_size is 4 and set_size is 5.
     */
    private static final NameIndex functionNames = new NameIndex("get_color", 
        "set_color", 
        "get_face", 
        "set_face", 
        "get_size", 
        "set_size");

    @Override
    public void registerFunctions() {
        registerProperty("color", 3);
        registerProperty("face", 3);
        registerProperty("size", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // A host of another type throws ClassCastException before dispatch.
        FontElement description = (FontElement) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_color
                return wrapString(description.getColor());
            }
            case 1: { // set_color
                // An empty argument array throws ArrayIndexOutOfBoundsException here and in the
                // other setters.
                description.setColor(args[0].toString());
                return undefinedValue();
            }
            case 2: { // get_face
                return wrapString(description.getFace());
            }
            case 3: { // set_face
                description.setFace(args[0].toString());
                return undefinedValue();
            }
            case 4: { // get_size
                // Size is an int here, unlike the string size in BaseFontFunction.
                return wrapInt(description.getSize());
            }
            case 5: { // set_size
                // The script value goes through toInt before it reaches the element.
                description.setSize(args[0].toInt());
                return undefinedValue();
            }
            default: {
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
