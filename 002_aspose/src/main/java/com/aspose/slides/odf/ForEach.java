/*
 * Models an element with eight string attributes and an ordered list of typed children. Each child
 * is held as a StyleAttribute that pairs its tag name with an element object. readElement reads
 * the attributes, builds a child from the reader for each recognized tag and skips the rest.
 * writeElement writes the non-default attributes and then each child in list order. reset creates
 * the children list and initCallbacks sets the factory that builds empty children by name, so both
 * must have run before any child is added.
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

public class ForEach extends ElementBase2 {
    /**
     * Attribute values are kept as the raw strings read, with no parsing. So st="01" differs from
     * DEFAULT_ST "1" and is written back, while st="1" is dropped.
     */
    private String name;
    private String ref;
    private String axis;
    private String ptType;
    private String hideLastTrans;
    private String st;
    private String cnt;
    private String step;
    /**
     * Child elements in document order. The list is created by reset and is null until reset runs.
     */
    private List<StyleAttribute> children;
    /**
     * Set by initCallbacks, so getChildFactory returns null before that call.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    public final static String DEFAULT_NAME = "";
    public final static String DEFAULT_REF = "";
    public final static String DEFAULT_AXIS = "none";
    public final static String DEFAULT_PT_TYPE = "all";
    public final static String DEFAULT_HIDE_LAST_TRANS = "true";
    public final static String DEFAULT_ST = "1";
    public final static String DEFAULT_CNT = "0";
    public final static String DEFAULT_STEP = "1";

    /**
     * One lookup serves child tags (indexes 0 to 8) and attributes (9 to 16). readElement handles
     * only 0 to 8 and readAttributes only 9 to 16. So an attribute named alg, or a child element
     * named name, falls to a default case and is ignored.
     */
    private final static StringSwitchMap ATTRIBUTE_NAMES =
            new StringSwitchMap(
                    "alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst", "name",
                    "ref", "axis", "ptType", "hideLastTrans", "st", "cnt", "step"
            );


    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no EndElement node, so the child loop would otherwise read past it
        // into following nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // When set, the next loop test calls reader.skip() before read(), and read() runs only if
        // skip is false or reader.skip() returns true.
        boolean skip = false;

        // Read child nodes until the closing tag of this element; unknown children are skipped.
        while ((skip && !reader.skip() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), startName))) {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                String nodeName = reader.getLocalName();
                // Each recognized tag is read by its own reader constructor and stored under its
                // tag name. A nested forEach recurses into this class. Any other element sets
                // skip.
                switch (ATTRIBUTE_NAMES.indexOf(nodeName)) {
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
                        ForEach forEach = new ForEach(reader);
                        children.addItem(StyleAttribute.ofElement("forEach", forEach));
                        break;
                    }
                    case 6: {
                        LayoutNode layoutNode = new LayoutNode(reader);
                        children.addItem(StyleAttribute.ofElement("layoutNode", layoutNode));
                        break;
                    }
                    case 7: {
                        Choose choose = new Choose(reader);
                        children.addItem(StyleAttribute.ofElement("choose", choose));
                        break;
                    }
                    case 8: {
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
            // Namespace declarations are not element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            String attributeName = getAttributeName(reader);
            switch (ATTRIBUTE_NAMES.indexOf(attributeName)) {
                case 9: {
                    this.name = reader.getValue();
                    break;
                }
                case 10: {
                    this.ref = reader.getValue();
                    break;
                }
                case 11: {
                    this.axis = reader.getValue();
                    break;
                }
                case 12: {
                    this.ptType = reader.getValue();
                    break;
                }
                case 13: {
                    this.hideLastTrans = reader.getValue();
                    break;
                }
                case 14: {
                    this.st = reader.getValue();
                    break;
                }
                case 15: {
                    this.cnt = reader.getValue();
                    break;
                }
                case 16: {
                    this.step = reader.getValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns the reader to the element node, so isEmptyElement and getLocalName in
        // readElement describe the element, not its last attribute.
        reader.moveToElement();
    }

    /**
     * begin wraps apply(forEach) in an AsyncCall handed to AsyncInvoker.beginInvoke. end gives the
     * AsyncResult to AsyncInvoker.endInvoke. ForEachAction has the same shape.
     */
    public abstract static class ForEachHandler extends MulticastDelegate {
        public abstract void apply(ForEach forEach);

        public final AsyncResult begin(
                ForEach forEach, StreamContext streamContext, Object state
        ) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ForEachHandler.this.apply(forEach);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public abstract static class ForEachAction extends MulticastDelegate {
        public abstract void apply(ForEach forEach);

        public final AsyncResult begin(
                ForEach forEach, StreamContext streamContext, Object state
        ) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ForEachAction.this.apply(forEach);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * The call stores evaluate()'s return through pushResult. end runs endInvoke and then returns
     * peekResult() cast to ForEach.
     */
    public abstract static class ForEachSupplier extends MulticastDelegate {
        public abstract ForEach evaluate();

        public final AsyncResult begin(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ForEachSupplier.this.pushResult(ForEachSupplier.this.evaluate());
                }
            });
        }

        public final ForEach end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ForEach) peekResult();
        }
    }

    public ForEach(XmlReader reader) {
        super(reader);
    }

    public ForEach() {
    }

    /**
     * Restores every attribute default and replaces children with a new empty list, so any
     * children held before are dropped.
     */
    @Override
    protected void reset() {
        this.name = DEFAULT_NAME;
        this.ref = DEFAULT_REF;
        this.axis = DEFAULT_AXIS;
        this.ptType = DEFAULT_PT_TYPE;
        this.hideLastTrans = DEFAULT_HIDE_LAST_TRANS;
        this.st = DEFAULT_ST;
        this.cnt = DEFAULT_CNT;
        this.step = DEFAULT_STEP;
        this.children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // createStyle forwards to createChild, so each child made through the factory is also
        // appended to this element's list.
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

        // Each attribute is written only when it differs from its default. Example: with cnt "0"
        // and step "2", only step="2" appears.
        if (!DEFAULT_NAME.equals(this.name)) {
            writer.writeAttribute("name", name);
        }
        if (!DEFAULT_REF.equals(this.ref)) {
            writer.writeAttribute("ref", ref);
        }
        if (!DEFAULT_AXIS.equals(this.axis)) {
            writer.writeAttribute("axis", axis);
        }
        if (!DEFAULT_PT_TYPE.equals(this.ptType)) {
            writer.writeAttribute("ptType", ptType);
        }
        if (!DEFAULT_HIDE_LAST_TRANS.equals(this.hideLastTrans)) {
            writer.writeAttribute("hideLastTrans", hideLastTrans);
        }
        if (!DEFAULT_ST.equals(this.st)) {
            writer.writeAttribute("st", st);
        }
        if (!DEFAULT_CNT.equals(this.cnt)) {
            writer.writeAttribute("cnt", cnt);
        }
        if (!DEFAULT_STEP.equals(this.step)) {
            writer.writeAttribute("step", step);
        }
        // Children are written in list order with "dgm" as the namespace argument. A child whose
        // name is not at indexes 0 to 8, such as one added through addChild under another name, is
        // not written.
        for (StyleAttribute child : children) {
            switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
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
                    ((ForEach) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 6: {
                    ((LayoutNode) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 7: {
                    ((Choose) child.readValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
                case 8: {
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
     * Builds an empty child of the named kind, appends it to children, and returns the same
     * StyleAttribute so the caller can fill it. Any name outside indexes 0 to 8 throws
     * SystemException with "Wrong element: " and the name, including attribute names such as step.
     */
    private StyleAttribute createChild(String childName) {
        StyleAttribute child;
        switch (ATTRIBUTE_NAMES.indexOf(childName)) {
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
                child = StyleAttribute.ofElement("forEach", new ForEach());
                break;
            }
            case 6: {
                child = StyleAttribute.ofElement("layoutNode", new LayoutNode());
                break;
            }
            case 7: {
                child = StyleAttribute.ofElement("choose", new Choose());
                break;
            }
            case 8: {
                child = StyleAttribute.ofElement("extLst", new ExtensionList());
                break;
            }
            default: {
                throw new SystemException(StringHelper.concat("Wrong element: ", childName));
            }
        }

        children.addItem(child);
        return child;
    }

    /**
     * Appends without checking the name, so a child with an unrecognized name is kept but later
     * omitted by writeElement.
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

    public String getRef() {
        return ref;
    }

    public void setRef(String value) {
        ref = value;
    }

    public String getAxis() {
        return axis;
    }

    public void setAxis(String value) {
        axis = value;
    }

    public String getPtType() {
        return ptType;
    }

    public void setPtType(String value) {
        ptType = value;
    }

    public String getHideLastTrans() {
        return hideLastTrans;
    }

    public void setHideLastTrans(String value) {
        hideLastTrans = value;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String value) {
        st = value;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String value) {
        cnt = value;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String value) {
        step = value;
    }

    /**
     Gets the child elements.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }

}
