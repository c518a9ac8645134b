/*
 * Models one sheet entry with four attributes: a name, a numeric sheet id, a state code and a
 * relationship id. readAttributes maps each attribute name through attributeLookup to its field,
 * reading sheetId as an unsigned 32-bit number and state through SheetState.parse. readElement
 * then skips any child elements. writeElement writes the attributes back in a fixed order and
 * leaves out state when it equals the "visible" default. The nested delegate types pass a Sheet to
 * or from callbacks run through AsyncInvoker.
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
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.SheetState;

public class Sheet extends ElementBase2
{
    private String name;
    private long sheetId;
    private int state;
    private String rId;
    public static final int defaultState;
    private static final StringSwitchMap attributeLookup;
    
    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set right after reader.skip(), which already leaves the reader on the next node. The
        // loop then tests that node instead of reading past it.
        boolean unknownElement = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((unknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknownElement = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Only a default branch exists, so every child element is skipped; the attribute map
            // serves here only as a lookup.
            switch (Sheet.attributeLookup.indexOf(reader.getLocalName())) {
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
            // Indexes follow the order of names in attributeLookup: 0 name, 1 sheetId, 2 state, 3
            // r:id. An attribute not listed falls through and is dropped, as are xmlns-prefixed
            // ones.
            switch (Sheet.attributeLookup.indexOf(getAttributeName(reader))) {
                case 0: {
                    this.name = reader.getValue();
                    continue;
                }
                case 1: {
                    // parseUInt32 reads the text as unsigned 32-bit, and a long field holds that
                    // whole range. For example, "4294967295" stays positive, which an int could
                    // not hold.
                    this.sheetId = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                case 2: {
                    // StateValues turns the text into an int code, and SheetState.format turns it
                    // back into text when the sheet is written.
                    this.state = SheetState.parse(reader.getValue());
                    continue;
                }
                case 3: {
                    // The lookup key contains the r prefix, so this case matches only when
                    // getAttributeName yields the prefixed form "r:id".
                    this.rId = reader.getValue();
                    continue;
                }
            }
        }
        // Puts the reader back on the element node before readElement checks isEmptyElement.
        reader.moveToElement();
    }
    
    public Sheet(final XmlReader reader) {
        super(reader);
    }
    
    public Sheet() {
    }
    
    @Override
    protected void reset() {
        // A sheet whose XML has no state attribute keeps this default, the code SheetState.parse
        // gives for "visible".
        this.state = Sheet.defaultState;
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
        writer.writeAttributeString("name", this.name);
        writer.writeAttributeString("sheetId", NumberParser.formatLong(this.sheetId));
        // state is written only when it differs from the default. A sheet read with state="hidden"
        // writes it back, while a visible sheet writes no state attribute.
        if (this.state != Sheet.defaultState) {
            writer.writeAttributeString("state", SheetState.format(this.state));
        }
        // Attributes always come out in the order name, sheetId, state, r:id; name, sheetId and
        // r:id are written on every call.
        writer.writeAttributeString("r:id", this.rId);
        writer.writeEndElement();
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setName(final String value) {
        this.name = value;
    }
    
    public long getSheetId() {
        return this.sheetId;
    }
    
    public void setSheetId(final long value) {
        this.sheetId = value;
    }
    
    public int getState() {
        return this.state;
    }
    
    public void setState(final int value) {
        this.state = value;
    }
    
    public String getRId() {
        return this.rId;
    }
    
    public void setRId(final String value) {
        this.rId = value;
    }
    
    static {
        // Built with the same SheetState.parse used for input, so reset and the comparison in
        // writeElement work with codes of the same kind.
        defaultState = SheetState.parse("visible");
        attributeLookup = new StringSwitchMap("name", "sheetId", "state", "r:id");
    }

    
    /**
     * createTask runs invoke(sheet) as an AsyncCall through AsyncInvoker.beginInvoke, and execute
     * ends it with endInvoke on that AsyncResult.
     */
    public abstract static class SheetAction extends MulticastDelegate {
        public abstract void invoke(Sheet sheet);
        
        public final AsyncResult createTask(final Sheet sheet, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    SheetAction.this.invoke(sheet);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * Same form as SheetAction: the task calls invoke(sheet), and execute hands the AsyncResult to
     * endInvoke.
     */
    public abstract static class SheetApplier extends MulticastDelegate {
        public abstract void invoke(Sheet sheet);
        
        public final AsyncResult createTask(final Sheet sheet, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    SheetApplier.this.invoke(sheet);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * The task stores invoke()'s Sheet with pushResult, and execute returns it through peekResult
     * after endInvoke. So execute needs the AsyncResult from this supplier's own createTask.
     */
    public abstract static class SheetSupplier extends MulticastDelegate {
        public abstract Sheet invoke();
        
        public final AsyncResult createTask(final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    SheetSupplier.this.pushResult(SheetSupplier.this.invoke());
                }
            });
        }
        
        public final Sheet execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (Sheet)peekResult();
        }
        
    }
}
