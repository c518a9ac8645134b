/*
 * Reads and writes an element with two enumerated attributes, "orient" and "dir". DirectionEnum2
 * and InOutDirectionType convert between their text and stored codes. reset sets both to defaults
 * parsed from "horz" and "out". writeElement leaves out any attribute whose value equals its
 * default, so defaults never appear in the output. readElement reads the attributes, then skips
 * child elements up to the matching end tag. The nested delegate types run an action on an
 * instance, or produce one, directly or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.DirectionEnum2;
import com.aspose.slides.internal.odf.InOutDirectionType;

public class OrientationAttributes extends ElementBase2
{
    /**
     * A byte code produced by DirectionEnum2.parse and turned back into text by
     * DirectionEnum2.format.
     */
    private byte orientation;
    /**
     * A code produced by InOutDirectionType.parse and formatted back by InOutDirectionType.format.
     */
    private int direction;

    /**
     * Parsed once from its text form. reset assigns it, and writeElement compares against it to
     * decide whether to omit "orient".
     */
    public static final byte DEFAULT_ORIENTATION = DirectionEnum2.parse("horz");

    /**
     * Parsed once from its text form. reset assigns it, and writeElement compares against it to
     * decide whether to omit "dir".
     */
    public static final int DEFAULT_DIRECTION = InOutDirectionType.parse("out");

    /**
     * Index 0 is "orient" and index 1 is "dir", matching the case numbers in readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("orient", "dir");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so that the loop can recognise this element's closing tag once the reader has moved
        // on.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // Self-closing elements carry only attributes, so there is nothing further to read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isAlreadyRead = false;

        // Walk the content up to the matching end tag (node type 1 = element, 15 = end element).
        while (true) {
            // The short-circuit keeps read() from running right after skip, which has already
            // advanced the reader. A false read() means the input has ended, and the method
            // returns.
            if (isAlreadyRead && !reader.isEof() || reader.read() == true) {
                if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endName))
                    break;
                isAlreadyRead = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                    }

                    // Skips the child; the next pass looks at the node after it without reading on.
                    reader.skip();
                    isAlreadyRead = true;
                }
            } else
                return;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Prefix "xmlns" marks a namespace declaration and is ignored. Unknown attribute names
        // match no case.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader))) {
                case 0:
                    // The text goes through DirectionEnum2.parse. For example, orient="horz"
                    // yields DEFAULT_ORIENTATION, and so is omitted again on write.
                    orientation = DirectionEnum2.parse(reader.getValue());
                    break;
                case 1:
                    // The text goes through InOutDirectionType.parse. For example, dir="out"
                    // yields DEFAULT_DIRECTION, which writeElement then leaves out.
                    direction = InOutDirectionType.parse(reader.getValue());
                    break;
            }
        }

        // Puts the reader back on the element so that isEmptyElement and read in readElement see
        // the element, not its last attribute.
        reader.moveToElement();
    }

    public OrientationAttributes(XmlReader reader)
    {
        super(reader);
    }

    public OrientationAttributes()
    {
    }

    @Override
    protected void reset()
    {
        // Both fields return to their defaults. An element read without "orient" or "dir" keeps
        // these values, and writes neither attribute.
        orientation = DEFAULT_ORIENTATION;
        direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Only non-default values are written. For example, with the default direction and a
        // non-default orientation, only "orient" appears.
        if (orientation != DEFAULT_ORIENTATION) {
            writer.writeAttributeString("orient", DirectionEnum2.format(orientation));
        }
        if (direction != DEFAULT_DIRECTION) {
            writer.writeAttributeString("dir", InOutDirectionType.format(direction));
        }

        writer.writeEndElement();
    }

    public byte getOrientation()
    {
        return orientation;
    }

    public void setOrientation(byte value)
    {
        orientation = value;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int value)
    {
        direction = value;
    }

    /**
     * Subclasses implement invoke. beginInvoke wraps that call with the captured target in an
     * AsyncCall for AsyncInvoker, and endInvoke passes the AsyncResult back.
     */
    public abstract static class OrientationAction extends MulticastDelegate
    {
        public abstract void invoke(final OrientationAttributes target);

        public final AsyncResult beginInvoke(final OrientationAttributes target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            OrientationAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as OrientationAction: the abstract invoke runs either directly or through
     * AsyncInvoker.
     */
    public abstract static class DirectionAction extends MulticastDelegate
    {
        public abstract void invoke(final OrientationAttributes target);

        public final AsyncResult beginInvoke(final OrientationAttributes target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            DirectionAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces an OrientationAttributes, either directly or through the begin/end pair.
     */
    public abstract static class OrientationProducer extends MulticastDelegate
    {
        public abstract OrientationAttributes invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            // pushResult keeps the produced instance so that endInvoke can return
                            // it.
                            OrientationProducer.this.pushResult(OrientationProducer.this.invoke());
                        }
                    });
        }

        public final OrientationAttributes endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // The stored result is cast to OrientationAttributes after AsyncInvoker.endInvoke has
            // processed the AsyncResult.
            return (OrientationAttributes) peekResult();
        }
    }
}
