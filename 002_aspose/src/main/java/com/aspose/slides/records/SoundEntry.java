/*
 * Container for one sound: string children told apart by header instance (0 name, 1 extension, 2
 * number, 3 data) plus a SoundDataAtom with the bytes. The number string doubles as the entry's
 * index, which SoundCollectionContainer searches by.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.Int32Converter;

public class SoundEntry extends ContainerRecord
{
    public static final int recordType = 0x7E6;
    /**
     * A new entry gets an empty name, extension ".WAV", number "0" and an empty data atom, so
     * isInactive is true until bytes are set. No string with instance 3 is added.
     */
    public SoundEntry()
    {
        super();
        getHeader().setRecordType(SoundEntry.recordType);
        getChildren().addItem(new StringRecord("", (short)0));
        getChildren().addItem(new StringRecord(".WAV", (short)1));
        getChildren().addItem(new StringRecord("0", (short)2));
        getChildren().addItem(new SoundDataAtom());
    }

    public SoundEntry(int flag)
    {
        super();
        getHeader().setRecordType(SoundEntry.recordType);
    }


    public StringRecord getNameEntry()
    {
        return findChildByInstance((short)0);
    }

    public StringRecord getExtensionEntry()
    {
        return findChildByInstance((short)1);
    }

    public StringRecord getNumberEntry()
    {
        return findChildByInstance((short)2);
    }

    public StringRecord getDataEntry()
    {
        return findChildByInstance((short)3);
    }

    public SoundDataAtom getSoundData()
    {
        return (SoundDataAtom)findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertValue(SoundDataAtom.recordType, 9));
    }

    /**
     * Parses the number string: for example, "12" gives 12. A missing number record, or text that
     * fails to parse, gives 0.
     */
    public int getSoundIndex()
    {
        StringRecord strRec = getNumberEntry();
        if (strRec != null)
        {
            try
            {
                return Int32Converter.parseInt(strRec.getText());
            }
            catch (com.aspose.slides.ms.convert.SystemException ex)
            {
                com.aspose.slides.gradientfill.Util.ignoreException(ex);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Does nothing when the entry has no number record, so getSoundIndex keeps returning 0.
     */
    public void setSoundIndex(int value)
    {
        StringRecord strRec = getNumberEntry();
        if (strRec != null)
        {
            strRec.setText(Int32Converter.intToString(value));
        }
    }

    /**
     * The four 4026 entries are paired with 0 to 3, the same instances the string getters use, and
     * the sound data atom type is paired with Integer.MAX_VALUE.
     */
    private static final int[] childTypes = new int[] {4026,
                    (short)0,
                    4026,
                    (short)1,
                    4026,
                    (short)2,
                    4026,
                    (short)3,
                    SoundDataAtom.recordType,
                    Integer.MAX_VALUE};

    @Override
    protected int[] getChildSortKeys()
    {
        return childTypes;
    }

    /**
     * True when the entry holds no sound: it has no sound data atom, or one without bytes.
     */
    public boolean isInactive()
    {
        SoundDataAtom data = getSoundData();
        return data == null || data.getRecordSize() == 0;
    }
}
