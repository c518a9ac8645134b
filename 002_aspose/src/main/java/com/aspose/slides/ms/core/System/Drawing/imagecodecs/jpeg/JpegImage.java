/*
 * Encodes raster images as JPEG streams and keeps the per-image settings that shape that output.
 * Each instance holds its width and height plus a JpegOptions object carrying the label, EXIF
 * block, JFIF header, color-type step and ICC profile sources, and most accessors simply read or
 * write that object. writeTo hands this state to the static writeImage, which emits segments in a
 * fixed order: SOI, JFIF, EXIF, comment, optional ICC and Adobe segments, frame and scan data,
 * then EOI. colorTypeOf turns the numeric step into a PixelFormat, both for reporting the color
 * type and for writing the scan.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.BufferedScanDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan.ScanDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IccProfiles;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.Image;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImageProxy;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.exceptions.operations.UnsupportedException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif.ExifIfd;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.geometry.PixelBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.jpeg.frames.FrameData;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.BigEndianWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.profiles.ProfileSource;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Image subtype whose pixels come either from stored pixels or from a FrameAccessor data source;
 * the dimensions are kept in this class's own fields.
 */
public final class JpegImage extends Image
{
	private boolean dirty;
	private int height;
	/**
	 * Shared settings object; writeImage may change it in place for step 3, so those profile
	 * changes stay with this image after a save.
	 */
	private JpegOptions imageState;
	private ProfileSource inputStream;
	private ProfileSource outputStream;
	private int width;

	/**
	 * Initializes a new instance of the <see cref="JpegImage" /> class. 
	 * This constructor creates a new instance with default settings.
	 */
	public JpegImage(int width, int height)
	{
		this(new JpegOptions(), width, height);
	}

	/**
	 * Initializes a new instance of the <see cref="JpegImage" /> class. 
	 * This constructor creates a new instance with custom settings.
	 *
	 * @param imageState Settings for the jpeg image
	 */
	public JpegImage(JpegOptions imageState, int width, int height)
	{
		// Keeps the caller's options object itself, so later edits through this image's setters
		// also show up in the caller's reference.
		this.imageState = imageState;
		this.width = width;
		this.height = height;
	}

	/**
	 * Initializes a new instance of the <see cref="JpegImage" /> class. 
	 * Creates a jpeg image from the specified pixels.
	 */
	public JpegImage(int width, int height, int[] pixels)
	{
		this(width, height);
		// The buffer is sized from the fields just set, and the base class palette is attached
		// before storePixels takes it.
		PixelBuffer pixelBuffer = new PixelBuffer(getWidth(), getHeight(), pixels);
		pixelBuffer.setPalette(getPalette());
		storePixels(pixelBuffer);
	}

	/**
	 * Initializes a new instance of the <see cref="JpegImage" /> class. 
	 * Creates an image from external data.
	 *
	 * @param pixelFormat The pixel format of the image.
	 * @param frameAccessor Low level data access.
	 */
	public JpegImage(int width, int height, int pixelFormat, FrameAccessor frameAccessor)
	{
		// initialize replaces imageState with a fresh JpegOptions, so the step set below is the
		// only color setting this constructor chooses.
		initialize(frameAccessor, width, height);
		// Maps the external pixel format to the step that colorTypeOf reads: 0 stays 0
		// (grayscale), 1 becomes 4 (rgb24), 3 becomes 1 (yCbCr), 4 becomes 2 (cmyk), 5 becomes 3
		// (yccK).
		switch (pixelFormat)
		{
			case 0:
				getImageState().setStep(0);
				return;

			case 1:
				getImageState().setStep(4);
				return;

			case 4:
				getImageState().setStep(2);
				return;

			case 5:
				getImageState().setStep(3);
				return;

			case 3:
				getImageState().setStep(1);
				return;
		}
		// Any other format, 2 included, ends here after initialize has already run, so the data
		// source and size are set before the exception.
		throw new ArgumentOutOfRangeException("pixelFormat");
	}

	/**
	 * Gets the current settings for the jpeg image.
	 */
	public JpegOptions getImageState()
	{
		return imageState;
	}

	/**
	 * Gets the number of bits needed to store pixel/channel information.
	 */
	@Override
	public int getBitsPerPixel()
	{
		// Counts 8 bits per channel, so a three-channel format reports 24.
		return getColorType().getChannelCount()*8;
	}

	/**
	 * Gets the name/comment of the image.
	 */
	public String getName()
	{
		return imageState.getLabel();
	}

	/**
	 * Sets the name/comment of the image.
	 */
	public void setName(String label)
	{
		imageState.setLabel(label);
	}

