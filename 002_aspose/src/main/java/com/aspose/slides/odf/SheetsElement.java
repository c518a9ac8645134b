/*
 * Models an element holding an optional count attribute and an ordered list of child elements,
 * each read and written as a ValueElement6 under the name sheetId. readElement parses count
 * through readAttributes, builds a ValueElement6 from the reader for every sheetId child, and
 * skips any other child subtree. reset starts count at the UNSET_COUNT marker and the list empty.
 * writeElement emits count only when it differs from that marker, then writes each listed child in
 * list order. initCallbacks supplies a factory and a callback through which other code adds
 * children to the same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class SheetsElement extends ElementBase2 {
    /**
     * UNSET_COUNT here means the attribute is absent.
     */
    private long count;
    /**
     * List order is document order on read and is kept on write.
     */
    private List<ValueElement6> sheets;

    private ValueElement6.ValueFactory sheetFactory;
    private ValueElement6.ValueCallback sheetCallback;

    /**
     * All 32 bits set, which is the largest value parseUInt32 can yield; a count equal to it is
     * treated as unset and not written.
     */
    public static final long UNSET_COUNT = 0xFFFFFFFFL;

    /**
     * One lookup serves two roles: index 0 is matched only against child element names in
     * readElement, and index 1 only against attribute names in readAttributes. A sheetId attribute
     * or a count child therefore has no effect.
     */
    private static final StringSwitchMap SHEET_ATTRIBUTES = new StringSwitchMap(
        "sheetId",
        "count"
    );

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until the closing tag of this element.
        boolean insideComplexElement = false;
        while ((insideComplexElement && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            insideComplexElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (SHEET_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child is built from the reader while it rests on the sheetId
                        // element, and is appended in the order it appears.
                        ValueElement6 sheet = new ValueElement6(reader);
                        sheets.addItem(sheet);

                        break;
                    default:
                        // Any child other than sheetId is skipped with its subtree; the flag then
                        // stops the loop calling read() over the node where skip() stopped.
                        reader.skip();
                        insideComplexElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only count (index 1) is handled; every other attribute is ignored.
            switch (SHEET_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 1:
                    count = TypeConverter.castToLong(
                        com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()),
                        11);
                    break;
            }
        }

        reader.moveToElement();
    }

    public SheetsElement(XmlReader reader) {
        super(reader);
    }

    public SheetsElement() {
        super();
    }

    @Override
    protected void reset() {
        // Both fields are set together, so a reset element writes no count and no children.
        count = UNSET_COUNT;
        sheets = new List<ValueElement6>();
    }

    @Override
    protected void initCallbacks() {
        // Callers of this factory get a new empty child that is already in the list.
        sheetFactory = new ValueElement6.ValueFactory() {
            @Override
            public ValueElement6 invoke() {
                return createSheet();
            }
        };

        // The callback appends an element built elsewhere, which is then written with the others.
        sheetCallback = new ValueElement6.ValueCallback() {
            @Override
            public void invoke(ValueElement6 sheet) {
                addSheet(sheet);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        // For example, a count of 2 writes count="2", while the value left by reset is omitted.
        if (TypeConverter.castToLong(count, 10) !=
            TypeConverter.castToLong(UNSET_COUNT, 10)) {
            writer.writeAttributeString("count", NumberParser.formatLong(count));
        }

        for (ValueElement6 sheet : sheets) {
            // Every child is written with namespace "ssml" and the name sheetId, whatever it was
            // read under.
            sheet.writeElement("ssml",
                               writer,
                               "sheetId");
        }

        writer.writeEndElement();
    }

    public ValueElement6.ValueFactory getSheetFactory() {
        return sheetFactory;
    }

    public ValueElement6.ValueCallback getSheetCallback() {
        return sheetCallback;
    }

    /**
     * The element is added before it is returned, so values the caller sets on it afterwards still
     * appear when the list is written.
     */
    private ValueElement6 createSheet() {
        ValueElement6 element = new ValueElement6();
        sheets.addItem(element);
        return element;
    }

    private void addSheet(ValueElement6 collection) {
        sheets.addItem(collection);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        count = value;
    }

    /**
     * Callers receive the children as an array, in list order.
     */
    public ValueElement6[] getSheets() {
        return sheets.toArray(new ValueElement6[0]);
    }

    /**
     * A delegate receiving the element, run directly through invoke or via AsyncInvoker with
     * beginInvoke and endInvoke.
     */
    public static abstract class SheetsHandler extends MulticastDelegate {
        public abstract void invoke(SheetsElement element);

        public final AsyncResult beginInvoke(SheetsElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetsHandler.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class SheetsCallback extends MulticastDelegate {
        public abstract void invoke(SheetsElement element);

        public final AsyncResult beginInvoke(SheetsElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetsCallback.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Its asynchronous body stores the created element with pushResult, and endInvoke returns it
     * through peekResult.
     */
    public static abstract class SheetsFactory extends MulticastDelegate {
        public abstract SheetsElement invoke();

        public final AsyncResult beginInvoke(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetsFactory.this.pushResult(SheetsFactory.this.invoke());
                }
            });
        }

        public final SheetsElement endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SheetsElement)peekResult();
        }
    }
}
