/*
 * Reads a cell-format list element, which has an optional count attribute and any number of xf
 * children, and writes it back. Each xf child is parsed into a CellXf and appended in document
 * order. Both constructors first run initFields. As a result, count starts at the all-ones
 * sentinel that means "not given", and the list exists before parsing or addXf appends to it.
 * writeTo emits count only when it differs from that sentinel, then writes each CellXf under the
 * fixed "ssml" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellFormats extends ElementReader {
    private long count;
    private List<CellXf> xfs;

    public CellFormats(XmlReader xml) {
        initFields();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers are positions in tagNames, and 0 is "count". Any other attribute
                // name makes the handler return false.
                switch (tagNames.indexOf(name)) {
                    case 0:
                        count = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                switch (tagNames.indexOf(xml.getLocalName())) {
                    case 1:
                        CellXf xf = new CellXf(xml);
                        xfs.addItem(xf);
                        return true;
                    default:
                        return false;
                }
            }
        });

    }

    public CellFormats() {
        initFields();
    }

    private void initFields() {
        // The value 0xffffffff marks count as absent, so calling setCount with that same value
        // also suppresses the attribute on write.
        count = 0xffffffffL;
        xfs = new List<CellXf>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        // Only the low 32 bits are compared, so a count of 5 writes count="5" while the sentinel
        // writes nothing.
        if ((count & 0xffffffffL) != 0xffffffffL)
            xml.writeUriAttribute("count", NumberParser.formatUInt(count));
        for (CellXf xf : xfs) {
            xf.writeTo("ssml", xml, "xf");
        }
        xml.writeEndElement();
    }

    public final CellXf addXf() {
        CellXf xf = new CellXf();
        xfs.addItem(xf);
        return xf;
    }

    public final void setCount(long value) {
        count = value;
    }

    public final CellXf[] getXfs() {
        return xfs.toArray(new CellXf[0]);
    }

    private static final NameIndex tagNames = new NameIndex("count", "xf");
}
