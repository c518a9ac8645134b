/*
 * Represents an ODF style-properties container keyed by a style family that holds an ordered list
 * of typed property blocks such as paragraph, text, table or section properties. readElement reads
 * style:family into an int through StyleFamily.parse. It then parses each recognised child into
 * its property class, wraps it in a StyleAttribute named after the element and appends it to
 * children; unrecognised children are skipped. writeElement writes the family and then each block
 * in list order, using the stored name to pick the cast. createElement builds empty blocks by name
 * for code that assembles a style without a reader, and the nested delegate types run code against
 * an instance through AsyncInvoker.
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
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.StyleFamily;

public class StyleProperties2 extends ElementBase2 {
    /**
     * Set only from the style:family attribute or through setStyleFamily.
     */
    private int styleFamily;
    /**
     * Ordered property blocks; each StyleAttribute name is the element's local name and decides
     * the value's type.
     */
    private List<StyleAttribute> children;
    /**
     * Callback form of createElement, so callers get each new block already appended to children.
     */
    private StyleAttribute.StyleAttributeSource elementFactory;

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

                // Indices 0-10 select a property class, and each constructor gets the reader on
                // the child's start tag. E.g. <style:text-properties> has local name
                // text-properties, index 4, and is parsed by TextProperties.
                // drawing-page-properties is parsed as PageStyle.
                switch (FAMILY_ELEMENTS.indexOf(childName)) {
                    case 0:
                        ChartSeriesStyle chartProperties = new ChartSeriesStyle(reader);
                        this.children.addItem(StyleAttribute.ofElement("chart-properties", chartProperties));
                        break;
                    case 1:
                        GraphicStyle graphicProperties = new GraphicStyle(reader);
                        this.children.addItem(StyleAttribute.ofElement("graphic-properties", graphicProperties));
                        break;
                    case 2:
                        CellStyleProperties tableCellProperties = new CellStyleProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("table-cell-properties", tableCellProperties));
                        break;
                    case 3:
                        ParagraphProperties paragraphProperties = new ParagraphProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("paragraph-properties", paragraphProperties));
                        break;
                    case 4:
                        TextProperties textProperties = new TextProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("text-properties", textProperties));
                        break;
                    case 5:
                        // SectionProperties and RubyProperties stop on their own end tag, or on
                        // the start tag if self-closing, so the next read() steps past them.
                        SectionProperties sectionProperties = new SectionProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("section-properties", sectionProperties));
                        break;
                    case 6:
                        RubyProperties rubyProperties = new RubyProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("ruby-properties", rubyProperties));
                        break;
                    case 7:
                        TableProperties tableProperties = new TableProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("table-properties", tableProperties));
                        break;
                    case 8:
                        ColumnProperties tableColumnProperties = new ColumnProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("table-column-properties", tableColumnProperties));
                        break;
                    case 9:
                        TableRowProperties tableRowProperties = new TableRowProperties(reader);
                        this.children.addItem(StyleAttribute.ofElement("table-row-properties", tableRowProperties));
                        break;
                    case 10:
                        PageStyle pageStyle = new PageStyle(reader);
                        this.children.addItem(StyleAttribute.ofElement("drawing-page-properties", pageStyle));
                        break;
                    default:
                        // skip moves past the unknown subtree and already lands on the node after
                        // it, so the flag makes the loop test that node instead of reading past
                        // it. Without the flag, a following sibling or this element's own end tag
                        // would be missed.
                        reader.skip();
                        loop = true;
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
            // Only index 11, style:family, has a case; every other attribute is not stored.
            switch (FAMILY_ELEMENTS.indexOf(attributeName)) {
                case 11:
                    this.styleFamily = StyleFamily.parse(reader.getValue());
                    break;
            }
        }

        reader.moveToElement();
    }

    /**
     * Indices 0-10 are child element local names and 11 is the only attribute name. Both switches
     * and createElement use these numbers, so inserting an entry anywhere but the end shifts every
     * case after it.
     */
    private static final StringSwitch FAMILY_ELEMENTS = new StringSwitch("chart-properties", "graphic-properties", "table-cell-properties", "paragraph-properties", "text-properties", "section-properties", "ruby-properties", "table-properties", "table-column-properties", "table-row-properties", "drawing-page-properties", "style:family");

    public StyleProperties2(XmlReader reader) {
        super(reader);
    }

    public StyleProperties2() {}

    @Override
    protected void reset() {
        // 0 stays the family until one is read or set. writeElement does not check for it, so 0 is
        // passed to StyleFamily.format as well.
        this.styleFamily = 0;
        this.children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Delegates to createElement, which also appends the new block to children.
        this.elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createElement(name);
            }
        };
    }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);
        // XmlWriter takes attributes only before any child content, so the family must come before
        // the loop below.
        writer.writeAttribute("style:family", StyleFamily.format(this.styleFamily));
        for (StyleAttribute element : children) {
            // Every block uses the style namespace and its stored name. An entry whose name is not
            // one of the eleven element names, e.g. one added as style:family, is not written. An
            // entry whose value is not the named type fails the cast with ClassCastException.
            switch (FAMILY_ELEMENTS.indexOf(element.getName())) {
                case 0:
                    ChartSeriesStyle chartProperties = (ChartSeriesStyle)element.readValue();
                    chartProperties.writeElement("style", writer, element.getName());
                    break;
                case 1:
                    GraphicStyle graphicProperties = (GraphicStyle)element.readValue();
                    graphicProperties.writeElement("style", writer, element.getName());
                    break;
                case 2:
                    CellStyleProperties tableCellProperties = (CellStyleProperties)element.readValue();
                    tableCellProperties.writeElement("style", writer, element.getName());
                    break;
                case 3:
                    ParagraphProperties paragraphProperties = (ParagraphProperties)element.readValue();
                    paragraphProperties.writeElement("style", writer, element.getName());
                    break;
                case 4:
                    TextProperties textProperties = (TextProperties)element.readValue();
                    textProperties.writeElement("style", writer, element.getName());
                    break;
                case 5:
                    SectionProperties sectionProperties = (SectionProperties)element.readValue();
                    sectionProperties.writeElement("style", writer, element.getName());
                    break;
                case 6:
                    RubyProperties rubyProperties = (RubyProperties)element.readValue();
                    rubyProperties.writeElement("style", writer, element.getName());
                    break;
                case 7:
                    TableProperties tableProperties = (TableProperties)element.readValue();
                    tableProperties.writeElement("style", writer, element.getName());
                    break;
                case 8:
                    ColumnProperties tableColumnProperties = (ColumnProperties)element.readValue();
                    tableColumnProperties.writeElement("style", writer, element.getName());
                    break;
                case 9:
                    TableRowProperties tableRowProperties = (TableRowProperties)element.readValue();
                    tableRowProperties.writeElement("style", writer, element.getName());
                    break;
                case 10:
                    PageStyle pageStyle = (PageStyle)element.readValue();
                    pageStyle.writeElement("style", writer, element.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return this.elementFactory;
    }

    /**
     * Builds an empty block for an element name and appends it; e.g. table-row-properties gives
     * index 9 and a new TableRowProperties. style:family (index 11) and unknown names throw
     * SystemException "Wrong element: " plus the name.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute result;
        switch (FAMILY_ELEMENTS.indexOf(name)) {
            case 0:
                result = StyleAttribute.ofElement("chart-properties", new ChartSeriesStyle());
                break;
            case 1:
                result = StyleAttribute.ofElement("graphic-properties", new GraphicStyle());
                break;
            case 2:
                result = StyleAttribute.ofElement("table-cell-properties", new CellStyleProperties());
                break;
            case 3:
                result = StyleAttribute.ofElement("paragraph-properties", new ParagraphProperties());
                break;
            case 4:
                result = StyleAttribute.ofElement("text-properties", new TextProperties());
                break;
            case 5:
                result = StyleAttribute.ofElement("section-properties", new SectionProperties());
                break;
            case 6:
                result = StyleAttribute.ofElement("ruby-properties", new RubyProperties());
                break;
            case 7:
                result = StyleAttribute.ofElement("table-properties", new TableProperties());
                break;
            case 8:
                result = StyleAttribute.ofElement("table-column-properties", new ColumnProperties());
                break;
            case 9:
                result = StyleAttribute.ofElement("table-row-properties", new TableRowProperties());
                break;
            case 10:
                result = StyleAttribute.ofElement("drawing-page-properties", new PageStyle());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        this.children.addItem(result);

        return result;
    }

    /**
     * Appends without checking the name or the value type; writeElement needs one of the eleven
     * element names with a matching value.
     */
    public void addElement(StyleAttribute obj) {
        this.children.addItem(obj);
    }

    public int getStyleFamily() {
        return this.styleFamily;
    }

    /**
     * The value is not range-checked here; writeElement passes it to StyleFamily.format as it
     * stands.
     */
    public void setStyleFamily(int value) {
        this.styleFamily = value;
    }

    public StyleAttribute[] getChildren() {
        return this.children.toArray(new StyleAttribute[0]);
    }

    /**
     * apply receives an instance; invokeAsync starts apply(obj) through AsyncInvoker.beginInvoke
     * and returns the AsyncResult that complete must later receive to end the call.
     */
    public static abstract class StyleConsumer extends MulticastDelegate {
        public abstract void apply(StyleProperties2 obj);

        public final AsyncResult invokeAsync(final StyleProperties2 obj, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    StyleConsumer.this.apply(obj);
                }
            });
        }

        public final void complete(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Same shape as StyleConsumer: an abstract apply plus the asynchronous begin and end helpers.
     */
    public static abstract class StyleVisitor extends MulticastDelegate {
        public abstract void apply(StyleProperties2 obj);

        public final AsyncResult invokeAsync(final StyleProperties2 obj, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    StyleVisitor.this.apply(obj);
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
    public static abstract class StyleFactory extends MulticastDelegate {
        public abstract StyleProperties2 compute();

        public final AsyncResult invokeAsync(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    StyleFactory.this.pushResult(StyleFactory.this.compute());
                }
            });
        }

        public final StyleProperties2 getResult(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (StyleProperties2)peekResult();
        }
    }
}
