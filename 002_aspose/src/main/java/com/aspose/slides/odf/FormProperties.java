/*
 * Collects property and list-property children in insertion order, each wrapped in a
 * StyleAttribute that pairs the child name with its element. readElement builds FormValueElement
 * or ListBox children from XML and skips any other child. createItem builds empty ones on demand
 * through the factory set up in initCallbacks, and writeElement writes every stored item back
 * under the form prefix. The items list exists only after reset, so reading, adding and writing
 * all rely on reset having run. Three nested delegate classes let a visit, an action or a creation
 * run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringLookup;

/**
 * Represents a properties element holding property and list-property children.
 */
public class FormProperties extends ElementBase2 {

    /**
     * Stops at the end tag matching this element's local name; a self-closing element leaves items
     * as reset made it.
     */
    @Override
    protected void readElement(XmlReader xmlReader) {
        String endElName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        boolean nextRead = false;
        // After the default branch has skipped an unknown child, nextRead lets the body run
        // straight on the node the reader landed on, unless that node is an end element. After a
        // known child, or on an end element, hasMoreContent is consulted instead.
        while ((nextRead && !xmlReader.isEndElement()) || xmlReader.hasMoreContent()) {
            // node type 15: end element
            nextRead = xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(xmlReader.getLocalName(), endElName);
            if (!nextRead) break;
            nextRead = false;

            // node type 1: element
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Matched by local name, 0 property and 1 list-property. Each case appends a
                // StyleAttribute named after that kind and holding the parsed child.
                switch (ITEM_KINDS.lookup(xmlReader.getLocalName())) {
                    case 0: {
                        FormValueElement formValueElement = new FormValueElement(xmlReader);
                        items.addItem(StyleAttribute.ofElement("property", formValueElement));
                        break;
                    }
                    case 1: {
                        ListBox listBoxElement = new ListBox(xmlReader);
                        items.addItem(StyleAttribute.ofElement("list-property", listBoxElement));
                        break;
                    }
                    // Unknown children are skipped here rather than by the loop condition, and
                    // nextRead tells the loop that the reader has already moved.
                    default:
                        xmlReader.skip();
                        nextRead = true;
                        break;
                }
            }

        }
    }

    /**
     * Each entry's name is property or list-property, and its value is the matching element type;
     * writeElement and createItem rely on that pairing.
     */
    private List<StyleAttribute> items;

    /**
     * Assigned only in initCallbacks, so getFactory returns null until then.
     */
    private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource itemFactory;

    private void readAttributes(XmlReader xmlReader) {
    }

    private static final StringLookup ITEM_KINDS = new StringLookup("property", "list-property");

    public FormProperties(XmlReader xmlReader) {
        super(xmlReader);
    }

    public FormProperties() {
    }

    @Override
    protected void reset() {
        // A fresh empty list replaces any earlier items.
        items = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Routes the factory's createStyle to createItem, so items created this way are appended
        // to this element.
        itemFactory = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String value) {
                return FormProperties.this.createItem(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes items in list order under the form prefix, each using its own name as the element
     * name. An item whose name is neither kind matches no case and is left out.
     */
    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        for (StyleAttribute item : items) {
            switch (ITEM_KINDS.lookup(item.getName())) {
                case 0:
                    ((FormValueElement) item.readValue()).writeElement("form", w, item.getName());
                    break;
                case 1:
                    ((ListBox) item.readValue()).writeElement("form", w, item.getName());
                    break;
            }
        }
        w.writeEndElement();
    }

    public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getFactory() {
        return itemFactory;
    }

    private StyleAttribute createItem(String value) {
        StyleAttribute styleAttribute;

        // For example, createItem("list-property") gives index 1 and a StyleAttribute holding a
        // new empty ListBox, which is appended and returned. An unknown name throws before
        // anything is added.
        switch (ITEM_KINDS.lookup(value)) {
            case 0:
                styleAttribute = StyleAttribute.ofElement("property", new FormValueElement());
                break;
            case 1:
                styleAttribute = StyleAttribute.ofElement("list-property", new ListBox());
                break;
            default:
                throw new SystemException(StringHelper.combine("Wrong element: ", value));
        }
        items.addItem(styleAttribute);
        return styleAttribute;
    }

    /**
     * Adds without checking the name. writeElement writes the item only if its name is one of the
     * two kinds, and the cast there requires the value to be that kind's element type.
     */
    public void addItem(StyleAttribute value) {
        items.addItem(value);
    }

    public StyleAttribute[] getItems() {
        return items.toArray(new StyleAttribute[]{});
    }

    /**
     * apply may run directly or through applyAsync on AsyncInvoker; await ends the call.
     */
    public abstract static class PropertiesVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FormProperties properties);

        public final void await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
        }

        public final com.aspose.slides.ms.convert.AsyncResult applyAsync(FormProperties properties, com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    PropertiesVisitor.this.apply(properties);
                }
            });
        }

        public PropertiesVisitor() {
            super();
        }
    }
    /**
     * Same shape as PropertiesVisitor, as a distinct delegate type.
     */
    public abstract static class PropertiesAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FormProperties properties);

        public final void await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
        }

        public final com.aspose.slides.ms.convert.AsyncResult applyAsync(FormProperties properties, com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    PropertiesAction.this.apply(properties);
                }
            });
        }

        public PropertiesAction() {
            super();
        }
    }
    /**
     * create may run directly or through createAsync, whose result is pushed and later returned by
     * await through peekResult.
     */
    public abstract static class PropertiesSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract FormProperties create();

        public final FormProperties await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
            return (FormProperties) this.peekResult();
        }

        public final com.aspose.slides.ms.convert.AsyncResult createAsync(com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    PropertiesSupplier.this.pushResult(PropertiesSupplier.this.create());
                }
            });
        }

        public PropertiesSupplier() {
            super();
        }
    }
}
