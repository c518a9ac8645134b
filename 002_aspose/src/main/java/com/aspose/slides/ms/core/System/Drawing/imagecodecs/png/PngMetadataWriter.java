/*
 * Extends the JDK's PNGImageWriter to prepare the image and its metadata before delegating to the
 * superclass write. write reads the bitspPixel property, unwraps a MetadataWrapper to its inner
 * metadata and converts the image with convertColorSpace. When the result has four non-indexed
 * components, it adjusts the PNGMetadata chunk flags. It then merges a resolution node built from
 * the dpi properties and calls the superclass. setOutput must receive an ImageOutputStream, which
 * ImageWriterDispatcher supplies.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.core.System.Drawing.geometry.ColorMath;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.convert.MetadataWrapper;
import com.aspose.slides.ms.core.awt.color.CmykColorSpace;
import com.sun.imageio.plugins.png.PNGImageWriter;
import com.sun.imageio.plugins.png.PNGMetadata;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class PngMetadataWriter extends PNGImageWriter {
	private static final double CM_PER_INCH = 2.54D;

	/**
	 * Set by setOutput only after the superclass has accepted the same object.
	 */
	ImageOutputStream output = null;

	public PngMetadataWriter(ImageWriterSpi originator) {
		super(originator);
	}

	@Override
	public void setOutput(Object output) {
		super.setOutput(output);
		this.output = (ImageOutputStream) output;
	}

	@Override
	public void write(IIOMetadata streamMetadata, IIOImage image,
			ImageWriteParam param) throws IIOException {
		BufferedImage bimg = (BufferedImage) image.getRenderedImage();

		// Uses the same fallback as ImageWriterDispatcher: a present bitspPixel must be an
		// Integer, and otherwise the colour model's pixel size is used.
		int bitsPerPixel = (int) (bimg.getProperty("bitspPixel").equals(
				BufferedImage.UndefinedProperty) ? bimg.getColorModel()
				.getPixelSize() : bimg.getProperty("bitspPixel"));
		((Integer) (bimg.getProperty("pixelFormat").equals(
				BufferedImage.UndefinedProperty) ? Integer.valueOf(0) : bimg
				.getProperty("pixelFormat"))).intValue();

		IIOMetadata srcImgMetadata = image.getMetadata();
		// PNGMetadata fields are reachable only on the wrapped object, so the wrapper is removed
		// before the instanceof check below.
		if (srcImgMetadata instanceof MetadataWrapper)
			srcImgMetadata = ((MetadataWrapper) srcImgMetadata).unwrap();

		// Conversion must come first, because the chunk adjustments below inspect the converted
		// colour model.
		BufferedImage actualImage = convertColorSpace(bimg, bitsPerPixel);

		if (srcImgMetadata != null
				&& srcImgMetadata instanceof PNGMetadata) {
			PNGMetadata ngMetadata = (PNGMetadata) srcImgMetadata;
			// For a four-component direct model the header becomes colour type 6, and the
			// background and significant-bits entries switch to colour-based types. The sRGB,
			// palette, transparency and physical-size chunks are marked absent.
			if (!(actualImage.getColorModel() instanceof IndexColorModel)
					&& actualImage.getColorModel().getNumComponents() == 4) {
				if (ngMetadata.IHDR_present)
					ngMetadata.IHDR_colorType = 6;
				if (ngMetadata.bKGD_present)
					ngMetadata.bKGD_colorType = 2;
				if (ngMetadata.sBIT_present)
					ngMetadata.sBIT_colorType = 6;
				ngMetadata.sRGB_present = false;
				ngMetadata.PLTE_present = false;
				ngMetadata.tRNS_present = false;
				ngMetadata.pHYs_present = false;
			}
		}
		
		// store resolution metadata
		srcImgMetadata = addDpiMetadata(actualImage, srcImgMetadata);

		// The source thumbnails are kept; only the image and metadata are replaced.
		super.write(streamMetadata, new IIOImage(actualImage, image.getThumbnails(),
				srcImgMetadata), param);
	}

	public static int getHighByte(int mixed) {
		// Returns bits 8 to 15 of the value, so 0x1234 gives 0x12; when those bits are zero the
		// result is 0.
		return (mixed & 0xFF00) > 0 ? mixed >> 8 & 0xFF : 0;
	}
	
	private IIOMetadata addDpiMetadata(BufferedImage bimg,
			IIOMetadata srcImgMetadata) {
		try {
			// Both properties must be Float. If either is missing the cast throws, the catch logs
			// a debug line, and the metadata comes back unchanged.
			float dpiX = (float) bimg.getProperty("dpiX");
			float dpiY = (float) bimg.getProperty("dpiY");

			// Each value is the dpi divided by 25.4, so 96 dpi gives about 3.78.
			double HORIZONTAL_PIXEL_SIZE = 1 * dpiX / 10.0D / CM_PER_INCH;
			double VERTICAL_PIXEL_SIZE = 1 * dpiY / 10.0D / CM_PER_INCH;

			IIOMetadataNode horizontalPixelSize = new IIOMetadataNode(
					"HorizontalPixelSize");
			horizontalPixelSize.setAttribute("value",
					Double.toString(HORIZONTAL_PIXEL_SIZE));

			IIOMetadataNode verticalPixelSize = new IIOMetadataNode(
					"VerticalPixelSize");
			verticalPixelSize.setAttribute("value",
					Double.toString(VERTICAL_PIXEL_SIZE));

			IIOMetadataNode dimension = new IIOMetadataNode("Dimension");
			dimension.appendChild(horizontalPixelSize);
			dimension.appendChild(verticalPixelSize);

			IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0");
			root.appendChild(dimension);

			// Without source metadata a new PNGMetadata is assigned before the merge, so that
			// object is returned even if the merge then fails.
			if (srcImgMetadata != null) {
				srcImgMetadata.mergeTree("javax_imageio_1.0", root);
			} else {
				srcImgMetadata = new PNGMetadata();
				srcImgMetadata.mergeTree("javax_imageio_1.0", root);
			}
		} catch (Exception exX) {
			Debug.write("PNG dpi metadata was not saved");
		}
		return srcImgMetadata;
	}

	private BufferedImage convertColorSpace(BufferedImage bimg,
			int bitsPerPixel) {
		BufferedImage actualImage = bimg;

		int pxFormat = (int) (bimg.getProperty("pixelFormat").equals(
				BufferedImage.UndefinedProperty) ? 139273
				: bimg.getProperty("pixelFormat"));

		ColorModel colorModel = bimg.getColorModel();
		// Mirrors ImageWriterDispatcher.needsConversion, again with 139273 as the default pixel
		// format. A matching image returns straight from ColorMath.convertToRgb and skips the CMYK
		// check.
		if (bitsPerPixel == 16
				|| (bitsPerPixel == 32
						&& colorModel.getNumColorComponents() == 3 && pxFormat == 139273)
				|| pxFormat == 8207) {
			return ColorMath.convertToRgb(bimg);
		}
		ColorSpace colorSpace = colorModel.getColorSpace();
		// Only a CmykColorSpace is converted, to the linear RGB space; passing a null destination
		// makes ColorConvertOp create a new image.
		if (colorSpace instanceof CmykColorSpace) {
			ColorSpace rgbColorSpace = ColorSpace
					.getInstance(ColorSpace.CS_LINEAR_RGB);
			ColorConvertOp op = new ColorConvertOp(colorSpace,
					rgbColorSpace, null);
			actualImage = op.filter(bimg, null);
		}

		return actualImage;
	}
}
