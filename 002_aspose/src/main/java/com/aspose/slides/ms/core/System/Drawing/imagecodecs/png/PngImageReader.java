/*
 * Decodes the single PNG image held in an ImageInputStream into a BufferedImage. The first call
 * that needs the header reads the whole input into memory, parses its chunks into a PngStream and
 * computes the transparency flag. Width, height, image types and metadata queries all share that
 * parsed state. read takes a destination type from getImageTypes and fills it with the pixel
 * reader that matches the colour type. It then releases the stream and rebuilds the image with the
 * dpiX, dpiY, bitspPixel and pixelFormat properties that ImageWriterDispatcher and
 * PngMetadataWriter read back when saving. Only image index 0 exists.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngDecodeException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.convert.MetadataWrapper;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ImageOutputException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * PNG image reader.
 */
public class PngImageReader extends ImageReader {

	/// <summary>
	/// Grey level.
	/// </summary>
	@SuppressWarnings("nls")
	static final int COLOR_TYPE_GREYSCALE = 0;

	/// <summary>
	/// R, G, B.
	/// </summary>
	@SuppressWarnings("nls")
	static final int COLOR_TYPE_TRUECOLOUR = 2;
	
	/// <summary>
	/// Color type is indexed.
	/// </summary>
	static final int COLOR_TYPE_INDEXED = 3;
	
	/// <summary>
	/// Grey level with alpha channel (A).
	/// </summary>
	@SuppressWarnings("nls")
	static final int COLOR_TYPE_GREYSCALE_ALPHA = 4;

	/// <summary>
	/// R, G, B with alpha channel (A).
	/// </summary>
	@SuppressWarnings("nls")
	static final int COLOR_TYPE_TRUECOLOUR_ALPHA = 6;

	/**
	 * headerRead makes readHeader parse only once; the other three fields are valid only after it
	 * has run.
	 */
	private boolean headerRead = false;
	private PngStream pngStream = null;
	private MetadataWrapper metadata = null;
	private boolean hasTransparency = false;
	
	public PngImageReader(ImageReaderSpi originator) {
		super(originator);
	}

	@Override
	public void setInput(Object input) {
		// Any object is stored here. readHeader later casts it to ImageInputStream, so other types
		// fail there with a ClassCastException.
		this.input = input;
	}

	private void readHeader() {
		if (!this.headerRead) {
			checkInputSet();
			// The input is fully buffered before parsing, and strict mode is switched on only
			// after parseChunks has run.
			this.pngStream = new PngStream(readAllBytes((ImageInputStream)input), "pnginput");
			this.pngStream.parseChunks();
			this.pngStream.setStrict(true);

			this.metadata = this.pngStream.getMetadata();
			// This must come after metadata is assigned, because detectHasAlpha reads it.
			this.hasTransparency = detectHasAlpha();
			this.headerRead = true;
		}
	}

	/**
	 * Decides whether pixels are decoded into an alpha type. Anything over 32 bits per pixel
	 * counts as alpha. So do greyscale at other than 1 bpp, indexed at depth 2,
	 * greyscale-alpha and truecolour-alpha. In all other cases, a
	 * transparency entry in the metadata decides.
	 */
	private boolean detectHasAlpha() {
		// For example, a greyscale header reporting 8 bits per pixel returns true in the greyscale
		// case. An 8-bit truecolour image falls through and returns true only when a transparency
		// entry exists.
		if (this.pngStream.header.bitsPerPixel > 32) return true;
		switch (this.metadata.getHeader().getColorType()) {
			case COLOR_TYPE_GREYSCALE:
				if (this.pngStream.header.bitsPerPixel != 1)
					return true;
				break;
			case COLOR_TYPE_INDEXED:
				if (this.metadata.getHeader().getBitDepth() == 2)
					return true;
				break;
			case COLOR_TYPE_GREYSCALE_ALPHA:
				return true;
			case COLOR_TYPE_TRUECOLOUR_ALPHA:
				return true;
			default:
				break;
		}

		Object transparency = this.metadata.getTransparency();
		if (transparency == null) {
			return false;
		}
		return true;
	}

	@Override
	public int getNumImages(boolean allowSearch) throws IOException {
		// The count does not depend on the data: any input that has been set yields one image.
		checkInputSet();
		return 1;
	}

	@Override
	public int getWidth(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		readHeader();
		return this.metadata.getHeader().getWidth();
	}

