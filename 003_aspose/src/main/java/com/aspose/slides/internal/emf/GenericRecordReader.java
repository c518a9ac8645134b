/*
 * Parses the broad general-purpose record layout. It reads mode, flags, four edges with a 32-bit
 * value between right and bottom, size, bounds rectangle, matrix, offset, width, height, depth,
 * count, kind and style, then a payload. Every field is read strictly in stream order, and the
 * payload reader is seeded from the edges, flags and count just read.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfgeometry.Rect;
import com.aspose.slides.internal.emfgeometryreaders.RectReader;
import com.aspose.slides.internal.emfobjectreaders.MatrixReader;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjectreaders.PayloadReader;
import com.aspose.slides.internal.emfobjects.Matrix;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.GenericRecord;
import com.aspose.slides.internal.emfrecords.UInt32Value;

public class GenericRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        // This is taken before any read, so it points 8 bytes before the mode field; for a stream
        // at 64 it is 56.
        final long baseStreamOffset = str.getPosition() - 8;

        GenericRecord output = new GenericRecord(emfRecord);

        BinaryReader binaryReader = new BinaryReader(str);

        output.setMode((new ModeReader()).read(binaryReader));
        output.setFlags(binaryReader.readInt32());
        output.setLeft(binaryReader.readInt32());
        output.setTop(binaryReader.readInt32());
        output.setRight(binaryReader.readInt32());
        // The value sits between right and bottom in the stream; moving this read would shift
        // bottom and every later field by 4 bytes.
        output.setValue(new UInt32Value(binaryReader.readUInt32()));
        output.setBottom(binaryReader.readInt32());
        output.setSize(binaryReader.readInt32());
        output.setBounds((new RectReader()).read(binaryReader));
        output.setMatrix((new MatrixReader()).read(binaryReader));
        output.setOffset(binaryReader.readUInt32() & 0xffffffffl);
        output.setWidth(binaryReader.readUInt32());
        output.setHeight(binaryReader.readUInt32());
        output.setDepth(binaryReader.readUInt32());
        output.setCount(binaryReader.readUInt32());
        output.setKind(binaryReader.readInt32());
        output.setStyle(binaryReader.readInt32());
        // Count was read above as a full 32-bit word, but only its low 16 bits reach
        // PayloadReader, so 0x00020010 passes 16.
        output.setPayload((new PayloadReader(baseStreamOffset, output.getLeft(), output.getTop(), output.getRight(), output.getBottom(), output.getFlags(), (int) (output.getCount() & 0xffffl))).read(binaryReader));
        
        outParam0[0] = output;
        
        return true;
    }
    
}
