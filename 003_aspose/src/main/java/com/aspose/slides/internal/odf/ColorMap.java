/*
 * Maps twelve theme color slots to byte codes and carries an optional extension list, read from
 * XML attributes and a single child element. The reader constructor first parses each recognised
 * attribute through ColorMapValueConverter, then scans the children for extLst. writeTo turns all
 * twelve bytes back into text through the same converter, in a fixed order, and then appends the
 * extension list if one exists. The getters and setters work on the raw byte codes, not on their
 * text form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMap extends ElementReader {
    protected ColorMap(boolean allocate) {
    }

    public ColorMap() {
    }

    public ColorMap(XmlReader reader) {
        // Attributes are read before children. This switch covers only indices 0 to 11, so an
        // attribute named extLst (index 12) falls through and returns false, as does any unknown
        // name.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (colorNames.indexOf(name)) {
                    case 0:
                        // Example: a bg1 attribute hits case 0, and its text is stored as whatever
                        // byte parse returns. A repeated attribute simply overwrites the slot.
                        bg1 = ColorMapValueConverter.parse(value);
                        return true;
                    case 1:
                        tx1 = ColorMapValueConverter.parse(value);
                        return true;
                    case 2:
                        bg2 = ColorMapValueConverter.parse(value);
                        return true;
                    case 3:
                        tx2 = ColorMapValueConverter.parse(value);
                        return true;
                    case 4:
                        accent1 = ColorMapValueConverter.parse(value);
                        return true;
                    case 5:
                        accent2 = ColorMapValueConverter.parse(value);
                        return true;
                    case 6:
                        accent3 = ColorMapValueConverter.parse(value);
                        return true;
                    case 7:
                        accent4 = ColorMapValueConverter.parse(value);
                        return true;
                    case 8:
                        accent5 = ColorMapValueConverter.parse(value);
                        return true;
                    case 9:
                        accent6 = ColorMapValueConverter.parse(value);
                        return true;
                    case 10:
                        hlink = ColorMapValueConverter.parse(value);
                        return true;
                    case 11:
                        folHlink = ColorMapValueConverter.parse(value);
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only index 12 is handled here, so a child named like a color slot, such as bg1,
                // returns false. A second extLst child replaces the first.
                switch (colorNames.indexOf(reader.getLocalName())) {
                    case 12:
                        extLst = new ExtensionList3(reader);
                        return true;
                }

                return false;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Every slot is written, even one that was never read or set. Such a slot holds Java's
        // default byte 0 and is formatted from that value.
        writer.writeUriAttribute("bg1", ColorMapValueConverter.format(bg1));
        writer.writeUriAttribute("tx1", ColorMapValueConverter.format(tx1));
        writer.writeUriAttribute("bg2", ColorMapValueConverter.format(bg2));
        writer.writeUriAttribute("tx2", ColorMapValueConverter.format(tx2));
        writer.writeUriAttribute("accent1", ColorMapValueConverter.format(accent1));
        writer.writeUriAttribute("accent2", ColorMapValueConverter.format(accent2));
        writer.writeUriAttribute("accent3", ColorMapValueConverter.format(accent3));
        writer.writeUriAttribute("accent4", ColorMapValueConverter.format(accent4));
        writer.writeUriAttribute("accent5", ColorMapValueConverter.format(accent5));
        writer.writeUriAttribute("accent6", ColorMapValueConverter.format(accent6));
        writer.writeUriAttribute("hlink", ColorMapValueConverter.format(hlink));
        writer.writeUriAttribute("folHlink", ColorMapValueConverter.format(folHlink));

        // The extension list is optional and is written only after all twelve attributes.
        if (extLst != null)
            extLst.writeTo("a", writer, "extLst");

        writer.endElement();
    }

    /**
     * The cast means only an ExtensionList3 can be stored. Any other Extension subtype throws
     * ClassCastException, while null clears the list.
     */
    public final void setExtLst(Extension value) {
        extLst = (ExtensionList3) value;
    }

    public final byte getBg1() {
        return bg1;
    }

    public final void setBg1(byte value) {
        bg1 = value;
    }

    public final byte getTx1() {
        return tx1;
    }

    public final void setTx1(byte value) {
        tx1 = value;
    }

    public final byte getBg2() {
        return bg2;
    }

    public final void setBg2(byte value) {
        bg2 = value;
    }

    public final byte getTx2() {
        return tx2;
    }

    public final void setTx2(byte value) {
        tx2 = value;
    }

    public final byte getAccent1() {
        return accent1;
    }

    public final void setAccent1(byte value) {
        accent1 = value;
    }

    public final byte getAccent2() {
        return accent2;
    }

    public final void setAccent2(byte value) {
        accent2 = value;
    }

    public final byte getAccent3() {
        return accent3;
    }

    public final void setAccent3(byte value) {
        accent3 = value;
    }

    public final byte getAccent4() {
        return accent4;
    }

    public final void setAccent4(byte value) {
        accent4 = value;
    }

    public final byte getAccent5() {
        return accent5;
    }

    public final void setAccent5(byte value) {
        accent5 = value;
    }

    public final byte getAccent6() {
        return accent6;
    }

    public final void setAccent6(byte value) {
        accent6 = value;
    }

    public final byte getHlink() {
        return hlink;
    }

    public final void setHlink(byte value) {
        hlink = value;
    }

    public final byte getFolHlink() {
        return folHlink;
    }

    public final void setFolHlink(byte value) {
        folHlink = value;
    }

    public final Extension getExtLst() {
        return extLst;
    }

    /**
     * Each holds a code from ColorMapValueConverter.parse or one set directly. writeTo turns the
     * code back into text with ColorMapValueConverter.format.
     */
    private byte bg1;
    private byte tx1;
    private byte bg2;
    private byte tx2;
    private byte accent1;
    private byte accent2;
    private byte accent3;
    private byte accent4;
    private byte accent5;
    private byte accent6;
    private byte hlink;
    private byte folHlink;
    private ExtensionList3 extLst;

    /**
     * The first twelve names index the attributes and the last indexes the only accepted child, so
     * this order is tied to the case numbers in both handlers.
     */
    private static final NameIndex colorNames = new NameIndex("bg1", "tx1", "bg2", "tx2", "accent1", "accent2",
        "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst");
}
