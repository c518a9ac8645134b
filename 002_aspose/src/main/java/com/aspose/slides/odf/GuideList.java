/*
 * Holds an ordered list of gd children, each parsed as a Guide, and writes them back as gd
 * elements in the a namespace, in the same order. Guides come either from readElement or from
 * outside code through the Guide.Producer and Guide.Consumer that initCallbacks builds. All of
 * these append to the shared guides list, which reset creates. getGuides hands the current
 * contents out as an array.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.Utils;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class GuideList extends ElementBase2 {

    private static final StringSwitchMap attributeNames;

    /**
     * Insertion order is write order. No method here rejects duplicates, so a Guide added twice is
     * written twice.
     */
    private List<Guide> guides;
    private Guide.Producer guideFactory;
    private Guide.Consumer guideSetter;

    static {
        attributeNames = new StringSwitchMap("gd");
    }

    public GuideList(XmlReader reader) {
        super(reader);
    }

    public GuideList() {
        super();
    }

    @Override
    protected void reset() {
        // Every method that adds or writes guides uses this list, so it must exist before any of
        // them runs.
        guides = new List<Guide>();
    }

    @Override
    protected void initCallbacks() {
        // The producer's produce makes a new empty Guide that is already appended, so the object
        // returned through completeAndGet is the one in the list and later edits to it are
        // written. The consumer appends a Guide the caller built.
        this.guideFactory = new Guide.Producer() {
            @Override
            public Guide produce() {
                return createGuide();
            }
        };
        this.guideSetter = new Guide.Consumer() {
            @Override
            public void process(Guide guide) {
                addGuide(guide);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String tagName) {
        writer.writeStartElement(namespace, tagName, null);

        // Each guide writes its own name and fmla; the a namespace and the gd tag are fixed here
        // rather than taken from each Guide.
        for (Guide guide : guides)
            guide.writeElement("a", writer, "gd");

        writer.writeEndElement();
    }

    @Override
    protected void readElement(XmlReader reader) {
        boolean skipped = false;
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // stop at the closing tag of this element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !Utils.isMatchingClose(reader.getLocalName(), name))) {
            // Only gd children (index 0) become Guide objects, appended as they appear. Anything
            // else is skipped whole, and skipped keeps the next loop check from calling read()
            // past the node Skip moved to.
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        Guide guide = new Guide(reader);
                        guides.addItem(guide);
                        break;

                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    public Guide.Producer getGuideFactory() {
        return guideFactory;
    }

    public Guide.Consumer getGuideSetter() {
        return guideSetter;
    }

    private Guide createGuide() {
        Guide guide = new Guide();
        guides.addItem(guide);
        return guide;
    }

    /**
     * The guide is appended with no check for null or duplicates.
     */
    private void addGuide(Guide guide) {
        guides.addItem(guide);

    }

    private void readAttributes(XmlReader reader) {
    }

    public Guide[] getGuides() {
        return guides.toArray(new Guide[0]);
    }

    public abstract static class Handler extends MulticastDelegate {
        public abstract void process(GuideList data);

        public final AsyncResult schedule(final GuideList data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Handler.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    public abstract static class Consumer extends MulticastDelegate {
        public abstract void process(GuideList data);

        public final AsyncResult schedule(final GuideList data, StreamContext context, Object state) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.process(data);
                }
            });

        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }

    public abstract static class Producer extends MulticastDelegate {
        public abstract GuideList produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final GuideList completeAndGet(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            return (GuideList) peekResult();
        }
    }
}
