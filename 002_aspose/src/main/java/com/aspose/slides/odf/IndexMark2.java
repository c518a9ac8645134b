/*
 * Holds an id, an outline level and an index name read from the attributes of one XML element, and
 * writes them back as an element with no children. readElement remembers its own tag name, fills
 * the three fields through readAttributes, then skips child elements until the matching end tag.
 * After reset, outlineLevel holds the unsetOutlineLevel sentinel, which writeElement uses to leave
 * text:outline-level out. The nested delegate classes run apply or create through
 * AsyncInvoker.beginInvoke and close them with endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class IndexMark2 extends ElementBase2 {
    private String elementId;
    private long outlineLevel;
    /**
     * Set only from text:index-name or setIndexName; reset leaves it unchanged.
     */
    private String indexName;
    public static final long unsetOutlineLevel = 0xFFFFFFFFL;
    /**
     * Indices follow the listed order: 0 is the id, 1 the outline level, 2 the index name. Adding
     * a name in the middle would shift the cases in readAttributes.
     */
    private static final NameIndex attributeNames =
        new NameIndex("text:id", "text:outline-level", "text:index-name");

    @Override
    protected void readElement(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        // Attributes are read before this test, so an empty element still yields its id, level and
        // index name.
        if (reader.isEmptyElement())
            return;
        boolean processChildNode = false;
        // Walk the child nodes until the end tag of this element (node type 15).
        while (((processChildNode && !reader.isEof())
            || reader.hasMoreChildren())
                    && ((reader.getNodeType() != XmlNodeType.EndElement)
            || !StringHelper.isSameName(reader.getName(), name))) {
            // Cleared on each pass; only the skip branch turns it back on, which lets the next
            // test rely on isEof as well as hasMoreChildren.
            processChildNode = false;
            if (reader.getNodeType()
                == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        processChildNode = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    elementId = reader.getAttributeValue();
                    break;
                case 1:
                    // The string is parsed by ValueConverter.parseLong and passed through
                    // TypeConverter.convert before it replaces the sentinel.
                    outlineLevel = TypeConverter.convert(
                        ValueConverter.parseLong(
                            reader.getAttributeValue()),
                        11);
                    break;
                case 2:
                    indexName = reader.getAttributeValue();
                    break;
            }
        }
        // Run once after every attribute has been seen, before readElement tests isEmptyElement.
        reader.finishAttributes();
    }

    public IndexMark2(XmlReader reader) {
        super(reader);
    }

    public IndexMark2() {
    }

    @Override
    protected void reset() {
        // 0xFFFFFFFFL is 4294967295 as a long, the same as unsetOutlineLevel, so a level that was
        // never read stays out of the written element.
        outlineLevel = 0xFFFFFFFFL;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("text:id", elementId);
        // Both sides pass through the same conversion. For example, a level of 3 gives
        // text:outline-level="3", while the sentinel gives no attribute.
        if (TypeConverter.convert(Long.valueOf(outlineLevel), 10)
            != TypeConverter.convert(Long.valueOf(0xFFFFFFFFL), 10)) {
            writer.writeAttribute("text:outline-level",
                ValueConverter.formatLong(outlineLevel));
        }
        // The index name is always written after the level, whatever its value.
        writer.writeAttribute("text:index-name", indexName);
        writer.writeEndElement();
    }

    public String getElementId() {
        return this.elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public long getOutlineLevel() {
        return this.outlineLevel;
    }

    public void setOutlineLevel(long outlineLevel) {
        this.outlineLevel = outlineLevel;
    }

    public String getIndexName() {
        return this.indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(IndexMark2 element);

        /**
         * The captured element reaches apply only when the AsyncCall's invoke runs. The returned
         * AsyncResult is what complete must receive.
         */
        public final AsyncResult schedule(IndexMark2 element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementAction.this.apply(element);
                    }
                });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementCallback extends MulticastDelegate {
        public abstract void apply(IndexMark2 element);

        public final AsyncResult schedule(IndexMark2 element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementCallback.this.apply(element);
                    }
                });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract IndexMark2 create();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementFactory.this.pushResult(
                            ElementFactory.this.create());
                    }
                });
        }

        /**
         * Returns the object pushed by invoke, read with peekResult after endInvoke and cast to
         * IndexMark2.
         */
        public final IndexMark2 complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (IndexMark2) peekResult();
        }
    }
}
