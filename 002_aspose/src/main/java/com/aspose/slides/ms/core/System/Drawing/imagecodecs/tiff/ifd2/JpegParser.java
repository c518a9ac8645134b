/*
 * Parses a JPEG's header segments up to the start-of-scan marker and builds a JpegImage that is
 * ready for decoding. decode hands off to readImage, which calls parseHeaders. That method rewinds
 * the stream, checks the SOI bytes, then reads one marker at a time through the decoder state's
 * bit reader: it handles frame headers and JFIF, Exif, ICC, Adobe and comment segments, and skips
 * every other segment by its length. One JpegState, one DecoderState and one IccProfileWriter are
 * shared across the loop, so the order of segments decides what a frame header sees.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd2;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IccProfiles;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageProcessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.AdobeMarker;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.jpeg.DecoderState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.jpeg.FrameDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.IccProfileWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JfifHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JpegImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.jpeg.ScanHeader2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.ScanInputStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers.JpegMarker;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.jpeg.state.JpegState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif.ExifIfd;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.decoding.ImageDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.streams.ThumbnailStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.BigEndianWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.ms.lang.TypeConverter;

public class JpegParser implements ImageDecoder {
    private JfifHeader getJfif;

    protected JfifHeader getJfifHeader() {
        return getJfif;
    }

    protected void setJfif(JfifHeader value) {
        getJfif = value;
    }
    /**
     * Find next marker
     */
    public static byte readMarker(BlockStream blockStream) {

        // Returns the first non-0xFF byte that follows a run of 0xFF bytes, or -1 when the stream
        // ends first or that byte is not a defined JpegMarker value. For example, the bytes 12 FF
        // FF C0 yield 0xC0: 12 is discarded, both FF bytes are consumed, and C0 is checked against
        // the enum.
        byte[] markerFirst = new byte[] { 0 };
        boolean thisEOF = !tryReadByte(blockStream, markerFirst);
        if (thisEOF) {
            return (byte)-1;
        }

        // Every byte before the first 0xFF is discarded, so stray bytes between segments are
        // tolerated.
        while (TypeConverter.toInt(Byte.valueOf(markerFirst[0]), 6) != 0xff) {
            byte[] marker = new byte[] { markerFirst[0] };
            thisEOF = !tryReadByte(blockStream, marker);
            markerFirst[0] = marker[0];
            if (thisEOF) {
                return (byte)-1;
            }
        }

        // skip fill bytes
        do {
            // Consecutive 0xFF bytes are fill, so the loop stops on the first byte that is not
            // 0xFF, which is taken as the marker code.
            byte[] marker = new byte[] { markerFirst[0] };
            thisEOF = !tryReadByte(blockStream, marker);
            markerFirst[0] = marker[0];
            if (thisEOF) {
                return (byte)-1;
            }

        } while (TypeConverter.toInt(Byte.valueOf(markerFirst[0]), 6) == 0xff);

        // An unknown code maps to -1 rather than throwing, and the caller decides how to handle
        // it.
        if (EnumBase.isDefined(TypeConverter.typeOf(JpegMarker.class), TypeConverter.box(Byte.valueOf(markerFirst[0]))))
            return TypeConverter.toByte(markerFirst[0], 6);
        else
            return (byte)-1;
    }

    /**
     * Read Exif segment
     */
    public static ExifIfd readExif(ScanInputStream scanInputStream) {
        // Reads an APP1 body starting at its length field and returns its Exif metadata. It
        // returns null when the body does not begin with Exif or when reading the TIFF structure
        // throws.
        ExifIfd exifIfd;
        int[] innerDataLength = new int[] { 0 };
        scanInputStream.readUInt16(innerDataLength);
        int totalLength = innerDataLength[0];
        // The stored length counts its own two bytes, so a value of 16 leaves 14 bytes of payload.
        totalLength -= 2;

        ByteStream tempStream = new ByteStream();
        // readBytes may return fewer bytes than requested, so the loop repeats until the remaining
        // count reaches zero, copying each chunk into tempStream. If data runs out first,
        // ImageFormatException is thrown.
        for (int intTotalLength = totalLength; intTotalLength > 0; intTotalLength -= innerDataLength[0]) {
            byte[] data = new byte[totalLength];

            if (!scanInputStream.hasData())
                throw new ImageFormatException("Cannot parse file.", new InvalidDataException("Not enough data in stream."));

            innerDataLength[0] = scanInputStream.readBytes(data, intTotalLength);
            tempStream.write(data, 0, innerDataLength[0]);
        }

        // Rewinding lets the six-byte header, and then the TIFF structure, be read from the start
        // of the payload.
        tempStream.seek(0, 0);
        byte[] headerBytes = new byte[6];
        tempStream.read(headerBytes, 0, headerBytes.length);
        String header = EncodingHolder.getUtf8().getString(headerBytes, 0, headerBytes.length);

        exifIfd = null;
        if (StringHelper.startsWith(header, "Exif")) {
            try {
                // The byte order found in the TIFF header is recorded on the result: isReversed is
                // set true only when the writer is a BigEndianWriter.
                ByteOrderWriter writer = TiffDecoder.readExifHeader(tempStream);
                exifIfd = TiffDecoder.readMetadata(writer);
                if (exifIfd != null) {
                    exifIfd.isReversed((writer instanceof BigEndianWriter));
                }
            } catch (RuntimeException ex) {
                // Any runtime failure while reading the TIFF structure makes the Exif result null
                // instead of propagating.
                return null;
            }
        }

        return exifIfd;
    }

    /**
     * Check if file is jpeg
     */
    public static boolean isJpeg(BlockStream blockStream) {

        // Consumes two bytes and reports whether they are 0xFF followed by the SOI code. A stream
        // shorter than two bytes gives false, because readByte then yields -1.
        int b1 = blockStream.readByte();
        int b2 = blockStream.readByte();
        int soi = TypeConverter.toInt(Byte.valueOf((byte)216), 6);
        return b1 == 255 && b2 == soi;
    }

    /**
     * Read image and headers
     */
    public static JpegImage readImage(BlockStream blockStream, BackgroundFill backgroundFill) {
        // Runs header parsing, then copies everything it collected onto a new JpegImage. The frame
        // decoder receives that JpegImage through setState.
        HuffmanEncoder image = parseHeaders(blockStream, backgroundFill);
        JpegImage jpeg = new JpegImage(image.getImageSize(), image.getFrameHeader(), image.getScanHeader(),
                image.getFrameDecoder());

        jpeg.setOutputStream(image.getOutputStream());
        jpeg.setInputStream(image.getInputStream());
        image.getFrameDecoder().setState(jpeg);
        jpeg.setJfifData(image.getJfifHeader());
        jpeg.setMetadata(image.getMetadata());
        jpeg.setName(image.getName());
        return jpeg;
    }

    /**
     * Parse headers and create decoder
     */
    public static HuffmanEncoder parseHeaders(BlockStream blockStream, BackgroundFill backgroundFill) {

        // Collects ICC segment data during the loop; its stream is attached as the decoder output
        // below.
        HuffmanEncoder image = new HuffmanEncoder();
        IccProfileWriter profileWriter = new IccProfileWriter();

        byte marker;
        // Parsing always restarts at the beginning, so the caller's position is ignored, and after
        // the SOI check the position is 2.
        blockStream.seek(0, 0);
        if (!isJpeg(blockStream)) {
            throw new ImageFormatException("Cannot parse file.", new InvalidDataException("Not a jpeg data."));
        }

        // Parse jpeg header
        JpegState currentState = new JpegState();
        currentState.setDecoderState(new DecoderState(blockStream));

        // JpegOptions passed as the background fill has two roles: it becomes the quantizer here,
        // and at a frame header its color transform overrides color space detection.
        if (TypeConverter.isInstance(backgroundFill, JpegOptions.class)) {
            currentState.getDecoderState().setQuantizer( TypeConverter.cast(backgroundFill, JpegOptions.class));
        }
        currentState.getDecoderState().setOutputStream(profileWriter.getProfileStream());
        // Records the offset just past the SOI bytes.
        currentState.setStartPosition(blockStream.getPosition());

        ExifIfd exif = null;
        JfifHeader jfif = null;
        AdobeMarker adobe = null;
        boolean exifEnd = false;
        boolean jfifEnd = false;
        boolean endParsing = false;
        byte[] comment = null;

        // Segments are handled until start of scan. Every marker is read through the same bit
        // reader, so each case must consume exactly its own segment for the next marker to be
        // found.
        while (!endParsing) { // is data processed

            marker = currentState.getDecoderState().getBitReader().readMarker();
            switch (marker) {
            case ((byte)0xC0): //Baseline DCT
            case ((byte)0xC1):
            case ((byte)0xC2):
            {
                // Start of frame marker; all frames except progressive ones are read as baseline
                ScanHeader2 scanFrame = ScanHeader2.read(currentState.getDecoderState().getBitReader(),
                        marker == (byte)0xC2 ? (byte)0xC2 : (byte)0xC0);

                // JpegOptions color transforms map 0 to 0, 1 to 3, 2 to 4, 3 to 5, 4 to 2, and any
                // other value to 1. Without options, the value comes from the component count and
                // from any Adobe or JFIF segment read before this frame header.
                int colorSpace;
                if (TypeConverter.isInstance(backgroundFill, JpegOptions.class)) {
                    switch (TypeConverter.cast(backgroundFill, JpegOptions.class).getColorTransform()) {
                        case 0:
                            colorSpace = 0;
                            break;
                        case 1:
                            colorSpace = 3;
                            break;
                            //converted into CMYK
                        case 2:
                            colorSpace = 4;
                            break;
                            //converted into YCCK
                        case 3:
                            colorSpace = 5;
                            break;
                            //converted into RGB
                        case 4:
                            colorSpace = 2;
                            break;
                        default:
                            colorSpace = 1;
                    }
                } else {
                    colorSpace = getColorSpace(scanFrame, adobe, jfif);
                }

                PixelFormat pixelFormat;
                // Values 1 and 2 both become 1 and share one pixel format, so the stored color
                // space never holds 2.
                switch (colorSpace) {
                    case 0: //Grayscale
                        pixelFormat = PixelFormat.grayscale();
                        break;
                    case 1:
                    case 2://RGB
                        colorSpace = 1;
                        pixelFormat = PixelFormat.rgb24Alt();
                        break;
                    case 3: //YCbCr
                        pixelFormat = PixelFormat.yCbCr();
                        break;
                    case 4://Cmyk
                        pixelFormat = PixelFormat.cmyk();
                        break;
                    case 5://Y-Cb-Cr-K
                        pixelFormat = PixelFormat.yccK();
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }

                image.setColorSpace(colorSpace);
                currentState.setColorMode(colorSpace);

                currentState.setSettings(new ImageSettings());
                currentState.getSettings().setPalette(null);
                currentState.getSettings().setChannelOffset(0);
                currentState.getSettings().setBackgroundFill(null);
                // Stride is precision times component count times the width in units; for example,
                // 8 times 3 times 100 gives 2400.
                int stride = TypeConverter.toInt(scanFrame.getPrecision(), 6) * scanFrame.getComponents().length * TypeConverter.toInt(scanFrame.getDataUnitCount(), 8);
                currentState.getSettings().setStride(stride);
                currentState.getSettings().setPixelFormat(pixelFormat);
                currentState.getDecoderState().setScanHeader(scanFrame);

                // Width comes from the frame header's data unit count and height from its total
                // units.
                image.setImageWidth(TypeConverter.toInt(scanFrame.getDataUnitCount(), 8));
                image.setImageHeight(TypeConverter.toInt(scanFrame.getTotalUnits(), 8));

                // A later frame header replaces the settings, dimensions and frame decoder set
                // here, so only the last one before start of scan takes effect.
                image.setFrameDecoder(new FrameDecoder(currentState));

                // Only ICC data from APP2 segments that came before this frame header can be seen
                // here. When some is present, the stream is rewound and wrapped as the thumbnail,
                // and a new IccProfiles set is attached.
                if (currentState.getDecoderState().getOutputStream().getLength() > 0) {
                    currentState.getDecoderState().getOutputStream().seek(0, 0);
                    image.setThumbnail(new ThumbnailStream(currentState.getDecoderState().getOutputStream()));
                    image.setIccProfiles(IccProfiles.create());
                }

                break;
            }
            case ((byte)0xC3):
            case ((byte)0xC5):
            case ((byte)0xC6):
            case ((byte)0xC7):
            case ((byte)0xC9):
            case ((byte)0xCA):
            case ((byte)0xCB):
            case ((byte)0xCD):
            case ((byte)0xCE):
            case ((byte)0xCF):
                // These start-of-frame variants are rejected, with the marker value in the
                // message.
                throw new ImageFormatException(StringHelper.format("Format {0} is not supported", TypeConverter.box(Byte.valueOf(marker))),
                    new RasterNotSupportedException());
            case ((byte)0xD9): // end of image reached before start of scan
                throw new ImageFormatException("Cannot parse file.", new InvalidDataException("Not enough data in stream."));
            case ((byte)0xDA): // start of scan
                // The loop ends on start of scan, and nothing after this marker is read here.
                endParsing = true;
                break;
            case ((byte)0xE0): // Jfif marker
                // could be multiple 0xFFE0 markers, only the first one is read
                if (!jfifEnd) {
                    jfif = JfifHeader.read(currentState.getDecoderState().getBitReader());
                    jfifEnd = true;
                } else {
                    skipSegment(currentState.getDecoderState().getBitReader());
                }
                break;
            // A marker reported as 0xFF is treated like any segment with a length field and
            // skipped.
            case ((byte)0xFF):
                skipSegment(currentState.getDecoderState().getBitReader());
                break;
            case ((byte)0xE1): // Exif marker
                // could be multiple 0xFFE1 markers
                try {
                    // Only the first APP1 that yields Exif data is kept. exifEnd follows whether
                    // exif is non-null, so an APP1 that is not Exif, or that fails to parse, lets
                    // the next APP1 be tried. Exceptions from it are swallowed.
                    if (!exifEnd) {
                        exif = readExif(currentState.getDecoderState().getBitReader());
                    } else {
                        skipSegment(currentState.getDecoderState().getBitReader());
                    }
                } catch (RuntimeException ex) {
                    // a broken Exif segment is ignored
                } finally {
                    exifEnd = (exif != null);
                }
                break;
            case ((byte)0xE2): // ICC profile marker
                // could be multiple 0xFFE2 markers
                profileWriter.readIccProfile(currentState.getDecoderState().getBitReader());
                break;
            // Each Adobe segment replaces the previous one, and it affects only frame headers that
            // come after it.
            case ((byte)0xEE):
                adobe = AdobeMarker.read(currentState.getDecoderState().getBitReader());
                break;
            case ((byte)0xFE): // Comment marker
                // The comment length counts its own two bytes, so a length of 2 gives an empty
                // comment. A later comment segment replaces an earlier one.
                int[] commentLength = new int[] { 0 };
                currentState.getDecoderState().getBitReader().readUInt16(commentLength);
                int length = commentLength[0];
                length -= 2;
                if (length < 0)
                    throw new ImageFormatException("Cannot parse file.", new InvalidDataException("Invalid comment segment length."));
                comment = new byte[length];
                for (int k = 0; k < length; k++){
                    int[] byteBox = new int[] { 0 };
                    currentState.getDecoderState().getBitReader().readByte(byteBox);
                    comment[k] = (byte)byteBox[0];
                }

                break;
            default: //Unknown marker
                skipSegment(currentState.getDecoderState().getBitReader());
                break;
            }
        }

        // Comment bytes are decoded as UTF-8 only when a comment segment was seen.
        image.setJfifHeader(jfif);
        image.setExif(exif);
        if (comment != null)
            image.setComment(Utf8Encoding.getInstance().getString(comment, 0, comment.length));

        return image;
    }

    /**
     * Skips a segment whose two-byte length counts itself; a length of 18 skips the 16 bytes after
     * the length field.
     */
    public static void skipSegment(ScanInputStream scanInputStream) {
        int[] length = new int[] { 0 };
        scanInputStream.readUInt16(length);
        scanInputStream.skipBytes(length[0] - 2);
    }

    /**
     * Scans marker by marker and returns true on reaching start of scan, with the stream just past
     * that marker. Returns false if the stream ends first.
     */
    public static boolean seekEoi(BlockStream blockStream) {

        boolean result = false;
        while (blockStream.getPosition() < blockStream.getLength()) {

            byte marker = readMarker(blockStream);
            // stop at the start of scan marker
            if (marker == (byte)0xda) {
                result = true;
                break;
            }

            // The big-endian length includes its own two bytes, so the seek moves past the rest of
            // the segment; the bytes 00 10 skip 14. A marker with nothing after it throws
            // SystemException.
            if (blockStream.getPosition() < blockStream.getLength())
                blockStream.seek(((blockStream.readByte() << 8) | blockStream.readByte()) - 2, 1);
            else
                throw new SystemException("Incorrect file format");
        }
        return result;
    }

    /**
     * Delegates to readImage, so the processor returned is a JpegImage.
     */
    @Override
    public ImageProcessor decode(BlockStream blockStream, BackgroundFill backgroundFill) {
        return readImage(blockStream, backgroundFill);
    }

    /**
     * Reads one byte into result, or sets result to 0 and returns false at the end of the stream,
     * where readByte gives -1.
     */
    private static boolean tryReadByte(BlockStream blockStream, byte[] result) {

        int data = blockStream.readByte();
        if (data == -1) {
            result[0] = 0;
            return false;
        }

        result[0] = (byte)data;
        return true;
    }

    /**
     * Chooses a color space code from the component count. One component gives 0. Three give 3
     * when a JFIF header was seen; otherwise 1 or 3 depending on whether the Adobe transform is 0;
     * otherwise 2 when the component ids are 0x52, 0x47 and 0x42; otherwise 3. Four give 4 with no
     * Adobe segment or with transform 0, and 5 for any other transform. Any other count throws.
     */
    private static int getColorSpace(ScanHeader2 scanFrame, AdobeMarker adobe, JfifHeader jfif) {
        int colorMode;
        switch (scanFrame.getComponents().length) {
            case 1:
                colorMode = 0; //greyscale
                break;
            case 3:
                if (jfif != null)
                    colorMode = 3;
                else if (adobe != null)
                    colorMode = TypeConverter.toInt(Byte.valueOf(adobe.getTransform()), 6) == 0 ? 1 : 3;
                else if (TypeConverter.toInt(Byte.valueOf(scanFrame.getComponents()[0].getId()), 6) == 0x52 && TypeConverter.toInt(Byte.valueOf(scanFrame.getComponents()[1].getId()), 6) == 0x47 &&
                        TypeConverter.toInt(Byte.valueOf(scanFrame.getComponents()[2].getId()), 6) == 0x42)
                    colorMode = 2; //components named R, G, B
                else
                    colorMode = 3;
                break;
            case 4:
                if (adobe != null) {
                    switch (adobe.getTransform()) {
                        case 0:
                            colorMode = 4;
                            break;
                        case 2:
                            colorMode = 5;
                            break;
                        default:
                            colorMode = 5;
                            break;
                    }
                } else {
                    colorMode = 4;
                }
                break;
            default:
                throw new ImageFormatException("Following jpeg colorspace is not supported yet.", new RasterNotSupportedException());
        }

        return colorMode;
    }
}