	/**
	 * Gets the exif metadata of the image.
	 */
	public ExifIfd getMetadata()
	{
		return imageState.getColorMap();
	}

	/**
	 * Sets exif metadata for the image.
	 */
	public void setMetadata(ExifIfd metadata)
	{
		imageState.setColorMap(metadata);
	}

	/**
	 * Gets the height of the image.
	 */
	@Override
	public int getHeight()
	{
		return height;
	}

	/**
	 * Gets the horizontal resolution/density (pixels per inch) of the image.
	 */
	@Override
	public double getHorizontalResolution()
	{
		// EXIF values are used only when both X and Y are set; with either missing, the JFIF
		// density is used, and 0.0 when there is no JFIF header either.
		if (getMetadata() != null && getMetadata().getXResolution() != null && getMetadata().getYResolution() != null)
			return getMetadata().getXResolution().doubleValue();
		return getJfifData() != null ? getJfifData().getXDensity() : 0.0d;
	}

	/**
	 * Jpeg doesn't store resolution in image data. Use <see cref="Jfif" /> or <see cref="Metadata" /> instead.
	 */
	@Override
	public void setHorizontalResolution(double value)
	{
		// Always throws; a saved resolution comes from options.getResolution() inside writeImage
		// instead.
		throw new UnsupportedException("Use Jfif or ExifData for storing resolution.");
	}

	/**
	 * @return The stored additional Jfif data
	 */
	public JfifHeader getJfifData()
	{
		return imageState.getJfifData();
	}

	/**
	 * @param jfif Additional image data in Jfif format to save
	 */
	public void setJfifData(JfifHeader jfif)
	{
		imageState.setJfifData(jfif);
	}

	@Override
	public PixelFormat getColorType()
	{
		return colorTypeOf(imageState.getStep());
	}

	/**
	 * Gets the vertical resolution/density (pixels per inch) of the image.
	 */
	@Override
	public double getVerticalResolution()
	{
		// Same rule as the horizontal getter: EXIF needs both axes, then JFIF, then 0.0.
		if (getMetadata() != null && getMetadata().getXResolution() != null && getMetadata().getYResolution() != null)
			return getMetadata().getYResolution().doubleValue();
		return getJfifData() != null ? getJfifData().getYDensity() : 0.0d;
	}

	/**
	 * Jpeg doesn't store resolution in image data. Use <see cref="Jfif" /> or <see cref="Metadata" /> instead.
	 */
	@Override
	public void setVerticalResolution(double value)
	{
		throw new ImageException("Use Jfif or ExifData for storing resolution.");
	}

	/**
	 * Gets the width of the image.
	 */
	@Override
	public int getWidth()
	{
		return width;
	}

	public ProfileSource getInputStream()
	{
		return inputStream;
	}

	public void setInputStream(ProfileSource value)
	{
		inputStream = value;
	}

	public ProfileSource getOutputStream()
	{
		return outputStream;
	}

	public void setOutputStream(ProfileSource value)
	{
		outputStream = value;
	}

	public ProfileSource getThumbnail()
	{
		// Backed by the options source profile, which writeImage fills with the default RGB
		// profile for step 3 when it is empty.
		return imageState.getSource();
	}

	public void setThumbnail(ProfileSource value)
	{
		imageState.setSource(value);
	}

	public ProfileSource getStreamHeader()
	{
		// Backed by the options destination, which writeImage replaces for step 3 with the ICC
		// profile it embedded.
		return imageState.getDestination();
	}

