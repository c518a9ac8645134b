/*
 * Reads and writes a slide zoom element. It carries a section GUID, a title, a description, and
 * two offset and two scale factors as attributes, plus a zmPr preview image child and an optional
 * extLst child. Factors are kept in floats as plain percentages. Reading accepts either a
 * '%'-suffixed percentage or an integer in thousandths, and writing picks the form from
 * writer.mapUris. Title, description and factors still at their defaults are omitted on output,
 * while sectionId and zmPr are always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideZoom extends ElementReader {
    /**
     * The GUID is created here so that initialize and setSectionId can copy values into this
     * existing instance instead of replacing it.
     */
    private Guid sectionId = new Guid();
    private String title;
    private String descr;
    private float offsetFactorX;
    private float offsetFactorY;
    private float scaleFactorX;
    private float scaleFactorY;
    private PreviewImage zoomPr;
    private ExtensionList extLst;

    /**
     * initialize sets the defaults before any attribute is read, so absent attributes keep them. A
     * fresh PreviewImage is put in place in case no zmPr child appears.
     */
    public SlideZoom(XmlReader reader) {
        initialize();
        zoomPr = new PreviewImage();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        sectionId = new Guid(value);
                        return true;
                    case 1:
                        title = value;
                        return true;
                    case 2:
                        descr = value;
                        return true;
                    // Example: "150%" parses to 150.0, and "150000" gives 150000 / 1000 = 150.0,
                    // so both forms land on the same percentage scale. The value must be non-empty
                    // because its last character is inspected.
                    case 3:
                        // A trailing '%' marks a plain percentage; otherwise the value is in thousandths
                        offsetFactorX = value.charAt(value.length() - 1) == '%' ?
                                (float) NumberParser.toDouble(StringHelper.substring(value, 0, value.length() - 1)) :
                                NumberParser.toInteger(value) / 1000f;
                        return true;
                    case 4:
                        // Uses the same two-form parsing as offsetFactorX. The Y offset and both
                        // scale factors repeat it unchanged.
                        offsetFactorY = value.charAt(value.length() - 1) == '%' ?
                                (float) NumberParser.toDouble(StringHelper.substring(value, 0, value.length() - 1)) :
                                NumberParser.toInteger(value) / 1000f;
                        return true;
                    case 5:
                        scaleFactorX = value.charAt(value.length() - 1) == '%' ?
                                (float) NumberParser.toDouble(StringHelper.substring(value, 0, value.length() - 1)) :
                                NumberParser.toInteger(value) / 1000f;
                        return true;
                    case 6:
                        scaleFactorY = value.charAt(value.length() - 1) == '%' ?
                                (float) NumberParser.toDouble(StringHelper.substring(value, 0, value.length() - 1)) :
                                NumberParser.toInteger(value) / 1000f;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Child names are looked up in the same index as attributes, so only indexes 7
                // (zmPr) and 8 (extLst) are handled here. A zmPr child replaces the default
                // preview image.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 7:
                        zoomPr = new PreviewImage(reader);
                        break;
                    case 8:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

    }

    public SlideZoom() {
        initialize();
        // Both constructors create a preview image, so writeTo can always write zmPr.
        zoomPr = new PreviewImage();
    }

    /**
     * The defaults are an empty GUID, an empty title and description, no offset and 100 percent
     * scale. writeTo compares against these exact values to decide which attributes to omit.
     */
    private void initialize() {
        Guid.EMPTY.copyTo(sectionId);
        title = "";
        descr = "";
        offsetFactorX = 0f;
        offsetFactorY = 0f;
        scaleFactorX = 100f;
        scaleFactorY = 100f;
    }

    private static final NameIndex attributeNames =
            new NameIndex
                    (
                            "sectionId",
                            "title",
                            "descr",
                            "offsetFactorX",
                            "offsetFactorY",
                            "scaleFactorX",
                            "scaleFactorY",
                            "zmPr",
                            "extLst"
                    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Always written, upper-cased and wrapped in braces, even when it still holds the empty
        // GUID set by initialize.
        writer.writeUriAttribute("sectionId", StringHelper.concat("{", StringHelper.toUpper(NumberParser.formatGuid(sectionId.copy())), "}"));
        // An empty string counts as unset, so the default "" title or description produces no
        // attribute.
        if (!(("").equals(title))) writer.writeUriAttribute("title", title);
        if (!(("").equals(descr))) writer.writeUriAttribute("descr", descr);
        // With mapUris, the percentage is formatted and followed by '%'. Otherwise it is
        // multiplied by 1000 and rounded to an integer, so 12.5 becomes 12500, the thousandths
        // form the reader divides back by 1000.
        if (offsetFactorX != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("offsetFactorX", StringHelper.concat(NumberParser.formatFloat(offsetFactorX), "%"));
            else
                writer.writeUriAttribute("offsetFactorX", NumberParser.formatInteger(ValueConverter.toInt32(MathHelper.round(offsetFactorX * 1000f), 14)));
        }
        if (offsetFactorY != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("offsetFactorY", StringHelper.concat(NumberParser.formatFloat(offsetFactorY), "%"));
            else
                writer.writeUriAttribute("offsetFactorY", NumberParser.formatInteger(ValueConverter.toInt32(MathHelper.round(offsetFactorY * 1000f), 14)));
        }
        // Scale is compared with its default of 100, not 0, so an unscaled zoom writes no scale
        // attributes. In thousandths, 100 would otherwise appear as 100000.
        if (scaleFactorX != 100f) {
            if (writer.mapUris)
                writer.writeUriAttribute("scaleFactorX", StringHelper.concat(NumberParser.formatFloat(scaleFactorX), "%"));
            else
                writer.writeUriAttribute("scaleFactorX", NumberParser.formatInteger(ValueConverter.toInt32(MathHelper.round(scaleFactorX * 1000f), 14)));
        }
        if (scaleFactorY != 100f) {
            if (writer.mapUris)
                writer.writeUriAttribute("scaleFactorY", StringHelper.concat(NumberParser.formatFloat(scaleFactorY), "%"));
            else
                writer.writeUriAttribute("scaleFactorY", NumberParser.formatInteger(ValueConverter.toInt32(MathHelper.round(scaleFactorY * 1000f), 14)));
        }
        // zmPr is written unconditionally after all attributes, since attributes must come before
        // child elements. extLst follows only when one was read.
        zoomPr.writeTo("psuz", writer, "zmPr");
        if (extLst != null) extLst.writeTo("psuz", writer, "extLst");
        writer.writeEndElement();
    }

    public final Guid getSectionId() {
        return sectionId;
    }

    /**
     * Copies the given GUID's value into the held instance instead of storing the reference. The
     * argument must therefore not be null.
     */
    public final void setSectionId(Guid value) {
        value.copyTo(sectionId);
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescr() {
        return descr;
    }

    public final void setDescr(String value) {
        descr = value;
    }

    public final float getOffsetFactorX() {
        return offsetFactorX;
    }

    public final void setOffsetFactorX(float value) {
        offsetFactorX = value;
    }

    public final float getOffsetFactorY() {
        return offsetFactorY;
    }

    public final void setOffsetFactorY(float value) {
        offsetFactorY = value;
    }

    public final float getScaleFactorX() {
        return scaleFactorX;
    }

    public final void setScaleFactorX(float value) {
        scaleFactorX = value;
    }

    public final float getScaleFactorY() {
        return scaleFactorY;
    }

    public final void setScaleFactorY(float value) {
        scaleFactorY = value;
    }

    /**
     * Never returns null, because both constructors create a preview image and reading only
     * replaces it with another.
     */
    public final PreviewImage getZoomPr() {
        return zoomPr;
    }
}
