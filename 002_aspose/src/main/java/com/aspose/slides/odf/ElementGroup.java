/*
 * Reads and writes an XML element whose body is an ordered list of m, n, e and s child elements,
 * plus an optional count attribute. readElement takes the count through readAttributes, then walks
 * the element's children. It wraps each recognised child, built from the same reader, in a
 * StyleAttribute tagged with its local name, and skips anything else. writeElement walks that same
 * list in order and dispatches on each tag to the matching child's writer, so read order is kept
 * on output. Children can also be added in code through addChild or through the factory from
 * getChildFactory, both of which need reset to have created the list first.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents an element holding m, n, e and s child elements and an optional count attribute.
 */
public class ElementGroup extends ElementBase2 {
    // ===== Action hierarchy =====

    /**
     * Abstract base for {@link ElementGroup} action delegates.
     */
    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(ElementGroup element);

        /**
         * Wraps execute on the captured element in an AsyncCall and hands it to AsyncInvoker,
         * returning the handle that finish later takes.
         */
        public final AsyncResult begin(ElementGroup element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        /**
         * Ends the call started by begin through AsyncInvoker; nothing comes back because execute
         * returns no value.
         */
        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Abstract base for {@link ElementGroup} callback delegates.
     */
    public static abstract class Callback extends MulticastDelegate {
        public abstract void execute(ElementGroup element);

        public final AsyncResult begin(ElementGroup element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Callback.this.execute(element);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Abstract base for {@link ElementGroup} supplier delegates.
     */
    public static abstract class Supplier extends MulticastDelegate {
        public abstract ElementGroup get();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // invoke stores the value from get with pushResult, which is what finish reads
                    // back with peekResult.
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final ElementGroup finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The cast holds because the value pushed in invoke is the ElementGroup returned by
            // get.
            return (ElementGroup) peekResult();
        }
    }

    // ===== Known child element and attribute names =====
    private static final StringSwitchMap KNOWN_ELEMENTS = new StringSwitchMap("m", "n", "e", "s", "count");
    /**
     * Sentinel for no count: reset starts from it, and writeElement leaves the count attribute out
     * while the field equals it, so passing it to setElementCount drops the attribute from output.
     */
    public static final long UNSET_COUNT = 4294967295L;

    // ===== Fields =====
    private long elementCount;
    /**
     * Children in document order, each tagged with the local name (m, n, e or s) that writeElement
     * later dispatches on; the list is created only in reset.
     */
    private List<StyleAttribute> children;
    /**
     * Factory handed out by getChildFactory; it is assigned in initCallbacks, so it stays null
     * until that hook has run.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    // ===== Constructors =====

    /**
     * Creates a new instance.
     */
    public ElementGroup() {
    }

    /**
     * Creates an instance from an XML reader.
     */
    public ElementGroup(XmlReader reader) {
        super(reader);
    }

    // ===== Template Method hooks =====

    @Override
    protected void reset() {
        // Back to the empty state: no count and a fresh child list, which discards any children
        // read or added before.
        elementCount = UNSET_COUNT;
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each createStyle call goes to createChild, which already appends the new child to this
        // group, so a caller using the factory must not also pass the result to addChild or the
        // child is listed twice.
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return ElementGroup.this.createChild(name);
            }
        };
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Keep the element's own local name: the loop below stops at the first end tag that
        // carries it.
        String name = reader.getLocalName();
        // Attributes are read first; readAttributes moves the reader back onto the element, so
        // isEmptyElement still refers to the element itself.
        readAttributes(reader);

        // A self-closing element has no end tag, so entering the loop would read on into the
        // following siblings.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node; on the next
        // pass the loop only checks for end of file instead of calling read, which would step over
        // that node.
        boolean skipCurrentNode = false;
        // node type 1 is an element start, 15 an element end
        while ((skipCurrentNode && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), name))) {
            skipCurrentNode = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // Index 4 is the count attribute name, so a child element called count falls
                    // to the default and is skipped like any unknown one.
                    switch (KNOWN_ELEMENTS.indexOf(reader.getLocalName())) {
                        case 0: { // m
                            // Each child type is built from the reader while it sits on the
                            // child's start tag, and is tagged with the same name that
                            // writeElement switches on.
                            ConnectionProperties child = new ConnectionProperties(reader);
                            children.addItem(StyleAttribute.ofElement("m", child));
                            break;
                        }
                        case 1: { // n
                            MathNElement child = new MathNElement(reader);
                            children.addItem(StyleAttribute.ofElement("n", child));
                            break;
                        }
                        case 2: { // e
                            Cell2 child = new Cell2(reader);
                            children.addItem(StyleAttribute.ofElement("e", child));
                            break;
                        }
                        case 3: { // s
                            MathSElement child = new MathSElement(reader);
                            children.addItem(StyleAttribute.ofElement("s", child));
                            break;
                        }
                        default:
                            reader.skip();
                            skipCurrentNode = true;
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void finish() {
    }

    // ===== Attribute reading =====

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (KNOWN_ELEMENTS.indexOf(getAttributeName(reader))) {
                case 4: { // count
                    // The text goes through NumberParser.parseNumber and then
                    // TypeConverter.toLong; when the attribute is absent, UNSET_COUNT from reset
                    // stays in place.
                    elementCount = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;
                }
                default:
                    break;
            }
        }
        // Return to the element node so the caller continues from the element, not from its last
        // attribute.
        reader.moveToElement();
    }

    // ===== Writing =====

    @Override
    public void writeElement(String prefix, XmlWriter stream, String nodeName) {
        stream.writeStartElement(prefix, nodeName, null);

        // Both sides pass through the same conversion before comparing; for example a count of 3
        // writes count="3", while the reset value writes no attribute.
        if (TypeConverter.toLong(Long.valueOf(elementCount), 10) != TypeConverter.toLong(Long.valueOf(UNSET_COUNT), 10))
            stream.writeAttributeString("count", NumberParser.formatLong(elementCount));

        // Children are written in list order and each value is cast by its tag, so a
        // StyleAttribute whose name and value type disagree throws ClassCastException, and one
        // named outside m, n, e and s is written as nothing.
        for (StyleAttribute child : children) {
            switch (KNOWN_ELEMENTS.indexOf(child.getName())) {
                // Children always get the ssml prefix, whatever prefix this element was itself
                // written with.
                case 0:
                    ((ConnectionProperties) child.readValue()).writeElement("ssml", stream, child.getName());
                    break;
                case 1:
                    ((MathNElement) child.readValue()).writeTo("ssml", stream, child.getName());
                    break;
                case 2:
                    ((Cell2) child.readValue()).writeElement("ssml", stream, child.getName());
                    break;
                case 3:
                    ((MathSElement) child.readValue()).writeTo("ssml", stream, child.getName());
                    break;
                default:
                    break;
            }
        }

        stream.writeEndElement();
    }

    // ===== Properties and helper methods =====

    /**
     * Gets the common element factory.
     */
    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * Creates a child element by name and adds it to the children.
     */
    private StyleAttribute createChild(String name) {
        StyleAttribute el;
        // Only m, n, e and s are accepted; count (index 4) and any other name throw
        // SystemException, and nothing is added in that case.
        switch (KNOWN_ELEMENTS.indexOf(name)) {
            case 0:
                el = StyleAttribute.ofElement("m", new ConnectionProperties());
                break;
            case 1:
                el = StyleAttribute.ofElement("n", new MathNElement());
                break;
            case 2:
                el = StyleAttribute.ofElement("e", new Cell2());
                break;
            case 3:
                el = StyleAttribute.ofElement("s", new MathSElement());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        // The new child is appended before it is returned, so it is written out even if the caller
        // never fills it in.
        children.addItem(el);
        return el;
    }

    /**
     * Adds a child element.
     */
    public void addChild(StyleAttribute child) {
        // No name check happens here; a child named outside m, n, e and s stays in the list, but
        // writeElement writes nothing for it.
        children.addItem(child);
    }

    /**
     * Gets the count attribute.
     */
    public long getElementCount() {
        return elementCount;
    }

    /**
     * Sets the count attribute.
     * Use {@link #UNSET_COUNT} for "unset".
     */
    public void setElementCount(long value) {
        elementCount = value;
    }

    /**
     * Gets the child elements.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }
}
