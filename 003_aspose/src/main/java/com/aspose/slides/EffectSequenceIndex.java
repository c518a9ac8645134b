package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.conversion.ValueConverter;

class EffectSequenceIndex
{
    /** @type PptTextExtractor
     *  Holds link to the text extractor. */
    private PptTextExtractor owner;

    /** @type Int32 list
     * Holds starting indexes of sequences in items list*/
    private List<Integer> sequenceStarts = new List<Integer>();

    /** @type TextFrameRecord array
     * Holds effect sequences, loaded lazily*/
    private TextFrameRecord[] sequences;

    /** @type SortedList<UInt32,Int32>
     * Holds index of sequences which can be located using key*/
    private SortedList<Long, Integer> keyIndex = new SortedList<Long, Integer>();

    /** @type List<Record>
     * Holds animation records for all slides */
    private List<Record> items = new List<Record>();

    /**
     * @function Initializes sequence index.
     * @param root - Holds reference to animation records. 
     * @param source - Holds parent PptTextExtractor. 
     * */
    EffectSequenceIndex(com.aspose.slides.internal.encryption.RecordHeader root, PptTextExtractor source)
    {
        owner = source;
        
        // Add a leading sequence record for the current user's reference
        if ((root.getVersion() == 2) && ValueConverter.toUInt32(owner.getCurrentUser().getNotesMasterId(), 10) > 0L)
        {
        	com.aspose.slides.internal.encryption.SlidePersistAtom sequence = new com.aspose.slides.internal.encryption.SlidePersistAtom(null);
            sequence.setId(owner.getCurrentUser().getNotesMasterId());
            sequence.setSlideId(0L);
            items.addItem(sequence);
        }

        buildSequences(root);

        sequences = new TextFrameRecord[getSequenceCount()];
    }

    

    /**
     * Sequences are built on first access and cached. A sequence takes the items after its start
     * record until the next item whose record type, shifted right by 8, equals its own (the next
     * slide persist atom; text atoms are of types 0xFA0 and up).
     */
    final TextFrameRecord getSequenceAt(int index)
    {
        if (this.sequences[index] == null)
        {
        	int sequenceAnimStart = this.sequenceStarts.get_Item(index);
        	com.aspose.slides.internal.encryption.SlidePersistAtom startSequence = (com.aspose.slides.internal.encryption.SlidePersistAtom)this.items.get_Item(sequenceAnimStart);
        	TextFrameRecord effectSequence = new TextFrameRecord(startSequence, this);
            int itemsCount = this.getItems().size();

            for (int i = sequenceAnimStart + 1; i < itemsCount; i++)
            {
                if (ValueConverter.shiftRight(Integer.valueOf(this.getItems().get_Item(i).getRecType()), 8) == ValueConverter.shiftRight(Integer.valueOf(startSequence.getRecType()), 8))
                    break;

                effectSequence.addRecord(this.getItems().get_Item(i));
            }

            this.sequences[index] = effectSequence;
        }
        return sequences[index];
    }

    public final TextFrameRecord getSequenceByKey(long key)
    {
        if (!keyIndex.containsKey(key))
            return null;
        return getSequenceAt(keyIndex.get_Item(key)); 
    }

    /**
     * A 3999 record sets a pending flag. If another 3999 or a 1011 record arrives while the flag
     * is still set, an empty mixer record is written first. Records 4000 and 4008 clear the flag.
     */
    final void buildSequences(com.aspose.slides.internal.encryption.RecordHeader root) {
        int mixer = 0;
        com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader doc = this.owner.getDocumentReader();

        RecordReader reader = new RecordReader(root, doc);

        try {
        	com.aspose.slides.internal.encryption.RecordHeader r = reader.readNext();
            while (r != null) {
                switch (r.getType()) {
                    case 1011:
                        // Add mixer
                        if (mixer != 0) {
                            items.addItem(new com.aspose.slides.internal.encryption.TextBytesAtom(null));
                        }
                        mixer = 0;
                        // Add record
                        com.aspose.slides.internal.encryption.SlidePersistAtom sequence = new com.aspose.slides.internal.encryption.SlidePersistAtom(null);
                        sequence.readBody(doc, r);
                        // A duplicate key makes addItem throw, so each sequence key has to be
                        // unique in the stream.
                        keyIndex.addItem(sequence.getSlideId(), sequenceStarts.size());
                        sequenceStarts.addItem(items.size());
                        items.addItem(sequence);
                        break;

                    case 4000:
                        // Add record
                        com.aspose.slides.internal.encryption.TextCharsAtom command = new com.aspose.slides.internal.encryption.TextCharsAtom(null);
                        command.readBody(doc, r);
                        items.addItem(command);
                        mixer = 0;
                        break;

                    case 3999:
                        // Add mixer if didn't added
                        if (mixer != 0) {
                            items.addItem(new com.aspose.slides.internal.encryption.TextBytesAtom(null));
                        }
                        mixer = 1;
                        break;

                    case 4008:
                        // Add record
                        com.aspose.slides.internal.encryption.TextBytesAtom mixerRecord = new com.aspose.slides.internal.encryption.TextBytesAtom(null);
                        mixerRecord.readBody(doc, r);
                        items.addItem(mixerRecord);
                        mixer = 0;
                        break;

                    default:
                        break;
                }

                r = reader.readNext();
            }
        }
        finally {
        	if (reader != null)
        		reader.dispose();
        }
    }

    final PptTextExtractor getOwner()
    {
        return owner;
    }

    final com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader getDocument()
    {
        return owner.getDocumentReader();
    }

    final int getSequenceCount()
    {
        return this.sequenceStarts.size();
    }

    final List<Record> getItems()
    {
        return items;
    }

    final boolean isEnabled()
    {
        return owner.isPlainText();
    }
}
