/*
 * Reads a column-separator element's seven style attributes from an XmlReader into fields and
 * writes them back through writeTo. The reading constructor sets defaults first, maps each
 * attribute name to a slot through the static attributeNames index, and turns line style and
 * adjustment into integer codes via BorderStyles and AdjustmentCodes. It then skips any child
 * elements. writeTo reverses this, leaving out optional attributes that are null or still at their
 * default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnSeparator2 extends ElementReader
{
    private String width;
    private String relWidth;
    private String color;
    private int lineStyle;
    private int adjustment;
    private String distanceBeforeSep;
    private String distanceAfterSep;
    /**
     * Code of "left" in AdjustmentCodes, computed once in the static block; writeTo compares the
     * adjustment against it to decide whether style:adjustment is written.
     */
    public static final int defaultAdjustment;
    
    static {
        defaultAdjustment = AdjustmentCodes.indexOfName("left");
    }
    
    public ColumnSeparator2(final XmlReader reader) {
        // Defaults must be in place before readAttributes runs, so that attributes found on the
        // element overwrite them and not the other way round.
        this.initFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(final String name, final String value) {
                // Case numbers are positions in attributeNames; reordering that list without
                // renumbering these cases would put values in the wrong fields. A name not in the
                // list reaches default and is refused by returning false.
                switch (ColumnSeparator2.attributeNames.indexOf(name)) {
                    case 0: {
                        ColumnSeparator2.this.width = value;
                        return true;
                    }
                    case 1: {
                        ColumnSeparator2.this.relWidth = value;
                        return true;
                    }
                    case 2: {
                        ColumnSeparator2.this.color = value;
                        return true;
                    }
                    case 3: {
                        ColumnSeparator2.this.lineStyle = BorderStyles.indexOfName(value);
                        return true;
                    }
                    case 4: {
                        ColumnSeparator2.this.adjustment = AdjustmentCodes.indexOfName(value);
                        return true;
                    }
                    case 5: {
                        ColumnSeparator2.this.distanceBeforeSep = value;
                        return true;
                    }
                    case 6: {
                        ColumnSeparator2.this.distanceAfterSep = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // Any child elements are skipped; only attributes are kept.
        this.skipChildren(reader);
    }
    
    public ColumnSeparator2() {
        this.initFields();
    }
    
    private void initFields() {
        this.lineStyle = 0;
        this.adjustment = ColumnSeparator2.defaultAdjustment;
    }
    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName) {
        // writeAttribute with a null value and the endElement call at the end bracket this
        // element; every attribute below is written between them.
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("style:width", this.width);
        writer.writeUriAttribute("style:rel-width", this.relWidth);
        if (this.color != null) {
            writer.writeUriAttribute("style:color", this.color);
        }
        // Line style code 0 is the default and is left out, so an input style that maps to code 0
        // is not written back.
        if (this.lineStyle != 0) {
            writer.writeUriAttribute("style:line-style", BorderStyles.nameOf(this.lineStyle));
        }
        // Example: reading style:adjustment="left" stores defaultAdjustment, so this test fails
        // and the attribute is omitted on write, which reads back as the same default.
        if (this.adjustment != ColumnSeparator2.defaultAdjustment) {
            writer.writeUriAttribute("style:adjustment", AdjustmentCodes.nameOf(this.adjustment));
        }
        if (this.distanceBeforeSep != null) {
            writer.writeUriAttribute("style:distance-before-sep", this.distanceBeforeSep);
        }
        if (this.distanceAfterSep != null) {
            writer.writeUriAttribute("style:distance-after-sep", this.distanceAfterSep);
        }
        writer.endElement();
    }
    
    private static final NameIndex attributeNames = new NameIndex("style:width", "style:rel-width", "style:color", "style:line-style", "style:adjustment", "style:distance-before-sep", "style:distance-after-sep");

}
