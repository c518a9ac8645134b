/*
 * Carries the two optional properties of a matrix column: a byte count read from count and a
 * column alignment read from mcJc. Each stays null until it is read or set, and writeTo writes
 * only the non-null ones, count before mcJc.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathMcPr extends ElementReader {
    private MathByteValue count;
    private MathColumnAlignmentValue mcJc;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "count",
            "mcJc");

    public MathMcPr(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                // A repeated count or mcJc child overwrites the earlier one; other names return
                // false and are not stored.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        count = new MathByteValue(reader);
                        break;
                    case 1:
                        mcJc = new MathColumnAlignmentValue(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Both fields start null, so a fresh instance writes an empty element.
     */
    public MathMcPr() {
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        if (count != null)
            count.writeTo("m", writer, "count");
        if (mcJc != null)
            mcJc.writeTo("m", writer, "mcJc");
        writer.writeEndElement();
    }

    /**
     * Setting null removes this child from the output of writeTo.
     */
    public final void setCount(final MathByteValue value) {
        count = value;
    }

    public final void setMcJc(final MathColumnAlignmentValue value) {
        mcJc = value;
    }

    public final MathByteValue getCount() {
        return count;
    }

    public final MathColumnAlignmentValue getMcJc() {
        return mcJc;
    }
}
