/*
 * Models an element whose only data is a boolean flag, taken from an attribute that
 * getAttributeName reports as "table:execute" and set to true by reset. readElement reads the
 * attributes first, then walks the children up to the matching end tag and skips each child
 * element, because the element switch has no case except default. writeElement writes the flag
 * only when it differs from ENABLED, so a true value is written back as an absent attribute. reset
 * must run before the attributes are read for an absent attribute to mean true.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableExecute extends ElementBase2 {
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void perform(TableExecute element);

        public final AsyncResult beginPerform(TableExecute element, StreamContext context, Object state) {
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
        public abstract void perform(TableExecute element);

        public final AsyncResult beginPerform(TableExecute element, StreamContext context, Object state) {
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
        public abstract TableExecute create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }
        
        public final TableExecute endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TableExecute) peekResult();
        }
    }

    /**
     * Holds ENABLED unless the attribute or setExecute sets it otherwise.
     */
    private boolean executeFlag;

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, 1 a start element.
        boolean needSkip = false;
        // Same walk as the other element readers: read is skipped right after a skip, and the loop
        // stops at the end tag with this element's local name.
        while ((needSkip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
        {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // No child element is kept; every one is skipped with its whole subtree.
                switch (executeAttribute.indexOf(reader.getLocalName()))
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
     * Serves both the attribute switch and the child switch; only the attribute switch has a case
     * for index 0.
     */
    private static final StringSwitchMap executeAttribute = new StringSwitchMap("table:execute");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they are never matched as data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (executeAttribute.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // The attribute text becomes a boolean through NumberParser.toBoolean.
                    executeFlag = NumberParser.toBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop in readElement then inspect.
        reader.moveToElement();
    }
    
    public TableExecute(XmlReader reader) {
        super(reader);
    }

    public TableExecute() {
    }
    
    public static final boolean ENABLED = true;
    @Override
    protected void reset() {
        // Gives the flag its default of true before any attribute is read.
        this.executeFlag = ENABLED;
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
        // For example, false is written as table:execute="false", while true adds no attribute at
        // all.
        if (this.executeFlag != ENABLED)
            writer.writeAttributeString("table:execute", (this.executeFlag ? "true" : "false"));
        writer.writeEndElement();
    }

    public boolean isExecute() {
        return executeFlag;
    }
    
    public void setExecute(boolean value) {
        executeFlag = value;
    }
}
