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

/**
 * Element with a {@code presentation:name} attribute and text content.
 */
public class PresentationNameElement extends ElementBase2 {

    /**
     * The <em>presentation:name</em> attribute.
     */
    private String name;
    /**
     * Text content of the element.
     */
    private String text;

    /**
     * Parses the content of the element.
     *
     * @param reader Xml reader.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Captured before parseAttributes moves the reader onto attributes. The loop below ends at
        // the end tag (type 15) with this name.
        String element = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no text and no end tag to look for.
        if (reader.isEmptyElement())
            return;
        boolean noread = false;
        // After an unhandled child no new read is made; only the end of input is checked.
        while ((noread && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), element))) {
            noread = false;
            // No child element is handled. Every start element (type 1) goes to default and skips
            // the text step below.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The attribute map is reused for child names. With no case labels, every child
                // falls to default.
                switch (NAME_ATTRIBUTE.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        noread = true;
                        continue;
                }
            }

            // Only Text (3), Whitespace (13) and SignificantWhitespace (14) nodes are collected.
            // CDATA, comments and processing instructions are passed over.
            if (reader.getNodeType() != XmlNodeType.Text && reader.getNodeType() != XmlNodeType.Whitespace && reader.getNodeType() != XmlNodeType.SignificantWhitespace)
                continue;
            // Pieces are appended in document order, so text split around a skipped child is
            // joined: "ab", a child, then "cd" gives "abcd".
            text = StringHelper.concat(text, reader.getValue());
        }
    }

    /**
     * Parses the content of the start element.
     *
     * @param reader Xml reader.
     */
    private void parseAttributes(XmlReader reader) {
        // Only presentation:name is kept. Other attributes are dropped and never written back.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped; they are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Index 0 is presentation:name, the only entry in NAME_ATTRIBUTE.
            switch (NAME_ATTRIBUTE.indexOf(getAttributeName(reader))) {
                case 0:
                    name = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back to the element node so parse can test isEmptyElement and read the
        // content from there.
        reader.moveToElement();
    }

    public PresentationNameElement(XmlReader reader) {
        super(reader);
    }

    public PresentationNameElement(){}

    @Override
    protected void reset(){}

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String qPrefix, XmlWriter writer, String element) {
        writer.writeStartElement(qPrefix, element, (String) null);

        // The name attribute is always written, even when it was never parsed or set.
        writer.writeAttributeString("presentation:name", name);

        // Text is left out when null, and the element is then written with no content.
        if(text!=null)
            writer.writeString(text);

        writer.writeEndElement();
    }

    /**
     * Gets the <em>presentation:name</em> attribute.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the <em>presentation:name</em> attribute.
     *
     * @param value The value to set.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the text content of the element.
     *
     */
    public String getText() {
        return this.text;
    }

    /**
     * Sets the text content of the element.
     *
     * @param value The value to set.
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Void task acting on an instance of {@link PresentationNameElement} type.
     */
    public abstract static class PresentationNameVoidTask extends MulticastDelegate {
        /**
         * Executes the asynchronous action on an instance of the {@link PresentationNameElement} type.
         *
         * @param presentationNameElement An instance of {@link PresentationNameElement} type.
         */
        public abstract void accept(PresentationNameElement presentationNameElement);

        /**
         * Begins executing the asynchronous action on an instance of the {@link PresentationNameElement} type.
         *
         * @param presentationNameElement An instance of {@link PresentationNameElement} type.
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link PresentationNameVoidTask} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginInvoke(final PresentationNameElement presentationNameElement, StreamContext asyncCallback, Object state) {
            // Runs accept on the given element through AsyncHelper, using the instance passed
            // here.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    PresentationNameVoidTask.this.accept(presentationNameElement);
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         */
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Void job acting on an instance of {@link PresentationNameElement} type.
     */
    public abstract static class PresentationNameVoidJob extends MulticastDelegate {
        /**
         * Executes the asynchronous action on an instance of the {@link PresentationNameElement} type.
         *
         * @param presentationNameElement An instance of {@link PresentationNameElement} type.
         */
        public abstract void accept(PresentationNameElement presentationNameElement);

        /**
         * Begins executing the asynchronous action on an instance of the {@link PresentationNameElement} type.
         *
         * @param presentationNameElement An instance of {@link PresentationNameElement} type.
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link PresentationNameVoidJob} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginInvoke(final PresentationNameElement presentationNameElement, StreamContext asyncCallback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    PresentationNameVoidJob.this.accept(presentationNameElement);
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         */
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Task returning an instance of {@link PresentationNameElement} type.
     */
    public abstract static class PresentationNameResultTask extends MulticastDelegate {
        /**
         * Computes an instance of the {@link PresentationNameElement} type.
         *
         */
        public abstract PresentationNameElement compute();

        /**
         * Begins executing the asynchronous function.
         *
         * @param callback an optional asynchronous callback, to be called when this {@link PresentationNameResultTask} is complete.
         * @param state A user-provided object that distinguishes this particular
         *              {@link PresentationNameResultTask} invocation from other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginCompute(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The value compute returns is stored with pushResult so endCompute can read
                    // it back.
                    PresentationNameResultTask.this.pushResult(PresentationNameResultTask.this.compute());
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         * @return An instance of {@link PresentationNameElement} type.
         */
        public final PresentationNameElement endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Returns the value compute pushed in run, cast back to PresentationNameElement.
            return (PresentationNameElement) peekResult();
        }
    }

    /**
     * Shared by parseAttributes for attribute names and by parse for child element names.
     */
    private static final StringSwitchMap NAME_ATTRIBUTE = new StringSwitchMap("presentation:name");
}
