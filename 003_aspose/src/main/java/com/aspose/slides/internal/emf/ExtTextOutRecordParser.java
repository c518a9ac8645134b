/*
 * Parses an extended text-out record in stream order: bounds, destination and source coordinates
 * and extents, the offsets and sizes of a bitmap header and bits, a usage value and a start scan,
 * and then the bitmap. No field is validated, so the method returns true once every read
 * completes.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.BitmapReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfExtTextOut;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ExtTextOutRecordParser {

    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        // start of the record, before its 8-byte header
        long offsetRec = baseStream.getPosition() - 8;
        // All reads share baseStream, so offsetRec has to be taken before this point.
        BinaryReader binaryReader = new BinaryReader(baseStream);
        EmfExtTextOut entity = new EmfExtTextOut(destObject[0]);
        entity.setBounds(new RectLReader().read(binaryReader));
        entity.setXDest(binaryReader.readInt32());
        entity.setYDest(binaryReader.readInt32());
        entity.setXSrc(binaryReader.readInt32());
        entity.setYSrc(binaryReader.readInt32());
        entity.setCxSrc(binaryReader.readInt32());
        entity.setCySrc(binaryReader.readInt32());

        entity.setOffBmiSrc(binaryReader.readUInt32());
        entity.setCbBmiSrc(binaryReader.readUInt32());
        entity.setOffBitsSrc(binaryReader.readUInt32());
        entity.setCbBitsSrc(binaryReader.readUInt32());
        entity.setUsageSrc(binaryReader.readUInt32() & 0xFFFFFFFFL);
        entity.setStartScan(binaryReader.readUInt32());

        // Here the usage is masked to its low 16 bits with an int mask; for example, 0x00010003
        // becomes 3 before the cast.
        entity.setBitmap(new BitmapReader(offsetRec, entity.getSize(), entity.getOffBmiSrc(), entity.getCbBmiSrc(), entity.getOffBitsSrc(), entity.getCbBitsSrc(), (int) (entity.getUsageSrc() & 0xFFFF)).read(binaryReader));

        destObject[0] = entity;
        return true;
    }
}
