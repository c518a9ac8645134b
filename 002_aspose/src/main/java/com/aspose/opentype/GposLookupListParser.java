package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * A lookup of the GPOS table: reads its subtables by lookup type. Single adjustment (type 1),
 * pair adjustment in format 2 (type 2), mark-to-base attachment (type 4) and chained context
 * positioning in format 2 (type 8) are read; other types and formats are kept as
 * {@link UnsupportedLookupSubtable}. Extension subtables (type 9) are resolved to the subtables
 * they point at, and the lookup takes their type.
 */
public class GposLookupListParser extends LookupTable
{
    private static final int EXTENSION = 9;
    private boolean isExtension;
    private int resolvedType;

    public GposLookupListParser()
    {
    }

    @Override
    void readSubtables(List<Integer> subtableOffsets, BinaryReader reader)
    {
        for (int i = 0; i < subtableOffsets.size(); i++)
        {
            long subtableOffset = (offset & 0xFFFFFFFFL) + (subtableOffsets.get_Item(i).intValue() & 0xFFFF);
            int type = lookupType;
            if (lookupType == EXTENSION)
            {
                // ExtensionPosFormat1: format, extensionLookupType, 32-bit offset from here.
                reader.seek(subtableOffset);
                reader.readUInt16Value();
                type = reader.readUInt16Value() & 0xFFFF;
                long extensionOffset = reader.readUInt32();
                subtableOffset += extensionOffset;
                resolvedType = type;
                isExtension = true;
            }
            reader.seek(subtableOffset);
            int format = reader.readUInt16Value() & 0xFFFF;
            subtables.addItem(readSubtable(type, format, subtableOffset, reader));
        }
        if (isExtension)
        {
            lookupType = resolvedType;
        }
    }

    private static LookupSubtable readSubtable(int type, int format, long offset, BinaryReader reader)
    {
        switch (type)
        {
            case 1:
                if (format == 1 || format == 2)
                {
                    return readTable(new SingleAdjustmentSubtable(offset, format), reader, SingleAdjustmentSubtable.class);
                }
                break;
            case 2:
                if (format == 2)
                {
                    return readTable(new PairAdjustmentFormat2(offset, format), reader, PairAdjustmentFormat2.class);
                }
                break;
            case 4:
                if (format == 1)
                {
                    return readTable(new MarkToBaseAttachment(offset, format), reader, MarkToBaseAttachment.class);
                }
                break;
            case 8:
                if (format == 2)
                {
                    return readTable(new ChainContextFormat2Subtable(offset, format), reader, ChainContextFormat2Subtable.class);
                }
                break;
            default:
                break;
        }
        return readTable(new UnsupportedLookupSubtable(offset, format), reader, UnsupportedLookupSubtable.class);
    }
}
