/*
 * Wraps a sequence of text records in a client textbox container and hands reading, writing and
 * sizing to one TextRecordFactory bound to this record. The factory also supplies the TextBlock
 * that getTextInfo exposes, and getText and getIndentLevel query the header and character atoms
 * through it. buildSampleSlide fills the factory with a fixed set of default text records chosen
 * by a layout id and a text id. readFrom fills the same factory from a stream.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 *
 * 2.2.6 OfficeArtClientTextbox
 * The OfficeArtClientTextbox record links certain graphic objects (such as shapes and cell annotations)
 * to certain user data elements (such as Text Bars, Cells of Text, and Notes).
 * record layout:
 * OfficeArtClientTextbox is encoded as an OfficeArtRecord.
 * 2	 rh.recType is fixed at 0xF00D.
 * 8	 ClientTextboxData is a series of records.
 *
 */
public class ClientTextbox extends ContainerRecord
{
    /**
     * The value of the rh.recType field MUST be 0xF00D.
     */
    public final static int RECORD_TYPE = 0xF00D;
    /**
     * Initialized before the constructor body runs, which the constructor relies on when it asks
     * this factory for the text block.
     */
    private TextRecordFactory factory = new TextRecordFactory(this);
    private TextBlock textInfo;

    public ClientTextbox()
    {
        super(RECORD_TYPE);

        // textInfo is taken once, at construction, and is never reassigned in this class.
        textInfo = factory.createTextBlock();
    }

    public TextBlock getTextInfo()
    {
        return textInfo;
    }

