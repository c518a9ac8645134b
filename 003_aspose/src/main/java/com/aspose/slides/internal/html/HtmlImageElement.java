/*
 * Makes an ImgElement host object usable from script through the HostObjectWrapper base, with
 * HtmlElement as its parent type. registerMembers declares twelve read-write properties.
 * invokeMember maps each get_ or set_ name to its position in memberNames and then calls the
 * matching host accessor. Getters return a wrapped value and setters return undefined. Value
 * conversion differs between properties, as the individual cases show.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.ImgElement;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlImageElement extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(ImgElement.class);

    /**
     * Getter and setter pairs sit at even and odd positions, e.g. get_height is 8 and set_height
     * 9, matching the switch cases. Reordering this list without the switch would send calls to
     * the wrong accessor.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_name",
            "set_name",
            "get_align",
            "set_align",
            "get_alt",
            "set_alt",
            "get_border",
            "set_border",
            "get_height",
            "set_height",
            "get_hspace",
            "set_hspace",
            "get_isMap",
            "set_isMap",
            "get_longDesc",
            "set_longDesc",
            "get_src",
            "set_src",
            "get_useMap",
            "set_useMap",
            "get_vspace",
            "set_vspace",
            "get_width",
            "set_width"
    );

    @Override
    public void registerMembers() {
        // All twelve properties are registered with 3, and each has both a get_ and a set_ entry.
        registerProperty("name", 3);
        registerProperty("align", 3);
        registerProperty("alt", 3);
        registerProperty("border", 3);
        registerProperty("height", 3);
        registerProperty("hspace", 3);
        registerProperty("isMap", 3);
        registerProperty("longDesc", 3);
        registerProperty("src", 3);
        registerProperty("useMap", 3);
        registerProperty("vspace", 3);
        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        ImgElement imageElement = (ImgElement)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                // name, align, alt and border pass through as strings in both directions.
                return wrapString(imageElement.getName());
            case 1:
                imageElement.setName(args[0].toString());
                break;
            case 2:
                return wrapString(imageElement.getAlign());
            case 3:
                imageElement.setAlign(args[0].toString());
                break;
            case 4:
                return wrapString(imageElement.getAlt());
            case 5:
                imageElement.setAlt(args[0].toString());
                break;
            case 6:
                return wrapString(imageElement.getBorder());
            case 7:
                imageElement.setBorder(args[0].toString());
                break;
            case 8:
                // Height is returned through wrapNumber but set from args[0].toInteger(); width at
                // cases 22 and 23 works the same way.
                return wrapNumber(imageElement.getHeight());
            case 9:
                imageElement.setHeight(args[0].toInteger());
                break;
            case 10:
                // hspace and vspace are read and written as integers.
                return wrapInteger(imageElement.getHspace());
            case 11:
                imageElement.setHspace(args[0].toInteger());
                break;
            case 12:
                // The script name isMap maps to the host's isIsmap and setIsmap and takes a
                // boolean.
                return wrapBoolean(imageElement.isIsmap());
            case 13:
                imageElement.setIsmap(args[0].toBoolean());
                break;
            case 14:
                // longDesc and useMap reach host accessors whose second word is lower case,
                // getLongdesc and getUsemap.
                return wrapString(imageElement.getLongdesc());
            case 15:
                imageElement.setLongdesc(args[0].toString());
                break;
            case 16:
                return wrapString(imageElement.getSrc());
            case 17:
                imageElement.setSrc(args[0].toString());
                break;
            case 18:
                return wrapString(imageElement.getUsemap());
            case 19:
                imageElement.setUsemap(args[0].toString());
                break;
            case 20:
                return wrapInteger(imageElement.getVspace());
            case 21:
                imageElement.setVspace(args[0].toInteger());
                break;
            case 22:
                return wrapNumber(imageElement.getWidth());
            case 23:
                imageElement.setWidth(args[0].toInteger());
                break;

            default:
                throw new ScriptException("unknown function");
        }

        // Every setter breaks to here.
        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
