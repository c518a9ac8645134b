/*
 * Models an n-ary operator with optional properties and three parts that are always present: sub,
 * sup and e. Both constructors create empty containers for the three parts before anything else,
 * so the getters never return null and writeTo always writes all three, in the order naryPr, sub,
 * sup, e. The reading constructor replaces a part only when its child appears, and keeps the last
 * one if a name repeats.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Nary extends ElementReader {
    private NaryProperties naryPr;
    private MathContainer sub;
    private MathContainer sup;
    private MathContainer e;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "naryPr",
            "sub",
            "sup",
            "e");

    public Nary(final XmlReader reader) {
        // These defaults must be set before readChildren runs; created afterwards, they would
        // overwrite the parts just read.
        sub = new MathContainer();
        sup = new MathContainer();
        e = new MathContainer();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        naryPr = new NaryProperties(reader);
                        break;
                    case 1:
                        // If the input has no sub, sup or e, that field stays empty and writeTo
                        // writes it empty.
                        sub = new MathContainer(reader);
                        break;
                    case 2:
                        sup = new MathContainer(reader);
                        break;
                    case 3:
                        e = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Nary() {
        sub = new MathContainer();
        sup = new MathContainer();
        e = new MathContainer();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        if (naryPr != null)
            naryPr.writeTo("m", writer, "naryPr");
        // No null check is needed because sub, sup and e are assigned in every constructor and
        // have no setters.
        sub.writeTo("m", writer, "sub");
        sup.writeTo("m", writer, "sup");
        e.writeTo("m", writer, "e");
        writer.writeEndElement();
    }

    public final void setNaryPr(final NaryProperties value) {
        naryPr = value;
    }

    public final NaryProperties getNaryPr() {
        return naryPr;
    }

    /**
     * There is no setter for the parts, so callers fill the returned container in place.
     */
    public final MathContainer getSub() {
        return sub;
    }

    public final MathContainer getSup() {
        return sup;
    }

    public final MathContainer getE() {
        return e;
    }
}
