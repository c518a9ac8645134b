/*
 * Parses one branch element from an XmlReader into string attributes and an ordered list of named
 * child wrappers, and writes the same shape back to an XmlWriter. The children list is the shared
 * state: readElement appends one entry per known child tag, createChild appends an empty entry
 * when called through the factory made in initCallbacks, and writeElement emits every entry in
 * that one order. reset must run before reading or creating children, since it gives the defaulted
 * attributes their values and makes the list. The default constants serve twice, as starting
 * values and as the values writeElement leaves out.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * One "if" branch of a diagram layout choose element: the node selection attributes of forEach
 * (name, ref, axis, ptType, hideLastTrans, st, cnt, step), the condition (func, arg, op, val), and
 * an ordered list of layout children stored as StyleAttribute entries tagged with their names.
 */
public class IfElement extends ElementBase2 {
    private String name;
    private String ref;
    private String axis;
    private String ptType;
    private String hideLastTrans;
    private String st;
    private String cnt;
    private String step;
    /**
     * func, op and val have no default: they stay null until an attribute sets them, and only
     * non-null values are written.
     */
    private String func;
    private String arg;
    private String op;
    private String val;
    /**
     * Each entry pairs a child's tag name with its element object; on output the name picks the
     * cast and the writer, so it must be one of the first nine NAMES entries.
     */
    private List<StyleAttribute> children;
    /**
     * Null until initCallbacks runs; every child it creates is appended to children.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * An empty name or ref counts as the default and is left out on output.
     */
    public final static String DEFAULT_NAME = "";
    public final static String DEFAULT_REF = "";
    public final static String DEFAULT_AXIS = "none";
    public final static String DEFAULT_PT_TYPE = "all";
    public final static String DEFAULT_HIDE_LAST_TRANS = "true";
    public final static String DEFAULT_ST = "1";
    public final static String DEFAULT_CNT = "0";
    public final static String DEFAULT_STEP = "1";
    public final static String DEFAULT_ARG = "none";

    /**
     * 0-8 are child element names and 9-20 attribute names; the case numbers below depend on
     * this order.
     */
    private final static StringSwitchMap NAMES = new StringSwitchMap(
            "alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst",
            "name", "ref", "axis", "ptType", "hideLastTrans", "st", "cnt", "step", "func", "arg", "op", "val");

    public IfElement(XmlReader reader) {
        super(reader);
    }