    /**
     * Only layout 1 with text ids 0 to 4, and layout 2 with text ids 0 and 1, add records; every
     * other combination leaves the factory unchanged. Every record added here gets header version
     * 0 and instance 0.
     */
    void buildSampleSlide(int layoutId, int textId)
    {
        switch (layoutId) {
            case 0x0001:
            {
                switch (textId) {
                    case 0:
                    {
                        // Text id 0 adds a header atom of text type 0, a fixed title string, one
                        // indexed entry built from 18 and 0, and a list record with one entry. In
                        // this case each record goes to the factory right after construction and
                        // is configured afterwards, unlike the other cases.
                        TextHeaderAtom textHeader = new TextHeaderAtom(null);
                        factory.add(textHeader);
                        textHeader.getHeader().setVersion((byte)0);
                        textHeader.getHeader().setInstance((short)0);
                        textHeader.setTextType(0);
                        TextCharsAtom textChars = new TextCharsAtom(null);
                        factory.add(textChars);
                        textChars.getHeader().setVersion((byte)0);
                        textChars.getHeader().setInstance((short)0);
                        textChars.setText("Образец заголовка");
                        EntryListRecord entryList = new EntryListRecord(null);
                        factory.add(entryList);
                        entryList.getHeader().setVersion((byte)0);
                        entryList.getHeader().setInstance((short)0);
                        entryList.getEntries().addItem(new IndexedEntry(18L, 0));
                        ListRecord listRecord = new ListRecord(null);
                        factory.add(listRecord);
                        listRecord.getHeader().setVersion((byte)0);
                        listRecord.getHeader().setInstance((short)0);
                        // The entry's position is the text length, so it reaches the end of the
                        // string. Its payload gets fresh error flags and a count of 1; every list
                        // record built in this method repeats this pattern.
                        RecordEntry rec = new RecordEntry();
                        rec.setPosition(textChars.getText().length());
                        rec.getPayload().setErrorFlags(new ErrorFlags());
                        rec.getPayload().setCount(0x1);
                        listRecord.setEntries(new RecordEntry[] {rec});
                        break;
                    }
                    case 1:
                    {
                        // Text id 1 uses text type 1 and a five-line body text.
                        TextHeaderAtom textHeader = new TextHeaderAtom(null);
                        textHeader.getHeader().setVersion((byte)0);
                        textHeader.getHeader().setInstance((short)0);
                        textHeader.setTextType(1);
                        factory.add(textHeader);
                        TextCharsAtom textChars = new TextCharsAtom(null);
                        textChars.getHeader().setVersion((byte)0);
                        textChars.getHeader().setInstance((short)0);
                        // This string is 66 characters long: lines of 12, 12, 11, 12 and 11
                        // characters plus four two-character CRLF breaks. That 66 becomes the list
                        // entry's position below.
                        textChars.setText("Text example\r\nSecond level\r\nThird level\r\nFourth level\r\nFifth level");
                        factory.add(textChars);
                        EntryListRecord entryList = new EntryListRecord(null);
                        entryList.getHeader().setVersion((byte)0);
                        entryList.getHeader().setInstance((short)0);
                        // Five indexed entries with indices 0 through 4, the same count as the
                        // lines of the text, each built from its own first value (15, 15, 15, 18,
                        // 14).
                        entryList.getEntries().addItem(new IndexedEntry(15L, 0));
                        entryList.getEntries().addItem(new IndexedEntry(15L, 1));
                        entryList.getEntries().addItem(new IndexedEntry(15L, 2));
                        entryList.getEntries().addItem(new IndexedEntry(18L, 3));
                        entryList.getEntries().addItem(new IndexedEntry(14L, 4));
                        factory.add(entryList);
                        ListRecord listRecord = new ListRecord(null);
                        listRecord.getHeader().setVersion((byte)0);
                        listRecord.getHeader().setInstance((short)0);
                        RecordEntry record = new RecordEntry();
                        record.setPosition(textChars.getText().length());
                        record.getPayload().setErrorFlags(new ErrorFlags());
                        record.getPayload().setCount(0x1);
                        listRecord.setEntries(new RecordEntry[] {record});
                        factory.add(listRecord);

                        break;
                    }
                    case 2:
                    {
                        // Text ids 2, 3 and 4 share one pattern: text type 4, the one-character
                        // text "*", a style atom, one field atom, then a list record. They differ
                        // only in paragraph level and in which field atom is added.
                        TextHeaderAtom textHeader = new TextHeaderAtom(null);
                        textHeader.getHeader().setVersion((byte)0);
                        textHeader.getHeader().setInstance((short)0);
                        textHeader.setTextType(4);
                        factory.add(textHeader);
                        TextCharsAtom textChars = new TextCharsAtom(null);
                        textChars.getHeader().setVersion((byte)0);
                        textChars.getHeader().setInstance((short)0);
                        textChars.setText("*");
                        factory.add(textChars);
                        StyleTextPropAtom style = new StyleTextPropAtom(null);
                        style.getHeader().setVersion((byte)0);
                        style.getHeader().setInstance((short)0);

                        // One paragraph run and one character run each cover the whole text, here
                        // length 1, and the character run sets font size 14. The paragraph level
                        // is left unset for text id 2 and set to 1 and 2 for ids 3 and 4.
                        TextPFRun pfstyle = new TextPFRun();
                        pfstyle.setLength(textChars.getText().length());
                        ParagraphStyleRun cfstyle = new ParagraphStyleRun();
                        cfstyle.setLength(textChars.getText().length());
                        cfstyle.getProps().setFontSize((short)14);
                        style.setParagraphRuns(new TextPFRun[] {pfstyle});
                        style.setCharacterRuns(new ParagraphStyleRun[] {cfstyle});
                        factory.add(style);

                        // Text id 2 adds a slide number atom here; ids 3 and 4 put a date-time
                        // atom and a header-footer atom in the same place.
                        SlideNumberAtom slideNumber = new SlideNumberAtom(null);
                        slideNumber.getHeader().setVersion((byte)0);
                        slideNumber.getHeader().setInstance((short)0);
                        factory.add(slideNumber);

                        ListRecord listRecord = new ListRecord(null);
                        listRecord.getHeader().setVersion((byte)0);
                        listRecord.getHeader().setInstance((short)0);
                        RecordEntry rec = new RecordEntry();
                        rec.setPosition(textChars.getText().length());
                        rec.getPayload().setErrorFlags(new ErrorFlags());
                        rec.getPayload().setCount(0x1);
                        listRecord.setEntries(new RecordEntry[] {rec});
                        factory.add(listRecord);

                        break;

                    }
                    case 3:
                    {
                        TextHeaderAtom textHeader = new TextHeaderAtom(null);
                        textHeader.getHeader().setVersion((byte)0);
                        textHeader.getHeader().setInstance((short)0);
                        textHeader.setTextType(4);
                        factory.add(textHeader);
                        TextCharsAtom textChars = new TextCharsAtom(null);
                        textChars.getHeader().setVersion((byte)0);
                        textChars.getHeader().setInstance((short)0);
                        textChars.setText("*");
                        factory.add(textChars);
                        StyleTextPropAtom style = new StyleTextPropAtom(null);
                        style.getHeader().setVersion((byte)0);
                        style.getHeader().setInstance((short)0);

                        TextPFRun pfstyle = new TextPFRun();
                        pfstyle.setLength(textChars.getText().length());
                        pfstyle.setLevel(1);
                        ParagraphStyleRun cfstyle = new ParagraphStyleRun();
                        cfstyle.setLength(textChars.getText().length());
                        cfstyle.getProps().setFontSize((short)14);
                        style.setParagraphRuns(new TextPFRun[] {pfstyle});
                        style.setCharacterRuns(new ParagraphStyleRun[] {cfstyle});
                        factory.add(style);

                        DateTimeAtom dateTime = new DateTimeAtom(null);
                        dateTime.getHeader().setVersion((byte)0);
                        dateTime.getHeader().setInstance((short)0);
                        factory.add(dateTime);

                        ListRecord listRecord = new ListRecord(null);
                        listRecord.getHeader().setVersion((byte)0);
                        listRecord.getHeader().setInstance((short)0);
                        RecordEntry rec = new RecordEntry();
                        rec.setPosition(textChars.getText().length());
                        rec.getPayload().setErrorFlags(new ErrorFlags());
                        rec.getPayload().setCount(0x1);
                        listRecord.setEntries(new RecordEntry[] {rec});
                        factory.add(listRecord);

                        break;
                    }
                    case 4:
                    {
                        TextHeaderAtom textHeader = new TextHeaderAtom(null);
                        textHeader.getHeader().setVersion((byte)0);
                        textHeader.getHeader().setInstance((short)0);
                        textHeader.setTextType(4);
                        factory.add(textHeader);
                        TextCharsAtom textChars = new TextCharsAtom(null);
                        textChars.getHeader().setVersion((byte)0);
                        textChars.getHeader().setInstance((short)0);
                        textChars.setText("*");
                        factory.add(textChars);
                        StyleTextPropAtom style = new StyleTextPropAtom(null);
                        style.getHeader().setVersion((byte)0);
                        style.getHeader().setInstance((short)0);

                        TextPFRun pfstyle = new TextPFRun();
                        pfstyle.setLength(textChars.getText().length());
                        pfstyle.setLevel(2);
                        ParagraphStyleRun cfstyle = new ParagraphStyleRun();
                        cfstyle.setLength(textChars.getText().length());
                        cfstyle.getProps().setFontSize((short)14);
                        style.setParagraphRuns(new TextPFRun[] {pfstyle});
                        style.setCharacterRuns(new ParagraphStyleRun[] {cfstyle});
                        factory.add(style);

                        HeaderFooterAtom header = new HeaderFooterAtom(null);
                        header.getHeader().setVersion((byte)0);
                        header.getHeader().setInstance((short)0);
                        factory.add(header);

                        ListRecord listRecord = new ListRecord(null);
                        listRecord.getHeader().setVersion((byte)0);
                        listRecord.getHeader().setInstance((short)0);
                        RecordEntry rec = new RecordEntry();
                        rec.setPosition(textChars.getText().length());
                        rec.getPayload().setErrorFlags(new ErrorFlags());
                        rec.getPayload().setCount(0x1);
                        listRecord.setEntries(new RecordEntry[] {rec});
                        factory.add(listRecord);

                        break;
                    }

                    default:
                        break;
                }

                break;
            }
            case 0x0002:
            {
                switch (textId) {
                    case 0:
                    {
                        // Layout 2 adds only an index record whose index equals the text id.
                        IndexRecord index = new IndexRecord(null);
                        index.getHeader().setVersion((byte)0);
                        index.getHeader().setInstance((short)0);
                        index.setIndex(0);
                        factory.add(index);

                        break;
                    }
                    case 1:
                    {
                        IndexRecord index = new IndexRecord(null);
                        index.getHeader().setVersion((byte)0);
                        index.getHeader().setInstance((short)0);
                        index.setIndex(1);
                        factory.add(index);

                        break;
                    }

                    default:
                        break;
                }

                break;
            }

            default:
                break;
        }
    }

