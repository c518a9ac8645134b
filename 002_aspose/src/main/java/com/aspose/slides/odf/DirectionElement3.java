/*
 * Reads and writes an element whose only data is a direction index taken from its "dir" attribute.
 * Reading converts the attribute value with ContentDirections.indexOfName and skips every child
 * element. Writing emits an empty element and adds "dir" only when the index differs from
 * DEFAULT_DIRECTION. The nested abstract delegates wrap a callback that applies to, reads or
 * creates such an element, so it can be started through AsyncInvoker and completed with finish.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.ContentDirections;

public class DirectionElement3 extends ElementBase2 {
    private int direction;
    /**
     * Index of the name "l" in ContentDirections. reset restores direction to it, and writeElement
     * leaves out the attribute while direction still equals it.
     */
    public final static int DEFAULT_DIRECTION = ContentDirections.indexOfName("l");

    public static abstract class DirectionSetter extends MulticastDelegate {
        public abstract void apply(DirectionElement3 target);

        /**
         * Wraps apply in an AsyncCall bound to this delegate and starts it with
         * AsyncInvoker.beginInvoke; the returned AsyncResult is what finish expects.
         */
        public final AsyncResult applyAsync(final DirectionElement3 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DirectionSetter.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class DirectionReader extends MulticastDelegate {
        public abstract void read(DirectionElement3 target);

        public final AsyncResult readAsync(final DirectionElement3 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DirectionReader.this.read(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class DirectionFactory extends MulticastDelegate {
        public abstract DirectionElement3 create();

        public final AsyncResult createAsync(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    context, tag) {
                @Override
                public void invoke() {
                    // The created element is pushed as the delegate's result, so finish can return
                    // it through peekResult after endInvoke.
                    DirectionFactory.this.pushResult(DirectionFactory.this.create());
                }
            });
        }

        /**
         * Call with the AsyncResult from createAsync; the cast returns whatever create produced,
         * null included.
         */
        public final DirectionElement3 finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DirectionElement3) peekResult();
        }
    }

    /**
     * Holds one name, which parseAttributes uses to recognize the "dir" attribute. readElement
     * also looks names up here, but its switch has no case for index 0.
     */
    private static final StringSwitchMap childNames =
            new StringSwitchMap("dir");

    @Override
    protected void readElement(XmlReader reader) {
        String endTag = reader.getLocalName();
        // Attributes are read before the empty-element test, so an empty element such as <x
        // dir="r"/> still sets direction before returning.
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        boolean isStartTag = false;

        // After a skip the reader already sits on the following node, so isStartTag lets the
        // condition test that node without calling read(), which would pass over it. The loop
        // stops at EOF or at the end tag whose local name equals the start tag's.
        while (((isStartTag && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), endTag))) {
            isStartTag = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree, whatever its name.
                switch (childNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isStartTag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Namespace declarations (prefix xmlns) are passed over; any attribute other than "dir"
        // falls through the switch and leaves direction unchanged.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (childNames.indexOf(getAttributeName(reader))) {
                case 0:
                    direction = ContentDirections.indexOfName(reader.getValue());
                    break;
            }
        }
        // Moves back from the last attribute to the element node, so isEmptyElement and read in
        // readElement act on the element itself.
        reader.moveToElement();
    }

    public DirectionElement3(XmlReader reader) {
        super(reader);
    }

    public DirectionElement3() {
    }

    @Override
    protected void reset() {
        direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String elementName) {
        writer.writeStartElement(pfx, elementName, null);
        // Example: after reset, direction equals DEFAULT_DIRECTION and the output is a bare
        // element. Any other index is written back as its ContentDirections name.
        if (direction != DEFAULT_DIRECTION)
            writer.writeAttributeString("dir", ContentDirections.nameOf(direction));

        writer.writeEndElement();
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int value) {
        direction = value;
    }
}
