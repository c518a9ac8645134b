/*
 * Holds the required id attribute of one element as a long, read from an XmlReader and always
 * written back through an XmlWriter. readElement parses the attribute and then skips every child
 * element until the element's own end tag. Unlike elements with defaults, reset leaves the id
 * unchanged, so an instance that is never read or set keeps Java's default of zero. The nested
 * tasks let another element create a SlideId or be handed one asynchronously, and SlideIdList uses
 * ResultTask as its factory and UpdateTask as its consumer.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 *     Element with the {@code id} attribute.
 * 
 */
public class SlideId extends ElementBase2 {
    /**
     * Assigned only in readAttributes and setSlideId, so its starting value is 0.
     */
    private long slideId;

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop can stop at this element's end tag.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element ends reading here.
        if (reader.isEmptyElement()) return;
        boolean pendingUnknown = false;
        // After a skip, the current node is examined without calling read unless the reader is at
        // an end of element; otherwise read advances, and false ends the loop.
        while ((pendingUnknown && !reader.isEndOfElement()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), name)) return;
            pendingUnknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // No child name has a case, so every child element is skipped whole.
            switch (SlideId.ATTRIBUTES.indexOf(reader.getName())) {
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
            // An xmlns declaration is skipped before the lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (SlideId.ATTRIBUTES.indexOf(getAttributeName(reader))) {
                // The attribute text is parsed by NumberParser.parseLong, and that value is passed
                // through TypeConverter.toLong with the constant 11 before it is stored.
                case 0: slideId = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11); break;
            }
        }
        // Returns the reader to the element so the checks in readElement act on it rather than on
        // the attribute.
        reader.moveToElement();
    }

    /**
     *     Initializes a new instance of this class with the specified
     *     reader.
     * 
     * @param reader The {@link ElementReader} with the element to read.
     */
    public SlideId(XmlReader reader) {
        super(reader);
    }
    
    /**
     *     Initializes a new instance of this class.
     * 
     */
    public SlideId() {
    }


    /**
     * There is no default id, so reset leaves slideId as it is.
     */
    @Override
    protected void reset() {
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
        // id is written every time, with no comparison against a default; a never-set instance
        // writes the formatted value of 0.
        writer.writeAttributeString("id", NumberParser.formatLong(slideId));
        writer.writeEndElement();
    }

    public long getSlideId() {
        return slideId;
    }
    
    public void setSlideId(long slideId) {
        this.slideId = slideId;
    }
    private static final AttributeNames ATTRIBUTES = new AttributeNames("id");
    /**
     * invoke stores the SlideId returned by compute through pushResult; awaitResult ends the call
     * and casts the stored value back.
     */
    public static abstract class ResultTask extends MulticastDelegate {
        public abstract SlideId compute();
    
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ResultTask.this.pushResult(ResultTask.this.compute());
                }
            });
        }
        
        public final SlideId awaitResult(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (SlideId)peekResult();
        }
    }

    /**
     * Hands a SlideId to accept on the invoker's schedule; this is the callback type SlideIdList
     * exposes as its consumer.
     */
    public static abstract class UpdateTask extends MulticastDelegate {
        public abstract void accept(SlideId slideId);
    
        public final AsyncResult schedule(SlideId slideId, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    UpdateTask.this.accept(slideId);
                }
            });
        }
        
        public final void waitFor(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * schedule captures the given SlideId for invoke, which passes it to apply; waitFor ends the
     * call.
     */
    public static abstract class ApplyTask extends MulticastDelegate {
        public abstract void apply(SlideId slideId);
        
        public final AsyncResult schedule(SlideId slideId, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ApplyTask.this.apply(slideId);
                } 
            });
        }
    
        public final void waitFor(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }
}
