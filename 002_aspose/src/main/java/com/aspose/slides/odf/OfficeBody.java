/*
 * Holds the single content child of a body element, tagged by its name. readElement maps each of
 * six child names (text, drawing, presentation, spreadsheet, chart, image) to a concrete element
 * type and wraps the child in a StyleAttribute under that name. writeElement switches on the
 * stored name to cast the wrapped value back to that same type and write it with the office
 * prefix. The contentFactory delegate built in initCallbacks offers the same name-to-type mapping
 * for building a body without a reader, and it allows only one content child.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class OfficeBody extends ElementBase2 {
    /**
     * Name-tagged wrapper for whichever child was read or created. Its getName() decides the cast
     * used in writeElement, so the name and the value type must come from the same pairing in the
     * mapping.
     */
    private StyleAttribute content;
    private StyleAttribute.StyleAttributeSource contentFactory;

    /**
     * readElement, writeElement and createContent share this index order. Their three switches
     * must keep the same pairing of index, name and class; for example, index 4 is chart, paired
     * with SpreadsheetSettings.
     */
    private static final StringSwitchMap contentKeys = new StringSwitchMap("text", "drawing", "presentation", "spreadsheet", "chart", "image");

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so that the loop stops at this element's own end tag.
        String startName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the end tag of this element (node type 1 starts an element, 15 ends one).
        boolean unknownElement = false;
        // An unmatched child sets unknownElement, so the next test calls skip() first. read() runs
        // only when no skip was pending or skip() returned true.
        while (unknownElement && !reader.skip() || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName)) {
                break;
            }

            unknownElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // A later recognised child replaces an earlier one. This path has no
                // single-content check.
                switch (contentKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        this.content = StyleAttribute.ofElement("text", new TextBody2(reader));
                        break;
                    case 1:
                        this.content = StyleAttribute.ofElement("drawing", new DrawingBody(reader));
                        break;
                    case 2:
                        this.content = StyleAttribute.ofElement("presentation", new Declarations(reader));
                        break;
                    case 3:
                        this.content = StyleAttribute.ofElement("spreadsheet", new TableSettings(reader));
                        break;
                    case 4:
                        this.content = StyleAttribute.ofElement("chart", new SpreadsheetSettings(reader));
                        break;
                    case 5:
                        this.content = StyleAttribute.ofElement("image", new DrawFrame4(reader));
                        break;
                    default:
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Empty: attributes on this element are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public OfficeBody(XmlReader reader) {
        super(reader);
    }

    public OfficeBody() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Delegate through which callers create content by element name. It forwards to
        // createContent and so applies the same checks.
        this.contentFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return OfficeBody.this.createContent(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);

        // Nothing is written inside the element when no content is held. A name outside the six
        // keys matches no case and is likewise not written.
        if (this.content != null) {
            switch (contentKeys.indexOf(this.content.getName())) {
                // Each cast must match the class stored under this name. A StyleAttribute assigned
                // through setContent with a mismatched name and value fails here with
                // ClassCastException.
                case 0:
                    ((TextBody2)this.content.readValue()).writeElement("office", writer, this.content.getName());
                    break;
                case 1:
                    ((DrawingBody)this.content.readValue()).writeElement("office", writer, this.content.getName());
                    break;
                case 2:
                    ((Declarations)this.content.readValue()).writeElement("office", writer, this.content.getName());
                    break;
                case 3:
                    ((TableSettings)this.content.readValue()).writeElement("office", writer, this.content.getName());
                    break;
                case 4:
                    ((SpreadsheetSettings)this.content.readValue()).writeElement("office", writer, this.content.getName());
                    break;
                case 5:
                    ((DrawFrame4)this.content.readValue()).writeElement("office", writer, this.content.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getContentFactory() {
        return this.contentFactory;
    }

    /**
     * Builds an empty child for elementName, stores it and returns it. It throws SystemException
     * if content is already set. It also throws SystemException, with the message "Wrong element:
     * " plus the name, when the name is not one of the six keys, for example "table".
     */
    private StyleAttribute createContent(String elementName) {
        if (this.content != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Body already is initialized.");
        }

        // Uses the same name-to-class pairing as readElement, but with no-argument constructors.
        switch (contentKeys.indexOf(elementName)) {
            case 0:
                this.content = StyleAttribute.ofElement("text", new TextBody2());
                break;
            case 1:
                this.content = StyleAttribute.ofElement("drawing", new DrawingBody());
                break;
            case 2:
                this.content = StyleAttribute.ofElement("presentation", new Declarations());
                break;
            case 3:
                this.content = StyleAttribute.ofElement("spreadsheet", new TableSettings());
                break;
            case 4:
                this.content = StyleAttribute.ofElement("chart", new SpreadsheetSettings());
                break;
            case 5:
                this.content = StyleAttribute.ofElement("image", new DrawFrame4());
                break;
            default:
                throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", elementName));
        }

        return this.content;
    }

    public StyleAttribute getContent() {
        return this.content;
    }

    /**
     * Replaces content without the checks that createContent applies. The value's name must be one
     * of the six keys for writeElement to output it.
     */
    public void setContent(StyleAttribute value) {
        this.content = value;
    }

    /**
     * Runs apply(target) through AsyncInvoker.beginInvoke. execute finishes that call by passing
     * its AsyncResult to endInvoke.
     */
    public abstract static class OfficeBodyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(OfficeBody target);

        public final AsyncResult schedule(final OfficeBody target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    OfficeBodyAction.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this,__awaiter);
        }
    }

    /**
     * Same begin/end shape as OfficeBodyAction, under a separate delegate type.
     */
    public static abstract class OfficeBodyVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(OfficeBody target);

        public final AsyncResult schedule(final OfficeBody target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    OfficeBodyVisitor.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
        }
    }

    /**
     * The invoked call stores get()'s result with pushResult. execute calls endInvoke and then
     * returns that value via peekResult, cast to OfficeBody.
     */
    public static abstract class OfficeBodySupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract OfficeBody get();

        public final AsyncResult schedule(StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    OfficeBodySupplier.this.pushResult(OfficeBodySupplier.this.get());
                }
            });
        }

        public final OfficeBody execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
            return (OfficeBody)peekResult();
        }
    }
}
