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
 * Stub class for disregarded elements.
 */
public class IgnoredTextElement extends ElementBase2 {
    /**
     * Parses the content of the element.
     *
     * @param reader Xml reader.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Kept to find the end tag (type 15) with the same name, which ends the loop below.
        String element = reader.getName();
        // Reads nothing, so all attributes are dropped. The reader stays on the element node, so
        // isEmptyElement below is tested on the element itself.
        parseAttributes(reader);
        // A self-closing element has no content and no end tag to pass over.
        if (reader.isEmptyElement())
            return;
        boolean noread = false;
        // After an unhandled child no new read is made; only the end of input is checked.
        while ((noread && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), element))) {
            noread = false;
            // Only start elements (type 1) are looked at. Text nodes are read past and not
            // collected, so getText-style content is never kept here.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // No case labels, so every child element goes to default and none is kept.
                switch (NO_ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        noread = true;
                        continue;
                }
            }
        }
    }

    /**
     * Parses the content of the start element.
     *
     * @param reader Xml reader.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public IgnoredTextElement(XmlReader reader) {
        super(reader);
    }

    public IgnoredTextElement(){}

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
        // Written as an empty element with no attributes, text or children. Nothing that was read
        // is reproduced.
        writer.writeStartElement(qPrefix, element, (String) null);

        writer.writeEndElement();
    }

    /**
     * Void task acting on an instance of {@link IgnoredTextElement} type.
     */
    public abstract static class IgnoredTextVoidTask extends MulticastDelegate {
        /**
         * Executes the asynchronous action on an instance of the {@link IgnoredTextElement} type.
         *
         * @param ignoredTextElement An instance of {@link IgnoredTextElement} type.
         */
        public abstract void accept(IgnoredTextElement ignoredTextElement);

        /**
         * Begins executing the asynchronous action on an instance of the {@link IgnoredTextElement} type.
         *
         * @param ignoredTextElement An instance of {@link IgnoredTextElement} type.
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link IgnoredTextVoidTask} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginInvoke(final IgnoredTextElement ignoredTextElement, StreamContext asyncCallback, Object state) {
            // Runs accept on the given element through AsyncHelper, using the instance passed
            // here.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    IgnoredTextVoidTask.this.accept(ignoredTextElement);
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         */
        public final void endInvoke(AsyncResult asyncResult) {
            // Takes an AsyncResult returned by beginInvoke of this delegate.
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Void job acting on an instance of {@link IgnoredTextElement} type.
     */
    public abstract static class IgnoredTextVoidJob extends MulticastDelegate {
        /**
         * Executes the asynchronous action on an instance of the {@link IgnoredTextElement} type.
         *
         * @param ignoredTextElement An instance of {@link IgnoredTextElement} type.
         */
        public abstract void accept(IgnoredTextElement ignoredTextElement);

        /**
         * Begins executing the asynchronous action on an instance of the {@link IgnoredTextElement} type.
         *
         * @param ignoredTextElement An instance of {@link IgnoredTextElement} type.
         * @param asyncCallback an optional asynchronous callback, to be called when the current
         *                      {@link IgnoredTextVoidJob} is complete.
         * @param state A user-provided object that distinguishes this particular invocation from
         *              other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginInvoke(final IgnoredTextElement ignoredTextElement, StreamContext asyncCallback, Object state) {
            // Runs accept on the given element through AsyncHelper, using the instance passed
            // here.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) {
                @Override
                public void invoke() {
                    IgnoredTextVoidJob.this.accept(ignoredTextElement);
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
     * Task returning an instance of {@link IgnoredTextElement} type.
     */
    public abstract static class IgnoredTextResultTask extends MulticastDelegate {
        /**
         * Computes an instance of the {@link IgnoredTextElement} type.
         *
         */
        public abstract IgnoredTextElement compute();

        /**
         * Begins executing the asynchronous function.
         *
         * @param callback an optional asynchronous callback, to be called when this {@link IgnoredTextResultTask} is complete.
         * @param state A user-provided object that distinguishes this particular
         *              {@link IgnoredTextResultTask} invocation from other invocations.
         * @return AsyncResult that represents the asynchronous operation,
         * which could still be pending.
         */
        public final AsyncResult beginCompute(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The value compute returns is stored with pushResult so endCompute can read
                    // it back.
                    IgnoredTextResultTask.this.pushResult(IgnoredTextResultTask.this.compute());
                }
            });
        }


        /**
         * Ends the asynchronous operation.
         *
         * @param asyncResult The result of an asynchronous operation.
         * @return An instance of {@link IgnoredTextElement} type.
         */
        public final IgnoredTextElement endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Returns the value compute pushed in run, cast back to IgnoredTextElement.
            return (IgnoredTextElement) peekResult();
        }
    }


    /**
     * Used only by the child switch in parse, which has no case labels.
     */
    private static final StringSwitchMap NO_ATTRIBUTES = new StringSwitchMap("");
}
