/*
 * Models an arrow element with three optional enumerated attributes (type, w, len), each kept as a
 * byte where -1 means the attribute is absent. Reading parses the attributes through the codec
 * parsers, then consumes and discards any child content up to the matching end tag. Writing emits
 * only the attributes that are not -1, and no children. The nested delegate classes let a callback
 * that takes or produces an ArrowElement be started through AsyncInvoker and finished later with
 * complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.ArrowTypeCodec;
import com.aspose.slides.internal.odf.ArrowWidthCodec;
import com.aspose.slides.internal.odf.ArrowLengthCodec;

public class ArrowElement extends ElementBase2 {
    private byte type;
    private byte width;
    private byte length;

    /**
     * This sentinel is shared by all three fields. reset assigns it, and writeElement omits any
     * attribute still equal to it, so a codec result of -1 would also be dropped on write.
     */
    public static final byte UNSET_TYPE = -1;
    public static final byte UNSET_WIDTH = -1;
    public static final byte UNSET_LENGTH = -1;

    /**
     * Maps each name to its position: 0 type, 1 w, 2 len. readAttributes switches on these
     * indices, so reordering the list changes which field each attribute fills.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        "type",
        "w",
        "len"
    );

    @Override
    protected void reset() {
        type = UNSET_TYPE;
        width = UNSET_WIDTH;
        length = UNSET_LENGTH;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        String rootName = reader.getName();
        readAttributes(reader);
        // An empty element has no children or end tag to consume, so reading stops right after the
        // attributes.
        if (reader.isEmptyElement())
            return;
        boolean unknownElement = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree. While unknownElement is true, the loop only checks for end of file and does not
        // call read(), which would step past that node. For example, with children <x/><y/>,
        // skipping x lands on y, and y is examined without another read.
        while (unknownElement && !reader.isEof() || reader.read()) {
            // 15: end element node
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), rootName))
                break;
            unknownElement = false;
            // 1: element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Arrow has no known child elements, so every child subtree is skipped, even one
                // whose name matches an attribute name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }
    }

    @Override
    protected void finish() {
    }

    private void readAttributes(XmlReader reader) {
        // Attributes that are not in the map fall through the switch and are ignored; namespace
        // declarations are passed over explicitly.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    // The codec returns an int, which is narrowed to a byte here, keeping only its
                    // low eight bits.
                    type = (Integer.valueOf(ArrowTypeCodec.parse(reader.getValue()))).byteValue();
                    break;
                case 1:
                    width = (Integer.valueOf(ArrowWidthCodec.parse(reader.getValue()))).byteValue();
                    break;
                case 2:
                    length = (Integer.valueOf(ArrowLengthCodec.parse(reader.getValue()))).byteValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that readElement's
        // empty-element check and child loop start from the element.
        reader.moveToElement();
    }

    public ArrowElement(XmlReader reader) {
        super(reader);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Each attribute is written only when its field differs from the -1 sentinel, always in
        // the order type, w, len.
        if (type != UNSET_TYPE)
            writer.writeAttributeString("type", ArrowTypeCodec.format(type));
        if (width != UNSET_WIDTH)
            writer.writeAttributeString("w", ArrowWidthCodec.format(width));
        if (length != UNSET_LENGTH)
            writer.writeAttributeString("len", ArrowLengthCodec.format(length));
        writer.writeEndElement();
    }

    public ArrowElement() {
    }

    public byte getType() {
        return type;
    }

    public void setType(byte value) {
        type = value;
    }

    public byte getWidth() {
        return width;
    }

    public void setWidth(byte value) {
        width = value;
    }

    public byte getLength() {
        return length;
    }

    public void setLength(byte value) {
        length = value;
    }

    public static abstract class ArrowConsumer extends MulticastDelegate {
        public abstract void accept(ArrowElement value);

        /**
         * Wraps accept(value) in an AsyncCall and starts it through AsyncInvoker. Pass the
         * returned task to complete to end the call.
         */
        public final AsyncResult createTask(final ArrowElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    ArrowConsumer.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ArrowAction extends MulticastDelegate {
        public abstract void accept(ArrowElement value);

        public final AsyncResult createTask(final ArrowElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    ArrowAction.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ArrowFactory extends MulticastDelegate {
        public abstract ArrowElement produce();

        public final AsyncResult createTask(final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    // The produced element is pushed as the call's result, so complete can read it
                    // back with peekResult after endInvoke.
                    ArrowFactory.this.pushResult(ArrowFactory.this.produce());
                }
            });
        }

        public final ArrowElement complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ArrowElement) peekResult();
        }
    }
}
