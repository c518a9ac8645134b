/*
 * Keeps the ordered list of slide master references and reads or writes them as one container
 * element. The reading constructor turns each "sldMasterId" child into a SlideMasterId and appends
 * it, reporting other children unhandled. writeTo emits every entry in list order as
 * p:sldMasterId, and addSlideMasterId appends a default entry for the caller to fill in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideMasterIdList extends ElementReader {
    private List<SlideMasterId> masterIds;

    public SlideMasterIdList(XmlReader reader) {
        // The list must exist before readChildren runs, because the child handler appends into it.
        initMasterIds();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (masterIdKeys.indexOf(reader.getLocalName())) {
                case 0:
                    SlideMasterId masterId = new SlideMasterId(reader);
                    masterIds.addItem(masterId);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SlideMasterIdList() {
        initMasterIds();
    }

    private void initMasterIds() {
        masterIds = new List<SlideMasterId>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = masterIds.iterator();
        try {
            while (iterator.hasNext()) {
                ((SlideMasterId) iterator.next()).writeTo("p", writer, "sldMasterId");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable; the finally block runs
            // this even if an entry's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    public final SlideMasterId addSlideMasterId() {
        SlideMasterId masterId = new SlideMasterId();
        // The new entry's id starts at the sentinel, so it is written without an id attribute
        // until setId is called.
        masterIds.addItem(masterId);
        return masterId;
    }

    public final SlideMasterId[] getSlideMasterIds() {
        return masterIds.toArray(new SlideMasterId[0]);
    }

    private static final NameIndex masterIdKeys = new NameIndex("sldMasterId");
}
