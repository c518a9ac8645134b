/*
 * Extends the JDK's internal JPEG reader so that every image decodes to 3-byte BGR. It also lets
 * callers check an external colour-type code against the colour space the reader detected, which
 * it reads by reflection from a private superclass field.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.oracle;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.sun.imageio.plugins.jpeg.JPEGImageReader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.spi.ImageReaderSpi;

public class OracleJpegImageReader extends JPEGImageReader {
	public OracleJpegImageReader(ImageReaderSpi originator) {
		super(originator);
	}

	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
		ArrayList<ImageTypeSpecifier> array = new ArrayList<ImageTypeSpecifier>(1);
		// Only TYPE_3BYTE_BGR is offered, whatever imageIndex or the file's own colour space.
		array.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
		return array.iterator();
	}

	/**
	 * Maps msColorType 0 to 4 onto the superclass's colour-space codes; for example, 2 matches
	 * only code 4. When the field can't be read, the -1 makes every valid type return false.
	 */
	public boolean isTheSameColorType(int msColorType) {
		int colorCode = getColorSpaceCode();
		switch (msColorType) {
		case 0:
			return colorCode == 1;
		case 1:
			return colorCode == 3;
		case 2:
			return colorCode == 4;
		case 3:
			return colorCode == 11;
		case 4:
			return colorCode == 2;
		default:
			throw new ArgumentOutOfRangeException("msColorType");
		}
	}

	// Reads the private colorSpaceCode field of JPEGImageReader; -1 if unavailable.
	private int getColorSpaceCode() {
		try {
			Field fld = JPEGImageReader.class.getDeclaredField("colorSpaceCode");
			fld.setAccessible(true);
			Object val = fld.get(this);
			fld.setAccessible(false);
			if (!(val instanceof Integer))
				return -1;
			return ((Integer) val).intValue();
		} catch (Throwable t) {
			return -1;
		}
	}
}
