/*
 * Holds the ordered list of matrix column descriptions. The reading constructor appends a MathMc
 * for every mc child in input order, and writeTo writes each one back as m:mc in that order. The
 * no-argument constructor starts empty, and addMc grows the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MathMcList extends ElementReader {
    private List<MathMc> mcs;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "mc");

    public MathMcList(final XmlReader reader) {
        initMcs();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                // Every mc child becomes a new list entry, so repeated columns are all kept; other
                // names return false.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        final MathMc mc = new MathMc(reader);
                        mcs.addItem(mc);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public MathMcList() {
        initMcs();
    }

    private void initMcs() {
        mcs = new List<MathMc>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        // An empty list still writes the surrounding element, just with no mc children.
        Iterator iterator = mcs.iterator();
        try {
            while (iterator.hasNext())
                ((MathMc) iterator.next()).writeTo("m", writer, "mc");
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * The new column starts with no mcPr; call addMcPr on the result to give it properties.
     */
    public final MathMc addMc() {
        final MathMc mc = new MathMc();
        mcs.addItem(mc);
        return mc;
    }

    public final MathMc[] getMcArray() {
        return mcs.toArray(new MathMc[0]);
    }
}
