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

	/**
	 * A new zeroed buffer of the length; a length past the largest array throws.
	 */
	public static byte[] allocate(long length) {
		if (length < 0 || length > Integer.MAX_VALUE) {
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("length");
		}
		return new byte[(int) length];
	}
}
