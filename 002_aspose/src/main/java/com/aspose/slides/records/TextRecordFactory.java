package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Reads, holds and writes the text records inside a container (a shape's client text box, or the
 * outline list of the slides), grouped into text blocks. A record that a block cannot take in its
 * order (a second header or text, a slide persist atom after other records) starts a new block.
 * Records of types no block holds are kept where they were read and written back there.
 */
public class TextRecordFactory
{
    private final ContainerRecord owner;
    private final List<TextBlock> blocks;
    /**
     * Records no block holds, each with the number of blocks that came before it.
     */
    private final List<EscherRecord> otherRecords = new List<EscherRecord>();
    private final List<Integer> otherPositions = new List<Integer>();

    public TextRecordFactory(ContainerRecord owner)
    {
        this(owner, new List<TextBlock>());
    }

    /**
     * The factory fills and uses the given block list itself.
     */
    public TextRecordFactory(ContainerRecord owner, List<TextBlock> blocks)
    {
        this.owner = owner;
        this.blocks = blocks;
    }

    /**
     * The record that holds the text records, the parent of every record of the blocks.
     */
    public EscherRecord create()
    {
        return owner;
    }

    /**
     * Appends a new, empty text block.
     */
    public TextBlock createTextBlock()
    {
        TextBlock block = new TextBlock(this);
        blocks.addItem(block);
        return block;
    }

    /**
     * Adds a record to the last block, or to a new block when the last one cannot take it.
     */
    public void add(EscherRecord record)
    {
        if (!isTextRecord(record.getRecordType()) || !(record instanceof InteractiveInfo))
        {
            record.setParent(owner);
            otherRecords.addItem(record);
            otherPositions.addItem(blocks.size());
            return;
        }
        TextBlock block = blockFor(record.getRecordType());
        block.addChild((InteractiveInfo) record);
    }

    /**
     * Adds a slide persist atom, which starts the text of a slide.
     */
    public void addEntry(ShapeAtom entry)
    {
        add(entry);
    }

    /**
     * The slide persist atom with the given persist id, or null.
     */
    public ShapeAtom findEntry(long persistId)
    {
        for (int i = 0; i < blocks.size(); i++)
        {
            ShapeAtom atom = blocks.get_Item(i).getDocumentAtomRef();
            if (atom != null && atom.getSourceId() == persistId)
            {
                return atom;
            }
        }
        return null;
    }

