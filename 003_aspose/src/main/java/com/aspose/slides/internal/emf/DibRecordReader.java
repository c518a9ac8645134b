/*
 * Parses a DIB record body: usage, header offset and bits offset, then a header block decoded as
 * text with the default encoding and a raw bits block, each sized by the record's own size
 * getters.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfrecords.DibRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.text.Encodings;

public class DibRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        DibRecord output = new DibRecord(emfRecord);

        BinaryReader binaryReader = new BinaryReader(str);

        // Only the low 16 bits of the usage word are kept, so 0x00020001 becomes 1.
        output.setUsage((int) (binaryReader.readUInt32() & 0xffffl));
        output.setHeaderOffset(binaryReader.readUInt32());
        output.setBitsOffset(binaryReader.readUInt32());
        // The header bytes are read before the bits, matching stream order; getHeaderSize() and
        // getBitsSize() are cast to int, so each block length must fit an int.
        String info = Encodings.getDefault().decode(binaryReader.readBytes((int) output.getHeaderSize()));
        output.setInfo(info);
        byte[] bits = binaryReader.readBytes((int) output.getBitsSize());
        output.setBits(bits);
        
        outParam0[0] = output;
        
        return true;
    }
    
}
