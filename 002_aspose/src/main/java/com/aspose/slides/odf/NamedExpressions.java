/*
 * Collects the named-range and named-expression children of an element into one list, keeping both
 * kinds together in reading order by wrapping each in a StyleAttribute that carries its element
 * name. readElement parses each recognized child into a NamedRange or a NamedExpression.
 * createNamedItem, exposed through the factory callback, builds an empty item of either kind by
 * name, and addNamedItem appends one built elsewhere. writeElement walks the list and uses each
 * stored name to cast the wrapped value back and write it under the table prefix. The nested
 * Applier, Consumer and Supplier schedule calls on this element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class NamedExpressions extends ElementBase2 {
    /**
     * The name in each entry decides its type: "named-range" wraps a NamedRange and
     * "named-expression" wraps a NamedExpression; writeElement depends on this pairing for its
     * casts.
     */
    private List<StyleAttribute> namedItems;
    private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource namedItemFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // Set after reader.skip(), which has already advanced to the next node, so the next loop
        // pass does not call read() and lose that node.
        boolean shortFlag = false;
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Read child nodes until the matching end element is reached
        for (; (!shortFlag || reader.isEof()) ? reader.read() : true; ) {
            shortFlag = false;
            int nodeType = reader.getNodeType();

            if ((nodeType == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }

            switch (nodeType) {
                case XmlNodeType.Element: {
                    // Index 0 is named-range and 1 is named-expression, following the order in
                    // elementNames; any other child is skipped with its subtree.
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            NamedRange namedRange = new NamedRange(reader);
                            namedItems.addItem(StyleAttribute.ofElement("named-range", namedRange));
                            break;
                        }
                        case 1: {
                            NamedExpression namedExpression = new NamedExpression(reader);
                            namedItems.addItem(StyleAttribute.ofElement("named-expression", namedExpression));
                            break;
                        }
                        default: {
                            reader.skip();
                            shortFlag = true;
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {}

    public NamedExpressions(XmlReader reader) {
        super(reader);
    }

    public NamedExpressions() {
    }

    @Override
    protected void reset() {
        // Must run before reading, creating or adding items, since every path that stores an item
        // appends to this list.
        namedItems = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        namedItemFactory = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return NamedExpressions.this.createNamedItem(name);
            }
        };
    }

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        for (StyleAttribute item : namedItems) {
            // The stored name picks the cast; an item whose name is neither entry falls to default
            // and is left out of the output without error.
            switch (elementNames.indexOf(item.getName())) {
                case 0: {
                    ((NamedRange) item.readValue()).writeElement("table", writer, item.getName());
                    break;
                }
                case 1: {
                    ((NamedExpression) item.readValue()).writeElement("table", writer, item.getName());
                    break;
                }
                default: {
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getNamedItemFactory() {
        return namedItemFactory;
    }

    /**
     * Builds an empty item of the named kind, appends it and returns it for the caller to fill.
     * For example "named-range" matches index 0 and yields a StyleAttribute wrapping a new
     * NamedRange. A name such as "table-range" matches no case and throws SystemException with
     * "Wrong element: table-range", before anything is appended.
     */
    private StyleAttribute createNamedItem(String name) {
        StyleAttribute result = null;
        switch (elementNames.indexOf(name)) {
            case 0: result = StyleAttribute.ofElement("named-range", new NamedRange());
                break;
            case 1: result = StyleAttribute.ofElement("named-expression", new NamedExpression());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        namedItems.addItem(result);
        return result;
    }

    /**
     * Appends the item as given, with no check of its name; an item whose name matches neither
     * entry is kept but never written.
     */
    public void addNamedItem(StyleAttribute node) {
        namedItems.addItem(node);
    }

    public StyleAttribute[] getNamedItems() {
        return namedItems.toArray(new StyleAttribute[0]);
    }

    private static final StringSwitchMap elementNames;

    static {
        // The order of these names fixes the case numbers used in readElement, writeElement and
        // createNamedItem, so all three must change together.
        elementNames = new StringSwitchMap(
                "named-range",
                "named-expression");
    }

    public static abstract class Applier extends MulticastDelegate {
        public abstract void apply(NamedExpressions node);

        public final AsyncResult schedule(NamedExpressions node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(NamedExpressions node);

        public final AsyncResult schedule(NamedExpressions node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Supplier extends MulticastDelegate {
        public abstract NamedExpressions create();

        /**
         * create() runs inside the scheduled call and its result is pushed onto the delegate;
         * execute ends the call and returns that result through peekResult, cast to
         * NamedExpressions.
         */
        public final AsyncResult schedule(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.create());
                }
            });
        }

        public final NamedExpressions execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (NamedExpressions) peekResult();
        }
    }
}
