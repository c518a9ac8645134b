/*
 * Holds one dir attribute as an integer code, parsed with CenterDirectionType.parse when an
 * element is read and formatted back with CenterDirectionType.format when it is written.
 * readElement reads the attribute and then skips every child element until the element's own end
 * tag. writeElement leaves dir out when the code equals DEFAULT_ALIGNMENT, the value that reset
 * restores. The nested task classes schedule callbacks that receive or produce an Orientation2
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.CenterDirectionType;

/**
 *     Element with the optional {@code dir} attribute.
 * 
 */
public class Orientation2 extends ElementBase2 {
    /**
     * Code for the dir attribute; it changes only when the attribute is read, through
     * setAlignment, or through reset.
     */
    private int alignment;
    /**
     * Parsed with the same call readAttributes uses, so an incoming dir of "center" equals the
     * default and is not written back.
     */
    public static final int DEFAULT_ALIGNMENT = CenterDirectionType.parse("center");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's name, kept so the loop below can find its end tag.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading stops here.
        if (reader.isEmptyElement()) return;
        boolean pendingUnknown = false;
        // After a skipped child, the reader's current node is checked without calling read unless
        // it is at an end of element; otherwise read advances, and a false result stops the loop.
        while ((pendingUnknown && !reader.isEndOfElement()) || reader.read()) {
            // The end tag carrying this element's name completes reading.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), name)) return;
            pendingUnknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // There is no case for any child name, so every child element takes the default branch
            // and is skipped whole.
            switch (Orientation2.ATTRIBUTES.indexOf(reader.getName())) {
                default: { 
                    reader.skip();
                    pendingUnknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            // Only index 0, dir, has a case; every other attribute is ignored.
            switch (Orientation2.ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0: alignment = CenterDirectionType.parse(reader.getAttributeValue()); break;
            }
        }
        // Moves the reader back to the element after the attribute walk, so the checks in
        // readElement act on the element itself.
        reader.moveToElement();
    }

    /**
     *     Initializes a new instance of this class with the specified
     *     reader.
     * 
     * @param reader The {@link ElementReader} with the element to read.
     */
    public Orientation2(XmlReader reader) {
        super(reader);
    }
    
    /**
     *     Initializes a new instance of this class.
     * 
     */
    public Orientation2() {
    }


    @Override
    protected void reset() {
        // After this call writeElement emits the element with no dir attribute.
        alignment = DEFAULT_ALIGNMENT;
    }


    @Override
    protected void initCallbacks() {
    }


    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Example: after setAlignment with a code different from DEFAULT_ALIGNMENT, dir is written
        // with the text from format; an unchanged default adds no attribute.
        if (alignment != DEFAULT_ALIGNMENT) {
            writer.writeAttributeString("dir", CenterDirectionType.format(alignment));
        }
        writer.writeEndElement();
    }

    /*
     *     The {@code dir} attribute as an {@link Alignment} code.
     *     The implicit default value is {@link #DEFAULT_ALIGNMENT}.
     */
    public int getAlignment() {
        return alignment;
    }
    
    /*
     *     Sets the {@code dir} attribute as an {@link Alignment} code.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
    /**
     * Single-entry name table, so dir maps to index 0.
     */
    private static final AttributeNames ATTRIBUTES = new AttributeNames("dir");
    /**
     * schedule captures the given element in an AsyncCall whose invoke calls apply; waitFor ends
     * the call through endInvoke.
     */
    public static abstract class ApplyTask extends MulticastDelegate {
        public abstract void apply(Orientation2 element);
        
        public final AsyncResult schedule(Orientation2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ApplyTask.this.apply(element);
                } 
            });
        }
    
        public final void waitFor(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * Same shape as ApplyTask, kept as a separate type for a separate callback role.
     */
    public static abstract class UpdateTask extends MulticastDelegate {
        public abstract void apply(Orientation2 element);
    
        public final AsyncResult schedule(Orientation2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    UpdateTask.this.apply(element);
                }
            });
        }
        
        public final void waitFor(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * invoke stores the value returned by compute through pushResult; awaitResult ends the call
     * and casts the stored value.
     */
    public static abstract class ResultTask extends MulticastDelegate {
        public abstract Orientation2 compute();
    
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ResultTask.this.pushResult(ResultTask.this.compute());
                }
            });
        }
        
        /**
         * Throws ClassCastException if the value from peekResult is not an Orientation2.
         */
        public final Orientation2 awaitResult(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (Orientation2)peekResult();
        }
    }
}
