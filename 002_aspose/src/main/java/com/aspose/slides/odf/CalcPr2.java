/*
 * Holds one flag, fullCalcOnLoad, read from and written back to a single XML element. readElement
 * takes the flag from the attributes through readAttributes, then skips every child element up to
 * the element's own end tag. writeElement writes a start tag, adds the flag only when it is true,
 * and closes the tag. reset puts the flag back to false. Three nested delegate types pass a
 * CalcPr2 to, or get one from, a callback run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class CalcPr2 extends ElementBase2
{
    private boolean fullCalcOnLoad;
    public static final boolean defaultFullCalcOnLoad = false;
    private static final StringSwitchMap attributeLookup;
    
    @Override
    protected void readElement(final XmlReader reader) {
        // Saved before readAttributes moves the reader, so the loop below can stop at the end tag
        // with this same name.
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading stops after its
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set only after reader.skip(), which already leaves the reader on the next node. The loop
        // condition then uses that node instead of calling read() again, which would pass over a
        // sibling. At end of file it falls back to read().
        boolean unknownElement = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((unknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknownElement = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // The switch has only a default branch, so every child element is skipped whatever its
            // name.
            switch (CalcPr2.attributeLookup.indexOf(reader.getLocalName())) {
                default: {
                    reader.skip();
                    unknownElement = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        // Attributes with the xmlns prefix are namespace declarations and are passed over. Any
        // name not in attributeLookup falls out of the switch and is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (CalcPr2.attributeLookup.indexOf(getAttributeName(reader))) {
                case 0: {
                    this.fullCalcOnLoad = NumberParser.toBoolean(reader.getValue());
                    continue;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop start from the element itself.
        reader.moveToElement();
    }
    
    public CalcPr2(final XmlReader reader) {
        super(reader);
    }
    
    public CalcPr2() {
    }
    
    @Override
    protected void reset() {
        this.fullCalcOnLoad = false;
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
        // The attribute is written only when the flag is true, so it always comes out as "1". A
        // false flag matches the default and leaves a bare start and end tag.
        if (this.fullCalcOnLoad) {
            writer.writeAttributeString("fullCalcOnLoad", this.fullCalcOnLoad ? "1" : "0");
        }
        writer.writeEndElement();
    }
    
    public boolean getFullCalcOnLoad() {
        return this.fullCalcOnLoad;
    }
    
    public void setFullCalcOnLoad(final boolean value) {
        this.fullCalcOnLoad = value;
    }
    
    static {
        attributeLookup = new StringSwitchMap("fullCalcOnLoad");
    }

    
    /**
     * Callback that takes a CalcPr2. createTask wraps invoke(calcPr) in an AsyncCall and passes it
     * to AsyncInvoker.beginInvoke. execute passes the returned AsyncResult to endInvoke.
     */
    public abstract static class CalcPrAction extends MulticastDelegate {
        public abstract void invoke(CalcPr2 calcPr);
        
        public final AsyncResult createTask(final CalcPr2 calcPr, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    CalcPrAction.this.invoke(calcPr);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * Same shape as CalcPrAction: createTask starts invoke(calcPr) through AsyncInvoker, and
     * execute ends it with the matching AsyncResult.
     */
    public abstract static class CalcPrApplier extends MulticastDelegate {
        public abstract void invoke(CalcPr2 calcPr);
        
        public final AsyncResult createTask(final CalcPr2 calcPr, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    CalcPrApplier.this.invoke(calcPr);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * Produces a CalcPr2 rather than taking one. The task stores invoke()'s result with
     * pushResult, and execute calls endInvoke before reading it back with peekResult. So execute
     * needs the AsyncResult from this supplier's own createTask.
     */
    public abstract static class CalcPrSupplier extends MulticastDelegate {
        public abstract CalcPr2 invoke();
        
        public final AsyncResult createTask(final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    CalcPrSupplier.this.pushResult(CalcPrSupplier.this.invoke());
                }
            });
        }
        
        public final CalcPr2 execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (CalcPr2)peekResult();
        }
        
    }
}
