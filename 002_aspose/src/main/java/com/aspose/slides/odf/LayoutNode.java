/*
 * Models an element with four attributes and an ordered list of typed children, each stored as a
 * StyleAttribute that carries its tag name. readElement reads the attributes, builds a child from
 * the reader for each of ten recognized tags, and skips the others. writeElement writes the
 * attributes that differ from their defaults, then each child in list order. chOrder is the only
 * attribute parsed, through ChildOrderType, while the others stay as text. reset creates the
 * children list and initCallbacks the child factory, so both must run before children are read or
 * created.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class LayoutNode extends ElementBase2 {
    private String name;
    private String styleLabel;
    /**
     * Holds the int from ChildOrderType.parse, not the attribute text, and is written back with
     * ChildOrderType.format.
     */
    private int chOrder;
    private String moveWith;
    /**
     * Children in document order. The list is null until reset creates it.
     */
    private List<StyleAttribute> children;
    private StyleAttribute.StyleAttributeSource childFactory;

    public final static String DEFAULT_NAME = "";
    public final static String DEFAULT_STYLE_LABEL = "";
    /**
     * Parsed from its literal by the same ChildOrderType.parse used on input. An input chOrder
     * equal to that literal therefore yields this int and is left out on write.
     */
    public final static int DEFAULT_CH_ORDER = ChildOrderType.parse("b");
    public final static String DEFAULT_MOVE_WITH = "";

    /**
     * Shared lookup for child tags (indexes 0 to 9) and attributes (10 to 13). An attribute named
     * like a child tag, or a child element named like an attribute, reaches a default case and is
     * ignored.
     */
    private final static StringSwitchMap ELEMENT_NAMES =
            new StringSwitchMap(
                    "alg", "shape", "presOf", "constrLst", "ruleLst", "varLst", "forEach", "layoutNode", "choose", "extLst",
                    "name", "styleLbl", "chOrder", "moveWith"
            );


    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no EndElement node, so the loop below would otherwise consume the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        // When set, the next loop test calls reader.skip() before read(), and read() is evaluated
        // only if skip is false or reader.skip() returns true.
        boolean skip = false;

        // Read child nodes until the closing tag of this element; unknown children are skipped.
        while ((skip && !reader.skip() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), startName))) {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                String tagName = reader.getLocalName();
                // Each recognized tag is read by its own reader constructor and appended under its
                // tag name. Nested layoutNode and forEach children recurse into their classes. Any
                // other element sets skip.
                switch (ELEMENT_NAMES.indexOf(tagName)) {
                    case 0: {
                        AlgorithmElement alg = new AlgorithmElement(reader);
                        children.addItem(StyleAttribute.ofElement("alg", alg));
                        break;
                    }
                    case 1: {
                        ShapeElement shape = new ShapeElement(reader);
                        children.addItem(StyleAttribute.ofElement("shape", shape));
                        break;
                    }
                    case 2: {
                        PresOf presOf = new PresOf(reader);
                        children.addItem(StyleAttribute.ofElement("presOf", presOf));
                        break;
                    }
                    case 3: {
                        Constraints constrLst = new Constraints(reader);
                        children.addItem(StyleAttribute.ofElement("constrLst", constrLst));
                        break;
                    }
                    case 4: {
                        RuleList ruleLst = new RuleList(reader);
                        children.addItem(StyleAttribute.ofElement("ruleLst", ruleLst));
                        break;
                    }
                    case 5: {
                        // A varLst child is held as a LayoutDefinition, and createChild and
                        // writeElement use the same pairing.
                        LayoutDefinition varLst = new LayoutDefinition(reader);
                        children.addItem(StyleAttribute.ofElement("varLst", varLst));
                        break;
                    }
                    case 6: {
                        ForEach forEach = new ForEach(reader);
                        children.addItem(StyleAttribute.ofElement("forEach", forEach));
                        break;
                    }
                    case 7: {
                        LayoutNode layoutNode = new LayoutNode(reader);
                        children.addItem(StyleAttribute.ofElement("layoutNode", layoutNode));
                        break;
                    }
                    case 8: {
                        Choose choose = new Choose(reader);
                        children.addItem(StyleAttribute.ofElement("choose", choose));
                        break;
                    }
                    case 9: {
                        ExtensionList extLst = new ExtensionList(reader);
                        children.addItem(StyleAttribute.ofElement("extLst", extLst));
                        break;
                    }
                    default: {
                        skip = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // This local holds the attribute name and hides the field, so the field is assigned
            // through this.name.
            String name = getAttributeName(reader);
            switch (ELEMENT_NAMES.indexOf(name)) {
                case 10: {
                    this.name = reader.getValue();
                    break;
                }
                case 11: {
                    this.styleLabel = reader.getValue();
                    break;
                }
                case 12: {
                    this.chOrder = ChildOrderType.parse(reader.getValue());
                    break;
                }
                case 13: {
                    this.moveWith = reader.getValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Moves back from the last attribute to the element, so readElement's isEmptyElement and
        // getLocalName refer to the element.
        reader.moveToElement();
    }

    /**
     * begin wraps apply(layoutNode) in an AsyncCall passed to AsyncInvoker.beginInvoke. end gives
     * the AsyncResult to AsyncInvoker.endInvoke. LayoutNodeAction has the same shape.
     */
    public abstract static class LayoutNodeHandler extends MulticastDelegate {
        public abstract void apply(LayoutNode layoutNode);

        public final AsyncResult begin(LayoutNode layoutNode, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    LayoutNodeHandler.this.apply(layoutNode);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public abstract static class LayoutNodeAction extends MulticastDelegate {
        public abstract void apply(LayoutNode layoutNode);

        public final AsyncResult begin(LayoutNode layoutNode, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    LayoutNodeAction.this.apply(layoutNode);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * The call stores evaluate()'s return with pushResult. end runs endInvoke, then returns
     * peekResult() cast to LayoutNode.
     */
    public abstract static class LayoutNodeSupplier extends MulticastDelegate {
        public abstract LayoutNode evaluate();

        public final AsyncResult begin(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    LayoutNodeSupplier.this.pushResult(LayoutNodeSupplier.this.evaluate());
                }
            });
        }

        public final LayoutNode end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (LayoutNode) peekResult();
        }
    }

    public LayoutNode(XmlReader reader) {
        super(reader);
    }

    public LayoutNode() {
    }

    /**
     * Restores all four attribute defaults and replaces children with a new empty list, dropping
     * any children held before.
     */
    @Override
    protected void reset() {
        this.name = DEFAULT_NAME;
        this.styleLabel = DEFAULT_STYLE_LABEL;
        this.chOrder = DEFAULT_CH_ORDER;
        this.moveWith = DEFAULT_MOVE_WITH;
        this.children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // createStyle forwards to createChild, so a child made through the factory is also
        // appended to this node's list.
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public com.aspose.slides.odf.StyleAttribute createStyle(String name) {
                return createChild(name);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        // Text attributes are compared by equals with their empty-string defaults, so only a
        // non-empty name, styleLbl or moveWith is written.
        if (!DEFAULT_NAME.equals(this.name)) {
            writer.writeAttribute("name", name);
        }
        if (!DEFAULT_STYLE_LABEL.equals(this.styleLabel)) {
            writer.writeAttribute("styleLbl", styleLabel);
        }
        // Compared as ints. Any chOrder value other than the parsed default is formatted back to
        // text.
        if (this.chOrder != DEFAULT_CH_ORDER) {
            writer.writeAttribute("chOrder", ChildOrderType.format(chOrder));
        }
        if (!DEFAULT_MOVE_WITH.equals(this.moveWith)) {
            writer.writeAttribute("moveWith", moveWith);
        }

        // Children are written in list order with "dgm" as the namespace argument. A child whose
        // name is not at indexes 0 to 9 is silently left out.
        for (StyleAttribute child : children) {
            switch (ELEMENT_NAMES.indexOf(child.getName())) {
                case 0: {
                    ((AlgorithmElement) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 1: {
                    ((ShapeElement) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 2: {
                    ((PresOf) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 3: {
                    ((Constraints) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 4: {
                    ((RuleList) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 5: {
                    ((LayoutDefinition) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 6: {
                    ((ForEach) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 7: {
                    ((LayoutNode) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 8: {
                    ((Choose) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 9: {
                    ((ExtensionList) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                default: {
                    break;
                }
            }
        }


        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }


    /**
     * Builds an empty child of the named kind, appends it to children, and returns it for the
     * caller to fill. Names outside indexes 0 to 9, including attribute names such as chOrder,
     * throw SystemException with "Wrong element: " and the name.
     */
    private StyleAttribute createChild(String name) {
        StyleAttribute child;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0: {
                child = StyleAttribute.ofElement("alg", new AlgorithmElement());
                break;
            }
            case 1: {
                child = StyleAttribute.ofElement("shape", new ShapeElement());
                break;
            }
            case 2: {
                child = StyleAttribute.ofElement("presOf", new PresOf());
                break;
            }
            case 3: {
                child = StyleAttribute.ofElement("constrLst", new Constraints());
                break;
            }
            case 4: {
                child = StyleAttribute.ofElement("ruleLst", new RuleList());
                break;
            }
            case 5: {
                child = StyleAttribute.ofElement("varLst", new LayoutDefinition());
                break;
            }
            case 6: {
                child = StyleAttribute.ofElement("forEach", new ForEach());
                break;
            }
            case 7: {
                child = StyleAttribute.ofElement("layoutNode", new LayoutNode());
                break;
            }
            case 8: {
                child = StyleAttribute.ofElement("choose", new Choose());
                break;
            }
            case 9: {
                child = StyleAttribute.ofElement("extLst", new ExtensionList());
                break;
            }
            default: {
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
            }
        }

        children.addItem(child);
        return child;
    }

    /**
     * Appends without checking the name. writeElement writes only children whose names it
     * recognizes.
     */
    public void addChild(StyleAttribute child){
        children.addItem(child);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public int getChOrder() {
        return chOrder;
    }

    public void setChOrder(int value) {
        chOrder = value;
    }

    public String getMoveWith() {
        return moveWith;
    }

    public void setMoveWith(String value) {
        moveWith = value;
    }

    public String getStyleLabel() {
        return styleLabel;
    }

    public void setStyleLabel(String value) {
        styleLabel = value;
    }

    /**
     Gets the child elements.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }
}
