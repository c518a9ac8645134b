/*
 * Wraps exactly one cTn child element. The reading constructor parses the cTn child into a
 * CommonTimeNode. The default constructor makes an empty node so writeTo, which calls it
 * unconditionally, has something to write. writeTo emits the caller-named element containing that
 * node under the p prefix.
 */
package com.aspose.slides.internal.odf;

public class CommonTimeNodeHolder extends ElementReader {
    private CommonTimeNode commonTimeNode;

    public CommonTimeNodeHolder(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader , new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // Only cTn is recognised; other children return false, and if no cTn appears the
                // field stays null.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 0: // cTn
                        commonTimeNode = new CommonTimeNode(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public CommonTimeNodeHolder() {
        // Created eagerly because writeTo does not check for null.
        commonTimeNode = new CommonTimeNode();
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        commonTimeNode.writeTo("p", writer, "cTn");
        writer.endElement();
    }

    public final CommonTimeNode getCommonTimeNode() {
        return commonTimeNode;
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("cTn");
}
