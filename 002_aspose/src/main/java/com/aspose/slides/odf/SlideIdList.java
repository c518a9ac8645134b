/*
 * Keeps an ordered list of SlideId children, read from sldId child elements and written back as
 * sldId elements with the p14 prefix. readElement builds a SlideId from the reader for each child
 * whose name matches sldId and skips every other child; the element has no attributes of its own,
 * so readAttributes does nothing. initCallbacks sets up two tasks: slideFactory, whose compute
 * creates an empty SlideId and appends it, and slideConsumer, whose accept appends a SlideId
 * supplied by the caller. All of these append to the list that reset creates, so reset must run
 * before they, writeElement or getSlides touch it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 *     Element holding a list of {@code sldId} child elements.
 * 
 */
public class SlideIdList extends ElementBase2 {
    /**
     * Created only in reset; its order is the order in which children were read or added, and it
     * is the order they are written in.
     */
    private List<SlideId> slides;
    /**
     * Set in initCallbacks; each compute call appends a new SlideId to slides.
     */
    private SlideId.ResultTask slideFactory;
    /**
     * Set in initCallbacks; each accept call appends the supplied SlideId to slides.
     */
    private SlideId.UpdateTask slideConsumer;

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing list has no children, so slides stays as reset left it.
        if (reader.isEmptyElement()) return;
        boolean pendingUnknown = false;
        // After a skipped child, the current node is examined without calling read unless the
        // reader is at an end of element; otherwise read advances, and false ends the loop.
        while ((pendingUnknown && !reader.isEndOfElement()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), name)) return;
            pendingUnknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // ATTRIBUTES holds child element names here: index 0 is sldId.
            switch (SlideIdList.ATTRIBUTES.indexOf(reader.getName())) {
                case 0: {
                    // Hands the reader to the SlideId reader constructor; pendingUnknown stays
                    // false, so the next pass advances with read.
                    SlideId slide = new SlideId(reader);
                    slides.addItem(slide);
                    break;
                }
                default: { 
                    // Children with any other name are skipped with all their contents, and
                    // pendingUnknown stops the next pass from advancing again.
                    reader.skip();
                    pendingUnknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {}

    /**
     *     Initializes a new instance of this class with the specified
     *     reader.
     * 
     * @param reader The {@link ElementReader} with the element to read.
     */
    public SlideIdList(XmlReader reader) {
        super(reader);
    }
    
    /**
     *     Initializes a new instance of this class.
     * 
     */
    public SlideIdList() {
    }


    @Override
    protected void reset() {
        // Replaces the list with a new empty one, dropping any slides held before.
        slides = new List<SlideId>();
    }


    @Override
    protected void initCallbacks() {
        slideFactory = new SlideId.ResultTask() {
            @Override
            public SlideId compute() {
                // createSlide both appends and returns, so the caller gets an instance already in
                // the list with its id not yet set.
                return SlideIdList.this.createSlide();
            }
        };
        slideConsumer = new SlideId.UpdateTask() {
            @Override
            public void accept(SlideId slideId) {
                // The SlideId is appended with no duplicate check, so adding one instance twice
                // writes it twice.
                SlideIdList.this.addSlide(slideId);
            }
        };
    }


    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Each slide writes itself with prefix p14 and local name sldId, in list order.
        Iterator iterator = slides.iterator();
        while (iterator.hasNext()) {
            ((SlideId) iterator.next()).writeElement("p14", writer, "sldId");
        }
        writer.writeEndElement();
    }

    public SlideId.ResultTask getSlideFactory() {
        return slideFactory;
    }
    public SlideId.UpdateTask getSlideConsumer() {
        return slideConsumer;
    }

    private SlideId createSlide() {
        SlideId slide = new SlideId();
        slides.addItem(slide);
        return slide;
    }
    private void addSlide(SlideId slide) {
        slides.addItem(slide);
    }

    public SlideId[] getSlides() {
        // Builds an array from the list through toArray on each call.
        return slides.toArray(new SlideId[0]);
    }
    /**
     * Name table of child element names; sldId sits at index 0, matching case 0 in readElement.
     */
    private static final AttributeNames ATTRIBUTES = new AttributeNames("sldId");
    /**
     * schedule captures the given list element in an AsyncCall whose invoke calls apply; waitFor
     * ends the call.
     */
    public static abstract class ApplyTask extends MulticastDelegate {
        public abstract void apply(SlideIdList element);
        
        public final AsyncResult schedule(SlideIdList element, StreamContext context, Object state) {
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
     * Same shape as ApplyTask, as a separate type for a separate callback role.
     */
    public static abstract class UpdateTask extends MulticastDelegate {
        public abstract void apply(SlideIdList element);
    
        public final AsyncResult schedule(SlideIdList element, StreamContext context, Object state) {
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
     * and casts the stored value to SlideIdList.
     */
    public static abstract class ResultTask extends MulticastDelegate {
        public abstract SlideIdList compute();
    
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ResultTask.this.pushResult(ResultTask.this.compute());
                }
            });
        }
        
        public final SlideIdList awaitResult(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (SlideIdList)peekResult();
        }
    }
}
