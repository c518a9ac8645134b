/*
 * Stores one int that is read from the val attribute and written back as a val attribute, with
 * CrossesValueConverter turning the text into the int and back. readElement calls readAttributes
 * first, and every child element is skipped because children carry no data here. The nested
 * operation classes start a call on a ValueElement2, or one that produces a ValueElement2, through
 * AsyncInvoker and finish it later with await.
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

//// CSOFF: JavadocPackage
//// CSOFF: JavadocVariable
//// CSOFF: JavadocStyle
/// <summary>
/// Implements a single-value OOXML chart element.
/// </summary>
public class ValueElement2 extends ElementBase2 {
    /// <summary>
    /// Retrieves or sets the stored numeric value.
    /// </summary>
    private int value;

    /**
     * Index 0 matches the attribute name val; readElement also looks up child names in this map
     * but has no case for them, so a child named val is skipped like any other.
     */
    private static final StringSwitchMap valKey = new StringSwitchMap("val");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop stops at this element's own end tag and not at a nested one.
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after an unhandled child, hasText() is checked instead of advancing with hasNextChild()
        for (boolean needRead = false;
             ((needRead && !reader.isEof()) || reader.hasNextChild()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), localName)); ) {
            needRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (valKey.indexOf(reader.getLocalName())) {
                    // Every child element lands here: its whole subtree is skipped, and needRead
                    // lets the next pass go on while the stream has not ended.
                    default:
                        reader.skip();
                        needRead = true;
                }
            }
        }
    }

    /// <summary>
    /// Reads the element's attributes.
    /// </summary>
    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are passed over without being matched against val.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (valKey.indexOf(getAttributeName(reader))) {
                case 0:
                {
                    // Only the val attribute sets the field; if it is absent, value keeps what it
                    // held before, which is 0 for a new instance.
                    value = com.aspose.slides.internal.odf.CrossesValueConverter.parse(reader.getAttributeValue());
                    break;
                }
                default: {
                    /* unknown attribute skipped */
                }
            }
        }

        reader.skipElement();
    }

    public ValueElement2(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes an empty ValueElement2.
    /// </summary>
    public ValueElement2() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /// <inheritdoc />
    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);

        // The attribute is always written, so a value that was never read or set is written as the
        // formatted form of 0.
        writer.writeAttribute("val", com.aspose.slides.internal.odf.CrossesValueConverter.format(value));

        writer.writeEndElement();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Call schedule to run the operation on the element through AsyncInvoker, then pass the
     * returned AsyncResult to await to end the call.
     */
    public static abstract class ElementOperation extends MulticastDelegate {
        public abstract void run(ValueElement2 element);

        public final AsyncResult schedule(ValueElement2 element, StreamContext state, Object data) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, state, data) {
                @Override
                public void invoke() {
                    ElementOperation.this.run(element);
                }
            });
        }

        public final void await(AsyncResult opTask) {
            AsyncInvoker.endInvoke(this, opTask);
        }
    }

    /**
     * Follows the same schedule-then-await pattern as ElementOperation.
     */
    public static abstract class ValueOperation extends MulticastDelegate {
        public abstract void run(ValueElement2 element);

        public final AsyncResult schedule(ValueElement2 element, StreamContext state, Object data) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, state, data) {
                @Override
                public void invoke() {
                    ValueOperation.this.run(element);
                }
            });
        }

        public final void await(AsyncResult opTask) {
            AsyncInvoker.endInvoke(this, opTask);
        }
    }

    /**
     * compute's result is stored with pushResult inside the scheduled call; await ends that call
     * and returns the stored result through peekResult.
     */
    public static abstract class ValueResultOperation extends MulticastDelegate {
        public abstract ValueElement2 compute();

        public final AsyncResult schedule(StreamContext state, Object data) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, state, data) {
                @Override
                public void invoke() {
                    ValueResultOperation.this.pushResult(ValueResultOperation.this.compute());
                }
            });
        }

        public final ValueElement2 await(AsyncResult opTask) {
            AsyncInvoker.endInvoke(this, opTask);
            return (ValueElement2) peekResult();
        }
    }
}
