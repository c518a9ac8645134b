/*
 * Holds an ordered list of dde-link children, each parsed into a DdeSourceContainer. readElement
 * appends each dde-link child in document order and skips any other child; the element has no
 * attributes. writeElement writes each container back as dde-link inside the given element, in
 * list order. linkFactory appends a new empty container and linkAdder appends a given one, with no
 * limit on how many links the list can hold. The nested task classes wrap apply, add and create on
 * a DdeLinks so they can run through AsyncInvoker and be collected with the matching end method.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitch;

public class DdeLinks extends ElementBase2 {
    /**
     * beginApply queues a call that passes the captured link to apply, and endApply waits for it
     * through endInvoke.
     */
    public abstract static class LinkApplyTask extends MulticastDelegate {
        public abstract void apply(DdeLinks link);

        public final AsyncResult beginApply(DdeLinks link, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    LinkApplyTask.this.apply(link);
                }
            });
        }

        public final void endApply(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class LinkAdderTask extends MulticastDelegate {
        public abstract void add(DdeLinks link);

        public final AsyncResult beginAdd(DdeLinks link, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    LinkAdderTask.this.add(link);
                }
            });
        }

        public final void endAdd(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class LinkFactoryTask extends MulticastDelegate {
        public abstract DdeLinks create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    LinkFactoryTask.this.pushResult(LinkFactoryTask.this.create());
                }
            });
        }

        /**
         * endCreate waits for the queued create and then returns the value that invoke stored with
         * pushResult.
         */
        public final DdeLinks endCreate(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
            return (DdeLinks) peekResult();
        }
    }

    /**
     * reset creates this list. readElement, createLink and appendLink all add to it, so reset must
     * have run before any of them.
     */
    private List<DdeSourceContainer> links;
    private DdeSourceContainer.DdeFactory linkFactory;
    private DdeSourceContainer.DdeSetter linkAdder;

    @Override
    protected void readElement(XmlReader r) {
        // Kept so the loop stops at this element's own end tag and not at the end tag of a nested
        // child.
        String currentElement = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no children and no end tag to stop the loop.
        if (r.isEmptyElement()) return;
        // set after an unrecognized child; the next pass then does not read again
        boolean unhandled = false;
        // node type 15 closing the current element ends the loop
        while ((unhandled && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), currentElement))) {
            unhandled = false;

            if (r.getNodeType() == XmlNodeType.Element) {
                int nameCase = LINK_NAME.indexOf(r.getLocalName());
                switch (nameCase) {
                    case 0: {
                        DdeSourceContainer dde_link = new DdeSourceContainer(r);
                        // Links keep their document order, and writeElement reproduces that order.
                        links.addItem(dde_link);
                        break;
                    }
                    default:
                        // Unknown children are dropped and are not written back.
                        r.skip();
                        unhandled = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read. Because the reader is never moved onto an attribute, no
     * moveToElement call is needed here, unlike in classes that do read attributes.
     */
    private void readAttributes(XmlReader r) {
    }

    public DdeLinks(XmlReader r) {
        super(r);
    }

    public DdeLinks() {
        super();
    }

    @Override
    protected void reset() {
        links = new List<DdeSourceContainer>();
    }

    @Override
    protected void initCallbacks() {
        linkFactory = new DdeSourceContainer.DdeFactory() {
            @Override public DdeSourceContainer create() {
                return createLink();
            }
        };
        linkAdder = new DdeSourceContainer.DdeSetter() {
            @Override public void apply(DdeSourceContainer link) {
                appendLink(link);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // Each container is written with "table" as its namespace argument and "dde-link" as its
        // name. An empty list writes only the enclosing element.
        for (DdeSourceContainer link : links) {
            link.writeElement("table", w, "dde-link");
        }
        w.writeEndElement();
    }

    public DdeSourceContainer.DdeFactory getLinkFactory() {
        return linkFactory;
    }

    public DdeSourceContainer.DdeSetter getLinkAdder() {
        return linkAdder;
    }

    /**
     * Appends the new empty container before returning it, so the caller fills in an object that
     * is already part of the list.
     */
    private DdeSourceContainer createLink() {
        DdeSourceContainer result = new DdeSourceContainer();
        links.addItem(result);
        return result;
    }

    private void appendLink(DdeSourceContainer link) {
        links.addItem(link);
    }

    private static final StringSwitch LINK_NAME = new StringSwitch("dde-link");

    public DdeSourceContainer[] getLinks() {
        return links.toArray(new DdeSourceContainer[0]);
    }
}
