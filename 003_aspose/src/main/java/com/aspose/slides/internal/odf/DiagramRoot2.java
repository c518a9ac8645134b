/*
 * Reads a diagram drawing root whose only recognized child is spTree, parsed into a GroupShape2.
 * writeTo writes it back as a dsp element in the fixed diagram namespace. Before the shape tree,
 * it adds up to nine more namespace declarations, each one only when the writer resolves nothing
 * for that URI. It then hands the same writer to the shape tree, which is written as dsp:spTree.
 * The no-argument constructor starts with an empty GroupShape2 for building a drawing in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DiagramRoot2 extends ElementReader {
    /**
     * Set from the spTree child when reading, or to an empty GroupShape2 by the no-argument
     * constructor.
     */
    private GroupShape2 shapeTree;

    public DiagramRoot2(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Any child other than spTree returns false; a second spTree would replace the
                // first one.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        shapeTree = new GroupShape2(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public DiagramRoot2() {
        shapeTree = new GroupShape2();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // The prefix argument is not used: the element always gets the dsp prefix and the diagram
        // namespace URI, and name gives only its local name.
        writer.writeAttribute("dsp", name, "http://schemas.microsoft.com/office/drawing/2008/diagram");

        // Each of the nine checks follows one pattern: resolveValue is asked for the URI, and the
        // xmlns attribute with its fixed prefix is written only when the result is null. All of
        // them run before the shape tree, so the declarations sit on this element.
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
            writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

        if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
            writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

        if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
            writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");

        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

        if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");

        // The tree is written after all namespace attributes, and the element is closed only once
        // the tree is complete.
        shapeTree.writeTo("dsp", writer, "spTree");

        writer.writeEndElement();
    }

    /**
     * Exposed as GroupShapeBase, so callers see the base type of the stored GroupShape2.
     */
    public final GroupShapeBase getShapeTree() {
        return shapeTree;
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "spTree"
            );
}
