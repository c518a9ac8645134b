/*
 * Parses the largest record layout here: a mode, three GDI objects, four 32-bit edges, a bounds
 * rectangle, a matrix, and a run of offset, size, depth, count, kind, style, flags, order and
 * extra fields, then two payloads back to back. Each field is read in stream order, so inserting
 * or dropping a read shifts everything after it.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfgeometry.Rect;
import com.aspose.slides.internal.emfgeometryreaders.RectReader;
import com.aspose.slides.internal.emfobjectreaders.GdiObjectReader;
import com.aspose.slides.internal.emfobjectreaders.MatrixReader;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjectreaders.PayloadReader;
import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.internal.emfobjects.Matrix;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.PolyRecord;

public class PolyRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        // This is fixed before any read, so it is 8 bytes before the mode field, and both payload
        // readers share it.
        final long baseStreamOffset = str.getPosition() - 8;
        
        BinaryReader binaryReader = new BinaryReader(str);

        
        PolyRecord output = new PolyRecord(emfRecord);
        
        output.setMode(new ModeReader().read(binaryReader));
        // The array is sized for exactly the three objects read next; indexes 0 through 2 hold
        // them in stream order.
        output.setObjects(new GdiObject[3]);
        output.getObjects()[0] = new GdiObjectReader().read(binaryReader);
        output.getObjects()[1] = new GdiObjectReader().read(binaryReader);
        output.getObjects()[2] = new GdiObjectReader().read(binaryReader);
        output.setLeft(binaryReader.readInt32());
        output.setTop(binaryReader.readInt32());
        output.setRight(binaryReader.readInt32());
        output.setBottom(binaryReader.readInt32());
        output.setBounds(new RectReader().read(binaryReader));
        output.setMatrix(new MatrixReader().read(binaryReader));
        output.setOffset(binaryReader.readUInt32() & 0xffffffffl);
        output.setWidth(binaryReader.readUInt32());
        output.setHeight(binaryReader.readUInt32());
        output.setDepth(binaryReader.readUInt32());
        output.setCount(binaryReader.readUInt32());
        output.setKind(binaryReader.readInt32());
        output.setSize(binaryReader.readInt32());
        output.setStyle(binaryReader.readUInt32() & 0xffffffffl);
        output.setFlags(binaryReader.readUInt32());
        output.setOrder(binaryReader.readUInt32());
        output.setExtra(binaryReader.readUInt32());
        output.setExtra2(binaryReader.readUInt32());
        // The first payload uses the edges, flags and low 16 bits of the count read above. It must
        // consume exactly its own bytes, because the second payload starts where it stops.
        output.setPayload(new PayloadReader(baseStreamOffset, output.getLeft(), output.getTop(), output.getRight(), output.getBottom(), output.getFlags(), (int) (output.getCount() & 0xffffl)).read(binaryReader));
        // The second payload takes its top, right, bottom, flags and count from the record's
        // second-set getters; a second count of 0x30002 passes 2.
        output.setPayload2(new PayloadReader(baseStreamOffset, output.getLeft(), output.getSecondTop(), output.getSecondRight(), output.getSecondBottom(), output.getSecondFlags(), (int) (output.getSecondCount() & 0xffffl)).read(binaryReader));

        outParam0[0] = output;
        
        return true;
    }
}
