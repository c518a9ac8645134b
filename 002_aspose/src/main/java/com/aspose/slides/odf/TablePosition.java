/*
 * Holds three integer positions taken from the table:position, table:start-position and
 * table:end-position attributes and writes them back the same way. reset sets all three to 0
 * before reading, so any attribute that is missing keeps 0. Values are parsed with
 * XmlValueConverter.toInt32 and written with intToString. writeElement leaves out any attribute
 * whose value is 0, so a zero value and a missing attribute give the same element. readElement
 * skips every child element. The nested Applier, Consumer and Supplier schedule calls on a
 * TablePosition through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TablePosition extends ElementBase2 {
    private int position;
    private int startPosition;
    private int endPosition;

    // Default values; attributes equal to these are not written
    public static final int POSITION = 0;
    public static final int START_POSITION = 0;
    public static final int END_POSITION = 0;

    @Override
    protected void readElement(XmlReader reader) {
        // Set after reader.skip(), which already moves to the next node, so the following pass
        // does not call read() and pass over that node.
        boolean shortFlag = false;
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Read child nodes until the matching end element is reached
        for (; (!shortFlag || reader.isEof()) ? reader.read() : true; ) {
            shortFlag = false;
            int nodeType = reader.getNodeType();

            if ((nodeType == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }

            switch (nodeType) {
                case XmlNodeType.Element: {
                    // No child element is recognized, so each one is skipped together with its
                    // subtree.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            shortFlag = true;
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Each name from getAttributeName is looked up in attributeNames: index 0 sets position, 1
     * startPosition and 2 endPosition, each parsed as a 32-bit integer; unmatched names are
     * ignored.
     */
    private void readAttributes(XmlReader reader) {
        attributeLoop:
        while (reader.moveToNextAttribute()) {
            String name = reader.getName();

            // A declaration named exactly xmlns carries no position and is passed over.
            if ("xmlns".equals(name)) {
                continue attributeLoop;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    position = XmlValueConverter.toInt32(reader.getValue());
                    break;
                }
                case 1: {
                    startPosition = XmlValueConverter.toInt32(reader.getValue());
                    break;
                }
                case 2: {
                    endPosition = XmlValueConverter.toInt32(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader to the element node so readElement can check isEmptyElement and walk
        // the children.
        reader.moveToElement();
    }

    public TablePosition(XmlReader reader) {
        super(reader);
    }

    public TablePosition() {
    }

    @Override
    protected void reset() {
        // Fields start at the published defaults, which writeElement also compares against when
        // deciding what to omit.
        position = POSITION;
        startPosition = START_POSITION;
        endPosition = END_POSITION;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // For example, position 3, startPosition 0 and endPosition 5 produce only
        // table:position="3" and table:end-position="5"; startPosition is dropped because it
        // equals START_POSITION.
        if (POSITION != position) {
            writer.writeAttributeString("table:position", XmlValueConverter.intToString(position));
        }
        if (START_POSITION != startPosition) {
            writer.writeAttributeString("table:start-position", XmlValueConverter.intToString(startPosition));
        }
        if (END_POSITION != endPosition) {
            writer.writeAttributeString("table:end-position", XmlValueConverter.intToString(endPosition));
        }

        writer.writeEndElement();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }
    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int value) {
        startPosition = value;
    }
    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int value) {
        endPosition = value;
    }

    private static final StringSwitchMap attributeNames;

    static {
        // The index of each name is the case number in readAttributes, so reordering the list
        // moves values into the wrong fields.
        attributeNames = new StringSwitchMap(
                "table:position",
                "table:start-position",
                "table:end-position");
    }

    public static abstract class Applier extends MulticastDelegate {
        public abstract void apply(TablePosition node);

        /**
         * schedule wraps apply(node) in an AsyncCall with the given context and state object and
         * starts it through AsyncInvoker; pass the returned handle to execute to end the call.
         */
        public final AsyncResult schedule(TablePosition node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(TablePosition node);

        public final AsyncResult schedule(TablePosition node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Supplier extends MulticastDelegate {
        public abstract TablePosition create();

        /**
         * create() runs inside the scheduled call and its result is pushed onto the delegate;
         * execute ends the call and returns that result through peekResult, cast to TablePosition.
         */
        public final AsyncResult schedule(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.create());
                }
            });
        }

        public final TablePosition execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (TablePosition) peekResult();
        }
    }
}
