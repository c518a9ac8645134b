/*
 * Reads one build-graphic timing element from an XmlReader into fields and writes it back through
 * a UriMappingXmlReader. The reading constructor sets defaults, takes spid, grpId and uiExpand
 * from the attributes, then keeps one child, either bldAsOne or bldSub, wrapped in a NamedElement.
 * When writing, the name stored in that NamedElement decides which type the element is cast back
 * to. The no-argument constructor gives an empty instance, and getShapeId is the only accessor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BuildGraphic extends ElementReader {
    private String shapeId;
    private long groupId;
    private boolean uiExpand;
    private NamedElement buildChild;

    /**
     * Attributes and child elements share one index: positions 0 to 2 are attributes and 3 and 4
     * are child elements, so each switch tests only its own range and answers false for every
     * other name.
     */
    private static final NameIndex attributeNames = new NameIndex("spid", "grpId", "uiExpand", "bldAsOne", "bldSub");

    public BuildGraphic(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.indexOf(localName)) {
                    case 0:
                        shapeId = value;
                        return true;
                    case 1:
                        groupId = parseUnsignedInt(value);
                        return true;
                    case 2:
                        uiExpand = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // buildChild holds one element, so if both bldAsOne and bldSub appear, the later
                // one replaces the earlier.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 3:
                        buildChild = new NamedElement("bldAsOne", new EndSoundNode(reader));
                        return true;
                    case 4:
                        buildChild = new NamedElement("bldSub", new GraphicBuild(reader));
                        return true;
                }
                return false;
            }
        });
    }

    public BuildGraphic() {
        initDefaults();
    }

    private void initDefaults() {
        uiExpand = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // spid and grpId are written every time, even if the input lacked them; a grpId never read
        // goes out as formatUInt32 of 0, the long field's default.
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("spid", shapeId);
        writer.writeUriAttribute("grpId", NumberParser.formatUInt32(groupId));

        if (uiExpand) {
            writer.writeUriAttribute("uiExpand", (uiExpand) ? "1" : "0");
        }

        if (buildChild != null) {
            // The stored name picks the cast, so the name and element type paired when reading
            // must stay matched; a name outside positions 3 and 4 writes no child.
            switch (attributeNames.indexOf(buildChild.getName())) {
                case 3:
                    ((EndSoundNode) buildChild.getElement()).writeTo("p", writer, buildChild.getName());
                    break;
                case 4:
                    ((GraphicBuild) buildChild.getElement()).writeTo("p", writer, buildChild.getName());
                    break;
            }
        }

        writer.endElement();
    }

    public final String getShapeId() {
        return shapeId;
    }

}
