/*
 * Reads and writes an element with four optional string attributes, ref, name, sheet and r:id, and
 * no kept children. readAttributes stores each matching attribute as given, readElement skips
 * every child, and writeElement writes an attribute only when its field is non-null. An attribute
 * missing on input is therefore missing on output. reset, initCallbacks and finish do nothing, so
 * each field stays null until it is read or set.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class SheetReference extends ElementBase2 {
    private String ref; // Cell reference
    private String name; // Name
    private String sheet; // Name of the worksheet
    /**
     * Looked up as r:id in attributeIndex and written back under that same name.
     */
    private String rId; // Relationship ID

    // Parsing constants
    private static final NameIndex attributeIndex = new NameIndex("ref", "name", "sheet", "r:id");

    /**
     * The switch has no case, so every child element is skipped, and the loop only moves the
     * reader past the children to this element's end tag.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return; // No children if element is empty

        // After reader.skip() this flag makes the next loop test check isEndElement on the current
        // node instead of calling hasNextChild.
        boolean needToReadNext = false;

        // Loop through child elements
        while (needToReadNext && !reader.isEndElement() || reader.hasNextChild()) {
            needToReadNext = false;
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), elementName)) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) { // Node is an element
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    default:
                        // Every child element reaches this branch, so nothing inside a child is
                        // kept.
                        reader.skip();
                        needToReadNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Stores each recognised attribute as given, with no validation. A repeated attribute keeps
     * its last value, and unknown names are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue; // XMLNS attribute

            switch (attributeIndex.indexOf(getAttributeName(reader))) {
                case 0: // ref
                    ref = reader.getAttributeValue();
                    break;
                case 1: // name
                    name = reader.getAttributeValue();
                    break;
                case 2: // sheet
                    sheet = reader.getAttributeValue();
                    break;
                case 3: // r:id
                    rId = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader off the attribute nodes before readElement checks isEmptyElement.
        reader.moveToContent();
    }

    public SheetReference(XmlReader reader) {
        super(reader);
    }

    // Default constructor
    public SheetReference() {
        super();
    }

    /**
     * Nothing is cleared here; a field that is still null simply leaves its attribute out on
     * write.
     */
    @Override
    protected void reset() {
        // No default values required
    }

    @Override
    protected void initCallbacks() {
        // No handlers needed in this class
    }

    @Override
    protected void finish() {
    }

    /**
     * Attributes are written in a fixed order, ref, name, sheet, r:id, whatever their order in the
     * input. An empty string is still written, because only null is tested. The name parameter is
     * the tag, and the attribute comes from this.name.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // Write attributes
        if (ref != null)
            writer.writeAttributeString("ref", ref);
        if (this.name != null)
            writer.writeAttributeString("name", this.name);
        if (sheet != null)
            writer.writeAttributeString("sheet", sheet);
        if (rId != null)
            writer.writeAttributeString("r:id", rId);

        // No child content is written, so the element closes right after its attributes.
        writer.writeEndElement();
    }

    // Getters and Setters
    public String getRef() {
        return ref;
    }

    /**
     * Setting null removes the ref attribute from the output; the same holds for the other
     * setters.
     */
    public void setRef(String value) {
        ref = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getSheet() {
        return sheet;
    }

    public void setSheet(String value) {
        sheet = value;
    }

    public String getRId() {
        return rId;
    }

    public void setRId(String value) {
        rId = value;
    }

    /**
     * Runs invoke on the captured reference through AsyncInvoker. Nothing is pushed, so endInvoke
     * returns nothing.
     */
    public static abstract class ItemHandler extends MulticastDelegate {
        public abstract void invoke(SheetReference object);
        public final AsyncResult beginInvoke(SheetReference object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemHandler.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * beginInvoke pushes the SheetReference that invoke returns, and endInvoke reads it back with
     * peekResult after AsyncInvoker.endInvoke.
     */
    public static abstract class ResultOperation extends MulticastDelegate {
        public abstract SheetReference invoke();
        public final AsyncResult beginInvoke(StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ResultOperation.this.pushResult(ResultOperation.this.invoke());
                }
            });
        }
        public final SheetReference endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SheetReference) peekResult();
        }
    }

    /**
     * Same shape as ItemHandler, for a second delegate type that takes a SheetReference.
     */
    public static abstract class ItemAction extends MulticastDelegate {
        public abstract void invoke(SheetReference object);
        public final AsyncResult beginInvoke(SheetReference object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemAction.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
