/*
 * Wraps the optional column properties of a single matrix column. The reading constructor keeps
 * the mcPr child and ignores other names. writeTo emits mcPr when present, so an instance without
 * it writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathMc extends ElementReader {
    private MathMcPr mcPr;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "mcPr");

    public MathMc(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        mcPr = new MathMcPr(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public MathMc() {
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        if (mcPr != null)
            mcPr.writeTo("m", writer, "mcPr");
        writer.writeEndElement();
    }

    /**
     * Allows at most one mcPr. It throws when mcPr is already set, whether by an earlier call or
     * by reading input, and otherwise creates and returns an empty one to fill.
     */
    public final MathMcPr addMcPr() {
        if (mcPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <mcPr> element can be added.");
        mcPr = new MathMcPr();
        return mcPr;
    }

    public final MathMcPr getMcPr() {
        return mcPr;
    }
}
