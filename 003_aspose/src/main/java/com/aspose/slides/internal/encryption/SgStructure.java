/*
 * Decodes an 8-byte structure into an operation code, three reference flags and three unsigned
 * 16-bit values, all fixed once the constructor returns. The constructor passes one-element arrays
 * to parse as output slots and copies each slot into its field. parse either fills every slot or
 * throws, so no partly set object is ever built.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.PptReadException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.System.EnumBase;

public class SgStructure
{

    public SgStructure(byte[] data)
    {
        int[] tempInt0 = new int[1];
        boolean[] tempBool0 = new boolean[1];
        boolean[] tempBool1 = new boolean[1];
        boolean[] tempBool2 = new boolean[1];
        int[] tempInt1 = new int[1];
        int[] tempInt2 = new int[1];
        int[] tempInt3 = new int[1];
        parse(data, tempInt0, tempBool0, tempBool1, tempBool2, tempInt1, tempInt2, tempInt3);
        sgf = tempInt0[0];
        first = tempBool0[0];
        last = tempBool1[0];
        root = tempBool2[0];
        rangeStart = tempInt1[0];
        rangeEnd = tempInt2[0];
        rangeCount = tempInt3[0];
    }


    private int sgf;
    public int getOperation()
    {
        return sgf;
    }

    private boolean first;

    public boolean isParam1Ref()
    {
        return first;
    }

    private boolean last;

    public boolean isParam2Ref()
    {
        return last;
    }

    private boolean root;

    public boolean isParam3Ref()
    {
        return root;
    }

    private int rangeStart;

    public int getParam1()
    {
        return rangeStart;
    }

    private int rangeEnd;

    public int getParam2()
    {
        return rangeEnd;
    }

    private int rangeCount;

    public int getParam3()
    {
        return rangeCount;
    }

    private void parse(byte[] data, int[] sgf, boolean[] first, boolean[] last, boolean[] root, int[] rangeStart, int[] rangeEnd, int[] rangeCount)
    {
        // A null array or any length other than 8 raises ArgumentException. A valid array is read
        // as four unsigned 16-bit words at offsets 0, 2, 4 and 6.
        if (data != null && data.length == 8)
        {
            int offset = 0;
            int flags = BinaryConverter.readUInt16(data, offset);
            offset += 2;
            // Bits 13, 14 and 15 of the first word set the three flags, the low 8 bits give the
            // operation, and bits 8–12 are ignored. For 0xA003, bits 15 and 13 are set, so
            // isParam1Ref and isParam3Ref are true, isParam2Ref is false and the operation is 3.
            first[0] = ((flags & 0xFFFF) & 0b0010_0000_0000_0000) != 0;
            last[0] = ((flags & 0xFFFF) & 0b0100_0000_0000_0000) != 0;
            root[0] = ((flags & 0xFFFF) & 0b1000_0000_0000_0000) != 0;
            int tmpSgf = ((flags & 0xFFFF) & 0b0000_0000_1111_1111);
            // An operation that is not defined in SgfValue aborts the whole parse with
            // PptReadException.
            if (EnumBase.isDefined(ValueConverter.getTypeInfo(SgfValue.class), tmpSgf))
                sgf[0] = tmpSgf;
            else
                throw new PptReadException("Wrong sgf value in [ms-odraw] 2.2.58 SG structure.");
            rangeStart[0] = BinaryConverter.readUInt16(data, offset);
            offset += 2;
            rangeEnd[0] = BinaryConverter.readUInt16(data, offset);
            offset += 2;
            rangeCount[0] = BinaryConverter.readUInt16(data, offset);
        }
        else
            throw new ArgumentException("The 'data' parameter should be byte[8] array.", "data");
    }
}
