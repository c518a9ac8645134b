/*
 * Keeps an ordered list of tmpl time templates. The reading constructor appends one TimeTemplate
 * per tmpl child in document order. writeTo emits the templates in list order as p:tmpl children
 * inside the caller-named element. The list starts empty in both constructors, and no member shown
 * adds to it after construction.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TimeTemplateList extends ElementReader {
    private List<TimeTemplate> templates;

    public TimeTemplateList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The list is built before readChildren so the handler can append to it.
        initTemplates();
        readChildren(reader , new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 0: // "tmpl"
                        // Every tmpl child is parsed and kept, so duplicates are all retained.
                        TimeTemplate timeTemplate = new TimeTemplate(reader);
                        templates.addItem(timeTemplate);
                        return true;
                }
                return false;
            }
        });
    }

    public TimeTemplateList() {
        initTemplates();
    }

    private void initTemplates() {
        this.templates = new List<TimeTemplate>();
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // The iterator is disposed in finally when it implements IDisposable, including when
        // writing a template throws.
        Iterator<TimeTemplate> iterator = templates.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeTo("p", writer, "tmpl");
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.endElement();
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("tmpl");
}
