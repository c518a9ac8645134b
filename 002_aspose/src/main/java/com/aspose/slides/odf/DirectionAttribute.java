package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.InOutDirectionType;

/**
 * Element with a single dir attribute (default: "out").
 */
public class DirectionAttribute extends ElementBase2 {

    // region attribute names & defaults
    private int direction;
    /**
     * Computed by InOutDirectionType.parse when the class initializes, so it is not a compile-time
     * constant. It can't be used as a case label and is compared by value in write.
     */
    public static final int DEFAULT_DIRECTION = InOutDirectionType.parse("out");
    // endregion

    // region deserialization
    /**
     * Initializes a new instance of the DirectionAttribute class while parsing.
     * @param reader XML-reader for parsing.
     */
    public DirectionAttribute(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag to stop the loop, so continuing would read into
        // the following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to the closing tag of this element; all children are skipped.
        boolean anyTag = false;
        while (((anyTag && !reader.skip()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
            anyTag = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped, even
                // one named dir. Only the attribute carries data.
                switch (directionName.indexOf(reader.getLocalName())) {
                    default:
                        anyTag = true;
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
            // Index 0 is dir, and any other attribute is ignored. The text goes through
            // InOutDirectionType.parse unchanged.
            switch (directionName.indexOf(getAttributeName(reader))) {
                case 0:
                    this.direction = InOutDirectionType.parse(reader.getValue());
                    break;
            }
        }

        // Returns the reader to the element node before parse checks isEmptyElement.
        reader.moveToElement();
    }
    // endregion

    // region constructors & initializers
    /**
     * Initializes a new instance of the DirectionAttribute class.
     */
    public DirectionAttribute() {
    }

    @Override
    protected void reset() {
        // Starts at the parsed form of "out", so a new instance writes no dir attribute.
        this.direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {

    }
    // endregion

    // region lifecycle
    @Override
    public void writeElement(String defaultPrefix, XmlWriter writer, String elemName) {
        writer.writeStartElement(defaultPrefix, elemName, null);

        // dir is omitted when it equals the default, so a parsed dir="out" is not written back.
        // Any other value is written through InOutDirectionType.format.
        if (this.direction != DEFAULT_DIRECTION) {
            writer.writeAttributeString("dir", InOutDirectionType.format(this.direction));
        }

        writer.writeEndElement();
    }
    // endregion

    // region properties
    // attributes
    /**
     * The direction.
     * @return The direction
     */
    public int getDirection() {
        return this.direction;
    }

    /**
     * The direction.
     * @param value The direction
     */
    public void setDirection(int value) {
        // No range check is made here. The value reaches InOutDirectionType.format unchanged when
        // the element is written.
        this.direction = value;
    }

    // endregion

    // region abstract delegates
    /**
     * A delegate with DirectionAttribute instance factory.
     */
    abstract public static class Supplier extends MulticastDelegate {
        public abstract DirectionAttribute get();

        public final AsyncResult begin(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final DirectionAttribute finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (DirectionAttribute)peekResult();
        }
    }

    /**
     * A delegate with DirectionAttribute child element setter.
     */
    abstract public static class Consumer extends MulticastDelegate {
        public abstract void accept(DirectionAttribute value);

        public final AsyncResult begin(final DirectionAttribute value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.accept(value);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * A delegate that accepts a DirectionAttribute instance.
     */
    abstract public static class Callback extends MulticastDelegate {
        public abstract void accept(DirectionAttribute value);

        public final AsyncResult begin(final DirectionAttribute value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Callback.this.accept(value);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    // endregion

    // region attributes & tags names
    private static final StringSwitchMap directionName = new StringSwitchMap("dir");
    // endregion
}
