package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * Allocates the byte buffers that the codecs read and write through.
 */
public final class ByteArrays {
	private ByteArrays() {
	}

	/**
	 * A new zeroed buffer of the length.
	 */
	public static byte[] allocate(int length) {
		return new byte[length];
	}
}
