package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The relIds element of a diagram in graphic data: the relationship ids of the diagram's data,
 * layout, quick style and colors parts, kept as the r:dm, r:lo, r:qs and r:cs attributes. Child
 * elements are skipped.
 */
public class DiagramElement extends ElementBase2 {
    private String dataRelId;
    private String layoutRelId;
    private String quickStyleRelId;
    private String colorsRelId;

    /**
     * The names carry the r prefix, which getAttributeName gives whatever prefix the document
     * used for the relationships namespace.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("r:dm", "r:lo", "r:qs", "r:cs");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipChild = false;
        // Every child element is passed over with skip(); the loop ends at this element's end tag.
        while ((skipChild && !reader.skip()) || reader.read()) {
            skipChild = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                skipChild = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    dataRelId = reader.getValue();
                    break;
                case 1:
                    layoutRelId = reader.getValue();
                    break;
                case 2:
                    quickStyleRelId = reader.getValue();
                    break;
                case 3:
                    colorsRelId = reader.getValue();
                    break;
            }
        }
        // Back from the attributes to the element, so that isEmptyElement tests the element.
        reader.moveToElement();
    }

    public DiagramElement(XmlReader reader) {
        super(reader);
    }

    public DiagramElement() {
    }

    /**
     * The ids stay null until they are read.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // All four ids are required by the element, so each is written in the order dm, lo, qs, cs.
        writer.writeAttributeString("r:dm", dataRelId);
        writer.writeAttributeString("r:lo", layoutRelId);
        writer.writeAttributeString("r:qs", quickStyleRelId);
        writer.writeAttributeString("r:cs", colorsRelId);
        writer.writeEndElement();
    }

    /**
     * Makes a new diagram element for its owner, which keeps it as its only content.
     */
    public static abstract class DiagramFactory extends MulticastDelegate {
        public abstract DiagramElement create();
    }
}
