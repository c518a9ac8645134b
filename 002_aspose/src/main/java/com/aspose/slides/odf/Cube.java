/*
 * Reads and writes a dr3d:cube element as ten optional string attributes, kept as raw text with no
 * parsing. readAttributes stores each recognised attribute by its position in NAMES, and
 * readElement then skips every child element up to the matching end tag. writeElement writes back
 * each attribute that is not null, in NAMES order, and writes no children. The reset,
 * initCallbacks and finish hooks do nothing, so a Cube built without a reader has every attribute
 * null and writes an empty element.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A dr3d:cube element of a 3-D scene: its two corners (dr3d:min-edge, dr3d:max-edge), its place
 * in the z order, its layer, style and class names, and its 3-D transformation.
 */
public class Cube extends ElementBase2
{
    // dr3d:min-edge
    private String minEdge;
    // dr3d:max-edge
    private String maxEdge;
    // draw:z-index
    private String zIndex;
    // draw:id
    private String id;
    // draw:layer
    private String layer;
    // draw:style-name
    private String styleName;
    // draw:class-names
    private String classNames;
    // presentation:style-name
    private String presentationStyleName;
    // presentation:class-names
    private String presentationClassNames;
    // dr3d:transform
    private String transform;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("dr3d:min-edge", "dr3d:max-edge",
            "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names",
            "presentation:style-name", "presentation:class-names", "dr3d:transform");

    /**
     * readElement expects the reader on the cube's start tag, since it takes the end-tag name from
     * the node it starts on.
     */
    public Cube(XmlReader reader)
    {
        super(reader);
    }

    public Cube()
    {
    }

    /**
     * Nothing is set up here, so every attribute starts as null, which means absent.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is taken before any reading moves the reader; the loop compares only local
        // names when it looks for the end tag.
        String localName = reader.getLocalName();
        // Attributes come first because readAttributes ends with moveToElement, which leaves the
        // reader back on the start tag for the empty-element check.
        readAttributes(reader);
        // A self-closed cube has no end tag, so entering the loop would read on into the parent's
        // content.
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader already sits on the next node, so the next pass must not
        // call read() or that node would be lost; the isEof check stops the loop at the end of
        // input.
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // No child element is kept.
            reader.skip();
            // The flag makes the next loop test use the node that skip() moved to.
            skip = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations, with a prefix or as a plain xmlns, are not data of the cube
            // and are passed over.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            // A name not in NAMES falls to default and is dropped, so it is not written back.
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    minEdge = reader.getValue();
                    break;
                case 1:
                    maxEdge = reader.getValue();
                    break;
                case 2:
                    zIndex = reader.getValue();
                    break;
                case 3:
                    id = reader.getValue();
                    break;
                case 4:
                    layer = reader.getValue();
                    break;
                case 5:
                    styleName = reader.getValue();
                    break;
                case 6:
                    classNames = reader.getValue();
                    break;
                case 7:
                    presentationStyleName = reader.getValue();
                    break;
                case 8:
                    presentationClassNames = reader.getValue();
                    break;
                case 9:
                    transform = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // This returns the reader from its last attribute to the element node.
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // Attributes go out in NAMES order whatever order they were read in; an empty value that
        // was read is written back as an empty attribute, while null leaves it out.
        writer.writeStartElement(prefix, name, null);
        if (this.minEdge != null)
            writer.writeAttributeString("dr3d:min-edge", this.minEdge);
        if (this.maxEdge != null)
            writer.writeAttributeString("dr3d:max-edge", this.maxEdge);
        if (this.zIndex != null)
            writer.writeAttributeString("draw:z-index", this.zIndex);
        if (this.id != null)
            writer.writeAttributeString("draw:id", this.id);
        if (this.layer != null)
            writer.writeAttributeString("draw:layer", this.layer);
        if (this.styleName != null)
            writer.writeAttributeString("draw:style-name", this.styleName);
        if (this.classNames != null)
            writer.writeAttributeString("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        if (this.transform != null)
            writer.writeAttributeString("dr3d:transform", this.transform);
        // The element closes straight after its attributes, since no child content is kept.
        writer.writeEndElement();
    }
}
