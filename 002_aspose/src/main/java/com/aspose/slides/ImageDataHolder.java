package com.aspose.slides;

import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.parts.DefaultImageCodec;
import com.aspose.slides.parts.ImageCodec;
import com.aspose.slides.parts.ImageTypeEightCodec;
import com.aspose.slides.parts.ImageTypeFiveCodec;
import com.aspose.slides.parts.ImageTypeFourCodec;
import com.aspose.slides.parts.ImageTypeOneCodec;
import com.aspose.slides.parts.ImageTypeSevenCodec;
import com.aspose.slides.parts.ImageTypeSixCodec;
import com.aspose.slides.parts.ImageTypeThreeCodec;
import com.aspose.slides.parts.ImageTypeTwoCodec;

/**
 * Keeps the picture bytes together with the codec chosen for them and a version that rises on each
 * change.
 */
class ImageDataHolder extends AdjustmentBase {

	private byte[] imageData;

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
				codec = new ImageTypeOneCodec();
				break;
			case 2:
				codec = new ImageTypeTwoCodec();
				break;
			case 3:
				codec = new ImageTypeThreeCodec();
				break;
			case 4:
				codec = new ImageTypeFourCodec();
				break;
			case 5:
				codec = new ImageTypeFiveCodec();
				break;
			case 6:
				codec = new ImageTypeSixCodec();
				break;
			case 7:
				codec = new ImageTypeSevenCodec();
				break;
			case 8:
				codec = new ImageTypeEightCodec();
				break;
			// Any detector result outside 1 to 8 falls back to the default codec, so the codec is
			// never null after a set.
			default:
				codec = new DefaultImageCodec();
				break;
		}
		incrementVersion();
	}

	/**
	 * Null until setImageData is first called.
	 */
	private ImageCodec codec;

	public ImageCodec getCodec() {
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