	public void setStreamHeader(ProfileSource value)
	{
		imageState.setDestination(value);
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public void setDirty(boolean value)
	{
		dirty = value;
	}

	/**
	 * Applies image orientation given by the image <see cref="Metadata" />.
	 */
	public void applyExifOrientation()
	{
		// Without metadata there is no orientation to apply.
		if (getMetadata() == null)
			return;
		// Orientations 2 to 8 each pass a distinct code to setStrength, 1 needs no change, and any
		// other value throws before the tag is touched.
		switch (getMetadata().getOrientation())
		{
			case 2:
				setStrength(4);
				break;
			case 3:
				setStrength(12);
				break;
			case 4:
				setStrength(8);
				break;
			case 5:
				setStrength(5);
				break;
			case 6:
				setStrength(1);
				break;
			case 7:
				setStrength(9);
				break;
			case 8:
				setStrength(13);
				break;
			case 1:
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
		// Resetting to 1 makes a repeat call take the no-change branch instead of passing the code
		// again.
		getMetadata().setOrientation(1);
	}

	static byte[] buildExifSegment(ExifIfd exifData)
	{
		BigEndianWriter writer;
		byte[] tempSerializedExif = exifData.toBytes();
		// The limit applies to the serialized EXIF payload alone, before the 8 bytes of identifier
		// and length are added.
		if (tempSerializedExif.length > 65528)
		{
			throw new UnsupportedException("Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.SerializeExifData() method for result data size estimation.");
		}
		// APP1 marker, segment length and the "Exif\0\0" identifier
		writer = new BigEndianWriter(new ByteStream());
		writer.writeByte((byte) -1);
		writer.writeByte((byte) -31);
		// The length counts the payload, the 6-byte identifier and its own 2 bytes, but not the
		// marker: a 1000-byte payload gives 1008.
		writer.writeInt16(TypeConverter.toShort(tempSerializedExif.length + 6 + 2, 9));
		writer.write(new byte[]{(byte) 69, (byte) 120, (byte) 105, (byte) 102, (byte) 0, (byte) 0});
		writer.write(tempSerializedExif);
		return writer.toByteArray();
	}

	static void writeImage(RasterImage image, FontSource destination, JfifHeader jfif, ExifIfd exifData, JpegOptions options)
	{
		ScanWriter scanWriter;
		JpegOutputStream destinationStream = new JpegOutputStream(destination);
		// Writes to the wrapping JpegOutputStream, so SOI comes before every other segment.
		writeSoiMarker(destinationStream);
		// Requested resolution goes to one place only: the EXIF block when given, which changes
		// the caller's metadata object, otherwise a JFIF header, created here when none was
		// passed.
		if (options.getResolution() != null)
		{
			if (exifData != null)
			{
				exifData.setXResolution(new Rational(TypeConverter.toFixedPoint(Double.valueOf(options.getResolution().getDpiX()), 14), 1L));
				exifData.setYResolution(new Rational(TypeConverter.toFixedPoint(Double.valueOf(options.getResolution().getDpiY()), 14), 1L));
				exifData.setResolutionUnit(2);
			}
			else
			{
				if (jfif == null)
				{
					jfif = new JfifHeader();
				}
				jfif.setXDensity(TypeConverter.toShort(options.getResolution().getDpiX(), 14));
				jfif.setYDensity(TypeConverter.toShort(options.getResolution().getDpiY(), 14));
			}
		}
		// JFIF is written only when supplied or created by the resolution step above.
		if (jfif != null)
		{
			JfifHeader.writeJfif(jfif, destinationStream);
		}
		writeExif(destinationStream, exifData);
		if (!(options == null || StringHelper.isNullOrEmpty(options.getLabel())))
		{
			writeComment(destinationStream, options.getLabel());
		}

		FontSource iccProfile;
		// Step 3 (yccK) embeds an ICC profile, taken from the options destination or the default
		// CMYK profile, followed by an Adobe marker.
		if (options.getStep() == 3)
		{
			iccProfile = options.getDestination() != null ? options.getDestination().getSource() : IccProfiles.getCmykProfile().getSource();
			IccProfileWriter.writeIccSegments(iccProfile, destination);
			// Adobe marker with transform 2 (YCCK)
			AdobeMarker adobe = new AdobeMarker();
			adobe.setVersion(100);
			adobe.setFlags0(0);
			adobe.setFlags1(0);
			adobe.setTransform((byte) 2);
			AdobeMarker.write(destination, adobe);
			// Records the embedded profile in the options and gives them an RGB source profile
			// when none is set.
			options.setDestination(new ProfileSource(iccProfile));
			if (options.getSource() == null)
			{
				options.setSource(IccProfiles.getRgbProfile());
			}
		}
		if (options.getStep() == 4)
		{
			// Adobe marker with transform 0 (no color transform)
			AdobeMarker adobe = new AdobeMarker();
			adobe.setVersion(100);
			adobe.setFlags0(0);
			adobe.setFlags1(0);
			adobe.setTransform((byte) 0);
			AdobeMarker.write(destination, adobe);
		}
		FrameData scan;
		ImageSettings sourceImageSettings = new ImageSettings();
		PixelFormat colorType = colorTypeOf(options.getStep());
		// Frame and scan writer share destinationStream and one color type, so their bytes follow
		// the header segments already written.
		scan = new FrameData(image.getBounds().copy(), options, destinationStream, colorType);
		scanWriter = new ScanWriter(destinationStream, options, image, colorType, scan);
		sourceImageSettings.setPixelFormat(colorType);
		// Pixel-based paths below feed the scan writer through this decoder.
		ScanDecoder accessor = ScanDecoder.create(scanWriter, options);
		// Raw data goes straight to the scan writer only when the image is cached and the target
		// is not yccK; the line size is the width times the channel count.
		if (!(!image.isCached() || options.getStep() == 3))
		{
			sourceImageSettings.setColorTable(null);
			sourceImageSettings.setColorModel(image.getColorModel());
			sourceImageSettings.setBitsPerPixel(image.getBitsPerPixel());
			sourceImageSettings.setPalette(image.getPalette2());
			sourceImageSettings.setLineSize(image.getWidth()*sourceImageSettings.getPixelFormat().getChannelCount());
			image.readRawData(image.getBounds().copy(), sourceImageSettings, scanWriter);
		}
		else if (image.isIndexed())
			image.readPixels(image.getBounds().copy(), new BufferedScanDecoder(image.getWidth(), image.getHeight(), accessor));
		else
			image.readPixels(image.getBounds().copy(), accessor);
		// EOI is written last, after all scan data.
		writeEoiMarker(destinationStream);
	}

	/**
	 * Accepts steps 0 to 4 only; any other value throws.
	 */
	public static PixelFormat colorTypeOf(int colorType)
	{
		PixelFormat pixelFormat;
		switch (colorType)
		{
			case 0:
				pixelFormat = PixelFormat.grayscale();
				break;
			case 1:
				pixelFormat = PixelFormat.yCbCr();
				break;
			case 2:
				pixelFormat = PixelFormat.cmyk();
				break;
			case 3:
				pixelFormat = PixelFormat.yccK();
				break;
			case 4:
				pixelFormat = PixelFormat.rgb24();
				break;
			default:
				throw new ArgumentOutOfRangeException("colorType");
		}
		return pixelFormat;

	}

	@Override protected void writeTo(FontSource stream)
	{
		// Passes imageState as the options, so resolution and profile changes made while writing
		// persist on this image.
		writeImage(this, stream, getJfifData(), getMetadata(), imageState);
	}

	/**
	 * Only the stored dimensions change; no pixel data is touched here.
	 */
	@Override protected void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public static void writeExif(BlockStream writer, ExifIfd exif)
	{
		// A null EXIF block writes nothing.
		if (exif == null)
			return;
		byte[] exifSegment = buildExifSegment(exif);
		writer.write(exifSegment, 0, exifSegment.length);
	}

	public static void writeSoiMarker(BlockStream writer)
	{
		writer.writeByte((byte) -1);
		writer.writeByte((byte) -40);
	}

	public static void writeEoiMarker(JpegOutputStream writer)
	{
		writer.writeByte((byte) -1);
		writer.writeByte((byte) -39);
	}

	private static void writeComment(BlockStream writer, String comment)
	{
		BigEndianWriter result;
		// A null or empty comment writes no segment.
		if (StringHelper.isNullOrEmpty(comment))
			return;
		// The length counts encoded bytes, not characters: 5 bytes give a length of 7.
		byte[] comBytes = EncodingHolder.getEncoding().getBytes(comment);
		// COM marker followed by the segment length
		result = new BigEndianWriter(new ByteStream());
		result.writeByte((byte) -1);
		result.writeByte((byte) -2);
		result.writeInt16(TypeConverter.toShort(comBytes.length + 2, 9));
		result.write(comBytes);
		byte[] resultData = result.toByteArray();
		writer.write(resultData, 0, resultData.length);
	}

	private void initFromImage(RasterImageProxy imageProxy)
	{
		// Size comes from the raster image the proxy wraps.
		initialize(imageProxy, imageProxy.getRasterImage().getWidth(), imageProxy.getRasterImage().getHeight());
	}

	private void initialize(FrameAccessor frameAccessor, int imageWidth, int imageHeight)
	{
		setDataSource(frameAccessor);
		width = imageWidth;
		height = imageHeight;
		imageState = new JpegOptions();
		// When the accessor is not a RasterImageProxy the cast yields null, and only the data
		// source and size are set.
		RasterImageProxy imageProxy = TypeConverter.cast(frameAccessor, RasterImageProxy.class);

		if (imageProxy != null && imageProxy.getRasterImage() != null)
		{
			JpegImage jpg = TypeConverter.cast(imageProxy.getRasterImage(), JpegImage.class);

			if (jpg != null)
			{
				// Label, metadata and JFIF are taken from a source JpegImage, but not its step, so
				// the color type starts from the fresh options.
				imageState.setColorMap(jpg.getMetadata());
				imageState.setLabel(jpg.getName());
				imageState.setJfifData(jpg.getJfifData());
			}
		}
	}
}
