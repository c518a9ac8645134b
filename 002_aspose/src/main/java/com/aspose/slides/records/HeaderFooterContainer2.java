/*
 * Gives typed lookups for three children of a container whose header version is set to 0xF: a
 * DocumentFlagsRecord, an atom under the 0xF142 type code, and a MasterTextContainer.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class HeaderFooterContainer2 extends ContainerRecord
{
    static final int TYPE = 0xF132;

    /**
     * Pairs of a type code and a second number; getChildSortKeys returns this array as is, so the
     * pair order is what the base class receives.
     */
    private final static int[] CHILD_TYPES = new int[]
    {
        DocumentFlagsRecord.TYPE, Integer.MAX_VALUE,
        0xF142, 1,
        MasterTextContainer.TYPE, Integer.MAX_VALUE,
    };

    public HeaderFooterContainer2()
    {
        super(TypeConverter.toInt(Integer.valueOf(TYPE), 9));

        getHeader().setVersion((byte)0xF);
    }

    public DocumentFlagsRecord getDocumentFlags()
    {
        return (DocumentFlagsRecord)findChildByType(TypeConverter.convertInt(DocumentFlagsRecord.TYPE, 9));
    }

    public StringAtom getHeaderFooter()
    {
        // Returns null when the found child is not a StringAtom, and also when nothing is found,
        // because instanceof is false for null.
        ByteValueAtom atom = (ByteValueAtom)findChildByType(TypeConverter.convertInt(0xF142, 9));
        return atom instanceof StringAtom ? (StringAtom)atom : null;
    }

    public MasterTextContainer getMasterText()
    {
        return (MasterTextContainer)findChildByType(TypeConverter.convertInt(MasterTextContainer.TYPE, 9));
    }

    @Override
    protected int[] getChildSortKeys() { return CHILD_TYPES; }
}
