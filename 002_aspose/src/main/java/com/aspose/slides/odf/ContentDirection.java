/*
 * Holds the dir, isContent and isInverted attributes of one XML element, reading them from an
 * XmlReader and writing them through an XmlWriter. readElement first parses the attributes in
 * readAttributes, then skips any child elements until the element's own end tag. writeElement
 * writes an attribute only when its field differs from the matching DEFAULT_ constant, and reset
 * restores all three fields to those constants. dir travels as an integer index:
 * ContentDirections.indexOfName turns the text into the index on read, and
 * ContentDirections.nameOf turns it back on write. The nested task classes schedule callbacks on a
 * ContentDirection through AsyncInvoker.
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
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.odf.ContentDirections;

/**
 *     Element with the optional {@code dir}, {@code isContent} and
 *     {@code isInverted} attributes.
 * 
 */
public class ContentDirection extends ElementBase2 {
    /**
     * Index from ContentDirections.indexOfName, not the attribute text itself.
     */
    private int direction;
    private boolean content;
    private boolean inverted;
    /**
     * Computed with the same indexOfName call that readAttributes uses, so an incoming dir of "l"
     * equals the default and is left out when writing.
     */
    public static final int DEFAULT_DIRECTION = ContentDirections.indexOfName("l");
    /**
     * isContent is written only when content is true, since false is the default.
     */
    public static final boolean DEFAULT_CONTENT = false;
    public static final boolean DEFAULT_INVERTED = false;
    
    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can recognise the end tag that closes this element.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has nothing further to read, so the reader is left on it.
        if (reader.isEmptyElement()) return;
        // True right after a child was skipped, meaning the reader already sits past that child.
        boolean pendingUnknown = false;
        // After a skip, the current node is processed without read unless the reader is at an end
        // of element; in every other case read advances, and a false result ends the loop.
        while ((pendingUnknown && !reader.isEndOfElement()) || reader.read()) {
            // The end tag carrying this element's name ends reading, with the reader left on it.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), name)) return;
            pendingUnknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // There is no case for any child name, so every child element reaches default and is
            // skipped with all its contents.
            switch (ContentDirection.ATTRIBUTES.indexOf(reader.getName())) {
                default: { 
                    reader.skip();
                    pendingUnknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Only the names listed in ATTRIBUTES take effect; any other attribute matches no case and
        // is dropped.
        while (reader.moveToNextAttribute()) {
            // A plain xmlns declaration is skipped before the name lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            // Cases 0, 1 and 2 are dir, isContent and isInverted in the order ATTRIBUTES lists
            // them; changing that order would reassign the cases.
            switch (ContentDirection.ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0: direction = ContentDirections.indexOfName(reader.getAttributeValue()); break;
                case 1: content = NumberParser.parseBoolean(reader.getAttributeValue()); break;
                case 2: inverted = NumberParser.parseBoolean(reader.getAttributeValue()); break;
            }
        }
        // Returns from the attribute to the element, so the isEmptyElement and getName calls in
        // readElement act on the element and not on an attribute.
        reader.moveToElement();
    }
    
    /**
     *     Initializes a new instance of this class with the specified
     *     reader.
     * 
     * @param reader The {@link ElementReader} with the element to read.
     */
    public ContentDirection(XmlReader reader) {
        super(reader);
    }
    
    /**
     *     Initializes a new instance of this class.
     * 
     */
    public ContentDirection() {
    }


    @Override
    protected void reset() {
        // After reset all three fields equal their defaults, so writeElement produces an element
        // without attributes.
        direction = DEFAULT_DIRECTION;
        content = DEFAULT_CONTENT;
        inverted = DEFAULT_INVERTED;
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
        // Example: with inverted true and the other two fields at their defaults, only
        // isInverted="1" is written.
        if (direction != DEFAULT_DIRECTION) {
            // nameOf converts the stored index back to text, the reverse of the indexOfName call
            // used when reading.
            writer.writeAttributeString("dir", ContentDirections.nameOf(direction));
        }
        if (content != DEFAULT_CONTENT) {
            writer.writeAttributeString("isContent", content? "1": "0");
        }
        if (inverted != DEFAULT_INVERTED) {
            writer.writeAttributeString("isInverted", inverted? "1": "0");
        }
        writer.writeEndElement();
    }

    /*
     *     The {@code dir} attribute as a {@link DirectionType} code.
     *     The implicit default value is {@link #DEFAULT_DIRECTION}.
     */
    public int getDirection() {
        return direction;
    }
    
    /*
     *     Sets the {@code dir} attribute as a {@link DirectionType} code.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /*
     *     The {@code isContent} attribute.
     *     The implicit default value is {@link #DEFAULT_CONTENT}.
     */
    public boolean getContent() {
        return content;
    }
    
    /*
     *     Sets the {@code isContent} attribute.
     */
    public void setContent(boolean content) {
        this.content = content;
    }

    /*
     *     The {@code isInverted} attribute.
     *     The implicit default value is {@link #DEFAULT_INVERTED}.
     */
    public boolean getInverted() {
        return inverted;
    }
    
    /*
     *     Sets the {@code isInverted} attribute.
     */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
    /**
     * Name table for readAttributes and readElement; its order fixes the case numbers used in
     * both.
     */
    private static final AttributeNames ATTRIBUTES = new AttributeNames("dir",
                                                                        "isContent",
                                                                        "isInverted");
    /**
     * Runs apply on the element passed to schedule; the anonymous AsyncCall captures that element
     * until invoke runs.
     */
    public static abstract class ApplyTask extends MulticastDelegate {
        public abstract void apply(ContentDirection element);
        
        /**
         * The returned AsyncResult is what waitFor needs to end the call.
         */
        public final AsyncResult schedule(ContentDirection element, StreamContext context, Object state) {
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
     * Shaped like ApplyTask but a distinct type, so the two callback roles stay separate.
     */
    public static abstract class UpdateTask extends MulticastDelegate {
        public abstract void apply(ContentDirection element);
    
        public final AsyncResult schedule(ContentDirection element, StreamContext context, Object state) {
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
     * invoke stores the value returned by compute through pushResult, and awaitResult hands it
     * back to the caller.
     */
    public static abstract class ResultTask extends MulticastDelegate {
        public abstract ContentDirection compute();
    
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ResultTask.this.pushResult(ResultTask.this.compute());
                }
            });
        }
        
        /**
         * endInvoke is called first and peekResult second; the cast fails with ClassCastException
         * if the stored value is not a ContentDirection.
         */
        public final ContentDirection awaitResult(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (ContentDirection)peekResult();
        }
    }
}
