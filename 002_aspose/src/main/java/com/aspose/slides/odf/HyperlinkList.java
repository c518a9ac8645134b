/*
 * Keeps an ordered list of Hyperlink2 children, filled from hyperlink child elements when reading
 * and written back as one hyperlink element each. readElement builds a Hyperlink2 from the reader
 * for each hyperlink child and appends it, skipping any other child. initCallbacks creates a
 * factory that makes and registers an empty child and a callback that registers a given one, both
 * exposed through getters. The list is created in reset, so readElement, both callbacks,
 * writeElement and getHyperlinks all need reset to have run first.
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
import com.aspose.slides.ms.lang.KeyTable;

public class HyperlinkList extends ElementBase2 {

    /**
     * Appended to in document order by readElement and by both callbacks; duplicates are not
     * checked, so adding the same Hyperlink2 twice lists and writes it twice.
     */
    private List<Hyperlink2> hyperlinks;
    private Hyperlink2.HyperlinkFactory hyperlinkFactory;
    private Hyperlink2.HyperlinkCallback hyperlinkAdder;

    private static final KeyTable HYPERLINK_KEYS = new KeyTable("hyperlink");

    @Override
    protected void readElement(XmlReader reader1) {
        boolean skip;
        String parent = reader1.getName();
        readAttributes(reader1);
        if (reader1.isEmptyElement()) {
            return;
        } else {
            skip = false;
        }
        // node type 1 is a start element, 15 an end element
        do {
            if ((skip && !reader1.skip()) || reader1.read()) {
                if (reader1.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader1.getName(), parent)) break;
                skip = false;
                if (reader1.getNodeType() == XmlNodeType.Element) {
                    switch (HYPERLINK_KEYS.indexOf(reader1.getName())) {
                        case 0:
                            // A new Hyperlink2 is built from the reader while it sits on the
                            // hyperlink start tag, then appended after any children already in the
                            // list.
                            Hyperlink2 hyperlink= new Hyperlink2(reader1);
                            hyperlinks.addItem(hyperlink);
                            break;
                        default:
                            skip = true;
                            break;
                        }
                }
                continue;
            }
            break;
        } while (true);
    }

    /**
     * The method is empty, so any attributes on the list element itself are ignored.
     */
    private void readAttributes(XmlReader reader1) {
    }

    public HyperlinkList(XmlReader reader1) {
        super(reader1);
    }

    public HyperlinkList() {
    }

    @Override
    protected void reset() {
        // A fresh empty list is made here, dropping any children added before.
        hyperlinks = new List<Hyperlink2>();
    }

    @Override
    protected void initCallbacks() {
        // The factory creates a child and adds it to the list before returning it, so the caller
        // fills in an object already listed; the adder instead takes an object built elsewhere.
        hyperlinkFactory = new Hyperlink2.HyperlinkFactory() {
            @Override
            public Hyperlink2 produce() {
                return createHyperlink();
            }
        };
        hyperlinkAdder = new Hyperlink2.HyperlinkCallback() {
            @Override
            public void execute(Hyperlink2 parent) {
                addHyperlink(parent);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String element) {
        writer.writeStartElement(prefix, element, null);
        // Children are written in list order, each with the ssml prefix and the element name
        // hyperlink, whatever prefix was given for the list itself.
        for (Hyperlink2 child : hyperlinks) {
            child.writeElement("ssml", writer, "hyperlink");
        }
        writer.writeEndElement();
    }

    public Hyperlink2.HyperlinkFactory getHyperlinkFactory() {
        return hyperlinkFactory;
    }

    public Hyperlink2.HyperlinkCallback getHyperlinkAdder() {
        return hyperlinkAdder;
    }

    private Hyperlink2 createHyperlink() {
        Hyperlink2 child = new Hyperlink2();
        hyperlinks.addItem(child);
        return child;
    }

    private void addHyperlink(Hyperlink2 child) {
        hyperlinks.addItem(child);
    }

    public Hyperlink2[] getHyperlinks() {
        // Returns the children as a new array; passing a zero-length array lets toArray size the
        // result, so three children give an array of length 3.
        return hyperlinks.toArray(new Hyperlink2[0]);
    }
    
    /**
     * produce runs inside the asynchronous call and its result is pushed; endAsync finishes the
     * call and returns that result as a HyperlinkList.
     */
    public static abstract class HyperlinkListFactory extends MulticastDelegate {
        
        public abstract HyperlinkList produce();
        
        public final AsyncResult startAsync(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HyperlinkListFactory.this.pushResult(HyperlinkListFactory.this.produce());
                }
            });
        }

        public final HyperlinkList endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (HyperlinkList) peekResult();
        }
    }    

    /**
     * startAsync captures the list and runs execute on it in the asynchronous call; endAsync
     * returns nothing. HyperlinkListCallback has the same shape.
     */
    public static abstract class HyperlinkListAction extends MulticastDelegate {
        
        public abstract void execute(HyperlinkList parent);
        
        public final AsyncResult startAsync(final HyperlinkList parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HyperlinkListAction.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    public static abstract class HyperlinkListCallback extends MulticastDelegate {
        
        public abstract void execute(HyperlinkList parent);
        
        public final AsyncResult startAsync(final HyperlinkList parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HyperlinkListCallback.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }   

}
