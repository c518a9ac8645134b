/*
 * Parses and writes a named config map: a config element with a config:name attribute whose
 * config-item-map-entry children are each read as a ConfigItemCollection. The reading and writing
 * code matches ConfigItemMapIndexed step for step: entries keep document order, other children are
 * skipped, and each entry is written back as config:config-item-map-entry. getEntryFactory and
 * getEntryAdder hand out callbacks that create and append an empty entry or append an existing
 * one. The nested task classes run callbacks over a ConfigItemMapNamed through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** 
 Configuration for named collection.
 
*/
public class ConfigItemMapNamed extends ElementBase2 {

    public ConfigItemMapNamed(XmlReader reader) {
        super(reader);
    }

    public ConfigItemMapNamed() {
    }

    @Override
    protected void reset() {
        // Starts empty; everything read or added is appended, and writing follows this order.
        entries = new List<>();
    }

    @Override
    protected void initCallbacks() {
        // produce() goes to createEntry, so the returned collection is already in entries.
        entryFactory = new ConfigItemCollection.CollectionProducerTask() {
            @Override
            public ConfigItemCollection produce() {
                return createEntry();
            }
        };
        // apply() goes to addEntry, which appends the given collection unchecked.
        entryAdder = new ConfigItemCollection.CollectionActionTask() {
            @Override
            public void apply(ConfigItemCollection configItem) {
                addEntry(configItem);
            }
        };
    }

    private List<ConfigItemCollection> entries;
    private String name;

    private ConfigItemCollection.CollectionProducerTask entryFactory;
    private ConfigItemCollection.CollectionActionTask entryAdder;

    /**
     * Position 0 is the entry tag for readElement, position 1 the config:name attribute for
     * readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("config-item-map-entry", "config:name");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementFullName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Once reader.skip() has moved past an unknown subtree, the reader is already on the next
        // node, so the loop must not call read() again for it.
        boolean b_unknown = false;
        // read child nodes until the end tag of this element
        while ((b_unknown && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementFullName))) {
            b_unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 0:
                    {
                        ConfigItemCollection configItemCollection = new ConfigItemCollection(reader);
                        entries.addItem(configItemCollection);
                    }
                    break;
                // Children other than config-item-map-entry are dropped whole; text between
                // entries is not kept.
                default:
                    reader.skip();
                    b_unknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
            // Only config:name is taken from the attributes; everything else is passed over.
            case 1:
                name = reader.getValue();
                break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String element) {
        writer.writeStartElement(pfx, element, null);

        // The attribute is written even when no name was read or set.
        writer.writeAttributeString("config:name", name);
        for (ConfigItemCollection item : entries) {
            // Entries ignore the element name given by the caller and always use
            // config-item-map-entry, the same tag readElement looks for.
            item.writeElement("config", writer, "config-item-map-entry");
        }
        writer.writeEndElement();
    }

    public ConfigItemCollection.CollectionProducerTask getEntryFactory() {
        return entryFactory;
    }

    public ConfigItemCollection.CollectionActionTask getEntryAdder() {
        return entryAdder;
    }

    /**
     * Example: after one produce() call on an empty map, getEntries() returns one empty
     * ConfigItemCollection.
     */
    private ConfigItemCollection createEntry() {
        ConfigItemCollection entry = new ConfigItemCollection();
        entries.addItem(entry);
        return entry;
    }

    /**
     * No duplicate check: the same collection added twice appears twice in getEntries() and in the
     * output.
     */
    private void addEntry(ConfigItemCollection configItem) {
        entries.addItem(configItem);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Entries come back as an array, in list order.
     */
    public ConfigItemCollection[] getEntries() {
        return entries.toArray(new ConfigItemCollection[0]);
    }

    public static abstract class NamedMapApplyTask extends MulticastDelegate {

        public abstract void apply(ConfigItemMapNamed map);

        public final AsyncResult beginApply(final ConfigItemMapNamed map, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    NamedMapApplyTask.this.apply(map);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class NamedMapActionTask extends MulticastDelegate {

        public abstract void apply(ConfigItemMapNamed map);

        /**
         * Same pattern as NamedMapApplyTask: apply(map) runs through AsyncInvoker, and endApply
         * takes the result.
         */
        public final AsyncResult beginApply(final ConfigItemMapNamed map, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    NamedMapActionTask.this.apply(map);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class NamedMapProducerTask extends MulticastDelegate {

        public abstract ConfigItemMapNamed produce();

        public final AsyncResult beginProduce(StreamContext c, Object s) {
            final NamedMapProducerTask self = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    // pushResult keeps the produced map for endProduce, which fetches it with
                    // peekResult after endInvoke.
                    self.pushResult(self.produce());
                }
            });
        }

        public final ConfigItemMapNamed endProduce(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
            return (ConfigItemMapNamed)peekResult();
        }
    }
}
