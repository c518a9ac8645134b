/*
 * Holds the title, body and other text styles of a slide master plus an optional extension list,
 * each kept in a single field. Reading fills whichever of the four known children appear; a
 * repeated child replaces the earlier one, and unknown children are reported unhandled. writeTo
 * emits only the present parts, always in the order title, body, other, extLst, whatever order
 * they were read in. The add methods create an empty style only when that slot is empty and throw
 * otherwise, so each style is built once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideMasterTextStyles extends ElementReader {
    private DefaultTextStyle titleStyle;
    private DefaultTextStyle bodyStyle;
    private DefaultTextStyle otherStyle;
    private ExtensionList extLst;

    public SlideMasterTextStyles(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // All four known names break to the shared return true; only the default path
                // returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                case 0:
                    titleStyle = new DefaultTextStyle(reader);
                    break;
                case 1:
                    bodyStyle = new DefaultTextStyle(reader);
                    break;
                case 2:
                    otherStyle = new DefaultTextStyle(reader);
                    break;
                case 3:
                    extLst = new ExtensionList(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public SlideMasterTextStyles() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The fixed emission order makes output independent of input order; null parts are left
        // out, so an object from the no-argument constructor writes an empty element.
        if (titleStyle != null) {
            titleStyle.writeTo("p", writer, "titleStyle");
        }
        if (bodyStyle != null) {
            bodyStyle.writeTo("p", writer, "bodyStyle");
        }
        if (otherStyle != null) {
            otherStyle.writeTo("p", writer, "otherStyle");
        }
        if (extLst != null) {
            extLst.writeTo("p", writer, "extLst");
        }

        writer.endElement();
    }

    public final DefaultTextStyle addTitleStyle() {
        if (titleStyle != null) {
            // Throwing here instead of replacing keeps a style the caller already built from being
            // silently discarded.
            throw new com.aspose.slides.exceptions.Exception("Only one <titleStyle> element can be added.");
        }

        titleStyle = new DefaultTextStyle();
        return titleStyle;
    }

    public final DefaultTextStyle addBodyStyle() {
        if (bodyStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bodyStyle> element can be added.");
        }

        bodyStyle = new DefaultTextStyle();
        return bodyStyle;
    }

    public final DefaultTextStyle addOtherStyle() {
        if (otherStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <otherStyle> element can be added.");
        }

        otherStyle = new DefaultTextStyle();
        return otherStyle;
    }

    public final void setExtLst(Extension value) {
        // value must be an ExtensionList or null; any other Extension subtype throws
        // ClassCastException on the cast.
        extLst = (ExtensionList) value;
    }

    public final DefaultTextStyle getTitleStyle() {
        return titleStyle;
    }

    public final DefaultTextStyle getBodyStyle() {
        return bodyStyle;
    }

    public final DefaultTextStyle getOtherStyle() {
        return otherStyle;
    }

    public final Extension getExtLst() {
        return extLst;
    }

    private static final NameIndex childKeys = new NameIndex(
            "titleStyle", "bodyStyle", "otherStyle", "extLst");
}
