/*
 * Holds the thruBlk and dir attributes of one XML element, read from an XmlReader and written back
 * through an XmlWriter. readElement first pulls the attributes through readAttributes, then walks
 * any child nodes only to skip them until the element's matching end tag. writeElement emits only
 * the attributes whose values differ from the DEFAULT_ constants, so default values stay implicit,
 * and reset puts both fields back to those defaults. The nested ApplyTask, UpdateTask and
 * ResultTask classes wrap a callback on a BlockDirection in an AsyncCall handed to AsyncInvoker,
 * and waitFor or awaitResult then closes it through endInvoke.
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
import com.aspose.slides.internal.odf.DirectionConverter;

/**
 *     Element with the optional {@code thruBlk} and {@code dir} attributes.
 * 
 */
public class BlockDirection extends ElementBase2 {
    /**
     * Read from the attribute with NumberParser.parseBoolean and written back as "1" or "0".
     */
    private boolean throughBlock;
    /**
     * Integer code produced by DirectionConverter.parse when read and turned back into text by
     * DirectionConverter.format when written.
     */
    private int direction;
    /**
     * thruBlk is written only when throughBlock differs from this value, so false never appears in
     * the output.
     */
    public static final boolean DEFAULT_THROUGH_BLOCK = false;
    /**
     * Derived with DirectionConverter.parse("l"). Reading dir uses the same call, so dir="l" yields
     * the default and is omitted on write.
     */
    public static final int DEFAULT_DIRECTION = DirectionConverter.parse("l");

    @Override
    protected void readElement(XmlReader reader) {
        // Keeps the element's own name so the loop below can stop at its matching end tag.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag to consume, so reading stops here with
        // the reader still on the element.
        if (reader.isEmptyElement()) return;
        // Set after a child was skipped, telling the loop that the reader has already moved on and
        // must not be advanced again.
        boolean pendingUnknown = false;
        // After a skip, if the reader is not at an end of element, the current node is examined
        // without calling read, so the node the skip landed on is not passed over; otherwise read
        // advances, and a false result ends the loop.
        while ((pendingUnknown && !reader.isEndOfElement()) || reader.read()) {
            // Reaching the end tag with the element's own name finishes reading and leaves the
            // reader on that end tag.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), name)) return;
            pendingUnknown = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // No child name has a case here, so every child element falls through to default and
            // is skipped together with its contents.
            switch (BlockDirection.ATTRIBUTES.indexOf(reader.getName())) {
                default: { 
                    reader.skip();
                    pendingUnknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attribute names outside indexes 0 and 1 of ATTRIBUTES match no case and are ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named exactly xmlns are not data attributes, so they are
            // skipped before the lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            // Index 0 is thruBlk and index 1 is dir, following the order in ATTRIBUTES; reordering
            // that list would swap these cases.
            switch (BlockDirection.ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0: throughBlock = NumberParser.parseBoolean(reader.getAttributeValue()); break;
                case 1: direction = DirectionConverter.parse(reader.getAttributeValue()); break;
            }
        }
        // Moves the reader from its last attribute back to the element, so the isEmptyElement and
        // getName calls in readElement act on the element itself.
        reader.moveToElement();
    }

    /**
     *     Initializes a new instance of this class with the specified
     *     reader.
     * 
     * @param reader The {@link ElementReader} with the element to read.
     */
    public BlockDirection(XmlReader reader) {
        super(reader);
    }
    
    /**
     *     Initializes a new instance of this class.
     * 
     */
    public BlockDirection() {
    }


    @Override
    protected void reset() {
        // With both fields back at their defaults, writeElement emits a bare element with no
        // attributes.
        throughBlock = DEFAULT_THROUGH_BLOCK;
        direction = DEFAULT_DIRECTION;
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
        // Example: with throughBlock true and direction at its default, the start tag gets
        // thruBlk="1" and no dir attribute.
        if (throughBlock != DEFAULT_THROUGH_BLOCK) {
            writer.writeAttributeString("thruBlk", throughBlock? "1": "0");
        }
        if (direction != DEFAULT_DIRECTION) {
            writer.writeAttributeString("dir", DirectionConverter.format(direction));
        }
        writer.writeEndElement();
    }

    /*
     *     The {@code thruBlk} attribute.
     *     The implicit default value is {@link #DEFAULT_THROUGH_BLOCK}.
     */
    public boolean isThroughBlock() {
        return throughBlock;
    }
    
    /*
     *     Sets the {@code thruBlk} attribute.
     */
    public void setThroughBlock(boolean throughBlock) {
        this.throughBlock = throughBlock;
    }

    /*
     *     The {@code dir} attribute as a {@link DirectionIndex} code.
     *     The implicit default value is {@link #DEFAULT_DIRECTION}.
     */
    public int getDirection() {
        return direction;
    }
    
    /*
     *     Sets the {@code dir} attribute as a {@link DirectionIndex} code.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
    /**
     * Name table for the lookups in readAttributes and readElement; indexOf returns a name's
     * position in this order.
     */
    private static final AttributeNames ATTRIBUTES = new AttributeNames("thruBlk",
                                                                        "dir");
    /**
     * Runs apply on an element supplied to schedule; the anonymous AsyncCall captures that element
     * for its later invoke.
     */
    public static abstract class ApplyTask extends MulticastDelegate {
        public abstract void apply(BlockDirection element);
        
        /**
         * Returns the AsyncResult from beginInvoke; pass that same value to waitFor to end the
         * call.
         */
        public final AsyncResult schedule(BlockDirection element, StreamContext context, Object state) {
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
     * Same scheduling shape as ApplyTask, but a separate type, so the two kinds of callback cannot
     * be mixed up.
     */
    public static abstract class UpdateTask extends MulticastDelegate {
        public abstract void apply(BlockDirection element);
    
        public final AsyncResult schedule(BlockDirection element, StreamContext context, Object state) {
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
     * Produces a BlockDirection asynchronously: invoke stores the value returned by compute
     * through pushResult.
     */
    public static abstract class ResultTask extends MulticastDelegate {
        public abstract BlockDirection compute();
    
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ResultTask.this.pushResult(ResultTask.this.compute());
                }
            });
        }
        
        /**
         * endInvoke is called before peekResult, so the stored value is read only after the
         * invocation has been ended; the cast throws ClassCastException if the value is not a
         * BlockDirection.
         */
        public final BlockDirection awaitResult(AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (BlockDirection)peekResult();
        }
    }
}
