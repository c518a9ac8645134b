/*
 * Reads and writes an element with optional table:cell-range, svg:x, svg:y and chart:style-name
 * attributes and at most one paragraph child. readElement hands the attributes to parseAttributes,
 * then loops over the children until it reaches the end tag with the same name, turning a p child
 * into a ParagraphElement and skipping the rest. writeElement outputs each non-null attribute and
 * the paragraph as text:p. The paragraph can also be set from outside through the two delegates
 * that initCallbacks builds, and the nested delegate classes run apply or create asynchronously
 * through AsyncInvoker, with await ending each scheduled call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class CellRangeTextElement extends ElementBase2 {
    /**
     * The raw table:cell-range text, unparsed; when it is null, the attribute is not written.
     */
    private String cellRange;

    /**
     * Positions are stored as the svg:x and svg:y strings, without conversion, and are null when
     * absent.
     */
    private String x;

    private String y;

    private String styleName;

    /**
     * Holds at most one paragraph, or null; readElement, createParagraph and setParagraph all
     * write this field.
     */
    private ParagraphElement paragraph;

    /**
     * Assigned only in initCallbacks; before that, the getters for these delegates return null.
     */
    private ParagraphElement.ResultStep paragraphFactory;

    private ParagraphElement.StartStep paragraphSetter;

    @Override
    protected void readElement(XmlReader reader) {
        // The start name is captured first, because the loop compares end tags against it to know
        // where this element stops.
        String startName = reader.getName();
        parseAttributes(reader);
        // An empty element such as <x/> has nothing inside it, so there are no children to read.
        if (reader.isEmpty()) {
            return;
        }
        // True right after reader.skip(), which has already advanced past the skipped child; the
        // loop then checks isDone() on the current node instead of calling hasNext(), so it does
        // not step over a second node.
        boolean finished = false;
        // Reads children until the end tag of this element (node type 1: element, 15: end element).
        while (((finished && !reader.isDone()) || reader.hasNext()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(reader.getName(), startName)))
        {
            finished = false;
            // Only element nodes are dispatched; whitespace, text and other nodes are passed over
            // by the next hasNext() call.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Index 0 (p) is the only child handled; any other element name, including the
                // attribute names at indexes 1 to 4, falls to default and its whole subtree is
                // skipped.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        finished = true;
                        break;

                    case 0:
                        // The new ParagraphElement reads its own subtree; if a second p follows,
                        // it overwrites this one silently.
                        paragraph = new ParagraphElement(reader);
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // A plain xmlns declaration carries no data for this element and is ignored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Case numbers follow the order of attributeNames: svg:y is index 3 and is stored in
            // y. Unknown names, and p at index 0, match no case and are dropped.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                default:
                    break;

                case 1:
                    cellRange = reader.getAttributeValue();
                    break;

                case 2:
                    x = reader.getAttributeValue();
                    break;

                case 3:
                    y = reader.getAttributeValue();
                    break;

                case 4:
                    styleName = reader.getAttributeValue();
                    break;
            }
        }

        // Runs after every attribute has been visited, so readElement's isEmpty check and child
        // loop come only after attribute parsing is complete.
        reader.finishAttributes();
    }

    /**
     * The ElementBase2 constructor is given the reader; no parsing happens here.
     */
    public CellRangeTextElement(XmlReader reader) {
        super(reader);
    }

    public CellRangeTextElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Calling this factory goes through createParagraph, so a second call throws once a
        // paragraph is set.
        paragraphFactory = new ParagraphElement.ResultStep() {
            @Override
            public ParagraphElement compute() {
                return createParagraph();
            }
        };

        // Calling this setter replaces the paragraph outright, including with null.
        paragraphSetter = new ParagraphElement.StartStep() {
            @Override
            public void apply(ParagraphElement paragraph) {
                setParagraph(paragraph);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Delegate for work on an element: schedule wraps apply(element) in an AsyncCall for
     * AsyncInvoker.beginInvoke, and await takes the AsyncResult from that same schedule call.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(CellRangeTextElement element);

        public final AsyncResult schedule(final CellRangeTextElement element, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void apply(CellRangeTextElement element);

        public final AsyncResult schedule(final CellRangeTextElement element, final StreamContext context,
                final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Delegate that creates an element asynchronously; the result is kept through pushResult
     * inside the invoked call and retrieved by await after endInvoke.
     */
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract CellRangeTextElement create();

        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(create());
                }
            });
        }

        public final CellRangeTextElement await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // peekResult returns the value that the invoked create() pushed, cast back to this
            // element type.
            return (CellRangeTextElement) peekResult();
        }
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        // The namespace and element name come from the caller; the attribute names written below
        // do not depend on them.
        writer.writeStartElement(namespace, elementName, null);

        // Every attribute is written before the child, as XmlWriter requires. For example, x "1cm"
        // and styleName "ch1", with the rest null, produce only svg:x and chart:style-name on the
        // start tag.
        if (cellRange != null) {
            writer.writeAttribute("table:cell-range", cellRange);
        }

        if (x != null) {
            writer.writeAttribute("svg:x", x);
        }

        if (y != null) {
            writer.writeAttribute("svg:y", y);
        }

        if (styleName != null) {
            writer.writeAttribute("chart:style-name", styleName);
        }

        if (paragraph != null) {
            // The paragraph goes out under the fixed text namespace as p.
            paragraph.writeElement("text", writer, "p");
        }

        writer.writeEndElement();
    }

    public ParagraphElement.ResultStep getParagraphFactory() {
        return paragraphFactory;
    }

    public ParagraphElement.StartStep getParagraphSetter() {
        return paragraphSetter;
    }

    /**
     * Rejects a second paragraph with SystemException. Otherwise the fresh empty paragraph is
     * stored first and then returned, so the caller fills the same object that writeElement later
     * outputs.
     */
    private ParagraphElement createParagraph() {
        if (paragraph != null) {
            throw new SystemException("Only one <p> element can be added.");
        }

        paragraph = new ParagraphElement();
        return paragraph;
    }

    /**
     * This path has no one-paragraph check; null clears the child.
     */
    private void setParagraph(ParagraphElement paragraph) {
        this.paragraph = paragraph;
    }

    public String getCellRange() {
        return cellRange;
    }

    public void setCellRange(String cellRange) {
        this.cellRange = cellRange;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public ParagraphElement getParagraph() {
        return paragraph;
    }

    /**
     * One index shared by the child lookup and the attribute lookup, whose positions are the case
     * labels: p is 0, then table:cell-range 1, svg:x 2, svg:y 3 and chart:style-name 4.
     */
    private static final NameIndex attributeNames;

    static {
        attributeNames = new NameIndex("p", "table:cell-range", "svg:x", "svg:y", "chart:style-name");
    }
}
