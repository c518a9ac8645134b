/*
 * Keeps one string attribute, ref, for an XML element. readElement stores the attribute through
 * readAttributes, then skips every child element up to the matching end tag. writeElement writes a
 * start tag carrying ref, then the end tag. reset leaves ref alone, so a new instance holds null
 * until setRef or a read assigns it. The nested delegate types carry a CellRef to or from
 * callbacks run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class CellRef extends ElementBase2
{
    private String ref;
    private static final StringSwitchMap refLookup;
    
    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // True only right after reader.skip(), which has already moved the reader forward. The
        // loop then reuses the current node instead of calling read() and missing a sibling.
        boolean unknownElement = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((unknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknownElement = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // refLookup is also applied to child names, but the switch has only a default branch,
            // so a child named ref is skipped like any other.
            switch (CellRef.refLookup.indexOf(reader.getLocalName())) {
                default: {
                    reader.skip();
                    unknownElement = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Index 0 is the ref attribute, and its text is kept exactly as read. Unmatched names
            // are ignored, and xmlns-prefixed declarations are skipped above.
            switch (CellRef.refLookup.indexOf(getAttributeName(reader))) {
                case 0: {
                    this.ref = reader.getValue();
                    continue;
                }
            }
        }
        // Moves back to the element node so the caller's isEmptyElement test applies to the
        // element, not to an attribute.
        reader.moveToElement();
    }
    
    public CellRef(final XmlReader reader) {
        super(reader);
    }
    
    public CellRef() {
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
    public void writeElement(final String prefix, final XmlWriter writer, final String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Written on every call with the value as stored; there is no default to compare against.
        writer.writeAttributeString("ref", this.ref);
        writer.writeEndElement();
    }
    
    public String getRef() {
        return this.ref;
    }
    
    public void setRef(final String value) {
        this.ref = value;
    }
    
    static {
        refLookup = new StringSwitchMap("ref");
    }

    
    /**
     * createTask runs invoke(cellRef) as an AsyncCall through AsyncInvoker.beginInvoke, and
     * execute closes it with endInvoke on the returned AsyncResult.
     */
    public abstract static class CellRefAction extends MulticastDelegate {
        public abstract void invoke(CellRef cellRef);
        
        public final AsyncResult createTask(final CellRef cellRef, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    CellRefAction.this.invoke(cellRef);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * Same form as CellRefAction: the task calls invoke(cellRef), and execute hands the
     * AsyncResult to endInvoke.
     */
    public abstract static class CellRefApplier extends MulticastDelegate {
        public abstract void invoke(CellRef cellRef);
        
        public final AsyncResult createTask(final CellRef cellRef, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    CellRefApplier.this.invoke(cellRef);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * The task stores invoke()'s CellRef with pushResult. execute calls endInvoke first, then
     * returns peekResult() cast to CellRef, so it must get the AsyncResult from this supplier's
     * createTask.
     */
    public abstract static class CellRefSupplier extends MulticastDelegate {
        public abstract CellRef invoke();
        
        public final AsyncResult createTask(final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    CellRefSupplier.this.pushResult(CellRefSupplier.this.invoke());
                }
            });
        }
        
        public final CellRef execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (CellRef)peekResult();
        }
        
    }
}
