/*
 * Represents an element that holds a value string and an optional language tag, read from the lang
 * and val attributes and written back as one element. readAttributes fills both fields, and
 * readElement then skips any child elements up to the matching end tag. writeElement writes lang
 * only when language is not EMPTY, while val is always written. reset sets language to EMPTY,
 * which lets text with no language round-trip without a lang attribute. The nested delegates wrap
 * producers and consumers of LocalizedText so they can be run through AsyncInvoker.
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
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class LocalizedText extends ElementBase2 {
    /**
     * compute yields a LocalizedText. runAsync starts it through AsyncInvoker, and awaitResult
     * must get the same AsyncResult so it can end the call and cast what peekResult returns.
     */
    public abstract static class TextSupplier extends MulticastDelegate {
        public abstract LocalizedText compute();

        public final AsyncResult runAsync(StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    TextSupplier.this.pushResult(TextSupplier.this.compute());
                }
            });
        }

        public final LocalizedText awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (LocalizedText) peekResult();
        }
    }

    /**
     * apply gets the target captured by invokeAsync, and waitFor joins the call without a result.
     */
    public abstract static class TextVisitor extends MulticastDelegate {
        public abstract void apply(LocalizedText target);

        public final AsyncResult invokeAsync(final LocalizedText target, StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    TextVisitor.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same calls as TextVisitor under a different type.
     */
    public abstract static class TextAction extends MulticastDelegate {
        public abstract void apply(LocalizedText target);

        public final AsyncResult invokeAsync(final LocalizedText target, StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    TextAction.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    /**
     * Marks "no language". writeElement compares language with it to decide whether to write lang.
     */
    public static final String EMPTY = "";

    private String language;

    /**
     * reset does not assign this field, so it only changes when val is read or setValue is called.
     */
    private String value;

    private static final NameIndex attributeKeys = new NameIndex("lang", "val");

    public LocalizedText(XmlReader xmlReader) {
        super(xmlReader);
    }
    
    public LocalizedText() {
    }

    @Override
    protected void reset() {
        // Once this hook has run, an element read without a lang attribute keeps EMPTY, and
        // writeElement leaves lang out.
        this.language = EMPTY;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    @Override
    protected void readElement(XmlReader xmlReader) {
        String startName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing tag has no children, so its attributes are all there is to read.
        if (xmlReader.isEmptyElement()) return;
        // exit1 marks that skip() already advanced the reader. While it is set and the reader is
        // not at end of element, the short-circuit || avoids calling hasNext().
        boolean exit1 = false;
        // read child nodes until the end tag matching the start element
        while ((exit1 && !xmlReader.isEndOfElement() || xmlReader.hasNext())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(xmlReader.getName(), startName))) {
            exit1 = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Only the default branch exists, so every child element is skipped. Child names
                // are looked up in the attribute index, but no case acts on the result.
                switch (attributeKeys.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        exit1 = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // xmlns declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(xmlReader.getAttributeName())) continue;
            switch (attributeKeys.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    // An explicit lang="" stores text equal to EMPTY, so the attribute is not
                    // written back.
                    this.language = xmlReader.getAttributeValue();
                    break;
                case 1:
                    this.value = xmlReader.getAttributeValue();
                    break;
            }
        }
        // Runs once, after every attribute has been visited and before readElement checks
        // isEmptyElement.
        xmlReader.finishAttributes();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String strType) {
        xmlWriter.writeStartElement(prefix, strType, null);
        // equals is called on EMPTY, so a null language does not throw here. Because null is not
        // equal to EMPTY, writeAttribute is then called with null.
        if (!EMPTY.equals(this.language)) {
            xmlWriter.writeAttribute("lang", this.language);
        }
        // val is written every time, even when value was never read or set.
        xmlWriter.writeAttribute("val", this.value);
        xmlWriter.writeEndElement();
    }
}
