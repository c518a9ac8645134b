/*
 * Bridges a frame element's attributes to scripts. registerProperties publishes eight attributes
 * plus contentDocument. resolveHandler serves each later access: it maps the "get_" or "set_"
 * member name to a case number through the name table and calls the matching accessor on the
 * unwrapped HtmlFrameElement. Readers return wrapped values and writers return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlFrameElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlFrameElement.class);
    /**
     * Each entry's index is the case label that handles it, so "get_frameBorder" is 0 and
     * "get_contentDocument" is 16. contentDocument has no "set_" entry, so there is no writer case
     * for it.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_frameBorder", "set_frameBorder", "get_longDesc", "set_longDesc", "get_marginHeight", "set_marginHeight", "get_marginWidth", "set_marginWidth", "get_name", "set_name", "get_noResize", "set_noResize", "get_scrolling", "set_scrolling", "get_src", "set_src", "get_contentDocument");

    @Override
    public void registerProperties() {
        defineProperty("frameBorder", 3);
        defineProperty("longDesc", 3);
        defineProperty("marginHeight", 3);
        defineProperty("marginWidth", 3);
        defineProperty("name", 3);
        defineProperty("noResize", 3);
        defineProperty("scrolling", 3);
        defineProperty("src", 3);
        // This name is passed 1 rather than 3, and the table holds only a reader for it. Each of
        // the other eight names has both a reader and a writer.
        defineProperty("contentDocument", 1);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        // Any access fails with ClassCastException if the wrapped object is not an
        // HtmlFrameElement.
        com.aspose.html.elements.HtmlFrameElement target = (com.aspose.html.elements.HtmlFrameElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getFrameBorder());
            case 1:
                target.setFrameBorder(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(target.getLongDesc());
            case 3:
                target.setLongDesc(arguments[0].toString());
                return undefinedValue();
            case 4:
                return wrapString(target.getMarginHeight());
            case 5:
                target.setMarginHeight(arguments[0].toString());
                return undefinedValue();
            case 6:
                return wrapString(target.getMarginWidth());
            case 7:
                target.setMarginWidth(arguments[0].toString());
                return undefinedValue();
            case 8:
                return wrapString(target.getName());
            case 9:
                target.setName(arguments[0].toString());
                return undefinedValue();
            case 10:
                // noResize is the only boolean here: it is wrapped as a boolean and set through
                // toBoolean. Every other writer takes the argument's string form.
                return wrapBoolean(target.isNoResize());
            case 11:
                target.setNoResize(arguments[0].toBoolean());
                return undefinedValue();
            case 12:
                return wrapString(target.getScrolling());
            case 13:
                target.setScrolling(arguments[0].toString());
                return undefinedValue();
            case 14:
                return wrapString(target.getSrc());
            case 15:
                target.setSrc(arguments[0].toString());
                return undefinedValue();
            case 16:
                // The content document is handed back as a script object typed as DocumentImpl,
                // not as a string.
                return wrapObject(target.getContentDocument(), com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.dom.DocumentImpl.class));
            default:
                // Any index outside 0 to 16 ends here and raises a script error.
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
