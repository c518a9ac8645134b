/*
 * Keeps an ordered list of slide references and reads or writes them as one container element.
 * Each "sld" child read becomes a SlideIdEntry appended in document order, while other children
 * are reported unhandled. writeTo writes every entry back as p:sld in that order, and addSlide
 * appends a blank entry whose r:id the caller sets through setRelId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideReferenceList extends ElementReader {
    private List<SlideIdEntry> slides;

    public SlideReferenceList(XmlReader reader) {
        // initSlides must run before readChildren, because the child handler appends into slides.
        initSlides();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (childKeys.indexOf(reader.getLocalName())) {
                case 0:
                    SlideIdEntry slide = new SlideIdEntry(reader);
                    slides.addItem(slide);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SlideReferenceList() {
        initSlides();
    }

    private void initSlides() {
        slides = new List<SlideIdEntry>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = slides.iterator();
        try {
            while (iterator.hasNext()) {
                ((SlideIdEntry) iterator.next()).writeTo("p", writer, "sld");
            }
        } finally {
            // Only iterators implementing IDisposable are disposed, and the finally block does it
            // even when an entry's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    public final SlideIdEntry addSlide() {
        // The new entry has no r:id until setRelId is called on it.
        SlideIdEntry slide = new SlideIdEntry();
        slides.addItem(slide);
        return slide;
    }

    public final SlideIdEntry[] getSlideArray() {
        return slides.toArray(new SlideIdEntry[0]);
    }

    private static final NameIndex childKeys = new NameIndex("sld");
}
