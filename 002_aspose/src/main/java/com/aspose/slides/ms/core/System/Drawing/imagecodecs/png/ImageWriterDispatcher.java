/*
 * Encodes a BufferedImage to a FontSource output by choosing between two encoders. setOutput must
 * be called first, because write throws without an output. write copies the image's "bitspPixel"
 * and "pixelFormat" properties into fields that needsConversion consults later in the same call,
 * so those fields only mean something during one write. Images of 48 or 64 bits per pixel go to
 * PngMetadataWriter over a memory-cached stream. All others may first pass through
 * ColorMath.convertToRgb and are then handed to ImageEncoder with a PngOptions built from the
 * colour model and the dpi properties.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.geometry.ColorMath;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageDataHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.DpiInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.encoding.imaging.ImageEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.PngOptions;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * ImageWriter implementation dispatcher class. Selects the suitable image
 * writer implementation depending on image parameters.
 */

public class ImageWriterDispatcher extends ImageWriter {

	/**
	 * Stays null until setOutput receives a FontSource; write refuses to run while it is null.
	 */
	private FontSource output = null;

	/**
	 * Both fields are overwritten at the start of each write and read by needsConversion during
	 * that same call.
	 */
	private int pixelFormat;
	private int bitsPerPixel;

	public ImageWriterDispatcher(ImageWriterSpi originator) {
		super(originator);
	}

	@Override
	public void setOutput(Object output) {
		// Only FontSource outputs are accepted. A null argument matches neither branch, so any
		// earlier output stays in place; any other type throws.
		if (output instanceof FontSource) {
			this.output = (FontSource) output;
		} else if (output != null) {
			throw new IllegalArgumentException("Illegal output type!");
		}
	}

