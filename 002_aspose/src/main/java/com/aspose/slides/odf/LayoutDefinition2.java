/*
 * Reads and writes a diagram layout element. readElement takes the name attribute and builds a
 * typed object for each recognized child tag, pairing it with its tag name in a StyleAttribute
 * held in children. writeElement walks that list in order and has each child write itself under
 * its tag name. Code can also add children through the childFactory callback, which builds an
 * empty child of a named kind and appends it, or through addChild. One table, CHILD_NAMES, drives
 * parsing, writing and the factory. Three nested delegate types wrap a read, a write or a creation
 * callback in an AsyncCall started through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Diagram layout element with an optional name attribute and an ordered list of
 * child elements (alg, shape, presOf, constrLst, ruleLst, forEach, layoutNode, choose, extLst).
 */
public class LayoutDefinition2
        extends ElementBase2
{
    /**
     * name is the only attribute kept. It stays DEFAULT_NAME unless the input has a name
     * attribute, and writeElement leaves the attribute out while it equals that default.
     */
    private String name;
    public static final String DEFAULT_NAME = "";

    /**
     * writeElement relies on the stored tag name, not on the object's class, to choose the cast
     * for each entry.
     */
    private List<StyleAttribute> children;
    /**
     * Built in initCallbacks; it stays null until initCallbacks has run.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * Indexes 0 to 8 are child tags and 9 is the name attribute. readElement, readAttributes,
     * writeElement and createChild all switch on these positions, so inserting or reordering an
     * entry shifts every case. A child element literally called name gets index 9, which no
     * element switch handles, so it is skipped like any unknown tag.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap(
            "alg",
            "shape",
            "presOf",
            "constrLst",
            "ruleLst",
            "forEach",
            "layoutNode",
            "choose",
            "extLst",
            "name"
    );

    @Override
    protected  void readElement(XmlReader input) {
        // The local name is captured before the attributes are visited, because the loop below
        // stops only at an end tag with this same local name.
        String elementName = input.getLocalName();

        // readAttributes ends with moveToElement, so the isEmptyElement test below reports on the
        // element itself rather than on its last attribute.
        readAttributes(input);

        // A self-closing element has no end tag to wait for, so reading on would consume nodes
        // that belong to the parent.
        if (input.isEmptyElement()) {
            return;
        }

        // reads child nodes until the end tag of this element; after an unknown element the next node is not read
        boolean unknown = false;
        while (unknown && !input.isEof() || input.read()) {
            if (input.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(input.getLocalName(), elementName)) {
                break;
            }
            unknown = false;
            // Text, whitespace and other non-element nodes are passed over without any action.
            if (input.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            switch (CHILD_NAMES.indexOf(input.getLocalName())) {

            // Each recognized child is parsed by its own class's reader constructor. The loop's
            // next read() continues from wherever that constructor leaves the reader.
            case 0: {
                AlgorithmElement alg = new AlgorithmElement(input);
                children.addItem(StyleAttribute.ofElement("alg", alg));
                break;
                }
            case 1: {
                ShapeElement sh = new ShapeElement(input);
                children.addItem(StyleAttribute.ofElement("shape", sh));
                break;
                }
            case 2: {
                children.addItem(StyleAttribute.ofElement("presOf", new PresOf(input)));
                break;
                }
            case 3: {
                children.addItem(StyleAttribute.ofElement("constrLst", new Constraints(input)));
                break;
                }
            case 4: {
                children.addItem(StyleAttribute.ofElement("ruleLst", new RuleList(input)));
                break;
               }
            case 5: {
                children.addItem(StyleAttribute.ofElement("forEach", new ForEach(input)));
                break;
                }
            case 6: {
                children.addItem(StyleAttribute.ofElement("layoutNode", new LayoutNode(input)));
                break;
                }
            case 7: {
                children.addItem(StyleAttribute.ofElement("choose", new Choose(input)));
                break;
                }
            case 8: {
                children.addItem(StyleAttribute.ofElement("extLst", new ExtensionList(input)));
                break;
                }
            // skip moves past the whole unrecognized element and leaves the reader on the node
            // after it. Setting unknown stops the loop condition from calling read() and losing
            // that node.
            default: {
                input.skip();
                unknown = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader input) {
        while (input.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(input.getPrefix())) {
                continue;
            }
            // Only index 9 (name) is handled. Every other attribute, including one named after a
            // child tag, is ignored.
            switch (CHILD_NAMES.indexOf(getAttributeName(input))) {
                case 9:
                    name = input.getValue();
                    break;

                default:
                    break;
            }
        }

        input.moveToElement();
    }

    public LayoutDefinition2(XmlReader input) {
        super(input);
    }

    public LayoutDefinition2() {
        super();
    }

    @Override
    protected void reset() {
        // children is assigned only here. readElement, createChild and addChild all append to it,
        // so it must exist before any of them runs.
        name = DEFAULT_NAME;
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The factory delegates to createChild, so any child obtained through it is also appended
        // to this element's list.
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String styleName) {
                return createChild(styleName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter output, String name) {
        output.writeStartElement(ns, name, null);

        if (!DEFAULT_NAME.equals(this.name)) {
            output.writeAttributeString("name", this.name);
        }

        // Children are written in list order, so recognized children keep their input order on a
        // read-then-write. An entry whose name is not one of the nine child tags, including one
        // named name, writes nothing.
        List<StyleAttribute> sa = children;
        for (StyleAttribute child : sa) {
            switch (CHILD_NAMES.indexOf(child.getName())) {
                case 0:
                    ((AlgorithmElement) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 1:
                    ((ShapeElement) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 2:
                    ((PresOf) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 3:
                    ((Constraints) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 4:
                    ((RuleList) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 5:
                    ((ForEach) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 6:
                    ((LayoutNode) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 7:
                    ((Choose) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                case 8:
                    ((ExtensionList) child.readValue()).writeElement("dgm", output, child.getName());
                    break;
                default:
                    break;
            }
        }

        output.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * For example, createChild("ruleLst") gives index 4: a new RuleList is wrapped under ruleLst,
     * appended and returned. An unknown name throws SystemException with "Wrong element: " and the
     * name, and nothing is appended.
     */
    private StyleAttribute createChild(String styleName) {
        StyleAttribute value;
        switch (CHILD_NAMES.indexOf(styleName)) {

            case 0:
                value = StyleAttribute.ofElement("alg", new AlgorithmElement());
                break;

            case 1:
                value = StyleAttribute.ofElement("shape", new ShapeElement());
                break;

            case 2:
                value = StyleAttribute.ofElement("presOf", new PresOf());
                break;

            case 3:
                value = StyleAttribute.ofElement("constrLst", new Constraints());
                break;

            case 4:
                value = StyleAttribute.ofElement("ruleLst", new RuleList());
                break;

            case 5:
                value = StyleAttribute.ofElement("forEach", new ForEach());
                break;

            case 6:
                value = StyleAttribute.ofElement("layoutNode", new LayoutNode());
                break;
            case 7:
                value = StyleAttribute.ofElement("choose", new Choose());
                break;

            case 8:
                value = StyleAttribute.ofElement("extLst", new ExtensionList());
                break;

            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", styleName));
        }

        children.addItem(value);
        return value;
    }

    /**
     * Appends as given, with no check of the name or the value's class; writeElement later depends
     * on both.
     */
    public void addChild(StyleAttribute child) {
        children.addItem(child);
    }

    public String getName() {
        return name;
    }
    public void setName(String value) {
        name = value;
    }
    /**
     * Returns the children as an array in list order.
     */
    public StyleAttribute[] getChildrenArray() {
        return children.toArray(new StyleAttribute[] {});
    }

    /**
     * createTask captures param and starts write(param) inside an AsyncCall passed to
     * AsyncInvoker.beginInvoke. end hands the returned AsyncResult to endInvoke.
     */
    public abstract static class ElementWriteTask
            extends MulticastDelegate
    {
        public abstract void write(LayoutDefinition2 param);

        public final AsyncResult createTask(final LayoutDefinition2 param, StreamContext context, Object origin) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
                @Override
                public void invoke() {
                    ElementWriteTask.this.write(param);
                }
            });
        }
        public final void end(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as ElementWriteTask, but the call it runs is read(param).
     */
    public abstract static class ElementReadTask
            extends MulticastDelegate
    {
        public abstract void read(LayoutDefinition2 param);

        public final AsyncResult createTask(final LayoutDefinition2 param, StreamContext context, Object origin) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
                @Override
                public void invoke() {
                    ElementReadTask.this.read(param);
                }
            });
        }
        public final void end(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
     /**
      * The AsyncCall stores create()'s result with pushResult. end first passes the task to
      * endInvoke, then reads that result back with peekResult and casts it.
      */
     public abstract static class ChildAddTask
            extends MulticastDelegate
    {
        public abstract LayoutDefinition2 create();

        public final AsyncResult createTask(StreamContext context, Object origin) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
                @Override
                public void invoke() {
                    ChildAddTask.this.pushResult(ChildAddTask.this.create());
                }
            });
        }
        public final LayoutDefinition2 end(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (LayoutDefinition2) peekResult();
        }
    }
}
