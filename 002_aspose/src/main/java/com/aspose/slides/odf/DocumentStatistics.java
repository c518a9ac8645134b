/*
 * Holds fifteen document statistic counts and moves them between an XML element's attributes and
 * long fields. readElement notes the element name, lets readCounts map each non-namespace
 * attribute through STATISTIC_NAMES to its field, then steps over any child content up to the
 * matching end tag. reset puts every count at its 4294967295 sentinel, and writeElement writes an
 * attribute only for counts that differ from that sentinel, under the same names reading accepts,
 * so a written element reads back into the same fields. The three nested delegate types run an
 * invoke on a DocumentStatistics through AsyncInvoker as a beginInvoke/endInvoke pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentStatistics extends ElementBase2 {

    /**
     * Each field mirrors one attribute; a field holding its UNSET_* value counts as absent and is
     * left out by writeElement.
     */
    private long pageCount;
    private long tableCount;
    private long drawCount;
    private long imageCount;
    private long oleObjectCount;
    private long objectCount;
    private long paragraphCount;
    private long wordCount;
    private long characterCount;
    private long frameCount;
    private long sentenceCount;
    private long syllableCount;
    private long nonWhitespaceCharacterCount;
    private long rowCount;
    private long cellCount;

    /**
     * Value to indicate attribute is unset.
     */
    public static final long UNSET_PAGE_COUNT = 4294967295L;
    /**
     * All fifteen sentinels share the value 4294967295 (2^32 - 1), so a count that really equals
     * it is never written.
     */
    public static final long UNSET_TABLE_COUNT = 4294967295L;
    public static final long UNSET_DRAW_COUNT = 4294967295L;
    public static final long UNSET_IMAGE_COUNT = 4294967295L;
    public static final long UNSET_OLE_OBJECT_COUNT = 4294967295L;
    public static final long UNSET_OBJECT_COUNT = 4294967295L;
    public static final long UNSET_PARAGRAPH_COUNT = 4294967295L;
    public static final long UNSET_WORD_COUNT = 4294967295L;
    public static final long UNSET_CHARACTER_COUNT = 4294967295L;
    public static final long UNSET_FRAME_COUNT = 4294967295L;
    public static final long UNSET_SENTENCE_COUNT = 4294967295L;
    public static final long UNSET_SYLLABLE_COUNT = 4294967295L;
    public static final long UNSET_NON_WHITESPACE_COUNT = 4294967295L;
    public static final long UNSET_ROW_COUNT = 4294967295L;
    public static final long UNSET_CELL_COUNT = 4294967295L;
    /**
     * Array order fixes the case numbers in readCounts: index 0 is page count through index 14
     * cell count, so "meta:word-count" at index 7 lands in wordCount; reordering entries silently
     * sends values to the wrong fields.
     */
    private static final StringSwitchMap STATISTIC_NAMES = new StringSwitchMap(
            new String[]{"meta:page-count", "meta:table-count",
                    "meta:draw-count", "meta:image-count",
                    "meta:ole-object-count", "meta:object-count",
                    "meta:paragraph-count", "meta:word-count",
                    "meta:character-count", "frame-count",
                    "sentence-count", "syllable-count",
                    "non-whitespace-character-count", "meta:row-count",
                    "meta:cell-count"});

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before readCounts moves the reader onto attributes, because the end-tag test
        // below needs the element's own name.
        String elementName = reader.getName();

        // readCounts ends with moveToElement, which is what lets isEmptyElement below test the
        // element rather than its last attribute.
        readCounts(reader);

        // A self-closing element has no children and no end tag, so looping would read on into the
        // parent's nodes.
        if (reader.isEmptyElement())
            return;

        // When skipContent was set on the previous pass, the condition first calls reader.skip()
        // on that element; read() is called only if skip() returns true, and a false from skip()
        // keeps the loop going without read(). The loop ends when the reader runs out of nodes or
        // reaches this element's end tag.
        for (boolean skipContent = false; (skipContent && !reader.skip()) || reader.read();) {
            // stop at the closing node of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
                break;
            // Cleared on every pass so a skip only follows the element node just seen.
            skipContent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // skip unknown elements
                switch (STATISTIC_NAMES.indexOf(reader.getName())) {
                    // With no named cases, every child element, whatever its name, is marked for
                    // skipping; text and other node types pass through untouched.
                    default:
                        skipContent = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks the attributes of the current element once; any attribute absent from the XML leaves
     * its field at its previous value.
     */
    private void readCounts(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations share the attribute list but carry no statistic.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Names not in STATISTIC_NAMES match no case and are ignored.
            switch (STATISTIC_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    // Every case uses the same two steps: XmlValueConverter.parseValue on the raw
                    // text, then TypeConverter.toLong with 11.
                    this.pageCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 1:
                    this.tableCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 2:
                    this.drawCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 3:
                    this.imageCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 4:
                    this.oleObjectCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 5:
                    this.objectCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 6:
                    this.paragraphCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 7:
                    this.wordCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 8:
                    this.characterCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 9:
                    this.frameCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 10:
                    this.sentenceCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 11:
                    this.syllableCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 12:
                    this.nonWhitespaceCharacterCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 13:
                    this.rowCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
                case 14:
                    this.cellCount = TypeConverter.toLong(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader
                            .getValue()), 11);
                    break;
            }
        }
        // Puts the reader back on the element node so the caller's isEmptyElement and loop see the
        // element, not an attribute.
        reader.moveToElement();
    }

    public DocumentStatistics(XmlReader reader) {
        super(reader);
    }

    public DocumentStatistics() {
        // Empty
    }

    /**
     * After this every count equals its sentinel, so writeElement would emit the element with no
     * attributes.
     */
    @Override
    protected void reset() {
        this.pageCount = UNSET_PAGE_COUNT;
        this.tableCount = UNSET_TABLE_COUNT;
        this.drawCount = UNSET_DRAW_COUNT;
        this.imageCount = UNSET_IMAGE_COUNT;
        this.oleObjectCount = UNSET_OLE_OBJECT_COUNT;
        this.objectCount = UNSET_OBJECT_COUNT;
        this.paragraphCount = UNSET_PARAGRAPH_COUNT;
        this.wordCount = UNSET_WORD_COUNT;
        this.characterCount = UNSET_CHARACTER_COUNT;
        this.frameCount = UNSET_FRAME_COUNT;
        this.sentenceCount = UNSET_SENTENCE_COUNT;
        this.syllableCount = UNSET_SYLLABLE_COUNT;
        this.nonWhitespaceCharacterCount = UNSET_NON_WHITESPACE_COUNT;
        this.rowCount = UNSET_ROW_COUNT;
        this.cellCount = UNSET_CELL_COUNT;
    }

    @Override
    protected void initCallbacks() {
        // nothing
    }

    @Override
    protected void finish() {
        // nothing
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String localName) {

        // The start tag is opened with a null prefix; attributes must be written before any
        // content and the element is closed at the end.
        writer.writeStartElement(ns, localName, null);

        // Each block below compares a count with its sentinel after passing both through
        // TypeConverter.toLong with 10; example: after reset plus setPageCount(12), only
        // meta:page-count is written.
        if (TypeConverter.toLong(this.pageCount, 10) != TypeConverter.toLong(UNSET_PAGE_COUNT, 10)) {
            writer.writeAttributeString("meta:page-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.pageCount));
        }

        if (TypeConverter.toLong(this.tableCount, 10) != TypeConverter.toLong(UNSET_TABLE_COUNT, 10)) {
            writer.writeAttributeString("meta:table-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.tableCount));
        }

        if (TypeConverter.toLong(this.drawCount, 10) != TypeConverter.toLong(UNSET_DRAW_COUNT, 10)) {
            writer.writeAttributeString("meta:draw-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.drawCount));
        }

        if (TypeConverter.toLong(this.imageCount, 10) != TypeConverter.toLong(UNSET_IMAGE_COUNT, 10)) {
            writer.writeAttributeString("meta:image-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.imageCount));
        }

        if (TypeConverter.toLong(this.oleObjectCount, 10) != TypeConverter.toLong(UNSET_OLE_OBJECT_COUNT, 10)) {
            writer.writeAttributeString("meta:ole-object-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.oleObjectCount));
        }

        if (TypeConverter.toLong(this.objectCount, 10) != TypeConverter.toLong(UNSET_OBJECT_COUNT, 10)) {
            writer.writeAttributeString("meta:object-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.objectCount));
        }

        if (TypeConverter.toLong(this.paragraphCount, 10) != TypeConverter.toLong(UNSET_PARAGRAPH_COUNT, 10)) {
            writer.writeAttributeString("meta:paragraph-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.paragraphCount));
        }

        if (TypeConverter.toLong(this.wordCount, 10) != TypeConverter.toLong(UNSET_WORD_COUNT, 10)) {
            writer.writeAttributeString("meta:word-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.wordCount));
        }

        if (TypeConverter.toLong(this.characterCount, 10) != TypeConverter.toLong(UNSET_CHARACTER_COUNT, 10)) {
            writer.writeAttributeString("meta:character-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.characterCount));
        }

        if (TypeConverter.toLong(this.frameCount, 10) != TypeConverter.toLong(UNSET_FRAME_COUNT, 10)) {
            // These four names carry no meta: prefix, exactly as in STATISTIC_NAMES, which keeps
            // writing and reading symmetric.
            writer.writeAttributeString("frame-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.frameCount));
        }

        if (TypeConverter.toLong(this.sentenceCount, 10) != TypeConverter.toLong(UNSET_SENTENCE_COUNT, 10)) {
            writer.writeAttributeString("sentence-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.sentenceCount));
        }

        if (TypeConverter.toLong(this.syllableCount, 10) != TypeConverter.toLong(UNSET_SYLLABLE_COUNT, 10)) {
            writer.writeAttributeString("syllable-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.syllableCount));
        }

        if (TypeConverter.toLong(this.nonWhitespaceCharacterCount, 10) != TypeConverter.toLong(UNSET_NON_WHITESPACE_COUNT, 10)) {
            writer.writeAttributeString("non-whitespace-character-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.nonWhitespaceCharacterCount));
        }

        if (TypeConverter.toLong(this.rowCount, 10) != TypeConverter.toLong(UNSET_ROW_COUNT, 10)) {
            writer.writeAttributeString("meta:row-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.rowCount));
        }

        if (TypeConverter.toLong(this.cellCount, 10) != TypeConverter.toLong(UNSET_CELL_COUNT, 10)) {
            writer.writeAttributeString("meta:cell-count", com.aspose.slides.ms.convert.formula.XmlValueConverter.format(this.cellCount));
        }

        // Written even when every count is unset, giving an element with no attributes.
        writer.writeEndElement();
    }

    /**
     * @return meta:page-count value
     */
    public long getPageCount() {
        // Returns UNSET_PAGE_COUNT when reset ran and no attribute or setter changed it since; the
        // other getters follow the same rule.
        return this.pageCount;
    }

    /**
     * @param value for meta:page-count
     */
    public void setPageCount(long value) {
        // Any long is stored unchecked, negatives included; passing UNSET_PAGE_COUNT makes
        // writeElement omit the attribute again, as with every setter here.
        this.pageCount = value;
    }

    /**
     * @return meta:table-count
     */
    public long getTableCount() {
        return this.tableCount;
    }

    /**
     * @param value for meta:table-count
     */
    public void setTableCount(long value) {
        this.tableCount = value;
    }

    /**
     * @return meta:draw-count
     */
    public long getDrawCount() {
        return this.drawCount;
    }

    /**
     * @param value for meta:draw-count
     */
    public void setDrawCount(long value) {
        this.drawCount = value;
    }

    /**
     * @return meta:image-count
     */
    public long getImageCount() {
        return this.imageCount;
    }

    /**
     * @param value for meta:image-count
     */
    public void setImageCount(long value) {
        this.imageCount = value;
    }

    /**
     * @return meta:ole-object-count
     */
    public long getOleObjectCount() {
        return this.oleObjectCount;
    }

    /**
     * @param value for meta:ole-object-count
     */
    public void setOleObjectCount(long value) {
        this.oleObjectCount = value;
    }

    /**
     * @return meta:object-count
     */
    public long getObjectCount() {
        return this.objectCount;
    }

    /**
     * @param value for meta:object-count
     */
    public void setObjectCount(long value) {
        this.objectCount = value;
    }

    /**
     * @return meta:paragraph-count
     */
    public long getParagraphCount() {
        return this.paragraphCount;
    }

    /**
     * @param value for meta:paragraph-count
     */
    public void setParagraphCount(long value) {
        this.paragraphCount = value;
    }

    /**
     * @return meta:word-count
     */
    public long getWordCount() {
        return this.wordCount;
    }

    /**
     * @param value for meta:word-count
     */
    public void setWordCount(long value) {
        this.wordCount = value;
    }

    /**
     * @return meta:character-count
     */
    public long getCharacterCount() {
        return this.characterCount;
    }

    /**
     * @param value for meta:character-count
     */
    public void setCharacterCount(long value) {
        this.characterCount = value;
    }

    /**
     * @return frame-count
     */
    public long getFrameCount() {
        return this.frameCount;
    }

    /**
     * @param value for frame-count
     */
    public void setFrameCount(long value) {
        this.frameCount = value;
    }

    /**
     * @return sentence-count
     */
    public long getSentenceCount() {
        return this.sentenceCount;
    }

    /**
     * @param value for sentence-count
     */
    public void setSentenceCount(long value) {
        this.sentenceCount = value;
    }

    /**
     * @return syllable-count
     */
    public long getSyllableCount() {
        return this.syllableCount;
    }

    /**
     * @param value for syllable-count
     */
    public void setSyllableCount(long value) {
        this.syllableCount = value;
    }

    /**
     * @return non-whitespace-character-count
     */
    public long getNonWhitespaceCharacterCount() {
        return this.nonWhitespaceCharacterCount;
    }

    /**
     * @param value for non-whitespace-character-count
     */
    public void setNonWhitespaceCharacterCount(long value) {
        this.nonWhitespaceCharacterCount = value;
    }

    /**
     * @return meta:row-count
     */
    public long getRowCount() {
        return this.rowCount;
    }

    /**
     * @param value for meta:row-count
     */
    public void setRowCount(long value) {
        this.rowCount = value;
    }

    /**
     * @return meta:cell-count
     */
    public long getCellCount() {
        return this.cellCount;
    }

    /**
     * @param value for meta:cell-count
     */
    public void setCellCount(long value) {
        // Like the other setters, this only stores the value; it reaches the XML only when
        // writeElement runs.
        this.cellCount = value;
    }

    /**
     * Delegate taking a DocumentStatistics and returning nothing; subclasses supply invoke, and
     * beginInvoke runs it through AsyncInvoker.
     */
    public static abstract class ExecuteCallback extends MulticastDelegate {
        public abstract void invoke(DocumentStatistics stats);

        public final AsyncResult beginInvoke(DocumentStatistics stats, StreamContext channel, Object state) {
            // The anonymous AsyncCall captures stats, so the later invoke sees the object passed
            // here; channel and state go to AsyncCall unchanged.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, channel, state) {
                @Override
                public void invoke() {
                    ExecuteCallback.this.invoke(stats);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            // Takes the AsyncResult returned by this delegate's beginInvoke; nothing is returned.
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ExecuteCallback: invoke receives the statistics object and returns nothing.
     */
    public static abstract class ExecuteAction extends MulticastDelegate {
        public abstract void invoke(DocumentStatistics stats);

        public final AsyncResult beginInvoke(DocumentStatistics stats, StreamContext channel, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, channel, state) {
                @Override
                public void invoke() {
                    ExecuteAction.this.invoke(stats);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces a DocumentStatistics rather than receiving one.
     */
    public static abstract class ResultAction extends MulticastDelegate {
        public abstract DocumentStatistics invoke();

        public final AsyncResult beginInvoke(StreamContext channel, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, channel, state) {
                @Override
                public void invoke() {
                    // The produced object is stored with pushResult so endInvoke can hand it back.
                    ResultAction.this.pushResult(ResultAction.this.invoke());
                }
            });
        }

        public final DocumentStatistics endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Reads the value stored by pushResult after AsyncInvoker.endInvoke, cast back to
            // DocumentStatistics.
            return (DocumentStatistics) peekResult();
        }
    }
}
