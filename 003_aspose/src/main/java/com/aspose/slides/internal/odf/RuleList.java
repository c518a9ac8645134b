/*
 * Reads rule children into an ordered list of LayoutVariable objects and writes them back as
 * dgm:rule children in the same order; children with other names are not added. Both constructors
 * create the list first, so it is never null and getRules returns an empty array for an empty
 * list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RuleList extends ElementReader {
    private List<LayoutVariable> rules;

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "rule");

    public RuleList(XmlReader xmlReader) {

        initRules();

        readChildren(xmlReader,
                new ChildHandler2() {
                    @Override
                    public boolean handle(XmlReader childReader) {
                        // Index 0 ("rule") is the only mapped name, and the handler returns false
                        // for every other name.
                        switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                            case 0:
                                LayoutVariable rule = new LayoutVariable(xmlReader);
                                // Rules are appended as they are read, so list order equals
                                // document order.
                                rules.addItem(rule);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
    }

    public RuleList() {
        initRules();
    }

    private void initRules() {
        rules = new List<LayoutVariable>();
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        {
            Iterator<LayoutVariable> netIterator = rules.iterator();
            try {
                Iterator<LayoutVariable> iterator = netIterator;
                while (iterator.hasNext()) {
                    LayoutVariable rule = iterator.next();
                    // Each rule is written with the "dgm" prefix and the local name "rule",
                    // whatever tag and name this list was given.
                    rule.writeTo("dgm", xmlReader, "rule");
                }
            } finally {
                // The iterator is disposed in finally, and only when it is IDisposable, so it is
                // released even if a rule's writeTo throws.
                if (ValueConverter.isDisposableIterator(netIterator, IDisposable.class)) {
                    ((IDisposable) netIterator).dispose();
                }
            }
        }
        xmlReader.endElement();
    }

    public final LayoutVariable[] getRules() {
        return rules.toArray(new LayoutVariable[0]);
    }
}
