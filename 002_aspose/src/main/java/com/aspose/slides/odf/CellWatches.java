/*
 * Collects cellWatch child elements into a list of CellWatch objects and writes them back under
 * one wrapping element. readElement builds a CellWatch for each cellWatch child in document order
 * and skips every other child element. readAttributes is empty, so attributes of the wrapping
 * element are not kept, and writeElement writes none. The factory and consumer callbacks set up in
 * initCallbacks append to the same list, either a new CellWatch or one the caller supplies.
 * writeElement writes each entry with the ssml prefix and the cellWatch local name.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class CellWatches extends ElementBase2
{
    /**
     * List order is document order for parsed entries, followed by callback additions in call
     * order; it is also the write order.
     */
    private List<CellWatch> cellWatches;
    private CellWatch.CellWatchConsumer cellWatchConsumer;
    private CellWatch.CellWatchFactory cellWatchFactory;
    private static final NameIndex names;
    public CellWatches(XmlReader reader) {
        super(reader);
    }
    
    public CellWatches() {
        super();
    }
    
    @Override
    protected void reset() {
        // Unlike the sibling list classes, there is no count to reset, only the list.
        cellWatches = new List<CellWatch>();
    }
    
    @Override
    protected void initCallbacks() {
        // The factory adds a new, empty CellWatch and returns it, so the caller sets its reference
        // on an entry that is already listed.
        this.cellWatchFactory = new CellWatch.CellWatchFactory() {
            @Override
            public CellWatch get() {
                return newCellWatch();
            }
        };
        this.cellWatchConsumer = new CellWatch.CellWatchConsumer() {
            @Override
            public void accept(final CellWatch subElement) {
                addCellWatch(subElement);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    protected void readElement(final XmlReader reader) {
        // The local name is captured so the loop ends at this element's own end tag.
        final String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing wrapper yields an empty list.
        if (reader.isEmptyElement()) {
            return;
        }
        // after an unknown child the reader skips instead of reading
        boolean b = false;
        // After an unrecognised child, skip is called first; read still follows unless skip
        // returned false.
        while ((b && !reader.skip()) || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                 break;
            }
            b = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                // Only element nodes can become entries.
                continue;
            }
            final int nameIndex = names.indexOf(reader.getLocalName());
            switch (nameIndex) {
                case 0: {
                    // Built while the reader sits on the cellWatch start tag; each entry keeps its
                    // own r value.
                    final CellWatch cellWatch = new CellWatch(reader);
                    this.cellWatches.addItem(cellWatch);
                    continue;
                }
                default: {
                    // Any other child element is flagged so its subtree is skipped next.
                    b = true;
                    continue;
                }
            }
        }
    }
    
    /**
     * Has no body, so the reader never leaves the element node and needs no moveToElement before
     * the isEmptyElement check.
     */
    private void readAttributes(final XmlReader reader) {
    }
    
    @Override
    public void writeElement(final String s, final XmlWriter writer, final String localName) {
        // Only the start tag and the children are written; no attributes are emitted.
        writer.writeStartElement(s, localName, null);
        for (final CellWatch element : cellWatches) {
            // Each child gets the fixed ssml prefix and cellWatch name, whatever s and localName
            // are.
            element.writeElement("ssml", writer, "cellWatch");
        }
        writer.writeEndElement();
    }
    
    public CellWatch.CellWatchFactory getCellWatchFactory() {
        return cellWatchFactory;
    }
    
    public CellWatch.CellWatchConsumer getCellWatchConsumer() {
        return cellWatchConsumer;
    }
    
    private CellWatch newCellWatch() {
        final CellWatch item = new CellWatch();
        cellWatches.addItem(item);
        return item;
    }
    
    private void addCellWatch(final CellWatch item) {
        // No duplicate or null check, so the same instance can be listed and written more than
        // once.
        cellWatches.addItem(item);
    }
    
    public CellWatch[] getCellWatches() {
        // Returns the entries in list order; entries are added through the callbacks.
        return cellWatches.toArray(new CellWatch[0]);
    }
    
	public abstract static class CellWatchesFactory extends MulticastDelegate {
        public abstract CellWatches get();
        
        public final AsyncResult getAsync(final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellWatchesFactory.this.pushResult(CellWatchesFactory.this.get());
                }
            });
        }
        
        /**
         * endInvoke finishes the call from getAsync before peekResult reads the pushed
         * CellWatches.
         */
        public final CellWatches await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellWatches)peekResult();
        }
    }
    
	public abstract static class CellWatchesConsumer extends MulticastDelegate {
        public abstract void accept(final CellWatches obj);
        
        public final AsyncResult acceptAsync(final CellWatches obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellWatchesConsumer.this.accept(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
	public abstract static class CellWatchesAction extends MulticastDelegate {
        public abstract void apply(final CellWatches obj);
        
        /**
         * apply runs through AsyncInvoker with obj; await only waits for it to finish.
         */
        public final AsyncResult applyAsync(final CellWatches obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellWatchesAction.this.apply(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    static {
        names = new NameIndex("cellWatch");
    }
}
