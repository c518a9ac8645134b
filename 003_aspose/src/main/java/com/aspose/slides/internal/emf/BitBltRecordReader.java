/*
 * Parses a BitBlt record body: destination rectangle, raster operation, source origin, bounds,
 * transform matrix, source size, color usage, depth, flags and a trailing payload. The raster
 * operation must map to an index in CodeTable; otherwise the method logs a warning and returns
 * false without reading further.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.emfgeometry.Rect;
import com.aspose.slides.internal.emfgeometryreaders.RectReader;
import com.aspose.slides.internal.emfobjectreaders.MatrixReader;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjectreaders.PayloadReader;
import com.aspose.slides.internal.emfobjects.Matrix;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.BitBltRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.ct.CodeTable;

public class BitBltRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        // This is captured before any read, so it names the position 8 bytes before this method's
        // first field; with the stream at 208 it is 200, and PayloadReader uses it as its base
        // offset.
        final long baseStreamOffset = str.getPosition() - 8;
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        BitBltRecord bitBltRecord = new BitBltRecord(emfRecord);
        
        bitBltRecord.setMode(new ModeReader().read(binaryReader));
        bitBltRecord.setDestX(binaryReader.readInt32());
        bitBltRecord.setDestY(binaryReader.readInt32());
        bitBltRecord.setDestWidth(binaryReader.readInt32());
        bitBltRecord.setDestHeight(binaryReader.readInt32());
        long rasterOp = binaryReader.readUInt32();

        long[] index = new long[1];
        // tryGetIndex fills index[0] through the one-element array and reports whether rasterOp
        // was found; the stored Rop is that index, not the raw value.
        boolean res = CodeTable.tryGetIndex(index, rasterOp) ;
        
        if (res) {
            bitBltRecord.setRop(index[0]);
            bitBltRecord.setSrcX(binaryReader.readInt32());
            bitBltRecord.setSrcY(binaryReader.readInt32());
            bitBltRecord.setBounds(new RectReader().read(binaryReader));
            bitBltRecord.setMatrix(new MatrixReader().read(binaryReader));
            bitBltRecord.setSrcWidth(binaryReader.readUInt32() & 0xffffffffl);
            bitBltRecord.setSrcHeight(binaryReader.readUInt32());
            bitBltRecord.setColorUsage(binaryReader.readUInt32());
            bitBltRecord.setDepth(binaryReader.readUInt32());
            bitBltRecord.setFlags(binaryReader.readUInt32());
            // The payload reader takes the bounds and flags as the record reports them after the
            // reads above, plus only the low 16 bits of the count, so a count of 0x10004 passes 4.
            bitBltRecord.setPayload(new PayloadReader(baseStreamOffset, bitBltRecord.getLeft(), bitBltRecord.getTop(), bitBltRecord.getRight(), bitBltRecord.getBottom(), bitBltRecord.getFlags(), (int) (bitBltRecord.getCount() & 0xffffl)).read(binaryReader));
        } else {
            // On this path outParam0 still holds the original record, and the stream sits just
            // past the raster-op field.
            Log.warning("Invalid RasterOperation value for EmfBitBlt");
            return false;
        }

        outParam0[0] = bitBltRecord;

        return true;
    }
}
