/*
 * Reads and writes an index entry template: a text:style-name attribute and an ordered list of
 * child entries for page number, text, span and tab stop. The reading constructor builds a typed
 * object for each known child and stores it under its tag name in entries. writeTo walks entries
 * in order and casts each value back by that name. The no-argument constructor only creates the
 * empty list through reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IndexEntryTemplate3 extends ElementReader {
    private String styleName;

    /**
     * Names pair with value types as follows: index-entry-page-number with TextStyle2,
     * index-entry-text with FrameStyle, index-entry-span with TextStyleContent and
     * index-entry-tab-stop with TabStop2. writeTo casts by name, so an entry whose value does not
     * match its name fails that cast.
     */
    private List<NamedElement> entries;

    public IndexEntryTemplate3(XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        styleName = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Index 0 is the style-name attribute key, so a child element with that local name
                // falls to default and is reported as not handled, as is any unknown tag.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 1:
                        TextStyle2 textStyle = new TextStyle2(reader);
                        entries.addItem(new NamedElement("index-entry-page-number", textStyle));
                        break;
                    case 2:
                        FrameStyle frameStyle = new FrameStyle(reader);
                        entries.addItem(new NamedElement("index-entry-text", frameStyle));
                        break;
                    case 3:
                        TextStyleContent styleContent = new TextStyleContent(reader);
                        entries.addItem(new NamedElement("index-entry-span", styleContent));
                        break;
                    case 4:
                        TabStop2 tabStop = new TabStop2(reader);
                        entries.addItem(new NamedElement("index-entry-tab-stop", tabStop));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public IndexEntryTemplate3() {
        reset();
    }

    private void reset() {
        this.entries = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        // styleName is written even when the element had no such attribute.
        writer.writeUriAttribute("text:style-name", this.styleName);

        Iterator<NamedElement> iterator = this.entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement entry = iterator.next();
                switch (attributeKeys.indexOf(entry.getName())) {
                    // Every child is written under the "text" prefix, whatever prefix was passed
                    // to this method.
                    case 1:
                        ((TextStyle2) entry.getValue()).writeTo("text", writer, entry.getName());
                        break;
                    case 2:
                        ((FrameStyle) entry.getValue()).writeTo("text", writer, entry.getName());
                        break;
                    case 3:
                        ((TextStyleContent) entry.getValue()).writeTo("text", writer, entry.getName());
                        break;
                    case 4:
                        ((TabStop2) entry.getValue()).writeTo("text", writer, entry.getName());
                        break;
                }
            }
        } finally {
            // This runs in finally, so the iterator is disposed even when a child's writeTo
            // throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex("text:style-name", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop");
}
