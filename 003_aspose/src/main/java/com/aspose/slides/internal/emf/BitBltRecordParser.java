/*
 * Parses a bit-block-transfer record field by field in stream order, ending with its bitmap. An
 * unknown raster operation stops parsing: it logs a warning and returns false without reading the
 * remaining fields or changing destObject[0]. Otherwise the EmfBitBlt replaces the record there.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfenums.RasterOperations;
import com.aspose.slides.internal.emfobjectreaders.BitmapReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfBitBlt;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class BitBltRecordParser {

	public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
		// start of the record, before its 8-byte header
		long offsetRec = baseStream.getPosition() - 8;
		// The record start must be taken before this reader consumes any bytes, because every read
		// advances the shared stream.
		BinaryReader binaryReader = new BinaryReader(baseStream);
		EmfBitBlt entity = new EmfBitBlt(destObject[0]);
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

		long rawRasterOperation = binaryReader.readUInt32();
		long rasterOperation = 0L;
		// tryParse reports through a one-element array: the parsed value goes into element 0, and
		// the returned boolean says whether the value is recognized.
		long[] rasterOperationRef = {0L};
		boolean isKnownRasterOperation = RasterOperations.tryParse(rasterOperationRef, rawRasterOperation);
		rasterOperation = rasterOperationRef[0];
		if (isKnownRasterOperation) {
			entity.setRasterOperation(rasterOperation);
			entity.setCxDest(binaryReader.readInt32());
			entity.setCyDest(binaryReader.readInt32());
			// Usage is cut to its low 16 bits before the int cast; for example, 0x00010002 becomes
			// 2.
			entity.setBitmap(new BitmapReader(offsetRec, entity.getSize(), entity.getOffBmiSrc(), entity.getCbBmiSrc(),
					entity.getOffBitsSrc(), entity.getCbBitsSrc(), (int) (entity.getUsageSrc() & 0xFFFFL)).read(binaryReader));
			destObject[0] = entity;
			return true;
		}
		Log.warning("Invalid RasterOperation value for EmfBitBlt");
		return false;
	}
}
