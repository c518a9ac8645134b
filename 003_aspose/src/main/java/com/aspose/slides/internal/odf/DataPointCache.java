/*
 * Reads and writes a cache of string points: an optional count, any number of point entries kept
 * in document order, and an optional extension list. Parsing goes through readChildren with a
 * handler keyed on child local names. writeTo emits the children back in the fixed order count,
 * points, extensions, and skips absent optional ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public final class DataPointCache extends ElementReader {

    private IndexValue ptCount;
    private List<StringPoint> pts;
    private ExtensionList4 extLst;

    /**
     * Indexes 0, 1 and 2 are the case labels in the reading constructor's switch, so the order of
     * these names must not change.
     */
    private static final NameIndex childNames = new NameIndex(new String[] {"ptCount", "pt", "extLst"});

    {
        // The point list exists from construction, so writeTo and getPts work even when no pt
        // child was read.
        pts = new List<StringPoint>();
    }

    public DataPointCache(final XmlReader reader) {
        this();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A handled child returns true; any other name returns false and is left to
                // readChildren.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        ptCount = new IndexValue(reader);
                        return true;
                    case 1:
                        StringPoint pt = new StringPoint(reader);
                        // Each pt child is appended, so points keep their document order; a
                        // repeated ptCount or extLst replaces the earlier one instead.
                        pts.addItem(pt);
                        return true;
                    case 2:
                        extLst = new ExtensionList4(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public DataPointCache() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        {
            if (ptCount != null) {
                ptCount.writeTo("c", writer, "ptCount");
            }

            Iterator iterator = this.pts.iterator();
            try {
                while (iterator.hasNext()) {
                    ((StringPoint) iterator.next()).writeTo("c", writer, "pt");
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable, and the finally
                // block does this even if writing a point throws.
                if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (extLst != null) {
                extLst.writeTo("c", writer, "extLst");
            }
        }
        writer.writeEndElement();
    }

    public final StringPoint[] getPts() {
        return pts.toArray(new StringPoint[0]);
    }
}
