/*
 * Keeps an ordered list of cond timing conditions, used as the prevCondLst and nextCondLst
 * children of TimeNodeProperties. The reading constructor appends one TimingCondition per cond
 * child in document order, and addCondition appends an empty one for the caller to fill. writeTo
 * emits each entry as p:cond inside the caller-named element, and getConditions returns the
 * current entries as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TimingConditionList extends ElementReader {
    private List<TimingCondition> conditions;

    public TimingConditionList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The list has to exist before readChildren, since the handler appends to it during the
        // read.
        initConditions();
        readChildren(reader , new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 0: // "cond"
                        // Every cond child becomes a separate entry; none are merged or dropped.
                        TimingCondition timingCondition = new TimingCondition(reader);
                        conditions.addItem(timingCondition);
                        return true;
                }
                return false;
            }
        });
    }

    public TimingConditionList() {
        initConditions();
    }

    private void initConditions() {
        this.conditions = new List<TimingCondition>();
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // The iterator is disposed in finally if it implements IDisposable, even when writing a
        // condition throws.
        Iterator<TimingCondition> iterator = conditions.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeTo("p", writer, "cond");
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.endElement();
    }

    /**
     * The caller receives the appended condition and sets its event, delay and target on it.
     */
    public final TimingCondition addCondition() {
        TimingCondition timingCondition = new TimingCondition();
        conditions.addItem(timingCondition);
        return timingCondition;
    }

    public final TimingCondition[] getConditions() { return conditions.toArray(new TimingCondition[0]); }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("cond");
}
