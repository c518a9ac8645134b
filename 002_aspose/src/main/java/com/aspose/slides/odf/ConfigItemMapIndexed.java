/*
 * Reads and writes a config element with a config:name and a list of config-item-map-entry
 * children, each parsed as a ConfigItemCollection. The entries keep document order and are written
 * back in that order, each under the config prefix as config-item-map-entry. Entries can also be
 * added in code through two callbacks: getEntryFactory returns a producer that creates an empty
 * entry and appends it, and getEntryAdder returns an action that appends an existing one. The
 * nested task classes let callbacks that take or yield a whole ConfigItemMapIndexed run through
 * AsyncInvoker.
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
 Configuration for index-based collection.
 
*/
public class ConfigItemMapIndexed extends ElementBase2 {

    public ConfigItemMapIndexed(XmlReader reader) {
        super(reader);
    }

    public ConfigItemMapIndexed() {
    }

    @Override
    protected void reset() {
        // Starts empty; reading, createEntry and addEntry all append here, and write order follows
        // this list.
        entries = new List<>();
    }

    @Override
    protected void initCallbacks() {
        // Its produce() creates the entry and appends it in one step, so callers get an object
        // that is already part of this map.
        entryFactory = new ConfigItemCollection.CollectionProducerTask() {
            @Override
            public ConfigItemCollection produce() {
                return createEntry();
            }
        };
        // Appends whatever collection it is given and does not check for duplicates.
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
     * Index 0 is the entry tag matched in readElement, and index 1 is the config:name attribute
     * matched in readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("config-item-map-entry", "config:name");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementFullName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // reader.skip() leaves the reader on the node after the skipped subtree; this flag stops
        // the loop from calling read() and passing over that node.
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
                // Any other child element is skipped with its subtree, and text nodes between
                // entries are ignored.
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
            // Index 0 is not handled here, so an attribute called config-item-map-entry is
            // ignored.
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

        // Written on every call, whatever name holds.
        writer.writeAttributeString("config:name", name);
        for (ConfigItemCollection item : entries) {
            // Each entry is written with the fixed tag config-item-map-entry under the config
            // prefix, so the child name matches the one readElement accepts.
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
     * Example: two produce() calls on the entry factory leave two new empty entries, in call
     * order, at the end of the list.
     */
    private ConfigItemCollection createEntry() {
        ConfigItemCollection entry = new ConfigItemCollection();
        entries.addItem(entry);
        return entry;
    }

    /**
     * Adding the same collection twice keeps both references, and it is then written twice.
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
     * Returns the entries as an array, in list order.
     */
    public ConfigItemCollection[] getEntries() {
        return entries.toArray(new ConfigItemCollection[0]);
    }

    public static abstract class IndexedMapApplyTask extends MulticastDelegate {

        public abstract void apply(ConfigItemMapIndexed map);

        /**
         * Runs apply(map) through AsyncInvoker with context c and state s; the AsyncResult is
         * meant for endApply.
         */
        public final AsyncResult beginApply(final ConfigItemMapIndexed map, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    IndexedMapApplyTask.this.apply(map);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class IndexedMapActionTask extends MulticastDelegate {

        public abstract void apply(ConfigItemMapIndexed map);

        public final AsyncResult beginApply(final ConfigItemMapIndexed map, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    IndexedMapActionTask.this.apply(map);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class IndexedMapProducerTask extends MulticastDelegate {

        public abstract ConfigItemMapIndexed produce();

        public final AsyncResult beginProduce(StreamContext c, Object s) {
            final IndexedMapProducerTask self = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    // The produced map is kept with pushResult; endProduce reads it back with
                    // peekResult after endInvoke.
                    self.pushResult(self.produce());
                }
            });
        }

        public final ConfigItemMapIndexed endProduce(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
            return (ConfigItemMapIndexed)peekResult();
        }
    }
}
