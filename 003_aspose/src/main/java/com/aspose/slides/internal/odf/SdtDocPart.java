/*
 * Reads the docPartGallery, docPartCategory and docPartUnique children of an element into three
 * optional fields. writeTo writes back those that are present, always in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SdtDocPart extends ElementReader {
    private StringValueElement gallery;
    private StringValueElement category;
    private IntValueElement2 unique;

    private static final NameIndex nameTable = new NameIndex("docPartGallery", "docPartCategory", "docPartUnique");

    /**
     * There is no initFields here: all three fields stay null until a matching child is read, and
     * a repeated child replaces the earlier one.
     */
    public SdtDocPart(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader2) {
                // Names outside the table return false and are not kept.
                switch (nameTable.indexOf(reader.getLocalName())) {
                    case 0 /* docPartGallery */: {
                        gallery = new StringValueElement(reader);
                        return true;
                    }
                    case 1 /* docPartCategory */: {
                        category = new StringValueElement(reader);
                        return true;
                    }
                    case 2 /* docPartUnique */: {
                        unique = new IntValueElement2(reader);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Leaves every field null, so writeTo produces the element with nothing inside it.
     */
    public SdtDocPart() {

    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (gallery != null)
            gallery.writeTo("w", writer, "docPartGallery");
        if (category != null)
            category.writeTo("w", writer, "docPartCategory");
        if (unique != null)
            unique.writeTo("w", writer, "docPartUnique");
        writer.writeEndElement();
    }
}
