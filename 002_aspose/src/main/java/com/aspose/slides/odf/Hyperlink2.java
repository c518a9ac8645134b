/*
 * Holds one hyperlink's five attributes as strings, read from XML and written back. readElement
 * reads the attributes and then skips every child node up to the matching end tag, because the key
 * table names only attributes. writeElement writes ref on every call and each of the other four
 * only when it is non-null. The nested abstract classes let a produce or execute call run through
 * AsyncInvoker and be finished with endAsync.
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
import com.aspose.slides.ms.lang.KeyTable;

public class Hyperlink2 extends ElementBase2 {

    /**
     * Each field keeps the attribute text as read, with no conversion; an attribute that is absent
     * leaves its field null.
     */
    private String ref;
    private String relationshipId;
    private String location;
    private String tooltip;
    private String display;

    /**
     * The index order must agree with the case labels in readAttributes: ref 0, r:id 1, location
     * 2, tooltip 3, display 4. The same table is also looked up for child names in readElement,
     * where no index has a case.
     */
    private static final KeyTable ATTRIBUTE_KEYS = new KeyTable(
            new String[] {
                "ref", "r:id", "location", "tooltip", "display"
            });

    @Override
    protected void readElement(XmlReader reader1) {
        boolean skip;
        // The element's own name marks the end tag at which child skipping stops.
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
                    // No child name has a case, so every child element falls to default and is
                    // skipped on the next pass.
                    switch (ATTRIBUTE_KEYS.indexOf(reader1.getName())) {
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

    private void readAttributes(XmlReader reader1) {

        while (reader1.moveToNextAttribute()) {
            String prefix = reader1.getPrefix();
            // Attributes with the xmlns prefix are namespace declarations and are not stored.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            String localName = getAttributeName(reader1);
            switch (ATTRIBUTE_KEYS.indexOf(localName)) {
                case 0:
                    ref = reader1.getValue();
                    break;
                case 1:
                    relationshipId = reader1.getValue();
                    break;
                case 2:
                    location = reader1.getValue();
                    break;
                case 3:
                    tooltip = reader1.getValue();
                    break;
                case 4:
                    display = reader1.getValue();
                    break;
            }
        }
        // Moving back to the element is needed before readElement checks isEmptyElement and reads
        // on.
        reader1.moveToElement();
    }

    public Hyperlink2(XmlReader reader1) {
        super(reader1);
    }

    public Hyperlink2() {
    }

    /**
     * Nothing is restored here; the fields keep what they hold, which is null on a new object.
     */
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
    public void writeElement(String prefix, XmlWriter writer, String element) {
        writer.writeStartElement(prefix, element, null);
        // ref is written on every call without a null check, while the four attributes below are
        // left out when null.
        writer.writeAttribute("ref", ref);
        if (relationshipId != null) writer.writeAttribute("r:id", relationshipId);
        if (location != null) writer.writeAttribute("location", location);
        if (tooltip != null) writer.writeAttribute("tooltip", tooltip);
        if (display != null) writer.writeAttribute("display", display);
        writer.writeEndElement();
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String value) {
        this.ref = value;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String value) {
        this.relationshipId = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String value) {
        this.tooltip = value;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String value) {
        this.display = value;
    }
    
    
    /**
     * produce runs inside the asynchronous call and its result is pushed onto the delegate;
     * endAsync finishes the call and returns that result cast to Hyperlink2. HyperlinkList
     * supplies a produce that creates a child and adds it to its list.
     */
    public static abstract class HyperlinkFactory extends MulticastDelegate {
        
        public abstract Hyperlink2 produce();
        
        public final AsyncResult startAsync(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HyperlinkFactory.this.pushResult(HyperlinkFactory.this.produce());
                }
            });
        }

        public final Hyperlink2 endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (Hyperlink2) peekResult();
        }
    }    

    /**
     * startAsync captures the hyperlink and calls execute on it when the call runs; endAsync
     * finishes the call without a result.
     */
    public static abstract class HyperlinkAction extends MulticastDelegate {
        
        public abstract void execute(Hyperlink2 parent);
        
        public final AsyncResult startAsync(final Hyperlink2 parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HyperlinkAction.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Same shape as HyperlinkAction; HyperlinkList supplies an execute that adds the given
     * hyperlink to its list.
     */
    public static abstract class HyperlinkCallback extends MulticastDelegate {
        
        public abstract void execute(Hyperlink2 parent);
        
        public final AsyncResult startAsync(final Hyperlink2 parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HyperlinkCallback.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

}
