/*
 * Holds one text range, tagged either charRg or pRg, and reads or writes it. Both tags parse into
 * a SlideRange, so the name stored in the NamedElement is the only thing that tells the two apart.
 * createRange lets a caller build one empty range once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;

public class TextRangeTarget extends ElementReader {
    /**
     * Null until a charRg or pRg child is read or createRange is called; a later matching child
     * replaces an earlier one.
     */
    private NamedElement range;

    public TextRangeTarget(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // Both cases construct the same type; only the stored tag name differs.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 0: // "charRg"
                        range = new NamedElement("charRg", new SlideRange(reader));
                        return true;
                    case 1: // "pRg"
                        range = new NamedElement("pRg", new SlideRange(reader));
                        return true;
                }
                return false;
            }
        });
    }

    public TextRangeTarget() {
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        // Opens the element; the range, when present, is written as its only child and the element
        // is closed either way.
        writer.writeAttribute(prefix, name, null);

        if (range != null) {
            // Both branches write the same type, and the stored name becomes the child tag, which
            // preserves the charRg or pRg distinction on output.
            switch (attrNames.indexOf(range.getName())) {
                case 0: // "charRg"
                    ((SlideRange) range.getElement()).writeTo("p", writer, range.getName());
                    break;
                case 1: // "pRg"
                    ((SlideRange) range.getElement()).writeTo("p", writer, range.getName());
                    break;
            }
        }

        writer.endElement();
    }

    public final NamedElement createRange(String name) {
        // Only one range per instance: e.g. createRange("pRg") returns a pair with an empty
        // SlideRange, and a repeat call throws "Range already is initialized."; an unknown name
        // throws "Wrong element: " plus the name.
        if (range != null) throw new com.aspose.slides.exceptions.Exception("Range already is initialized.");

        switch (attrNames.indexOf(name)) {
            case 0: // "charRg";
                range = new NamedElement("charRg", new SlideRange());
                break;
            case 1: // "pRg"
                range = new NamedElement("pRg", new SlideRange());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return range;
    }

    public final NamedElement getRange() { return range; }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("charRg", "pRg");
}
