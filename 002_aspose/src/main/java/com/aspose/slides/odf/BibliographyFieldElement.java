/*
 * Holds a style name and a bibliography data field code for one XML element, and reads and writes
 * them. readElement saves the element's name, takes the two known attributes through
 * readAttributes, then skips child content until the matching end tag. The data field is stored as
 * an int. BibliographyFieldTable.fromName turns the attribute text into that int on read, and
 * toName turns it back on write, so a round trip needs the table to map both ways. The nested
 * delegate classes wrap an action or a producer so it can be started with begin and completed with
 * end through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * An element holding a style name and a bibliography data field.
 */
public class BibliographyFieldElement extends ElementBase2 {
    /**
     * Null until a text:style-name attribute is read or the setter is called; writeElement leaves
     * the attribute out while it stays null.
     */
    private String styleName;
    /**
     * Holds the code from BibliographyFieldTable, not the attribute text. reset puts it back to 0,
     * and writeElement always writes toName of this value, 0 included.
     */
    private int dataField;

    /**
     * The position in this map is the case number readAttributes switches on: 0 is the style name
     * and 1 is the data field.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "text:style-name",
            "text:bibliography-data-field"
    );
    @Override
    protected void readElement(final XmlReader r) {
        // Saved before readAttributes moves the reader onto attribute nodes, where getName would
        // return an attribute's name instead of this element's.
        final String endTag = r.getName();
        readAttributes(r);
        // A self-closing element has no end tag, so returning here stops the loop below from
        // reading on into the parent's content.
        if (r.isEmptyElement()) {
            return;
        }
        // Carried from one pass to the next. When it is set, the loop first calls skip to pass
        // that element's subtree, and calls read only if skip returned true. The loop stops when
        // input runs out or at the end tag whose name equals endTag.
        boolean unknownElement = false;
        // node type 1 is an element, 15 an end element
        while (((unknownElement && !r.skip()) || r.read())
                && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(r.getName(), endTag))) {
            unknownElement = false;
            if (r.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // The switch has only a default branch, so every child element is marked unknown and
            // skipped whatever its name, and no child content is stored.
            switch (attributeNames.indexOf(r.getName())) {
                default: {
                    unknownElement = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(final XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Namespace declarations come through as xmlns-prefixed attributes and carry no
            // element data.
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            // Attributes not in the map match no case and are ignored. A repeated attribute
            // overwrites the value read before it.
            switch (attributeNames.indexOf(getAttributeName(r))) {
                case 0: {
                    styleName = r.getValue();
                    break;
                }
                case 1: {
                    dataField = BibliographyFieldTable.fromName(r.getValue());
                    break;
                }
            }
        }
        // Puts the reader back from the last attribute onto the element node, so readElement's
        // isEmptyElement check and read loop start from the element.
        r.moveToElement();
    }

    public BibliographyFieldElement(final XmlReader r) {
        super(r);
    }

    public BibliographyFieldElement() {
    }

    @Override
    protected void reset() {
        // Only the data field is cleared here; styleName keeps its value.
        dataField = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter w, final String rootTag) {
        w.writeStartElement(prefix, rootTag, null);
        if (styleName != null) {
            w.writeAttributeString("text:style-name", styleName);
        }
        // Example: with styleName null and dataField 0, the output is a start tag carrying only
        // text:bibliography-data-field, with toName(0) as its value.
        w.writeAttributeString("text:bibliography-data-field", BibliographyFieldTable.toName(dataField));
        w.writeEndElement();
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(final String styleName) {
        this.styleName = styleName;
    }

    public int getDataField() {
        return dataField;
    }

    public void setDataField(final int dataField) {
        this.dataField = dataField;
    }

    /**
     * begin gives AsyncInvoker.beginInvoke an AsyncCall whose invoke runs execute on the given
     * target, and returns that call's AsyncResult. end hands the same result to endInvoke.
     */
    public static abstract class AttributeAction extends MulticastDelegate {

        public abstract void execute(final BibliographyFieldElement element);

        public final AsyncResult begin(final BibliographyFieldElement target, final StreamContext streamContext, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    AttributeAction.this.execute(target);
                }
            });
        }

        public final void end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Has the same begin and end wiring as AttributeAction, around its own abstract execute.
     */
    public static abstract class AttributeStep extends MulticastDelegate {

        public abstract void execute(final BibliographyFieldElement element);

        public final AsyncResult begin(final BibliographyFieldElement target, final StreamContext streamContext, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    AttributeStep.this.execute(target);
                }
            });
        }

        public final void end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * invoke stores the element from produce with pushResult. end calls endInvoke first and then
     * returns peekResult cast to BibliographyFieldElement.
     */
    public static abstract class AttributeProducer extends MulticastDelegate {

        public abstract BibliographyFieldElement produce();

        public final AsyncResult begin(final StreamContext streamContext, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    AttributeProducer.this.pushResult(AttributeProducer.this.produce());
                }
            });
        }

        public final BibliographyFieldElement end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (BibliographyFieldElement) peekResult();
        }
    }
}
