/*
 * Collects entries read from sldLayoutId child elements, each stored as a HandoutMasterId, and
 * writes them back as sldLayoutId children under the "p" prefix. readElement adds one entry per
 * sldLayoutId child and skips any other child; there are no attributes to read. reset supplies the
 * empty list that parsing, createSlideLayoutId and addSlideLayoutId add to, so it must run first.
 * initCallbacks wraps creation and addition in HandoutMasterId.FactoryAction and ReadAction
 * delegates, returned by the two getters. The nested abstract delegates run a callback on a whole
 * list through AsyncInvoker.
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

public class SlideLayoutIdList extends ElementBase2 {
    /**
     * Created by reset and null before reset runs; every read, create and add goes into this one
     * list.
     */
    private List<HandoutMasterId> slideLayoutIds;
    private HandoutMasterId.FactoryAction slideLayoutIdFactory;
    private HandoutMasterId.ReadAction slideLayoutIdSetter;

    public static abstract class SlideLayoutIdAction extends MulticastDelegate {
        public abstract void read(SlideLayoutIdList target);

        /**
         * Wraps read in an AsyncCall started by AsyncInvoker.beginInvoke; finish ends it with
         * endInvoke.
         */
        public final AsyncResult readAsync(final SlideLayoutIdList target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SlideLayoutIdAction.this.read(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class SlideLayoutIdSetter extends MulticastDelegate {
        public abstract void apply(SlideLayoutIdList target);

        public final AsyncResult applyAsync(final SlideLayoutIdList target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SlideLayoutIdSetter.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class SlideLayoutIdFactory extends MulticastDelegate {
        public abstract SlideLayoutIdList create();

        public final AsyncResult createAsync(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    context, tag) {
                @Override
                public void invoke() {
                    // The created list is pushed as the delegate's result for finish to pick up.
                    SlideLayoutIdFactory.this.pushResult(SlideLayoutIdFactory.this.create());
                }
            });
        }

        /**
         * Returns the SlideLayoutIdList that createAsync's create call pushed, cast from
         * peekResult. Call it with that AsyncResult.
         */
        public final SlideLayoutIdList finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (SlideLayoutIdList) peekResult();
        }
    }

    /**
     * One known child name, at index 0; any other name reaches the default branch.
     */
    private static final StringSwitchMap childNames =
            new StringSwitchMap("sldLayoutId");

    @Override
    protected void readElement(XmlReader reader) {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        boolean isStartTag = false;

        // Example: for <list><x/><sldLayoutId/></list>, x is skipped and isStartTag is set, so the
        // next test uses the node after x without calling read(), and that sldLayoutId is then
        // parsed. The following read() reaches </list>, whose name matches endTag, and the loop
        // ends.
        while (((isStartTag && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), endTag))) {
            isStartTag = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The entry is built from the reader on its start tag and added to the
                        // list that reset created.
                        HandoutMasterId item = new HandoutMasterId(reader);
                        slideLayoutIds.addItem(item);
                        break;

                    default:
                        reader.skip();
                        isStartTag = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read, and the reader stays on the element, so the empty-element check in
     * readElement still applies to it.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public SlideLayoutIdList(XmlReader reader) {
        super(reader);
    }

    public SlideLayoutIdList() {
    }

    @Override
    protected void reset() {
        // A fresh empty list, which drops entries from any earlier read.
        slideLayoutIds = new List<HandoutMasterId>();
    }

    @Override
    protected void initCallbacks() {
        // The factory creates and adds in one step, while the setter adds an existing object.
        // Using both for the same object stores it twice.
        this.slideLayoutIdFactory = new HandoutMasterId.FactoryAction() {
            @Override
            public HandoutMasterId create() {
                return SlideLayoutIdList.this.createSlideLayoutId();
            }
        };

        this.slideLayoutIdSetter = new HandoutMasterId.ReadAction() {
            @Override
            public void apply(HandoutMasterId value) {
                SlideLayoutIdList.this.addSlideLayoutId(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String elementName) {
        writer.writeStartElement(pfx, elementName, null);
        for (HandoutMasterId item : slideLayoutIds) {
            // Each entry is written as sldLayoutId with prefix "p", regardless of the pfx passed
            // for the list itself. An empty list yields an element with no children.
            item.writeElement("p", writer, "sldLayoutId");
        }

        writer.writeEndElement();
    }

    public HandoutMasterId.FactoryAction getSlideLayoutIdFactory() {
        return this.slideLayoutIdFactory;
    }

    public HandoutMasterId.ReadAction getSlideLayoutIdSetter() {
        return this.slideLayoutIdSetter;
    }

    private HandoutMasterId createSlideLayoutId() {
        // Added before it is returned, so the caller's later changes to the object are the ones
        // written.
        HandoutMasterId result = new HandoutMasterId();
        slideLayoutIds.addItem(result);
        return result;
    }

    private void addSlideLayoutId(HandoutMasterId value) {
        // There is no null or duplicate check; whatever is added is iterated by writeElement.
        slideLayoutIds.addItem(value);
    }

    public HandoutMasterId[] getSlideLayoutIds() {
        // Returns the current entries as a HandoutMasterId array.
        return slideLayoutIds.toArray(new HandoutMasterId[0]);
    }
}
