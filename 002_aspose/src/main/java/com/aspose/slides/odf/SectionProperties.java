/*
 * Models the section properties of an ODF style. Colour, margins, protection, column balancing and
 * writing mode are attributes, and background-image, columns and notes-configuration are typed
 * child elements. SECTION_ATTRIBUTES serves both: indices 0-2 are child element names and 3-8 are
 * attribute names. readElement parses attributes first. It then turns each known child into a
 * typed object, wrapped in a named StyleAttribute in subElements, and any other child into a
 * ChildElement. writeElement writes attributes, then subElements, then children, and createElement
 * and the callbacks build the same structures without a reader.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class SectionProperties extends ElementBase2 {
    /**
     * Attribute strings are kept exactly as read; null means absent and the attribute is not
     * written.
     */
    private String backgroundColor;
    private String marginLeft;
    private String marginRight;
    /**
     * Always written, so a section read without style:protect is written back with
     * style:protect="false".
     */
    private boolean protect;
    /**
     * Three states: UNSET (-1) when the attribute was absent, 1 for true and 0 for false.
     */
    private byte balanceColumns;
    /**
     * Writing-mode codec value; NO_WRITING_MODE (0) leaves the attribute out.
     */
    private int writingMode;
    /**
     * Typed sub-elements, each wrapped with its element name so writeElement can pick the cast and
     * the namespace.
     */
    private List<StyleAttribute> subElements;
    /**
     * Child elements whose names are not in the table, kept in document order.
     */
    private List<ChildElement> children;
    private StyleAttribute.StyleAttributeSource elementFactory;
    private Cell3DBase.Cell3DFactory childFactory;
    private ChildElement.ChildElementConsumer childCallback;
    public static final byte UNSET = -1;
    public static final int NO_WRITING_MODE = 0;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        String name = reader.getLocalName();

        parseAttributes(reader);
        // A self-closing element has no content and no end tag, so reading on would run into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean loop = false;

        // while "loop" is set the current node is examined again instead of reading the next one
        while ((loop && !reader.isEof()) || reader.read()) {
            loop = false;

            int type = reader.getNodeType();

            if (type == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                break;
            }

            if (type == XmlNodeType.Element) {
                String childName = reader.getLocalName();

                // Local names carry no prefix, so only indices 0-2 can match here; e.g.
                // <style:columns> has local name columns, index 1, and is parsed by Columns.
                switch (SECTION_ATTRIBUTES.indexOf(childName)) {
                    case 0:
                        BackgroundImageElement background = new BackgroundImageElement(reader);
                        this.subElements.addItem(StyleAttribute.ofElement("background-image", background));
                        break;
                    case 1:
                        Columns columns = new Columns(reader);
                        this.subElements.addItem(StyleAttribute.ofElement("columns", columns));
                        break;
                    case 2:
                        NotesConfigurationElement notes = new NotesConfigurationElement(reader);
                        this.subElements.addItem(StyleAttribute.ofElement("notes-configuration", notes));
                        break;
                    default:
                        // Unknown children are kept generically so writeElement still writes them
                        // out after the typed sub-elements.
                        ChildElement child = new ChildElement(reader);
                        this.children.addItem(child);
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String attributeName = getAttributeName(reader);
            // Only indices 3-8 have cases, so an attribute not in the table is not stored
            // anywhere.
            switch (SECTION_ATTRIBUTES.indexOf(attributeName)) {
                case 3:
                    this.backgroundColor = reader.getValue();
                    break;
                case 4:
                    this.marginLeft = reader.getValue();
                    break;
                case 5:
                    this.marginRight = reader.getValue();
                    break;
                case 6:
                    this.protect = NumberParser.toBoolean(reader.getValue());
                    break;
                case 7:
                    // Collapsing to 1 or 0 moves the field off UNSET, so an attribute that was
                    // present is written back; e.g. "true" stores 1 and is written as "true".
                    this.balanceColumns = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;
                case 8:
                    this.writingMode = com.aspose.slides.internal.odf.WritingMode.parse(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it calls isEmptyElement and reads onward.
        reader.moveToElement();
    }

    /**
     * Indices 0-2 are child element local names and 3-8 are prefixed attribute names; readElement,
     * parseAttributes, writeElement and createElement all depend on this order.
     */
    private static final StringSwitch SECTION_ATTRIBUTES = new StringSwitch("background-image", "columns", "notes-configuration", "fo:background-color", "fo:margin-left", "fo:margin-right", "style:protect", "text:dont-balance-text-columns", "style:writing-mode");

    public SectionProperties(XmlReader reader) {
        super(reader);
    }

    public SectionProperties() {

    }

    @Override
    protected void reset() {
        // balanceColumns starts at UNSET rather than 0 because 0 means an explicit false; reset
        // leaves the string fields and protect as they are.
        this.balanceColumns = UNSET;
        this.writingMode = NO_WRITING_MODE;
        this.subElements = new List<StyleAttribute>();
        this.children = new List<ChildElement>();
    }

    @Override
    protected void initCallbacks() {
        // Delegates to createElement, which also appends the new item to subElements.
        this.elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createElement(name);
            }
        };

        // Appends a fresh empty ChildElement to children and returns it for the caller to fill.
        this.childFactory = new Cell3DBase.Cell3DFactory() {
            @Override
            public Cell3DBase create() {
                return createChild();
            }
        };

        // Appends an already built ChildElement as given.
        this.childCallback = new ChildElement.ChildElementConsumer() {
            @Override
            public void accept(ChildElement obj) {
                addChild(obj);
            }
        };
    }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);
        if (backgroundColor != null) {
            writer.writeAttribute("fo:background-color", backgroundColor);
        }
        if (marginLeft != null) {
            writer.writeAttribute("fo:margin-left", marginLeft);
        }
        if (marginRight != null) {
            writer.writeAttribute("fo:margin-right", marginRight);
        }
        writer.writeAttribute("style:protect", protect ? "true" : "false");
        if (this.balanceColumns != UNSET) {
            writer.writeAttribute("text:dont-balance-text-columns", balanceColumns == 1 ? "true" : "false");
        }
        if (writingMode != NO_WRITING_MODE) {
            writer.writeAttribute("style:writing-mode", com.aspose.slides.internal.odf.WritingMode.format(writingMode));
        }

        // Sub-elements are written in list order, and the name selects type and namespace: style
        // for background-image and columns, text for notes-configuration. An entry with any other
        // name is not written, and an entry whose value is not of the named type fails the cast
        // with ClassCastException.
        for (StyleAttribute element : subElements) {
            switch (SECTION_ATTRIBUTES.indexOf(element.getName())) {
                case 0:
                    BackgroundImageElement background = (BackgroundImageElement)element.readValue();
                    background.writeElement("style", writer, element.getName());
                    break;
                case 1:
                    Columns columns = (Columns)element.readValue();
                    columns.writeElement("style", writer, element.getName());
                    break;
                case 2:
                    NotesConfigurationElement config = (NotesConfigurationElement)element.readValue();
                    config.writeElement("text", writer, element.getName());
                    break;
            }
        }

        // Generic children follow the typed sub-elements, so on output they come after them
        // whatever the input order was.
        for (ChildElement child : children) {
            child.writeElement("", writer, "");
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return this.elementFactory;
    }

    public Cell3DBase.Cell3DFactory getChildFactory() {
        return this.childFactory;
    }

    public ChildElement.ChildElementConsumer getChildCallback() {
        return this.childCallback;
    }

    private ChildElement createChild() {
        ChildElement result = new ChildElement();
        this.children.addItem(result);

        return result;
    }

    private void addChild(ChildElement element) {
        this.children.addItem(element);
    }

    /**
     * Builds an empty typed element for a name at index 0-2, appends it to subElements and returns
     * it for the caller to fill. Any other name throws SystemException "Wrong element: " plus the
     * name, including attribute names such as fo:margin-left at index 4.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute result;

        switch (SECTION_ATTRIBUTES.indexOf(name)) {
            case 0:
                result = StyleAttribute.ofElement("background-image", new BackgroundImageElement());
                break;
            case 1:
                result = StyleAttribute.ofElement("columns", new Columns());
                break;
            case 2:
                result = StyleAttribute.ofElement("notes-configuration", new NotesConfigurationElement());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        this.subElements.addItem(result);

        return result;
    }

    /**
     * Appends without checking the name or the value type; writeElement needs one of the three
     * element names with a matching value.
     */
    public void addElement(StyleAttribute obj) {
        this.subElements.addItem(obj);
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(String value) {
        this.backgroundColor = value;
    }

    public String getMarginLeft() {
        return this.marginLeft;
    }

    public void setMarginLeft(String value) {
        this.marginLeft = value;
    }

    public String getMarginRight() {
        return this.marginRight;
    }

    public void setMarginRight(String value) {
        this.marginRight = value;
    }

    public boolean isProtect() {
        return this.protect;
    }

    public void setProtect(boolean value) {
        this.protect = value;
    }

    /**
     * Returns -1, 0 or 1 as read; setBalanceColumns accepts any byte, and writeElement writes
     * "false" for every value other than -1 and 1.
     */
    public byte getBalanceColumns() {
        return this.balanceColumns;
    }

    public void setBalanceColumns(byte value) {
        this.balanceColumns = value;
    }

    public int getWritingMode() {
        return this.writingMode;
    }

    public void setWritingMode(int value) {
        this.writingMode = value;
    }

    public StyleAttribute[] getSubElements() {
        return this.subElements.toArray(new StyleAttribute[0]);
    }

    public ChildElement[] getChildren() {
        return this.children.toArray(new ChildElement[0]);
    }

    /**
     * apply receives an instance; invokeAsync starts apply(obj) through AsyncInvoker.beginInvoke
     * and returns the AsyncResult that complete must later receive to end the call.
     */
    public static abstract class SectionConsumer extends MulticastDelegate {
        public abstract void apply(SectionProperties obj);

        public final AsyncResult invokeAsync(final SectionProperties obj, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    SectionConsumer.this.apply(obj);
                }
            });
        }

        public final void complete(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Same shape as SectionConsumer: an abstract apply plus the asynchronous begin and end
     * helpers.
     */
    public static abstract class SectionVisitor extends MulticastDelegate {
        public abstract void apply(SectionProperties obj);

        public final AsyncResult invokeAsync(final SectionProperties obj, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    SectionVisitor.this.apply(obj);
                }
            });
        }

        public final void complete(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * invoke pushes compute's result onto the delegate, and getResult ends the call before
     * peekResult reads it back, so getResult needs the AsyncResult returned by invokeAsync.
     */
    public static abstract class SectionFactory extends MulticastDelegate {
        public abstract SectionProperties compute();

        public final AsyncResult invokeAsync(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    SectionFactory.this.pushResult(SectionFactory.this.compute());
                }
            });
        }

        public final SectionProperties getResult(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (SectionProperties)peekResult();
        }
    }
}
