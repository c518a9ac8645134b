/*
 * Holds one child frame element. readElement keeps the last child whose local name is frame, as a
 * DrawFrame3, and skips every other child. writeElement writes that child, with the draw prefix
 * and the name frame, between its own start and end tags. No attributes are read. Three nested
 * delegate types run an action, a visitor or a supplier for DrawFrame4 through AsyncInvoker
 * begin/end calls.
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

public class DrawFrame4 extends ElementBase2 {
    private DrawFrame3 frameElement;

    /**
     * Has a single key, so frame at index 0 is the only child name accepted. Every other name
     * falls to the default branch and is skipped.
     */
    private static final StringSwitchMap frameKeys = new StringSwitchMap("frame");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so that the loop stops at this element's matching end tag rather than at a child's.
        String startName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the end tag of this element (node type 1 starts an element, 15 ends one).
        boolean unknownElement = false;
        // An unmatched child sets unknownElement, so the next test calls skip() before any read().
        // read() runs only when no skip was pending or skip() returned true.
        while (unknownElement && !reader.skip() || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName)) {
                break;
            }

            unknownElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (frameKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later frame child overwrites an earlier one.
                        this.frameElement = new DrawFrame3(reader);
                        break;
                    default:
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Empty: attributes on this element are ignored, and the reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    public DrawFrame4(XmlReader reader) {
        super(reader);
    }

    public DrawFrame4() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Installs an empty DrawFrame3 and drops any frame held before. writeElement calls
        // frameElement without a null check, so a frame must exist before writing.
        this.frameElement = new DrawFrame3();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);
        this.frameElement.writeElement("draw", writer, "frame");
        writer.writeEndElement();
    }

    public DrawFrame3 getFrameElement() {
        return this.frameElement;
    }

    /**
     * Runs apply(target) through AsyncInvoker.beginInvoke. execute finishes the call by passing
     * its AsyncResult to endInvoke.
     */
    public abstract static class DrawFrameAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(DrawFrame4 target);

        public final AsyncResult schedule(final DrawFrame4 target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    DrawFrameAction.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this,__awaiter);
        }
    }

    /**
     * Same begin/end shape as DrawFrameAction, kept as a separate delegate type.
     */
    public static abstract class DrawFrameVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(DrawFrame4 target);

        public final AsyncResult schedule(final DrawFrame4 target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    DrawFrameVisitor.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
        }
    }

    /**
     * The invoked call pushes get()'s result. execute finishes with endInvoke and then returns
     * that pushed value, cast to DrawFrame4.
     */
    public static abstract class DrawFrameSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract DrawFrame4 get();

        public final AsyncResult schedule(StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    DrawFrameSupplier.this.pushResult(DrawFrameSupplier.this.get());
                }
            });
        }

        public final DrawFrame4 execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
            return (DrawFrame4)peekResult();
        }
    }
}
