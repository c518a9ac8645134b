/*
 * Holds a template made of an lvl attribute and a tnLst child. The reading constructor reads the
 * level with parseLong and then the child time node list. writeTo writes the level only when its
 * low 32 bits are nonzero, then always writes the tnLst child. The default constructor creates an
 * empty TimeNodeList so that write has a list to emit.
 */
package com.aspose.slides.internal.odf;

public class TimeTemplate extends ElementReader {
    private long level;
    private TimeNodeList timeNodeList;

    public TimeTemplate(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Resets the level before parsing so that a missing lvl attribute reads as 0.
        resetLevel();

        readAttributes(reader , new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                    case 0: // lvl
                        level = parseLong(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // Only tnLst (index 1) is taken as a child; an lvl child element returns false.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 1: // tnLst
                        timeNodeList = new TimeNodeList(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public TimeTemplate() {
        resetLevel();
        this.timeNodeList = new TimeNodeList();
    }

    private void resetLevel() {
        this.level = 0L;
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // only the low 32 bits of the level are significant
        if ((level & 0xffffffffL) != 0L)
            writer.writeUriAttribute("lvl", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(level));

        // Written without a null check, so it relies on a tnLst child having been read or on the
        // default constructor.
        timeNodeList.writeTo("p", writer, "tnLst");
        writer.endElement();
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("lvl", "tnLst");
}
