/*
 * Keeps an ordered list of tav time conditions. The reading constructor appends one TimeCondition
 * per tav child in document order, and addCondition appends an empty one for callers to fill in.
 * writeTo emits them in list order inside the caller-named element. getConditions exposes the
 * current contents as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TimeConditionList extends ElementReader {
    private List<TimeCondition> conditions;

    public TimeConditionList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The list must exist before readChildren runs, because the handler appends to it.
        initConditions();
        readChildren(reader , new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 0: // "tav"
                        // Each tav child adds a new entry; repeated tav children are all kept.
                        TimeCondition timeCondition = new TimeCondition(reader);
                        conditions.addItem(timeCondition);
                        return true;
                }
                return false;
            }
        });
    }

    public TimeConditionList() {
        initConditions();
    }

    private void initConditions() {
        this.conditions = new List<TimeCondition>();
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // The iterator is disposed in finally when it implements IDisposable, so that happens even
        // if writing a condition throws.
        Iterator<TimeCondition> iterator = conditions.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeTo("p", writer, "tav");
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.endElement();
    }

    /**
     * Returns the newly added condition so the caller can set its fields before writing.
     */
    public final TimeCondition addCondition() {
        TimeCondition timeCondition = new TimeCondition();
        conditions.addItem(timeCondition);
        return timeCondition;
    }

    /**
     * Converts the list to an array of its current entries.
     */
    public final TimeCondition[] getConditions() { return conditions.toArray(new TimeCondition[0]); }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("tav");
}
