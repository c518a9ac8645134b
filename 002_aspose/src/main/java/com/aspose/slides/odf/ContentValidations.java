/*
 * Keeps an ordered list of content-validation rules and reads it from or writes it to XML.
 * readElement builds one ContentValidation from the reader for each content-validation child and
 * skips any other child, stopping at this element's own end tag. The list is created by reset;
 * createValidation, addValidation and readElement all append to it, and writeElement emits the
 * entries in list order as table:content-validation elements. The factory and setter delegates
 * from initCallbacks let outside code add rules through those two private methods.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ContentValidations extends ElementBase2 {
    /**
     * Null until reset runs; readElement, getValidations, writeElement and both add methods
     * dereference it.
     */
    private List<ContentValidation> validations;

    private ContentValidation.Factory validationFactory;
    private ContentValidation.Setter validationSetter;

    /**
     * Single entry, so index 0 means a content-validation child and every other name is skipped.
     */
    private static final StringSwitchMap VALIDATION_NAMES = new StringSwitchMap("content-validation");

    // State getters
    public ContentValidation[] getValidations() { return validations.toArray(new ContentValidation[0]); }

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean unsup = false;
        // With unsup set, skip() runs first and read() runs only when skip() returns true; a false
        // skip() re-enters the body without reading.
        while (unsup && !reader.skip() || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), name))
                break;
            unsup = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (VALIDATION_NAMES.getIndex(reader.getName())) {
                    case 0: {
                        // The child reads itself from the shared reader, so the loop continues
                        // after that child's content.
                        ContentValidation validation = new ContentValidation(reader);
                        validations.addItem(validation);
                        break;
                    }
                    default:
                        unsup = true;
                }
            }
        }
    }

    /**
     * The element has no attributes of its own to read, so this does nothing.
     */
    private void parseAttributes(XmlReader reader) {}

    public ContentValidations(XmlReader reader) { super(reader); }

    public ContentValidations() {}

    @Override
    protected void reset() {
        // Starts with an empty list, so writing before any rule is added gives an element with no
        // children.
        validations = new List<ContentValidation>();
    }

    @Override
    protected void initCallbacks() {
        // Both delegates call back into this instance, so rules they create or pass in land in
        // this list.
        validationFactory = new ContentValidation.Factory() {
            @Override
            public ContentValidation invoke() { return createValidation(); }
        };
        validationSetter = new ContentValidation.Setter() {
            @Override
            public void invoke(ContentValidation target) { addValidation(target); }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String slide, XmlWriter writer, String tagName) {
        writer.writeStartElement(slide, tagName, null);
        // Each rule is written with the "table" prefix and the content-validation tag, whatever
        // the tag this container is written under.
        for (ContentValidation validation : validations)
            validation.writeElement("table", writer, "content-validation");
        writer.writeEndElement();
    }

    public ContentValidation.Factory getValidationFactory() { return validationFactory; }

    public ContentValidation.Setter getValidationSetter() { return validationSetter; }

    /**
     * Appends a new empty rule before returning it, so the caller fills in a rule that is already
     * part of the list.
     */
    private ContentValidation createValidation() {
        ContentValidation validation = new ContentValidation();
        validations.addItem(validation);
        return validation;
    }

    /**
     * Appends without checking for duplicates or null; adding the same rule twice writes it twice.
     */
    private void addValidation(ContentValidation target) {
        validations.addItem(target);
    }

    public static abstract class Callback extends MulticastDelegate {
        public abstract void invoke(ContentValidations target);
        public final AsyncResult beginInvoke(final ContentValidations target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Callback.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    public static abstract class Setter extends MulticastDelegate {
        public abstract void invoke(ContentValidations target);
        public final AsyncResult beginInvoke(final ContentValidations target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Setter.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * Delegate producing a container; the asynchronous form keeps invoke's result with pushResult
     * and endInvoke returns it through peekResult.
     */
    public static abstract class Factory extends MulticastDelegate {
        public abstract ContentValidations invoke();
        public final AsyncResult beginInvoke(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final ContentValidations endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (ContentValidations) peekResult();
        }
    }
}
