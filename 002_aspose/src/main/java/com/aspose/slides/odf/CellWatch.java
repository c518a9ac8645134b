/*
 * Holds one r attribute, read from and written back to an XML element whose children are not kept.
 * readElement takes r through readAttributes, then skips every child element, because the switch
 * has only a default branch. reset, initCallbacks and finish do nothing, so reading has no other
 * state to set up. writeElement writes an element that has only the r attribute. The nested
 * delegate classes run get, apply or accept through AsyncInvoker, and their await methods finish
 * the call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class CellWatch extends ElementBase2
{
    /**
     * Null until an r attribute is read or setReference is called; reset does not clear it.
     */
    private String reference;
    private static final NameIndex names;
    public CellWatch(XmlReader reader) {
        super(reader);
    }
    
    public CellWatch() {
        super();
    }
    
    @Override
    protected void reset() {
    }
    
    @Override
    protected void initCallbacks() {
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    protected void readElement(final XmlReader reader) {
        // Saved before the attribute loop so the closing tag can be matched.
        final String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element ends here, with only r read.
        if (reader.isEmptyElement()) {
            return;
        }
        // after an unknown child the reader skips instead of reading
        boolean b = false;
        // b makes the next pass call skip first, and read then runs unless skip returned false.
        while ((b && !reader.skip()) || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                 break;
            }
            b = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // names holds only r, and no case matches any index, so every child element, even one
            // named r, is marked for skipping.
            switch (names.indexOf(reader.getLocalName())) {
                default: {
                    b = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns-prefixed declarations are not data and are left out.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            final int nameIndex = names.indexOf(getAttributeName(reader));
            switch (nameIndex) {
                case 0: {
                    // The raw attribute text is kept as it is, with no parsing or checks.
                    this.reference = reader.getValue();
                    continue;
                }
                default: {}
            }
        }
        // Returns from the attribute to the element so isEmptyElement reports on the element.
        reader.moveToElement();
    }
    
    @Override
    public void writeElement(final String s, final XmlWriter writer, final String localName) {
        writer.writeStartElement(s, localName, null);
        // Written with no NOT_SET-style check, so it is written whatever reference holds.
        writer.writeAttribute("r", this.reference);
        writer.writeEndElement();
    }
    
    public String getReference() {
        return this.reference;
    }
    
    public void setReference(final String value) {
        this.reference = value;
    }
    
	public abstract static class CellWatchFactory extends MulticastDelegate {
        public abstract CellWatch get();
        
        public final AsyncResult getAsync(final StreamContext streamContext, final Object state) {
            // get runs through AsyncInvoker and its result is pushed for await to collect.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellWatchFactory.this.pushResult(CellWatchFactory.this.get());
                }
            });
        }
        
        public final CellWatch await(final AsyncResult asyncResult) {
            // endInvoke has to finish before peekResult returns what get produced.
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellWatch)peekResult();
        }
    }
    
	public abstract static class CellWatchAction extends MulticastDelegate {
        public abstract void apply(final CellWatch obj);
        
        /**
         * apply runs through AsyncInvoker with the given object; await finishes it and returns
         * nothing.
         */
        public final AsyncResult applyAsync(final CellWatch obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellWatchAction.this.apply(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
	public abstract static class CellWatchConsumer extends MulticastDelegate {
        public abstract void accept(final CellWatch obj);
        
        public final AsyncResult acceptAsync(final CellWatch obj, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CellWatchConsumer.this.accept(obj);
                }
            });
        }
        
        public final void await(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    static {
        names = new NameIndex("r");
    }
}
