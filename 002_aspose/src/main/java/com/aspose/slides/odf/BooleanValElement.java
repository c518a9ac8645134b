/*
 * Holds one on/off flag that is read from and written back to the val attribute of an XML element.
 * readElement takes the flag from the attributes, then walks and discards any child elements until
 * it reaches the matching end tag. writeElement writes the element again and adds val only when
 * the flag differs from defaultEnabled. The three nested abstract classes each wrap a produce,
 * handle or apply callback so it can be started through AsyncInvoker and finished with
 * awaitResult.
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
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class BooleanValElement extends ElementBase2 {
    /**
     * Flag carried by the val attribute; reset puts it back to true, which matches defaultEnabled.
     */
    private boolean valueEnabled;

    /**
     * writeElement leaves out any flag equal to this value, so true is never written as an
     * attribute.
     */
    public static final boolean defaultEnabled = true;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept before the attributes are visited, so the loop can recognise this
        // element's own end tag and stop there.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would run into the
        // parent's content.
        if (reader.isEmptyElement()) return;
        boolean tagSoup = false;
        // After reader.skip() the reader already sits on the node past the skipped subtree, so
        // tagSoup makes the next pass test that node instead of calling read() and stepping over
        // it; at end of input the condition falls back to read().
        while ((tagSoup && !reader.isEof()) || reader.read()) {
            // node type 15 is the end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName))
                break;
            tagSoup = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped whole.
                switch (valKeys.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        tagSoup = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits each attribute in turn; attributes with the xmlns prefix are namespace
        // declarations and are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Case 0 is the position of "val" in valKeys; any other attribute is ignored.
            switch (valKeys.indexOf(getAttributeName(reader))) {
                case 0:
                    String value = reader.getValue();
                    valueEnabled = ValueConverter.toBoolean(value);
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that the
        // isEmptyElement check and the following read() in readElement start from the element.
        reader.moveToElement();
    }

    public BooleanValElement(XmlReader reader) {
        super(reader);
    }

    public BooleanValElement() {
    }

    @Override
    protected void reset() {
        valueEnabled = true;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String tagPrefix, XmlWriter writer, String attributeName) {
        writer.writeStartElement(tagPrefix, attributeName, null);
        // Example: a false flag writes val="0", while a true flag matches defaultEnabled and
        // leaves the element with no attributes.
        if (valueEnabled != defaultEnabled)
            writer.writeAttribute("val", valueEnabled ? "1" : "0");
        writer.writeEndElement();
    }

    public boolean isValueEnabled() {
        return valueEnabled;
    }

    public void setValueEnabled(boolean value) {
        valueEnabled = value;
    }

    private static final StringSwitchMap valKeys = new StringSwitchMap("val");

    public static abstract class BooleanValFactory extends MulticastDelegate {
        public abstract BooleanValElement produce();

        /**
         * Starts produce() through AsyncInvoker.beginInvoke; the element it returns is stored with
         * pushResult for awaitResult to pick up.
         */
        public final AsyncResult invokeAsync(final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    BooleanValFactory.this.pushResult(BooleanValFactory.this.produce());
                }
            });
        }

        /**
         * Takes the handle returned by invokeAsync, passes it to endInvoke first, then casts back
         * the value that pushResult stored.
         */
        public final BooleanValElement awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (BooleanValElement) peekResult();
        }
    }

    public static abstract class BooleanValHandler extends MulticastDelegate {
        public abstract void handle(BooleanValElement element);

        /**
         * target is captured by the anonymous call, so handle receives that same element when the
         * call runs; awaitResult returns nothing.
         */
        public final AsyncResult invokeAsync(final BooleanValElement target, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    BooleanValHandler.this.handle(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class BooleanValAction extends MulticastDelegate {
        public abstract void apply(BooleanValElement element);

        public final AsyncResult invokeAsync(final BooleanValElement target, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    BooleanValAction.this.apply(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
