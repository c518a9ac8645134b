package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ErrorBarTypeHelper;

/**
 Error bar type element with a single {@code val} attribute.
 */
public class ErrorBarType extends ElementBase2 {
    private int errBarType;

    /**
     The {@code both} error bar type, used as the default value.
     */
    public static final int BOTH = ErrorBarTypeHelper.parse("both");
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("val");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before readAttributes moves the reader, so the loop can recognise
        // this element's end event.
        final String ELEMENT_NAME = reader.getName();
        boolean skipChildElement = false;

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Event type 1 is a start element, 15 an end element; all child elements are skipped.
        while ((skipChildElement && !reader.isEof() || reader.hasNext())
                && !(reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), ELEMENT_NAME))) {
            skipChildElement = false;

            switch (reader.getEventType()) {
                case 1:
                    // The table holds the attribute name and is reused here only for lookup. With
                    // no case besides default, every child element is skipped, even one named val.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            skipChildElement = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Attributes are matched by local name, and any attribute other than val is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    errBarType = ErrorBarTypeHelper.parse(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }

        // Runs after all attributes are read and before readChildren tests isEmptyElement.
        reader.moveToContent();
    }

    /**
     Creates a new instance of {@link ErrorBarType} by specified {@link XmlReader}.

     @param reader The XML reader.
     */
    public ErrorBarType(XmlReader reader) {
        super(reader);
    }

    /**
     Creates a new instance of {@link ErrorBarType}.
     */
    public ErrorBarType() {
    }

    @Override
    protected void reset() {
        // The default is set here. readAttributes overwrites it only when a val attribute is
        // present.
        errBarType = BOTH;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     Write {@link ErrorBarType} to specified {@link XmlWriter}.

     @param writer       The XML writer.
     @param namespace    The namespace for element.
     @param elementLocalName The local name for element.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementLocalName) {
        writer.writeStartElement(namespace, elementLocalName, null);
        // BOTH is the default and is left implicit. A value of BOTH writes an element with no
        // attributes, and any other value writes val through ErrorBarTypeHelper.format.
        if (errBarType != BOTH) {
            writer.writeAttribute("val", ErrorBarTypeHelper.format(errBarType));
        }

        writer.writeEndElement();
    }

    /**
     Gets the value of the {@code val} attribute.
     */
    public int getErrBarType() {
        return errBarType;
    }

    /**
     Sets the value of the {@code val} attribute.
     */
    public void setErrBarType(int value) {
        // Any int is stored without a check. writeTo formats it with EnumConverter unless it
        // equals BOTH.
        errBarType = value;
    }

    /**
     Asynchronous delegate that takes an {@link ErrorBarType}.
     */
    public abstract static class ErrorBarTypeReader extends MulticastDelegate {
        public abstract void applyTo(ErrorBarType errorBarType);

        /**
         * Begins an asynchronous call of {@link #applyTo(ErrorBarType)}.
         */
        public final AsyncResult begin(final ErrorBarType errorBarType, StreamContext streamContext, Object state) {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ErrorBarTypeReader.this.applyTo(errorBarType);
                }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     Asynchronous delegate that takes an {@link ErrorBarType}.
     */
    public abstract static class ErrorBarTypeWriter extends MulticastDelegate {
        public abstract void applyTo(ErrorBarType errorBarType);

        /**
         * Begins an asynchronous call of {@link #applyTo(ErrorBarType)}.
         */
        public final AsyncResult begin(final ErrorBarType errorBarType, StreamContext streamContext, Object state) {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ErrorBarTypeWriter.this.applyTo(errorBarType);
                }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     Asynchronous delegate that returns an {@link ErrorBarType}.
     */
    public abstract static class ErrorBarTypeResult extends MulticastDelegate {
        public abstract ErrorBarType getResult();

        /**
         * Begins an asynchronous call of {@link #getResult()}.
         */
        public final AsyncResult begin(StreamContext streamContext, Object state) {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The value from getResult is pushed on the delegate so that end can return it
                    // through peekResult.
                    ErrorBarTypeResult.this.pushResult(ErrorBarTypeResult.this.getResult());
                }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final ErrorBarType end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // This is read only after endInvoke returns. The cast requires the pushed value to be
            // an ErrorBarType or null.
            return (ErrorBarType) peekResult();
        }
    }
}
