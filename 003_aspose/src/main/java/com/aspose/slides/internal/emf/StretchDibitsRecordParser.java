/*
 * Parses a stretch-DIB record that carries two bitmaps, a source and a mask. It reads bounds,
 * destination rectangle, raster operation, source position, XForm and background color, then the
 * usage, offsets and sizes for the source. Next come the mask position and the usage, offsets and
 * sizes for the mask. Finally it reads the source bitmap followed by the mask bitmap. No field is
 * checked, so the method returns true whenever the reads complete.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.BitmapReader;
import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRasterOperation;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfStretchDibits;
import com.aspose.slides.internal.emfstructurereaders.XFormReader;
import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class StretchDibitsRecordParser {

    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        // start of the record, before its 8-byte header
        long offsetRec = baseStream.getPosition() - 8;
        // The record start is taken before this reader reads anything, and both bitmap readers
        // below use it.
        BinaryReader binaryReader = new BinaryReader(baseStream);

        EmfStretchDibits entity = new EmfStretchDibits(destObject[0]);
        entity.setBounds(new RectLReader().read(binaryReader));

        entity.setXDest(binaryReader.readInt32());
        entity.setYDest(binaryReader.readInt32());
        entity.setCxDest(binaryReader.readInt32());
        entity.setCyDest(binaryReader.readInt32());

        // The raster operation is wrapped as read, without the tryParse check that the blit
        // parsers use, so any value is accepted.
        entity.setRasterOperation(new EmfRasterOperation(binaryReader.readUInt32()));
        entity.setXSrc(binaryReader.readInt32());
        entity.setYSrc(binaryReader.readInt32());

        entity.setXformSrc(new XFormReader().read(binaryReader));

        entity.setBkColorSrc(new ColorRefReader().read(binaryReader));

        entity.setUsageSrc(binaryReader.readUInt32() & 0xFFFFFFFFl);
        entity.setOffBmiSrc(binaryReader.readUInt32());
        entity.setCbBmiSrc(binaryReader.readUInt32());
        entity.setOffBitsSrc(binaryReader.readUInt32());
        entity.setCbBitsSrc(binaryReader.readUInt32());

        entity.setXMask(binaryReader.readInt32());
        entity.setYMask(binaryReader.readInt32());

        // This second usage field is stored through setUsageMask, so the source usage read
        // earlier is kept. The source bitmap reader below gets the earlier value, and the mask
        // reader gets getUsageMask.
        entity.setUsageMask(binaryReader.readUInt32() & 0xFFFFFFFFl);
        entity.setOffBmiMask(binaryReader.readUInt32());
        entity.setCbBmiMask(binaryReader.readUInt32());
        entity.setOffBitsMask(binaryReader.readUInt32());

        entity.setCbBitsMask(binaryReader.readUInt32());

        // The source bitmap is read first, and the mask bitmap then continues from the same
        // reader. Each gets its own offsets, sizes and usage, cut to the low 16 bits.
        entity.setSourceBitmap(new BitmapReader(offsetRec, entity.getSize(), entity.getOffBmiSrc(),
                entity.getCbBmiSrc(), entity.getOffBitsSrc(), entity.getCbBitsSrc(), (int) (entity.getUsageSrc() & 0xFFFF)).read(binaryReader));

        // For example, a mask usage of 0x00010001 reaches the reader as 1.
        entity.setMaskBitmap(new BitmapReader(offsetRec, entity.getSize(), entity.getOffBmiMask(),
                entity.getCbBmiMask(), entity.getOffBitsMask(), entity.getCbBitsMask(), (int) (entity.getUsageMask() & 0xFFFF)).read(binaryReader));

        destObject[0] = entity;
        return true;
    }
}
