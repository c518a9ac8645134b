/*
 * Reads and writes a config element that may carry a config:name and holds an ordered mix of
 * config-item, config-item-set, config-item-map-named and config-item-map-indexed children. Each
 * child is parsed into its own object and stored in a StyleAttribute tagged with the child's
 * element name; writeElement later switches on that tag to cast the wrapped value back and write
 * it under the config prefix. A config-item-set child is parsed as another ConfigItemCollection,
 * so sets can nest to any depth. Children can also be added in code through addItem, or through
 * the StyleAttributeSource from getFactory, which builds an empty child by name and appends it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** 
 Optionally named collection of config-item, config-item-set, config-item-map-named and config-item-map-indexed elements.
 
*/
public class ConfigItemCollection extends ElementBase2 {

    public ConfigItemCollection(XmlReader reader) {
        super(reader);
    }

    public ConfigItemCollection() {
    }

    @Override
    protected void reset() {
        // The list starts empty; reading, addItem and the factory all append to it, and its order
        // is the output order.
        items = new List<>();
    }

    @Override
    protected void initCallbacks() {
        // Callback handed out by getFactory; each createStyle call goes to createChild, so the
        // child it returns is already in items.
        factory = new StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return createChild(elementName);
            }
        };
    }

    /**
     * Each entry's name is meant to be one of the four child tags, and that tag decides the
     * concrete type of the wrapped value.
     */
    private List<StyleAttribute> items;
    private String name;

    private StyleAttributeSource factory;

    /**
     * Indexes 0 to 3 are the child tags used by readElement, writeElement and createChild, and
     * index 4 is the config:name attribute used by readAttributes; the case numbers in those
     * methods rely on this order.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("config-item", "config-item-set", "config-item-map-named", "config-item-map-indexed", "config:name");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementFullName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader already stands on the next node, so this flag makes the
        // loop test that node instead of calling read() and stepping past it.
        boolean b_unknown = false;
        // read child nodes until the end tag of this element
        while ((b_unknown && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementFullName))) {
            b_unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                // Each known child is parsed from the reader's current position and wrapped with
                // the same tag that writeElement switches on.
                case 0:
                    {
                        ConfigItem item = new ConfigItem(reader);
                        items.addItem(StyleAttribute.ofElement("config-item", item));
                    }
                    break;
                case 1:
                    {
                        ConfigItemCollection item = new ConfigItemCollection(reader);
                        items.addItem(StyleAttribute.ofElement("config-item-set", item));
                    }
                    break;
                case 2:
                    {
                        ConfigItemMapNamed item = new ConfigItemMapNamed(reader);
                        items.addItem(StyleAttribute.ofElement("config-item-map-named", item));
                    }
                    break;
                case 3:
                    {
                        ConfigItemMapIndexed item = new ConfigItemMapIndexed(reader);
                        items.addItem(StyleAttribute.ofElement("config-item-map-indexed", item));
                    }
                    break;
                // Unknown child elements are dropped with their whole subtree; text between
                // children matches no branch and is ignored.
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
            // Only index 4 counts here, so an attribute named like one of the child tags is
            // ignored.
            case 4:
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

        // The name is optional: without one, the element is written with no config:name attribute.
        if (name != null) {
            writer.writeAttributeString("config:name", name);
        }
        // Items are written in list order; an item whose tag is not one of the four child names
        // writes nothing.
        for (StyleAttribute item : items) {
            switch (ATTRIBUTES.indexOf(item.getName())) {
            case 0:
                {
                    ConfigItem value = (ConfigItem)item.readValue();
                    value.writeElement("config", writer, item.getName());
                }
                break;
            case 1:
                {
                    ConfigItemCollection value = (ConfigItemCollection)item.readValue();
                    value.writeXml("config", writer, item.getName());
                }
                break;
            case 2:
                {
                    ConfigItemMapNamed value = (ConfigItemMapNamed)item.readValue();
                    value.writeElement("config", writer, item.getName());
                }
                break;
            case 3:
                {
                    ConfigItemMapIndexed value = (ConfigItemMapIndexed)item.readValue();
                    value.writeElement("config", writer, item.getName());
                }
                break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttributeSource getFactory() {
        return factory;
    }

    /**
     * Builds an empty child for one of the four tags, appends it to items and returns the wrapper;
     * e.g. createChild("config-item-map-named") hits case 2 and adds a new ConfigItemMapNamed. Any
     * other name, "config:name" included, throws SystemException with "Wrong element: " and the
     * name, and nothing is added.
     */
    private StyleAttribute createChild(String elementName) {
        StyleAttribute result;
        switch (ATTRIBUTES.indexOf(elementName)) {
        case 0:
            result = StyleAttribute.ofElement("config-item", new ConfigItem());
            break;
        case 1:
            result = StyleAttribute.ofElement("config-item-set", new ConfigItemCollection());
            break;
        case 2:
            result = StyleAttribute.ofElement("config-item-map-named", new ConfigItemMapNamed());
            break;
        case 3:
            result = StyleAttribute.ofElement("config-item-map-indexed", new ConfigItemMapIndexed());
            break;
        default:
            throw new SystemException(StringHelper.concatValues("Wrong element: ", elementName));
        }
        items.addItem(result);
        return result;
    }

    /**
     * Appends the item as given, with no check of its tag or for duplicates; an item with an
     * unknown tag is kept but never written.
     */
    public void addItem(StyleAttribute item) {
        items.addItem(item);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns the items as an array, in list order.
     */
    public StyleAttribute[] getItems() {
        return items.toArray(new StyleAttribute[0]);
    }

    public static abstract class CollectionApplyTask extends MulticastDelegate {

        public abstract void apply(ConfigItemCollection collection);

        /**
         * Runs apply(collection) through AsyncInvoker with context c and state s; the AsyncResult
         * is meant for endApply.
         */
        public final AsyncResult beginApply(final ConfigItemCollection collection, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    CollectionApplyTask.this.apply(collection);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class CollectionActionTask extends MulticastDelegate {

        public abstract void apply(ConfigItemCollection collection);

        /**
         * Same pattern as CollectionApplyTask: the callback runs through AsyncInvoker, and
         * endApply takes the result.
         */
        public final AsyncResult beginApply(final ConfigItemCollection collection, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    CollectionActionTask.this.apply(collection);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class CollectionProducerTask extends MulticastDelegate {

        public abstract ConfigItemCollection produce();

        public final AsyncResult beginProduce(StreamContext c, Object s) {
            final CollectionProducerTask self = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    // pushResult keeps the produced collection so that endProduce can read it back
                    // with peekResult once endInvoke has returned.
                    self.pushResult(self.produce());
                }
            });
        }

        public final ConfigItemCollection endProduce(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
            return (ConfigItemCollection)peekResult();
        }
    }
}