	@Override
	public int getHeight(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		readHeader();
		return this.metadata.getHeader().getHeight();
	}
	
	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex)
			throws IOException {
		checkImageIndex(imageIndex);
		readHeader();

		int bitDepth = this.metadata.getHeader().getBitDepth();
		int colorType = this.metadata.getHeader().getColorType();
		
		// Each colour type checks its bit depth and throws ArgumentOutOfRangeException on any
		// other value. The order of the list matters, because getDestination falls back to its
		// first entry.
		List<ImageTypeSpecifier> specifiers = new ArrayList<ImageTypeSpecifier>(1);
		switch (colorType) {
			case COLOR_TYPE_GREYSCALE:
				addGreyscaleTypes(specifiers, bitDepth);
				break;

			case COLOR_TYPE_TRUECOLOUR:
				addTruecolourTypes(specifiers, bitDepth);
				break;

			case COLOR_TYPE_INDEXED:
				addIndexedTypes(specifiers, bitDepth);
				break;

			case COLOR_TYPE_GREYSCALE_ALPHA:
				addGreyscaleAlphaTypes(specifiers, bitDepth);
				break;

			case COLOR_TYPE_TRUECOLOUR_ALPHA:
				addTruecolourAlphaTypes(specifiers, bitDepth);
				break;

			default:
				throw new ArgumentOutOfRangeException(
						"PNG image type should be on of "
								+ "(0 - Greyscale, 2 - Truecolour, 3 - Indexed-colour, 4 - Greyscale with alpha, 6 - Truecolour with alpha) "
								+ "but got " + colorType);
		}

		return specifiers.iterator();
	}

	private void addGreyscaleTypes(List<ImageTypeSpecifier> specifiers, int bitDepth) {
		switch(bitDepth){
		case 1:
		case 2:
		case 4:
		case 8:
		case 16:
			break;
		default:
			throw new ArgumentOutOfRangeException(
					"BitDepth for Greyscale PNG image should be one of " +
							"(1, 2, 4, 8, 16) but got " + bitDepth);
		}

		// detectHasAlpha reports transparency for greyscale at any bits-per-pixel other than 1. So
		// only 1-bit greyscale without a transparency entry reaches createGreyscale.
		if (this.hasTransparency) {
			addAlphaTypes(specifiers);
		} else {
			specifiers.add(com.aspose.slides.ms.core.awt.image.ImageTypeFactory.createGreyscale(bitDepth));
		}
	}

	private void addGreyscaleAlphaTypes(List<ImageTypeSpecifier> specifiers, int bitDepth) {
		switch (bitDepth) {
		case 8: case 16:
			break;
		default:
			throw new ArgumentOutOfRangeException(
					"BitDepth for Greyscale with alpha PNG image should be one of (8, 16) but got " + bitDepth);
		}

		addAlphaTypes(specifiers);
	}

	private void addIndexedTypes(List<ImageTypeSpecifier> specifiers, int bitDepth) {
		switch (bitDepth) {
		case 1: case 2: case 4: case 8:
			break;
		default:
			throw new ArgumentOutOfRangeException(
					"BitDepth for Indexed-colour PNG image should be one of (1, 2, 4, 8) but got " + bitDepth);
		}

		// Depth 2 always takes the alpha branch through detectHasAlpha. The other depths use
		// createIndexed unless a transparency entry exists.
		if (this.hasTransparency) {
			addAlphaTypes(specifiers);
		} else {
			// The palette's getEntries array must have at least three elements, or this indexing
			// throws.
			specifiers.add(com.aspose.slides.ms.core.awt.image.ImageTypeFactory.createIndexed(bitDepth, this.metadata.getPalette().getEntries()[0], this.metadata.getPalette().getEntries()[1], this.metadata.getPalette().getEntries()[2]));
		}
	}

	private void addTruecolourTypes(List<ImageTypeSpecifier> specifiers, int bitDepth) {
		switch (bitDepth) {
		case 8: case 16:
			break;
		default:
			throw new ArgumentOutOfRangeException(
					"BitDepth for Truecolour PNG image should be one of (8, 16) but got " + bitDepth);
		}

		if (this.hasTransparency) {
			addAlphaTypes(specifiers);
		} else {
			// Without transparency TYPE_3BYTE_BGR comes first and is therefore the default
			// destination; a caller can choose the int types through ImageReadParam.
			specifiers.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
			specifiers.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_RGB));
			specifiers.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_BGR));
		}
	}

	private void addTruecolourAlphaTypes(List<ImageTypeSpecifier> specifiers, int bitDepth) {
		switch (bitDepth) {
		case 8: case 16:
			break;
		default:
			throw new ArgumentOutOfRangeException(
					"BitDepth for Truecolour with alpha PNG image should be one of (8, 16) but got " + bitDepth);
		}

		addAlphaTypes(specifiers);
	}

	private void addAlphaTypes(List<ImageTypeSpecifier> specifiers) {
		// Every alpha case offers TYPE_4BYTE_ABGR first, which makes it the default destination.
		specifiers.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR));
		specifiers.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB));
	}

	@Override
	public IIOMetadata getStreamMetadata() throws IOException {
		return null;
	}

	@Override
	public IIOMetadata getImageMetadata(int imageIndex) throws IIOException {
		checkImageIndex(imageIndex);
		readHeader();
		// Returns the parsed MetadataWrapper; PngMetadataWriter unwraps this type when it finds it
		// on an image being written.
		return this.metadata;
	}
	
	@Override
	public BufferedImage read(int imageIndex, ImageReadParam param)
			throws IOException {
		checkImageIndex(imageIndex);

		// Decoding comes first because it guarantees the header and transparency flag are loaded,
		// and withMetadata builds its properties from them.
		BufferedImage image = readPixels(param);
		image = withMetadata(image, imageIndex);

		return image;
	}

	private BufferedImage readPixels(ImageReadParam param) throws IOException {
		readHeader();
		int width = pngStream.header.width, height = pngStream.header.height;

		// getDestination uses the type named in param when there is one, and otherwise the first
		// entry from getImageTypes. Width and height come from the parsed header.
		BufferedImage bitmap = getDestination(param, getImageTypes(0), width, height);

		// A PngDecodeException is swallowed, so a corrupt stream still returns the bitmap with
		// whatever the reader wrote before the failure.
		try {
			createPixelReader(this.metadata.getHeader().getColorType(), bitmap).read();
		} catch (PngDecodeException unused) { }

		// This runs after a PngDecodeException as well; any other exception propagates before
		// reaching it.
		this.pngStream.release();
		return bitmap;
	}

	private PixelReader createPixelReader(int colorType, BufferedImage bitmap) {
		// Any colour type other than 0, 2, 3, 4 or 6 throws here, though getImageTypes has already
		// rejected such values on this path.
		switch (colorType) {
		case COLOR_TYPE_GREYSCALE:
			return new GrayscaleReader(this.pngStream, bitmap);
		case COLOR_TYPE_TRUECOLOUR:
			return new TruecolourReader(this.pngStream, bitmap);
		case COLOR_TYPE_INDEXED:
			return new IndexedReader(this.pngStream, bitmap);
		case COLOR_TYPE_GREYSCALE_ALPHA:
			return new GrayAlphaReader(this.pngStream, bitmap);
		case COLOR_TYPE_TRUECOLOUR_ALPHA:
			return new TruecolourAlphaReader(this.pngStream, bitmap);
		default:
			throw new ArgumentOutOfRangeException("colorModel", "should be Gray(0), GrayAlpha(4), Palette(3), Rgb(2), Rgba(6)");
		}
	}

	private BufferedImage withMetadata(BufferedImage image, int imageIndex) throws IIOException {
		Hashtable properties = new Hashtable();
		int bitspPixel = this.pngStream.header.bitsPerPixel;

		// Resolution is stored only when both axes are positive, and as Float. That satisfies the
		// Number cast in ImageWriterDispatcher and the float cast in PngMetadataWriter.
		double[] dpi = this.metadata.getDpi();
		if (dpi[0] > 0 && dpi[1] > 0) {
			properties.put("dpiX", (float) dpi[0]);
			properties.put("dpiY", (float) dpi[1]);
		}
		properties.put("bitspPixel", bitspPixel);

		// With transparency the bits-per-pixel is forced to 32 and a fixed pixelFormat is added. A
		// header reporting 48 bits per pixel would otherwise send the image to PngMetadataWriter.
		// Here it reports 32, and its pixelFormat is neither 139273 nor 8207, so
		// ImageWriterDispatcher encodes it unconverted through ImageEncoder.
		if (this.hasTransparency) {
			properties.put("pixelFormat", 2498570);
			properties.put("bitspPixel", 32);
		}

		// The new image reuses the decoded raster and colour model; only the property table
		// differs.
		image = new BufferedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), properties);

		return image;
	}

	private void checkInputSet() {
		if (input == null)
			throw new ImageOutputException("No input source set!");
	}

	private void checkImageIndex(int imageIndex) {
		if (imageIndex != 0)
			throw new IndexOutOfBoundsException("imageIndex != 0!");
	}
	
	private static InputStream readAllBytes(ImageInputStream input) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Returns null for a null input, and also when any IOException occurs while reading;
			// in both cases PngStream receives null.
			if (input == null) return null;
			// mark and reset leave the caller's stream position where it was, except when an
			// IOException skips the reset.
			input.mark();

			byte[] buffer = new byte[1024];
			int len;
			while ((len = input.read(buffer)) > -1) {
				baos.write(buffer, 0, len);
			}
			baos.flush();

			ByteArrayInputStream iis = new ByteArrayInputStream(baos.toByteArray());
			input.reset();
			return iis;
		} catch (IOException ex) { return null; }
	}
}
