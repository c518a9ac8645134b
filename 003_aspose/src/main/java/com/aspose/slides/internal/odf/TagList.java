/*
 * Keeps an ordered list of tag entries for a PresentationML tag list element. The reader
 * constructor turns each tag child into a NameValueProperty and appends it, and addTag appends an
 * empty one for callers to fill. writeTo opens the element in the p namespace, writes every tag in
 * insertion order and closes it, so an empty list yields an element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TagList extends ElementReader {
    private List<NameValueProperty> tags;

    public TagList(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initTags();
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(final com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Only the name tag is recognised; any other child returns false and is not
                // stored.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        NameValueProperty tag = new NameValueProperty(reader);
                        tags.addItem(tag);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    public TagList() {
        initTags();
    }

    private void initTags() {
        tags = new List<NameValueProperty>();
    }

    private static final com.aspose.slides.internal.conversion.NameIndex elementNames =
            new com.aspose.slides.internal.conversion.NameIndex("tag");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        writer.writeAttribute("p", nameOverride, "http://schemas.openxmlformats.org/presentationml/2006/main");

        Iterator<NameValueProperty> tagIterator = tags.iterator();
        try {
            while (tagIterator.hasNext()) {
                tagIterator.next().writeTo("p", writer, "tag");
            }
        } finally {
            // Disposes the iterator in finally when it implements IDisposable, so it is released
            // even if writing a tag throws.
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(tagIterator, IDisposable.class)) {
                ((IDisposable) tagIterator).dispose();
            }
        }

        writer.endElement();
    }


    public final NameValueProperty addTag() {
        NameValueProperty tag = new NameValueProperty();
        tags.addItem(tag);
        return tag;
    }


    public final NameValueProperty[] getTags() {
        return tags.toArray(new NameValueProperty[0]);
    }
}