    /**
     * Gets the text content.
     *
     * @return The text content.
     */
    public String getText()
    {
        // Returns null, not an empty string, when there is no text block or the block has no text
        // atom.
        TextBlock text = getTextInfo();
        if (text != null && text.hasTextAtom())
            return text.getText();
        return null;
    }

    /**
     * Gets the text type of the text header atom.
     *
     * @return The text type, or 4 when there is no text header.
     */
    public int getIndentLevel()
    {
        // The fallback 4 is the same text type that buildSampleSlide gives to text ids 2 to 4.
        TextBlock textInfo = getTextInfo();
        if (textInfo != null && textInfo.hasTextHeader())
            return textInfo.getTextHeaderAtom().getTextType();
        return 4;
    }

    /**
     * Reads the contained text records.
     * @param reader the reader
     */
    @Override
    protected void readFrom(BinaryReader reader)
    {
        // A header whose version was never set gets 0xF before parsing. 0xF is also the version
        // ShapeContainer2 sets on the group and shape containers it builds.
        if (!getHeader().isVersionSet())
        {
            getHeader().setVersion((byte)0xF);
        }

        // The header's length is passed as the number of bytes of child records the factory should
        // read.
        factory.readFrom(reader, getHeader().getLength());
    }

    /**
     * @param writer the writer
     */
    @Override
    public void writeTo(CipherOutputStream writer)
    {
        // Output comes entirely from the factory, so whatever buildSampleSlide or readFrom put
        // there is what gets written.
        factory.writeTo(writer);
    }

    /**
     * @return length
     */
    @Override
    public int getRecordSize()
    {
        // The size comes from the same factory that writeTo draws on.
        return factory.getSize();
    }
}
