/*
 * Reads and writes an element whose content is a list of oleObject children, each held as an
 * OleObjectShape; no attribute of the element itself is read. readElement walks the children until
 * the end tag of the element it started on, building an OleObjectShape for each oleObject child
 * and skipping everything else. reset supplies the empty items list that readElement, the two
 * callbacks and writeElement all add to or read, and writeElement emits every item as an oleObject
 * child under the ssml prefix.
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
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Element holding a list of oleObject children.
*/
public class OleObjects2 extends ElementBase2
{
    /**
     The oleObject children.
     */
    private List<OleObjectShape> items;
    
    /**
     Factory that creates a new item and adds it to the list.
     */
    private OleObjectShape.OleObjectShapeSupplier itemFactory;
    /**
     Consumer that adds a given item to the list.
     */
    private OleObjectShape.OleObjectShapeAction itemConsumer;
    
    private static final NameIndex tagNames;
    static {
        // Only index 0 exists, so any child whose local name is not oleObject reaches the default
        // branch.
        tagNames = new NameIndex("oleObject");
    }
    
    @Override
    protected void readElement(XmlReader xmlReader) {
        final String outerElement = xmlReader.getLocalName();
        String localName;
        boolean isUnknownParsingState = false;
        
        // Reads nothing, so every attribute on this element is ignored and the reader is never
        // moved onto the attributes, which is why no moveToElement follows.
        skipAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        
        for (;;) {
            if ((!isUnknownParsingState || xmlReader.isEndElement()) && !xmlReader.hasNext()) break;
            // stop at the end tag of the outer element
            if ((xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.sameText(xmlReader.getLocalName(), outerElement)))
            {
                isUnknownParsingState = false;
                if (xmlReader.getNodeType() != XmlNodeType.Element) {
                    continue;
                }
                
                localName = xmlReader.getLocalName();
                OleObjectShape item;
                switch(tagNames.indexOf(localName)) {
                    case 0:
                        // The shape is built from the reader while it sits on the oleObject
                        // element and appended at once, so items must already exist from reset.
                        item = new OleObjectShape(xmlReader);
                        items.addItem(item);
                        continue;
                    default:
                        // Any other child is skipped with its subtree, and the unknown state makes
                        // the next iteration work on the node after it.
                        xmlReader.skip();
                        isUnknownParsingState = true;
                        continue;
                }
            } else break;
        }
    }
    
    
    private void skipAttributes(XmlReader xmlReader) {
    }
    
    public OleObjects2(XmlReader xmlReader) {
        super(xmlReader);
    }
    
    public OleObjects2() {
        super();
    }
    
    @Override
    protected void reset() {
        // Replaces the list with an empty one, so anything added before this reset is no longer
        // written.
        this.items = new List<OleObjectShape>();
    }
    
    @Override
    protected void initCallbacks() {
        // Both callbacks refer back to this OleObjects2, so shapes created by create or passed to
        // apply end up in the same items list that writeElement writes.
        this.itemFactory = new OleObjectShape.OleObjectShapeSupplier() {
            @Override
            public OleObjectShape create() {
                return OleObjects2.this.createItem();
            }
        };
        
        this.itemConsumer = new OleObjectShape.OleObjectShapeAction() {
            @Override
            public void apply(OleObjectShape inside) {
                OleObjects2.this.addItem(inside);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String outerTag) {
        xmlWriter.writeStartElement(prefix, outerTag, null);
        
        for (OleObjectShape item : items) {
            // Each item is written under the fixed ssml prefix and oleObject tag regardless of the
            // prefix passed in; with no items the element is written with no children.
            item.writeElement("ssml", xmlWriter, "oleObject");
        }
        
        xmlWriter.writeEndElement();
    }
    
    public OleObjectShape.OleObjectShapeSupplier getItemFactory() {
        return itemFactory;
    }
    
    public OleObjectShape.OleObjectShapeAction getItemConsumer() {
        return itemConsumer;
    }
    
    /**
     * Appends the new shape before returning it so the caller fills in an object already in the
     * list; addItem appends a shape built elsewhere, and neither checks for duplicates, so one
     * shape added twice is written twice.
     */
    private OleObjectShape createItem() {
        OleObjectShape item = new OleObjectShape();
        items.addItem(item);
        return item;
    }
    
    private void addItem(OleObjectShape item) {
        items.addItem(item);
    }
    
    /**
     * Returns the current items as an OleObjectShape array; new items go through the factory, the
     * consumer or readElement.
     */
    public OleObjectShape[] getItems() {
        return items.toArray(new OleObjectShape[]{});
    }
    
    public static abstract class OleObjectsFactoryAction extends MulticastDelegate {
        public abstract OleObjects2 produce();
        
        /**
         * Runs produce through AsyncInvoker and keeps the result via pushResult; end takes the
         * AsyncResult returned here, calls endInvoke, then reads the result back with peekResult
         * as an OleObjects2.
         */
        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    OleObjectsFactoryAction.this.pushResult(OleObjectsFactoryAction.this.produce());
                }
            }
            );
        }
        
        public final OleObjects2 end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return ((OleObjects2)peekResult());
        }
    }
    
    public static abstract class OleObjectsConsumerAction extends MulticastDelegate {
        public abstract void execute(OleObjects2 reference);
        
        /**
         * The reference parameter is final so the anonymous AsyncCall can hand it to execute; end
         * receives the AsyncResult this returns.
         */
        public final AsyncResult begin(final OleObjects2 reference, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    OleObjectsConsumerAction.this.execute(reference);
                }
            }
            );
        }
        
        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
    public static abstract class OleObjectsAction extends MulticastDelegate {
        public abstract void execute(OleObjects2 reference);
        
        /**
         * Same begin and end pairing as OleObjectsConsumerAction.
         */
        public final AsyncResult begin(final OleObjects2 reference, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    OleObjectsAction.this.execute(reference);
                }
            }
            );
        }
        
        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

}
