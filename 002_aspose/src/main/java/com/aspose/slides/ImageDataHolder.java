package com.aspose.slides;

import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.packaging2.UnknownImageContentType;
import com.aspose.slides.internal.packaging2.ContentType;
import com.aspose.slides.internal.packaging2.TiffImageContentType;
import com.aspose.slides.internal.packaging2.PngImageContentType;
import com.aspose.slides.internal.packaging2.JpegImageContentType;
import com.aspose.slides.internal.packaging2.EmfImageContentType;
import com.aspose.slides.internal.packaging2.GifImageContentType;
import com.aspose.slides.internal.packaging2.BmpImageContentType;
import com.aspose.slides.internal.packaging2.PictImageContentType;
import com.aspose.slides.internal.packaging2.WmfImageContentType;

/**
 * Keeps the picture bytes together with the codec chosen for them and a version that rises on each
 * change.
 */
class ImageDataHolder extends AdjustmentBase {

	private byte[] imageData;
	private final com.aspose.slides.ms.System.Identifier id = com.aspose.slides.ms.System.Identifier.newIdentifier();

	/**
	 * The identity of this image content, fixed when the holder is made; ImageCollection.findById
	 * finds the image by its value.
	 */
	com.aspose.slides.ms.System.Identifier getId() {
		return id;
	}

	public byte[] getImageData() {
		return imageData;
	}

	/**
	 * Every call replaces the codec and raises the version, even when the same array is passed
	 * again.
	 */
	public void setImageData(byte[] value) {
		this.imageData = value;
		// pick the codec for the detected image type
		switch (ImageFormatDetector.getImageType(this.imageData)) {
			case 1:
				codec = new EmfImageContentType();
				break;
			case 2:
				codec = new WmfImageContentType();
				break;
			case 3:
				codec = new PictImageContentType();
				break;
			case 4:
				codec = new JpegImageContentType();
				break;
			case 5:
				codec = new PngImageContentType();
				break;
			case 6:
				codec = new BmpImageContentType();
				break;
			case 7:
				codec = new GifImageContentType();
				break;
			case 8:
				codec = new TiffImageContentType();
				break;
			// Any detector result outside 1 to 8 falls back to the default codec, so the codec is
			// never null after a set.
			default:
				codec = new UnknownImageContentType();
				break;
		}
		incrementVersion();
	}

	/**
	 * True when no image bytes are held: none set yet, or an empty array.
	 */
	boolean isEmpty() {
		return imageData == null || imageData.length == 0;
	}

	/**
	 * Null until setImageData is first called.
	 */
	private ContentType codec;

	public ContentType getCodec() {
		return codec;
	}

	private long version;

	/**
	 Increments image version
	 */
	private void incrementVersion() {
		version++;
	}

	/**
	 Gets version of image data
	
	 @return the version, raised on each change of the image data
	 */
	long getVersion() {
		return version;
	}
}
