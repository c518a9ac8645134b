package com.aspose.slides.internal.gif;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.quantization.FrameEncoder;
import com.aspose.slides.internal.timing.DelayConverter;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes an animated GIF of frames of one size: each frame is shown for a delay given in
 * milliseconds, and disposing the writer ends the file with the GIF trailer.
 */
public class GifWriter implements IDisposable
{
	private final SeekableStream output;
	private final FrameEncoder encoder;

	public GifWriter(SeekableStream output, IntSize frameSize)
	{
		this.output = output;
		this.encoder = new FrameEncoder(output, frameSize);
	}

	/**
	 * Adds a frame shown for the given milliseconds (the file keeps hundredths of a second).
	 */
	public final void addFrame(Bitmap bitmap, int delay)
	{
		encoder.writeFrame(bitmap, DelayConverter.fromMilliseconds(delay));
	}

	@Override
	public final void dispose()
	{
		encoder.dispose();
		// trailer
		output.writeByte((byte) 59);
	}
}
