/*
 * Keeps a list of SlideId2 entries read from sldId child elements and writes them back as sldId
 * children. readElement adds one SlideId2 per sldId child and skips other children; the element
 * has no attributes. reset creates the empty list that reading, createSlideId and addSlideId add
 * to, so it must run before any of them. initCallbacks exposes creation and addition as
 * SlideId2.Factory and SlideId2.Setter delegates. The nested abstract delegates let a callback on
 * a whole list run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class SlideIdList2 extends ElementBase2 {
    private List<SlideId2> slideIds;
    private SlideId2.Factory slideIdFactory;
    private SlideId2.Setter slideIdSetter;

    public static abstract class SlideIdAction extends MulticastDelegate {
        public abstract void read(SlideIdList2 target);

        /**
         * Starts read on target through AsyncInvoker.beginInvoke; pass the returned AsyncResult to
         * finish on the same delegate.
         */
        public final AsyncResult readAsync(final SlideIdList2 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SlideIdAction.this.read(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class SlideIdSetter extends MulticastDelegate {
        public abstract void apply(SlideIdList2 target);

        public final AsyncResult applyAsync(final SlideIdList2 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SlideIdSetter.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class SlideIdFactory extends MulticastDelegate {
        public abstract SlideIdList2 create();

        public final AsyncResult createAsync(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    context, tag) {
                @Override
                public void invoke() {
                    // The result of create is pushed so finish can return it after endInvoke.
                    SlideIdFactory.this.pushResult(SlideIdFactory.this.create());
                }
            });
        }

        /**
         * Returns the list that createAsync's create call produced, cast from peekResult.
         */
        public final SlideIdList2 finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (SlideIdList2) peekResult();
        }
    }

    private static final StringSwitchMap childNames =
            new StringSwitchMap("sldId");

    @Override
    protected void readElement(XmlReader reader) {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        boolean isStartTag = false;

        // read() is called only when the previous pass did not skip a child at a non-EOF position.
        // The loop stops at EOF or at the end tag whose local name matches this list's start tag.
        while (((isStartTag && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), endTag))) {
            isStartTag = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each sldId child adds one entry built from the reader, so three sldId
                        // children give three entries. This needs the list that reset creates.
                        SlideId2 item = new SlideId2(reader);
                        slideIds.addItem(item);
                        break;

                    default:
                        // skip leaves the reader on the node after the unknown subtree, and
                        // isStartTag keeps the next condition from reading past it.
                        reader.skip();
                        isStartTag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public SlideIdList2(XmlReader reader) {
        super(reader);
    }

    public SlideIdList2() {
    }

    @Override
    protected void reset() {
        // Replaces the list with an empty one, dropping any earlier entries.
        slideIds = new List<SlideId2>();
    }

    @Override
    protected void initCallbacks() {
        this.slideIdFactory = new SlideId2.Factory() {
            @Override
            public SlideId2 create() {
                return SlideIdList2.this.createSlideId();
            }
        };

        this.slideIdSetter = new SlideId2.Setter() {
            @Override
            public void apply(SlideId2 value) {
                SlideIdList2.this.addSlideId(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String elementName) {
        writer.writeStartElement(pfx, elementName, null);
        // An empty list writes the element with no children. Each item is written through writeTo
        // with prefix "p", whatever pfx is.
        for (SlideId2 item : slideIds) {
            item.writeTo("p", writer, "sldId");
        }

        writer.writeEndElement();
    }

    public SlideId2.Factory getSlideIdFactory() {
        return this.slideIdFactory;
    }

    public SlideId2.Setter getSlideIdSetter() {
        return this.slideIdSetter;
    }

    private SlideId2 createSlideId() {
        // The new SlideId2 is added before it is returned. A caller that also passes it to the
        // setter stores it twice.
        SlideId2 result = new SlideId2();
        slideIds.addItem(result);
        return result;
    }

    private void addSlideId(SlideId2 value) {
        // There is no duplicate check, so adding the same object twice writes it twice.
        slideIds.addItem(value);
    }

    public SlideId2[] getSlideIds() {
        // Returns the current entries as a SlideId2 array.
        return slideIds.toArray(new SlideId2[0]);
    }
}