    /**
     * The text blocks of the slide with the given persist id: the block of its persist atom and
     * those that follow it up to the next persist atom; null when no persist atom has the id.
     */
    public List<TextBlock> findTextBlocks(long persistId)
    {
        for (int i = 0; i < blocks.size(); i++)
        {
            ShapeAtom atom = blocks.get_Item(i).getDocumentAtomRef();
            if (atom != null && atom.getSourceId() == persistId)
            {
                List<TextBlock> result = new List<TextBlock>();
                result.addItem(blocks.get_Item(i));
                for (int j = i + 1; j < blocks.size() && !blocks.get_Item(j).hasSlideAtom(); j++)
                {
                    result.addItem(blocks.get_Item(j));
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Reads the records of a body of the given length, adding them to the blocks.
     */
    public void readFrom(BinaryReader reader, int length)
    {
        long end = reader.getBaseStream().getPosition() + (length & 0xFFFFFFFFL);
        while (reader.getBaseStream().getPosition() < end)
        {
            RecordHeader header = new RecordHeader(reader);
            int type = header.getRecordType();
            if (!isTextRecord(type))
            {
                EscherRecord record = RecordFactory.create(header, owner, reader);
                record.setParent(owner);
                record.readRecord(reader, header);
                otherRecords.addItem(record);
                otherPositions.addItem(blocks.size());
                continue;
            }
            TextBlock block = blockFor(type);
            InteractiveInfo record = createRecord(type, block);
            record.setParent(owner);
            record.readRecord(reader, header);
            block.addChild(record);
        }
    }

    /**
     * Writes every block's records in block order, each kept record after the blocks that came
     * before it when it was read or added.
     */
    public void writeTo(CipherOutputStream writer)
    {
        writeOthers(writer, 0);
        for (int i = 0; i < blocks.size(); i++)
        {
            blocks.get_Item(i).writeContent(writer);
            writeOthers(writer, i + 1);
        }
        // records kept after blocks that were removed since
        for (int k = 0; k < otherRecords.size(); k++)
        {
            if (otherPositions.get_Item(k) > blocks.size())
            {
                otherRecords.get_Item(k).writeRecord(writer);
            }
        }
    }

    /**
     * The size of everything writeTo writes, headers included.
     */
    public int getSize()
    {
        int size = 0;
        for (int i = 0; i < blocks.size(); i++)
        {
            size += blocks.get_Item(i).getContentSize();
        }
        for (int k = 0; k < otherRecords.size(); k++)
        {
            size += 8 + otherRecords.get_Item(k).getRecordSize();
        }
        return size;
    }

    private void writeOthers(CipherOutputStream writer, int position)
    {
        for (int k = 0; k < otherRecords.size(); k++)
        {
            if (otherPositions.get_Item(k) == position)
            {
                otherRecords.get_Item(k).writeRecord(writer);
            }
        }
    }

    private TextBlock blockFor(int recordType)
    {
        if (blocks.size() > 0)
        {
            TextBlock last = blocks.get_Item(blocks.size() - 1);
            if (last.isAllowed(recordType))
            {
                return last;
            }
        }
        return createTextBlock();
    }

    /**
     * True for the record types a text block holds.
     */
    static boolean isTextRecord(int recordType)
    {
        switch (recordType)
        {
            case ShapeAtom.RECORD_TYPE:
            case 0x0F9E:
            case TextHeaderAtom.RECORD_TYPE:
            case TextCharsAtom.RECORD_TYPE:
            case TextBytesAtom.RECORD_TYPE:
            case StyleTextPropAtom.recordType:
            case 0x0FA2:
            case TextRulerRecord.RECORD_TYPE:
            case TextBookmark.RECORD_TYPE:
            case ListRecord.TYPE:
            case SlideNumberAtom.RECORD_TYPE:
            case FlagsAtom.TYPE:
            case DateTimeAtom.RECORD_TYPE:
            case 0x0FF9:
            case HeaderFooterAtom.RECORD_TYPE:
            case CryptoProviderNameRecord.TYPE:
            case InteractiveInfoTrailer.RECORD_TYPE:
            case EmfTransformObject.RECORD_TYPE:
                return true;
            default:
                return false;
        }
    }

    /**
     * An empty record of a text record type, owned by the block.
     */
    private static InteractiveInfo createRecord(int recordType, TextBlock block)
    {
        switch (recordType)
        {
            case ShapeAtom.RECORD_TYPE:
                return new ShapeAtom(block);
            case 0x0F9E:
                return new IndexRecord(block);
            case TextHeaderAtom.RECORD_TYPE:
                return new TextHeaderAtom(block);
            case TextCharsAtom.RECORD_TYPE:
                return new TextCharsAtom(block);
            case TextBytesAtom.RECORD_TYPE:
                return new TextBytesAtom(block);
            case StyleTextPropAtom.recordType:
                return new StyleTextPropAtom(block);
            case 0x0FA2:
                return new EntryListRecord(block);
            case TextRulerRecord.RECORD_TYPE:
                return new TextRulerRecord(block);
            case TextBookmark.RECORD_TYPE:
                return new TextBookmark(block);
            case ListRecord.TYPE:
                return new ListRecord(block);
            case SlideNumberAtom.RECORD_TYPE:
                return new SlideNumberAtom(block);
            case FlagsAtom.TYPE:
                return new FlagsAtom(block);
            case DateTimeAtom.RECORD_TYPE:
                return new DateTimeAtom(block);
            case HeaderFooterAtom.RECORD_TYPE:
                return new HeaderFooterAtom(block);
            case CryptoProviderNameRecord.TYPE:
                return new CryptoProviderNameRecord(block);
            case InteractiveInfoTrailer.RECORD_TYPE:
                return new InteractiveInfoTrailer(block);
            case EmfTransformObject.RECORD_TYPE:
                return new EmfTransformObject(block);
            default:
                // the header field holds only the position
                return new RecordBase(block, recordType);
        }
    }
}
