/*
 * Holds two byte buffers and a settable position, with one instance stored in a ThreadLocalValue.
 * getInstance creates it only while the stored value is null, so sizes passed on later calls are
 * ignored.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.internal.conversion.ThreadLocalValue;

public class ThreadBuffers {
	private final byte[] firstBuffer;
	private final byte[] secondBuffer;
	private int position;

	private ThreadBuffers(int firstBufferSize, int secondBufferSize) {
		firstBuffer = new byte[firstBufferSize];
		secondBuffer = new byte[secondBufferSize];
	}

	private static final ThreadLocalValue<ThreadBuffers> instance = new ThreadLocalValue<ThreadBuffers>(null);

	public static ThreadBuffers getInstance(int firstBufferSize, int secondBufferSize) {
		if (instance.get() == null) {
			instance.set(new ThreadBuffers(firstBufferSize, secondBufferSize));
		}

		return instance.get();
	}

	public final void setPosition(int value) {
		position = value;
	}
}
