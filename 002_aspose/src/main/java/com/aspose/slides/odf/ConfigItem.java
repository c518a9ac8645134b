/*
 * Maps one config-item element to a name, an integer type code and a text value, in both
 * directions. readElement takes the name and type from the attributes, then collects each text and
 * whitespace node up to the matching end tag into value, skipping any child element. writeElement
 * emits the element again with both attributes and the text. The nested abstract task classes wrap
 * a callback that takes or yields a ConfigItem so that it can be run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.ConfigTypeEnum;

/** 
 A config-item element with a name, a type and a text value.
 
*/
public class ConfigItem extends ElementBase2 {

    public ConfigItem(XmlReader reader) {
        super(reader);
    }

    public ConfigItem() {
    }

    @Override
    protected void reset() {
        // Only the type code is cleared here; name and value keep whatever they held.
        type = 0;
    }

    private String name;
    /**
     * Integer code handled by ConfigTypeEnum: parse turns the config:type attribute into it, and
     * format turns it back into text when writing.
     */
    private int type;
    /**
     * Stays null until a text node is read or setValue is called; while it is null, writeElement
     * writes no text at all.
     */
    private String value;

    @Override
    protected void initCallbacks() {
    }

    /**
     * Index 0 is config:name and index 1 is config:type; readAttributes switches on these
     * positions, so this order must stay in step with its cases.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("config:name", "config:type");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are visited so that the loop can recognise this element's
        // own end tag.
        final String elementFullName = reader.getName();
        readAttributes(reader);
        // An empty element has no content and no end tag to wait for, so reading stops after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree; the loop then tests that node without calling read(), which would step over it,
        // and checks only isEof.
        boolean b_unknown = false;
        // read child nodes until the end tag of this element
        while ((b_unknown && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementFullName))) {
            b_unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has no case besides default, so every child element is skipped with
                // its subtree, even one named like an attribute.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    b_unknown = true;
                    break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text pieces are appended in document order, so text split by a skipped child,
                // e.g. ab<x/>cd, ends up as abcd.
                value = StringHelper.concat(this.value, reader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not config attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
            case 0:
                name = reader.getValue();
                break;
            case 1:
                type = ConfigTypeEnum.parse(reader.getValue());
                break;
            }
        }
        // Moves the reader from its last attribute back to the element node, so that
        // isEmptyElement and the following read() work from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String element) {
        writer.writeStartElement(pfx, element, null);

        // Both attributes are written on every call, whatever name and type hold.
        writer.writeAttributeString("config:name", name);
        writer.writeAttributeString("config:type", ConfigTypeEnum.format(type));
        if (value != null) {
            writer.writeString(value);
        }
        writer.writeEndElement();
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static abstract class ItemApplyTask extends MulticastDelegate {

        public abstract void apply(ConfigItem item);

        /**
         * Runs apply(item) through AsyncInvoker with context c and state s; the returned
         * AsyncResult is meant for endApply.
         */
        public final AsyncResult beginApply(final ConfigItem item, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    ItemApplyTask.this.apply(item);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class ItemActionTask extends MulticastDelegate {

        public abstract void apply(ConfigItem item);

        /**
         * Same pattern as ItemApplyTask: apply(item) is run through AsyncInvoker, and the
         * AsyncResult goes to endApply.
         */
        public final AsyncResult beginApply(final ConfigItem item, StreamContext c, Object s) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    ItemActionTask.this.apply(item);
                }
            });
        }

        public final void endApply(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
        }
    }

    public static abstract class ItemProducerTask extends MulticastDelegate {

        public abstract ConfigItem produce();

        public final AsyncResult beginProduce(StreamContext c, Object s) {
            final ItemProducerTask self = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, s) {
                @Override
                public void invoke() {
                    // The produced item is stored with pushResult so that endProduce can pick it
                    // up with peekResult.
                    self.pushResult(self.produce());
                }
            });
        }

        public final ConfigItem endProduce(AsyncResult _result) {
            AsyncInvoker.endInvoke(this,_result);
            // Read only after endInvoke has dealt with the call, then cast back to ConfigItem.
            return (ConfigItem)peekResult();
        }
    }
}
