/*
 * Reads a configuration set: its config:name attribute and an ordered list of child items of four
 * kinds, and writes them back in the same order. The constructor parses each recognized child with
 * the matching class and wraps it in a NamedElement tagged with the child's element name. writeTo
 * switches on that stored tag to cast the element back to its class, so each tag and its class
 * must stay paired or the cast fails.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemSet extends ElementReader {
    private String name;
    private List<NamedElement> items;

    /**
     * Index 0 is an attribute name and indexes 1 to 4 are child element names. The attribute
     * handler, the child handler and writeTo all switch on these positions, so reordering the
     * array means renumbering every switch.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {
            "config:name",
            "config-item",
            "config-item-set",
            "config-item-map-named",
            "config-item-map-indexed"
    });

    public ConfigItemSet(XmlReader reader) {
        initItems();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String atributeName, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(atributeName)) {
                    case 0:
                        name = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        {
            // Children are appended to items in document order, and writeTo emits them in that
            // same order.
            readChildren(reader, new ChildHandler2() {
                @Override
                public boolean handle(XmlReader childReader) {
                    // An unrecognized child returns false and is not added to items. Each
                    // recognized child is passed to the constructor of its class.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 1:
                            ConfigItem item = new ConfigItem(reader);
                            items.addItem(new NamedElement("config-item", item));
                            break;
                        case 2:
                            // A config-item-set child is read as ConfigItemSet2, so writeTo casts
                            // that tag to ConfigItemSet2 as well.
                            ConfigItemSet2 item1 = new ConfigItemSet2(reader);
                            items.addItem(new NamedElement("config-item-set", item1));
                            break;
                        case 3:
                            ConfigItemMapNamed item2 = new ConfigItemMapNamed(reader);
                            items.addItem(new NamedElement("config-item-map-named", item2));
                            break;
                        case 4:
                            ConfigItemMapIndexed item3 = new ConfigItemMapIndexed(reader);
                            items.addItem(new NamedElement("config-item-map-indexed", item3));
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
        }
    }

    public ConfigItemSet() {
        initItems();
    }

    /**
     * Both constructors call this, so items is never null when the constructor adds to it or
     * writeTo iterates it.
     */
    private void initItems() {
        items = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        // Unlike ConfigItem, config:name is optional here and is omitted when null.
        if (name != null) {
            writer.writeUriAttribute("config:name", name);
        }
        {
            Iterator<NamedElement> element = items.iterator();
            try {
                while (element.hasNext()) {
                    NamedElement item = element.next();
                    // Each child is written with prefix config and its stored tag as the namespace
                    // argument.
                    switch (ATTRIBUTE_NAMES.indexOf(item.getName())) {
                        case 1:
                            ((ConfigItem) (item.getElement())).writeTo("config", writer, item.getName());
                            break;
                        case 2:
                            ((ConfigItemSet2) (item.getElement())).writeTo("config", writer, item.getName());
                            break;
                        case 3:
                            ((ConfigItemMapNamed) (item.getElement())).writeTo("config", writer, item.getName());
                            break;
                        case 4:
                            ((ConfigItemMapIndexed) (item.getElement())).writeTo("config", writer, item.getName());
                            break;
                        default:
                            // An item whose tag is not one of the four child names is left out of
                            // the output.
                            continue;
                    }
                }
            } finally {
                // The iterator is disposed in finally even if a write throws, but only when it
                // implements IDisposable.
                if (ValueConverter.isDisposableIterator(element, IDisposable.class)) {
                    ((IDisposable) element).dispose();
                }
            }
        }
        writer.writeEndElement();
    }
}
