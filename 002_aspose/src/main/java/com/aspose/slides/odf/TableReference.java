/*
 * Models an element that holds one string, taken from an attribute that getAttributeName reports
 * as "table:id". readElement reads the attributes, then walks the children up to the matching end
 * tag and skips each child element, since the child switch has only a default case. reset sets
 * nothing, so the id stays null until an attribute or setTableId supplies it. writeElement always
 * writes the table:id attribute with the current value, with no check for null.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableReference extends ElementBase2 {
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void perform(TableReference element);

        public final AsyncResult beginPerform(TableReference element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementAction.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void perform(TableReference element);

        public final AsyncResult beginPerform(TableReference element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementCallback.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract TableReference create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }
        
        public final TableReference endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TableReference) peekResult();
        }
    }

    /**
     * Set only by readAttributes or setTableId.
     */
    private String tableId;
    
    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, 1 a start element.
        boolean needSkip = false;
        // After a skip the reader is already on the next node, so read is not called again; the
        // loop ends at the end tag that has this element's local name.
        while ((needSkip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
        {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The map holds an attribute name, so no child element matches and all of them are
                // skipped with their subtrees.
                switch (tableIdAttribute.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        needSkip = true;
                        break;
                }
            }
        }
    }

    /**
     * Used by the attribute switch, where index 0 means the id; the child switch has no case for
     * it.
     */
    private static final StringSwitchMap tableIdAttribute = new StringSwitchMap("table:id");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they never count as the id.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (tableIdAttribute.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // If the attribute occurs more than once, the last value read wins.
                    tableId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back from the attributes to the element node, which isEmptyElement and
        // the child loop then read from.
        reader.moveToElement();
    }
    
    public TableReference(XmlReader reader) {
        super(reader);
    }

    public TableReference() {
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
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The id is written even when it is null or was never read.
        writer.writeAttributeString("table:id", tableId);
        writer.writeEndElement();
    }

    public String getTableId() {
        return tableId;
    }
    
    public void setTableId(String value) {
        tableId = value;
    }
}
