/*
 * Keeps one image both as encoded bytes and as a decoded image, building whichever side is missing
 * on first request and caching it. getData encodes a decoded image, keeping EMF and WMF in their
 * own format and using PNG for everything else. loadImage decodes the bytes, and getRawBytes
 * returns bytes in which metafiles are rendered to PNG. At least one of the image or the bytes
 * must be given. dispose releases the decoded image and drops the encoded bytes.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.DataBlock;
import com.aspose.slides.gradientfill.ImageUtils;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging.Encoder;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.ms.convert.drawing.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.convert.drawing.imaging.ImageFormatInfo;
import com.aspose.slides.internal.imaging.EncoderParameter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 Holds image data to avoid double conversions
 */
class ImageSource implements IDisposable {
	private DataBlock data;
	private ImageBase image;
	private byte[] rawBytes;
	private final String name;
	private static EncoderParameters sharedBuffer;
	private static com.aspose.slides.ms.convert.drawing.imaging.ImageFormatInfo jpegFormat;
	/**
	 * Caches the isMultiFrame answer: -1 means not yet checked, 0 means no and 1 means yes.
	 */
	private int multiFrameState = -1;

	static {
		sharedBuffer = new EncoderParameters(1);
		sharedBuffer.getParams()[0] = new EncoderParameter(Encoder.QUALITY, 99);
		com.aspose.slides.ms.convert.drawing.imaging.ImageFormatInfo[] imageFormats = ImageFormatInfo.snapshotFormats();
		for (com.aspose.slides.ms.convert.drawing.imaging.ImageFormatInfo imageFormat : imageFormats)
                {
			if ("image/jpeg".equals(imageFormat.getFileExtension())) {
				jpegFormat = imageFormat;
			}
		}
	}

	ImageSource(ImageBase image, byte[] data, String name) {
		this.data = data == null ? null : new DataBlock(data);
		this.image = image;
		this.name = name;
	}

	ImageSource(ImageBase image, String name) {
		this(image, (byte[])null, name);
	}

	ImageSource(byte[] data, String name) {
		this((ImageBase)null, data, name);
	}

	DataBlock getData() {
		if (data == null) {
			ByteStream stream = new ByteStream();
			try {
				if (Guid.areEqual(ImageFormat.getEmf().getGuid(), image.getRawFormat().getGuid())) {
					image.save(stream, ImageFormat.getEmf());
				}
				else if (Guid.areEqual(ImageFormat.getWmf().getGuid(), image.getRawFormat().getGuid())) {
					image.save(stream, ImageFormat.getWmf());
				}
				else
					image.save(stream, ImageFormat.getPng());

				data = new DataBlock(stream.toArray());
			}
			catch (RuntimeException e) {
				// When saving in the native format fails, the image is drawn onto a new bitmap of
				// the same width and height, set to 96 dpi and saved as PNG instead.
				Util.ignoreException(e);
				// start from an empty stream so no bytes from the failed save remain
				stream.dispose();
				stream = new ByteStream();
				// redraw the image onto a bitmap and save that instead
				com.aspose.slides.internal.imaging3.Bitmap newInfo =
						new com.aspose.slides.internal.imaging3.Bitmap(image.getWidth(), image.getHeight());
				try {
					Graphics gx = Graphics.fromImage(newInfo);
					try {
						gx.setCompositingMode(1);
						gx.drawImage(image, 0, 0);
						newInfo.setResolution(96.0f, 96.0f);
						newInfo.save(stream, ImageFormat.getPng());
						data = new DataBlock(stream.toArray());
					}
					finally {
						if (gx != null) gx.dispose();
					}
				}
				finally {
					if (newInfo != null) newInfo.dispose();
				}
			}
			finally {
				// The catch block may have replaced the stream, so this releases whichever stream
				// is current; the first one was already released there.
				if (stream != null) stream.dispose();
			}
		}

		return data;
	}

	boolean isMetafile() {
		// When bytes are at hand, the check reads them directly, so nothing has to be decoded.
		if (this.data != null) {
			return ImageUtils.isMetafile(this.data);
		}
		else {
			ImageBase img = this.loadImage();
			return Guid.areEqual(img.getRawFormat().getGuid(), ImageFormat.getEmf().getGuid())
					|| Guid.areEqual(img.getRawFormat().getGuid(), ImageFormat.getWmf().getGuid());
		}
	}

	boolean isMultiFrame() {
		if (multiFrameState < 0) {
			ImageBase img = this.loadImage();
			// Only a TIFF with more than one frame in its first frame dimension counts. The answer
			// is computed once and then kept.
			multiFrameState = Guid.areEqual(img
							.getRawFormat().getGuid(), ImageFormat.getTiff().getGuid())
							&& img.getFrameCount(new FrameDimension(img.getFrameDimensionsList()[0].copy())) > 1
					? 1 : 0;
		}
		return multiFrameState > 0;
	}

	ImageBase getImage() {
		return image;
	}

	ImageBase loadImage() {
		if (image == null) {
			// Decodes the stored bytes on first use; if neither an image nor bytes were given,
			// this fails.
			image = ImageUtils.loadImage(new ByteStream(data.getBytes()));
		}
		return image;
	}

	byte[] getRawBytes() {
		if (null == rawBytes) {
			byte[] bytes = getData().getBytes();
			// Bitmap formats return the stored bytes as they are, while EMF or WMF data is decoded
			// and rendered to PNG so callers get raster bytes. The result is cached after the
			// first call.
			if (!ImageUtils.isEmfData(bytes) && !ImageUtils.isWmfData(bytes)) {
				rawBytes = data.getBytes();
			}
			else {
				ByteStream bs = new ByteStream();
				loadImage().save(bs, ImageFormat.getPng());
				rawBytes = bs.toArray();
			}
		}
		return rawBytes;
	}

	int getWidth() {
		// Like the other size and resolution getters, this decodes the bytes on its first call
		// when only bytes were given.
		return this.loadImage().getWidth();
	}

	int getHeight() {
		return this.loadImage().getHeight();
	}

	float getHorizontalResolution() {
		return this.loadImage().getHorizontalResolution();
	}

	float getVerticalResolution() {
		return this.loadImage().getVerticalResolution();
	}

	String getName()

	{
		return name;
	}

	@Override
	public void dispose() {
		// Releases the decoded image and drops the reference to the encoded bytes.
		if (this.image != null) {
			this.image.dispose();
			this.image = null;
		}
		if (this.data != null) {
			this.data = null;
		}
	}
}
