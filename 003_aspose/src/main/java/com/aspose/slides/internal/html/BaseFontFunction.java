/*
 * Exposes the color, face and size attributes of a FontElement2 host object to scripts as string
 * properties. registerFunctions declares the three names, and each read or write then reaches
 * invoke as a get_ or set_ name. The NameIndex turns that name into a position, and the position
 * picks the switch case. Getters wrap the element's string, while setters store args[0].toString()
 * and return undefined. Size is a string here, unlike the integer size in FontFunction.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.FontElement2;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class BaseFontFunction extends ScriptFunctionBase {
    /**
     * FontElement2 type info, looked up once at class load and returned unchanged by
     * getReturnType.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(FontElement2.class);

    /**
     * Each name's position in this list is the case number invoke switches on, so any insertion or
     * reordering must be mirrored in the switch.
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
        // The cast runs before the name lookup, so a host that is not a FontElement2 throws
        // ClassCastException even for an unknown name.
        FontElement2 description = (FontElement2) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_color
                return wrapString(description.getColor());
            }
            case 1: { // set_color
                // args[0] is read without a length check, so an empty argument array throws
                // ArrayIndexOutOfBoundsException.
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
                return wrapString(description.getSize());
            }
            case 5: { // set_size
                description.setSize(args[0].toString());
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
