/*
 * Bridges an image element's attributes to scripts as twelve readable and writable properties.
 * resolveHandler turns each "get_" or "set_" member name into a case number through the name table
 * and calls the matching ImgElement accessor on the unwrapped object. Strings, booleans and
 * integers each use their own wrapper and argument conversion, so the script-side type of each
 * property is set by its case here.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlImageElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.ImgElement.class);
    /**
     * Readers sit at even indexes and writers at the next odd one. For example, hspace is sixth
     * (position 5), so it uses cases 10 and 11.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_name", "set_name", "get_align", "set_align", "get_alt", "set_alt", "get_border", "set_border", "get_height", "set_height", "get_hspace", "set_hspace", "get_isMap", "set_isMap", "get_longDesc", "set_longDesc", "get_src", "set_src", "get_useMap", "set_useMap", "get_vspace", "set_vspace", "get_width", "set_width");

    @Override
    public void registerProperties() {
        defineProperty("name", 3);
        defineProperty("align", 3);
        defineProperty("alt", 3);
        defineProperty("border", 3);
        defineProperty("height", 3);
        defineProperty("hspace", 3);
        defineProperty("isMap", 3);
        defineProperty("longDesc", 3);
        defineProperty("src", 3);
        defineProperty("useMap", 3);
        defineProperty("vspace", 3);
        defineProperty("width", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        // The cast requires the wrapped object to be an ImgElement.
        com.aspose.html.elements.ImgElement target = (com.aspose.html.elements.ImgElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getName());
            case 1:
                target.setName(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(target.getAlign());
            case 3:
                target.setAlign(arguments[0].toString());
                return undefinedValue();
            case 4:
                return wrapString(target.getAlt());
            case 5:
                target.setAlt(arguments[0].toString());
                return undefinedValue();
            case 6:
                return wrapString(target.getBorder());
            case 7:
                target.setBorder(arguments[0].toString());
                return undefinedValue();
            case 8:
                // Height is read through wrapNumber rather than wrapInt as hspace is, while a
                // written value goes through toInt.
                return wrapNumber(target.getHeight());
            case 9:
                target.setHeight(arguments[0].toInt());
                return undefinedValue();
            case 10:
                return wrapInt(target.getHspace());
            case 11:
                target.setHspace(arguments[0].toInt());
                return undefinedValue();
            case 12:
                // The script name isMap maps to the accessors isIsmap and setIsmap, whose spelling
                // differs from the property name.
                return wrapBoolean(target.isIsmap());
            case 13:
                target.setIsmap(arguments[0].toBoolean());
                return undefinedValue();
            case 14:
                // longDesc and useMap likewise reach lower-case accessors, getLongdesc and
                // getUsemap.
                return wrapString(target.getLongdesc());
            case 15:
                target.setLongdesc(arguments[0].toString());
                return undefinedValue();
            case 16:
                return wrapString(target.getSrc());
            case 17:
                target.setSrc(arguments[0].toString());
                return undefinedValue();
            case 18:
                return wrapString(target.getUsemap());
            case 19:
                target.setUsemap(arguments[0].toString());
                return undefinedValue();
            case 20:
                // vspace works like hspace: wrapInt on read, toInt on write.
                return wrapInt(target.getVspace());
            case 21:
                target.setVspace(arguments[0].toInt());
                return undefinedValue();
            case 22:
                // Width matches height: wrapNumber for the reader and toInt for the writer.
                return wrapNumber(target.getWidth());
            case 23:
                target.setWidth(arguments[0].toInt());
                return undefinedValue();
            // Any index other than 0 to 23 raises a script error.
            default:
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
