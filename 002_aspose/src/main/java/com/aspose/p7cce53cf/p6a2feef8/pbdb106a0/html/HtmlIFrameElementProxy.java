/*
 * Exposes an inline frame element's attributes and its content document to scripts.
 * registerProperties publishes ten string attributes plus contentDocument. resolveHandler then
 * maps each "get_" or "set_" member name to a case number via the name table and calls the
 * matching accessor on the unwrapped HtmlIFrameElement. Readers return wrapped strings, and
 * writers store the first argument's string form and return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlIFrameElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlIFrameElement.class);
    /**
     * The order fixes the case labels: the ten attribute pairs take 0 to 19, reader first. So
     * width's writer is 19, and the lone contentDocument reader is 20.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_align", "set_align", "get_frameBorder", "set_frameBorder", "get_height", "set_height", "get_longDesc", "set_longDesc", "get_marginHeight", "set_marginHeight", "get_marginWidth", "set_marginWidth", "get_name", "set_name", "get_scrolling", "set_scrolling", "get_src", "set_src", "get_width", "set_width", "get_contentDocument");

    @Override
    public void registerProperties() {
        defineProperty("align", 3);
        defineProperty("frameBorder", 3);
        defineProperty("height", 3);
        defineProperty("longDesc", 3);
        defineProperty("marginHeight", 3);
        defineProperty("marginWidth", 3);
        defineProperty("name", 3);
        defineProperty("scrolling", 3);
        defineProperty("src", 3);
        defineProperty("width", 3);
        // Unlike the ten names above, this one is passed 1, and the table holds a reader but no
        // writer for it.
        defineProperty("contentDocument", 1);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        // Each access unwraps the element again, so the handler keeps no per-element state of its
        // own. A wrapped object of another type fails the cast.
        com.aspose.html.elements.HtmlIFrameElement target = (com.aspose.html.elements.HtmlIFrameElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getAlign());
            case 1:
                target.setAlign(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(target.getFrameBorder());
            case 3:
                target.setFrameBorder(arguments[0].toString());
                return undefinedValue();
            case 4:
                // Height and width are handled as strings here: they are read with wrapString and
                // written with toString.
                return wrapString(target.getHeight());
            case 5:
                target.setHeight(arguments[0].toString());
                return undefinedValue();
            case 6:
                return wrapString(target.getLongDesc());
            case 7:
                target.setLongDesc(arguments[0].toString());
                return undefinedValue();
            case 8:
                return wrapString(target.getMarginHeight());
            case 9:
                target.setMarginHeight(arguments[0].toString());
                return undefinedValue();
            case 10:
                return wrapString(target.getMarginWidth());
            case 11:
                target.setMarginWidth(arguments[0].toString());
                return undefinedValue();
            case 12:
                return wrapString(target.getName());
            case 13:
                target.setName(arguments[0].toString());
                return undefinedValue();
            case 14:
                return wrapString(target.getScrolling());
            case 15:
                target.setScrolling(arguments[0].toString());
                return undefinedValue();
            case 16:
                return wrapString(target.getSrc());
            case 17:
                target.setSrc(arguments[0].toString());
                return undefinedValue();
            case 18:
                return wrapString(target.getWidth());
            case 19:
                target.setWidth(arguments[0].toString());
                return undefinedValue();
            case 20:
                // The content document is wrapped as an object of DocumentImpl type instead of a
                // string.
                return wrapObject(target.getContentDocument(), com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.dom.DocumentImpl.class));
            default:
                // An index outside 0 to 20 reaches this branch and raises a script error naming an
                // unknown function.
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
