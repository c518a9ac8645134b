/*
 * Parses a stretch-bit-block-transfer record: bounds and destination rectangle, a raster
 * operation, then source position, XForm, background color, usage, the offsets and sizes of the
 * bitmap header and bits, source extent and the bitmap. The raster operation gates everything
 * after it: an unrecognized value logs a warning and returns false without reading the source
 * fields. Otherwise the EmfStretchBlt replaces the record in destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfenums.RasterOperations;
import com.aspose.slides.internal.emfobjectreaders.BitmapReader;
import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfStretchBlt;
import com.aspose.slides.internal.emfstructurereaders.XFormReader;
import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class StretchBltRecordParser {
	public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
		// start of the record, before its 8-byte header
		long offsetRec = baseStream.getPosition() - 8;
		// offsetRec must be computed before this reader consumes bytes from the shared stream.
		BinaryReader binaryReader = new BinaryReader(baseStream);
		EmfStretchBlt entity = new EmfStretchBlt(destObject[0]);
		entity.setBounds(new RectLReader().read(binaryReader));
		entity.setXDest(binaryReader.readInt32());
		entity.setYDest(binaryReader.readInt32());
		entity.setCxDest(binaryReader.readInt32());
		entity.setCyDest(binaryReader.readInt32());

		long rawRasterOperation = binaryReader.readUInt32();
		long rasterOperation = 0L;
		// tryParse returns the recognized value through element 0 of this array and reports
		// success through its return value.
		long[] rasterOperationRef = {0L};
		boolean isKnownRasterOperation = RasterOperations.tryParse(rasterOperationRef, rawRasterOperation);
		rasterOperation = rasterOperationRef[0];
		if (isKnownRasterOperation) {
			entity.setRasterOperation(rasterOperation);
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
			// Usage is narrowed to its low 16 bits before the cast; for example, 0x00010004
			// becomes 4.
			entity.setBitmap(new BitmapReader(offsetRec, entity.getSize(), entity.getOffBmiSrc(), entity.getCbBmiSrc(),
					entity.getOffBitsSrc(), entity.getCbBitsSrc(), (int) (entity.getUsageSrc() & 0xFFFFL)).read(binaryReader));
			destObject[0] = entity;
			return true;
		}
		// Reaching this point means the stream stopped just after the raster operation field.
		Log.warning("Invalid RasterOperation value for EmfStretchBlt");
		return false;
	}
}