	@Override
	public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
		return null;
	}

	@Override
	public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType,
			ImageWriteParam param) {
		return null;
	}

	@Override
	public IIOMetadata convertStreamMetadata(IIOMetadata inData,
			ImageWriteParam param) {
		return null;
	}

	@Override
	public IIOMetadata convertImageMetadata(IIOMetadata inData,
			ImageTypeSpecifier type, ImageWriteParam param) {
		return null;
	}

	@Override
	public void write(IIOMetadata streamMetadata, IIOImage image,
			ImageWriteParam param) throws IOException {
		if (output == null) {
			throw new ImageOutputException("output == null!");
		}
		if (image == null) {
			throw new IllegalArgumentException("image == null!");
		}
		BufferedImage bimg = (BufferedImage) image.getRenderedImage();

		// Falls back to the colour model's pixel size when the property is absent, for example 32
		// for TYPE_INT_ARGB. A present value must be an Integer, because the cast unboxes it.
		this.bitsPerPixel = (int) (bimg.getProperty("bitspPixel").equals(
				BufferedImage.UndefinedProperty) ? bimg.getColorModel()
				.getPixelSize() : bimg.getProperty("bitspPixel"));
		
		// With no pixelFormat property the constant 139273 is assumed. convertColorSpace in
		// PngMetadataWriter uses the same default, so both paths make the same conversion
		// decision.
		this.pixelFormat = (int) (bimg.getProperty("pixelFormat").equals(
				BufferedImage.UndefinedProperty) ? 139273
				: bimg.getProperty("pixelFormat"));

		// Only 48 and 64 bits per pixel take the PngMetadataWriter path. A 32-bit image with three
		// colour components and no pixelFormat property instead goes to encodeImage after
		// conversion.
		if (this.bitsPerPixel == 48 || this.bitsPerPixel == 64) {
			writeWithPngWriter(streamMetadata, image, param);
		} else {
			encodeImage(convertIfNeeded(bimg), image.getMetadata());
		}
	}

	private void encodeImage(BufferedImage image, IIOMetadata imgMetadata)
	{
	    // The bit depth and pixel data are loaded into the encoder before the static encodeImage
	    // writes to the output, so every setting must be in place before that last call.
	    ImageEncoder imageEncoder = new ImageEncoder(image.getWidth(), image.getHeight());
	    PngOptions imageInfo = buildImageInfo(image, imgMetadata);
	
	    imageEncoder.setBitsPerPixel(imageInfo.getBitsPerPixel());
	    imageEncoder.setInterlaced(image.getColorModel().hasAlpha());
	    
	    imageEncoder.setPixelData(imageEncoder.getRowBuffer(), ImageDataHelper.getPixelData(image));
	    
	    ImageEncoder.encodeImage(this.output, imageEncoder, imageInfo);
	}
	
	private PngOptions buildImageInfo(BufferedImage image, IIOMetadata imgMetadata)
	{
	    PngOptions imageInfo = new PngOptions();

	    if (image.getColorModel() instanceof IndexColorModel)
	    {
	        // indexed colour
	        imageInfo.setColorType(3);
	        // For an indexed model the depth is the whole pixel size, for example 8 for a
	        // byte-indexed model. The palette holds getMapSize default-RGB integers taken from the
	        // model.
	        imageInfo.setBitDepth((byte)image.getColorModel().getPixelSize());

	        // convert to pallette
	        IndexColorModel indexColorModel = (IndexColorModel)image.getColorModel();
	        int[] rgbs = new int[indexColorModel.getMapSize()];
	        indexColorModel.getRGBs(rgbs);
	        imageInfo.setPalette(new IntArrayBuffer(rgbs));
	    }
	    else if (!image.getColorModel().hasAlpha())
	    {
	        // truecolour
	        imageInfo.setColorType(2);
	        // The depth is read from the first component only, so all components are taken to
	        // share it; TYPE_INT_RGB gives 8.
	        imageInfo.setBitDepth((byte)image.getColorModel().getComponentSize(0));
	    }
	    else
	    {
	        // truecolour with alpha
	        imageInfo.setColorType(6);
	        imageInfo.setBitDepth((byte)image.getColorModel().getComponentSize(0));
	    }

	    // resolution
	    DpiInfo dpi = new DpiInfo();

	    // A present resolution property must be a Number or the cast throws; PngImageReader stores
	    // these values as Float.
	    Object dpiX = image.getProperty("dpiX");
	    Object dpiY = image.getProperty("dpiY");

	    if (dpiX != BufferedImage.UndefinedProperty)
	    {
	        dpi.setDpiX(((Number)dpiX).doubleValue());
	    }
	    if (dpiY != BufferedImage.UndefinedProperty)
	    {
	        dpi.setDpiY(((Number)dpiY).doubleValue());
	    }

	    // Resolution is attached only when the DpiInfo reports a non-zero value on at least one
	    // axis.
	    if (dpi.getDpiX() != 0 || dpi.getDpiY() != 0)
	    {
	        imageInfo.setDpi(dpi);
	    }

	    return imageInfo;
	}
	
	private BufferedImage convertIfNeeded(BufferedImage image) {
		return this.needsConversion(image) ? ColorMath.convertToRgb(image)
				: image;
	}

	private boolean needsConversion(BufferedImage image) {
		// Uses the same test as convertColorSpace in PngMetadataWriter. At 16 bpp the image always
		// converts. At 32 bpp it converts only with three colour components and the default pixel
		// format. Pixel format 8207 converts at any depth.
		return this.bitsPerPixel == 16
				|| (this.bitsPerPixel == 32
						&& image.getColorModel().getNumColorComponents() == 3 && this.pixelFormat == 139273)
				|| this.pixelFormat == 8207;
	}

	private void writeWithPngWriter(IIOMetadata streamMetadata, IIOImage image,
			ImageWriteParam param) throws IOException {
		// The memory-cached stream collects the encoded bytes, and flush pushes them to the
		// FontSource's output stream; the stream is left open.
		ImageOutputStream stream = new MemoryCacheImageOutputStream(
				output.toOutputStream());
		PngMetadataWriter pngWriter = new PngMetadataWriter(
				this.originatingProvider);
		pngWriter.setOutput(stream);
		pngWriter.write(streamMetadata, image, param);
		stream.flush();
	}
}
