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

/**
 * Element with no attributes of its own. Each handler, action and supplier below runs its callback
 * on a given instance through AsyncDispatcher.
 */
public class SortKeys extends ElementBase2 {
    
    /**
     * Instantiates a new sort keys.
     *
     * @param reader the reader
     */
    public SortKeys(XmlReader reader) {
        super(reader);
    }
    
    private static final StringSwitchMap elementLookup;

    static {
        // Built with a single empty name, so any real child element name falls through to the
        // default branch below.
        elementLookup = new StringSwitchMap("");
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before readAttributes moves the reader, and the loop compares end
        // nodes against it.
        String startName = reader.getName();

        readAttributes(reader);
        // For a self-closing element there is no end node to reach, so the loop must not start.
        if (reader.isEmptyElement()) {
            return;
        }

        // Walks the child nodes until the end tag of this element.
        boolean hasContent = false;
        // The loop stops when reading fails or a node of type 15 carries the same name as
        // startName. While hasContent is set and the reader is not at end of file, read() is
        // skipped and the current node is examined again.
        while ((hasContent && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName))) {
            hasContent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (elementLookup.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        hasContent = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void reset() {}
    
    private void readAttributes(XmlReader reader) {}


    @Override
    protected void initCallbacks() {}

    @Override
    protected void finish() {}
    
    /**
     * Instantiates a new sort keys.
     */
    public SortKeys() {
        super();
    }

    @Override
    public void writeElement(String relPrefix, XmlWriter writer, String extPrefix) {
    	// Always written as an empty element, with no attributes or children.
    	writer.writeStartElement(relPrefix, extPrefix, null);
        writer.writeEndElement();
    }
    
    /**
     * The Class ElementHandler.
     */
    public static abstract class ElementHandler extends MulticastDelegate {
        
        /**
         * Run.
         *
         * @param element the element
         */
        public abstract void handle(SortKeys element);

        /**
         * Schedule.
         *
         * @param element the element
         * @param cont the cont
         * @param state the state
         * @return the async result
         */
        public final AsyncResult schedule(final SortKeys element, final StreamContext cont, final Object state) {
            // handle runs inside the dispatched task, not on the caller's thread of control at
            // schedule time.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cont, state) {
                @Override
                public void invoke() {
                    ElementHandler.this.handle(element);
                }
            });
        }

        /**
         * Await.
         *
         * @param c the async result
         */
        public final void await(AsyncResult c) {
            // Pass the handle returned by schedule on this same instance.
            AsyncInvoker.endInvoke(this, c);
        }
    }

    /**
     * The Class ElementAction.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        
        /**
         * Run.
         *
         * @param element the element
         */
        public abstract void run(SortKeys element);

        /**
         * Schedule.
         *
         * @param element the element
         * @param cont the cont
         * @param state the state
         * @return the async result
         */
        public final AsyncResult schedule(final SortKeys element, final StreamContext cont, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cont, state) {
                @Override
                public void invoke() {
                    ElementAction.this.run(element);
                }
            });
        }

        /**
         * Await.
         *
         * @param c the async result
         */
        public final void await(AsyncResult c) {
            AsyncInvoker.endInvoke(this, c);
        }
    }

    /**
     * The Class ElementSupplier.
     */
    public static abstract class ElementSupplier extends MulticastDelegate {
        
        /**
         * Function.
         *
         * @return the sort keys
         */
        public abstract SortKeys create();

        /**
         * Schedule.
         *
         * @param cont the cont
         * @param state the state
         * @return the async result
         */
        public final AsyncResult schedule(final StreamContext cont, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cont, state) {
                @Override
                public void invoke() {
                    // The created element is stored with pushResult so that await can read it
                    // back.
                    ElementSupplier.this.pushResult(ElementSupplier.this.create());
                }
            });
        }

        /**
         * Await.
         *
         * @param c the async result
         * @return the sort keys
         */
        public final SortKeys await(AsyncResult c) {
            AsyncInvoker.endInvoke(this, c);
            // Reads the value stored by the task, which holds only after endInvoke has returned
            // for that task.
            return (SortKeys) peekResult();
        }
    }
}
