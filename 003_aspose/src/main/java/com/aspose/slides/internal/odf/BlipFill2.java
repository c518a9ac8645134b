/*
 * Wraps one blip part: the reader constructor swaps the default empty Blip for one parsed from a
 * blip child, and writeTo nests that blip inside the written element.
 */
package com.aspose.slides.internal.odf;

public class BlipFill2 extends ElementReader {

    private Blip blip;
    public final Blip getBlip()
    {
        return blip;
    }

    /**
     * blip stays empty unless a blip child is read. A repeated blip replaces the earlier one.
     */
    public BlipFill2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        blip = new Blip();
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // Index 0 is the only name taken; any other child returns false.
                switch (elementNames.indexOf(reader.getLocalName() )) {
                    case 0:
                        blip = new Blip(reader);
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    public BlipFill2() {
        blip = new Blip();
    }

    private static final com.aspose.slides.internal.conversion.NameIndex elementNames
            = new com.aspose.slides.internal.conversion.NameIndex("blip");

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, (String)null);

        // blip is set by both constructors and has no setter, so it is never null here; the nested
        // element always uses prefix a, whatever prefix the outer element gets.
        blip.writeTo("a", writer, "blip");

        writer.writeEndElement();
    }
}