    public IfElement() {
    }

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
        this.arg = DEFAULT_ARG;
        // A fresh list on each reset, so children from an earlier read are dropped from this
        // element.
        this.children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The anonymous source is bound to this instance, so createStyle("alg") builds an empty
        // AlgorithmElement and adds it to this element's children.
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String childName) {
                return createChild(childName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Reads the attributes, then the children in document order up to the end tag; unknown
     * children are skipped.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The end-tag test in the loop compares local names against this one.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // A self-closed branch keeps only its attributes and an empty child list.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skip = false;
        // An unknown child only sets skip; the next test then calls reader.skip on it instead of
        // reading into its content. The loop stops at the end tag whose local name equals
        // startName, or when read returns false at the end of input.
        while ((skip && !reader.skip() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))) {
            skip = false;
            // Text, comments and end tags of children are passed over.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            switch (NAMES.indexOf(reader.getLocalName())) {
                // Each known child is built from the reader and wrapped with its tag name, so
                // interleaved children such as alg, shape, alg keep that order on output.
                case 0: children.addItem(StyleAttribute.ofElement("alg", new AlgorithmElement(reader))); break;
                case 1: children.addItem(StyleAttribute.ofElement("shape", new ShapeElement(reader))); break;
                case 2: children.addItem(StyleAttribute.ofElement("presOf", new PresOf(reader))); break;
                case 3: children.addItem(StyleAttribute.ofElement("constrLst", new Constraints(reader))); break;
                case 4: children.addItem(StyleAttribute.ofElement("ruleLst", new RuleList(reader))); break;
                case 5: children.addItem(StyleAttribute.ofElement("forEach", new ForEach(reader))); break;
                case 6: children.addItem(StyleAttribute.ofElement("layoutNode", new LayoutNode(reader))); break;
                case 7: children.addItem(StyleAttribute.ofElement("choose", new Choose(reader))); break;
                case 8: children.addItem(StyleAttribute.ofElement("extLst", new ExtensionList(reader))); break;
                default: skip = true; break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Only declarations with the xmlns prefix are passed over here.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            String value = reader.getValue();
            // Only indexes 9 to 20 are handled, so an attribute named like a child element, such
            // as alg, gives 0 and is ignored, as is any unknown name.
            switch (NAMES.indexOf(getAttributeName(reader))) {
                case 9: name = value; break;
                case 10: ref = value; break;
                case 11: axis = value; break;
                case 12: ptType = value; break;
                case 13: hideLastTrans = value; break;
                case 14: st = value; break;
                case 15: cnt = value; break;
                case 16: step = value; break;
                case 17: func = value; break;
                case 18: arg = value; break;
                case 19: op = value; break;
                case 20: val = value; break;
                default: break;
            }
        }
        // Returns the reader from its last attribute to the element, which readElement needs for
        // isEmptyElement and further reading.
        reader.moveToElement();
    }

    /**
     * Writes the attributes that differ from their defaults (func, op and val whenever set), then
     * the children in list order with the "dgm" prefix.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Each test compares against the default: axis "none" is left out while axis "ch" is
        // written, and hideLastTrans "false" is written because the default is "true".
        if (!DEFAULT_NAME.equals(name)) writer.writeAttribute("name", name);
        if (!DEFAULT_REF.equals(ref)) writer.writeAttribute("ref", ref);
        if (!DEFAULT_AXIS.equals(axis)) writer.writeAttribute("axis", axis);
        if (!DEFAULT_PT_TYPE.equals(ptType)) writer.writeAttribute("ptType", ptType);
        if (!DEFAULT_HIDE_LAST_TRANS.equals(hideLastTrans)) writer.writeAttribute("hideLastTrans", hideLastTrans);
        if (!DEFAULT_ST.equals(st)) writer.writeAttribute("st", st);
        if (!DEFAULT_CNT.equals(cnt)) writer.writeAttribute("cnt", cnt);
        if (!DEFAULT_STEP.equals(step)) writer.writeAttribute("step", step);
        if (func != null) writer.writeAttribute("func", func);
        if (!DEFAULT_ARG.equals(arg)) writer.writeAttribute("arg", arg);
        if (op != null) writer.writeAttribute("op", op);
        if (val != null) writer.writeAttribute("val", val);
        // The child prefix is always "dgm", whatever prefix this element was written with. The
        // stored name picks the cast, which matches the type readElement or createChild put under
        // that name; a name outside the first nine entries writes nothing.
        for (StyleAttribute child : children) {
            switch (NAMES.indexOf(child.getName())) {
                case 0: ((AlgorithmElement) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 1: ((ShapeElement) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 2: ((PresOf) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 3: ((Constraints) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 4: ((RuleList) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 5: ((ForEach) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 6: ((LayoutNode) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 7: ((Choose) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                case 8: ((ExtensionList) child.readValue()).writeElement("dgm", writer, child.getName()); break;
                default: break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty child for a known element name, appends it and returns it; other names
     * throw SystemException.
     */
    private StyleAttribute createChild(String childName) {
        StyleAttribute child;
        // Names go through the same table as in readElement, so only the nine child tags are
        // accepted; an attribute name such as axis gives 11 and throws.
        switch (NAMES.indexOf(childName)) {
            case 0: child = StyleAttribute.ofElement("alg", new AlgorithmElement()); break;
            case 1: child = StyleAttribute.ofElement("shape", new ShapeElement()); break;
            case 2: child = StyleAttribute.ofElement("presOf", new PresOf()); break;
            case 3: child = StyleAttribute.ofElement("constrLst", new Constraints()); break;
            case 4: child = StyleAttribute.ofElement("ruleLst", new RuleList()); break;
            case 5: child = StyleAttribute.ofElement("forEach", new ForEach()); break;
            case 6: child = StyleAttribute.ofElement("layoutNode", new LayoutNode()); break;
            case 7: child = StyleAttribute.ofElement("choose", new Choose()); break;
            case 8: child = StyleAttribute.ofElement("extLst", new ExtensionList()); break;
            default: throw new SystemException(StringHelper.concat("Wrong element: ", childName));
        }
        // Appended at the end, so a created child is written after all children already present.
        children.addItem(child);
        return child;
    }

    /**
     * Null before initCallbacks has run.
     */
    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * After reset these getters give the default strings, such as "none" for axis and "1" for st,
     * until an attribute overrides them.
     */
    public String getAxis() {
        return axis;
    }

    public String getPtType() {
        return ptType;
    }

    public String getHideLastTrans() {
        return hideLastTrans;
    }

    public String getSt() {
        return st;
    }

    public String getCnt() {
        return cnt;
    }

    public String getStep() {
        return step;
    }

    /**
     * Produces a new IfElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class Factory extends MulticastDelegate {
        public abstract IfElement create();

        /**
         * Wraps create in an AsyncCall whose invoke pushes the created element as the call's
         * result.
         */
        public final AsyncResult begin(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        /**
         * Calls endInvoke for the given result, then returns the pushed element cast to IfElement.
         */
        public final IfElement end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (IfElement) peekResult();
        }
    }

    /**
     * Receives an IfElement; the async pair runs invoke on the invoker.
     */
    public abstract static class Consumer extends MulticastDelegate {
        public abstract void invoke(IfElement item);

        /**
         * item is final so the anonymous call can capture it and pass it to invoke later.
         */
        public final AsyncResult begin(final IfElement item, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Consumer.this.invoke(item);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
