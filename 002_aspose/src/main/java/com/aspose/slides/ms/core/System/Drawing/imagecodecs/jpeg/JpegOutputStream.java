package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * The stream that JPEG segments are written to: bytes and big-endian 16-bit values go straight
 * to the wrapped stream.
 */
public class JpegOutputStream extends BigEndianStream {
	public JpegOutputStream(FontSource stream) {
		super(stream);
	}

	/**
	 * Writes all bytes of the array.
	 */
	public void writeBytes(byte[] buffer) {
		write(buffer, 0, buffer.length);
	}
}
