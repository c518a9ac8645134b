/*
 * Parses a set-DIB-bits-to-device record in stream order: bounds, destination position and extent,
 * a transparent color, source position, a source XForm and background color, usage, the offsets
 * and sizes of the bitmap header and bits, the source extent, and finally the bitmap. There is no
 * validation step, so the only path returns true.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.BitmapReader;
import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSetDibitsToDevice;
import com.aspose.slides.internal.emfstructurereaders.XFormReader;
import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SetDibitsToDeviceRecordParser {

	public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
		// start of the record, before its 8-byte header
		long offsetRec = baseStream.getPosition() - 8;
		// The record start is fixed before this reader is created, and later reads move baseStream
		// past it.
		BinaryReader binaryReader = new BinaryReader(baseStream);
		EmfSetDibitsToDevice entity = new EmfSetDibitsToDevice(destObject[0]);
		entity.setBounds(new RectLReader().read(binaryReader));
		entity.setXDest(binaryReader.readInt32());
		entity.setYDest(binaryReader.readInt32());
		entity.setCxDest(binaryReader.readInt32());
		entity.setCyDest(binaryReader.readInt32());
		entity.setTransparentColor(new ColorRefReader().read(binaryReader));
		entity.setXSrc(binaryReader.readInt32());
		entity.setYSrc(binaryReader.readInt32());
		entity.setXformSrc(new XFormReader().read(binaryReader));
		entity.setBkColorSrc(new ColorRefReader().read(binaryReader));
		entity.setUsageSrc(binaryReader.readUInt32() & 0xFFFFFFFFL);
		entity.setOffBmiSrc(binaryReader.readUInt32());
		entity.setCbBmiSrc(binaryReader.readUInt32());
		entity.setOffBitsSrc(binaryReader.readUInt32());
		entity.setCbBitsSrc(binaryReader.readUInt32());
		entity.setCxSrc(binaryReader.readInt32());
		entity.setCySrc(binaryReader.readInt32());
		// The bitmap is read last, after every offset and size it needs has been set. Usage is
		// passed as its low 16 bits; for example, 0x00020001 becomes 1.
		entity.setBitmap(new BitmapReader(offsetRec, entity.getSize(), entity.getOffBmiSrc(), entity.getCbBmiSrc(),
				entity.getOffBitsSrc(), entity.getCbBitsSrc(), (int) (entity.getUsageSrc() & 0xFFFFL)).read(binaryReader));
		destObject[0] = entity;
		return true;
	}
}
