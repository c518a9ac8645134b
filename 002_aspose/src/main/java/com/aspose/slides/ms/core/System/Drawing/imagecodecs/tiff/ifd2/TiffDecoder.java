/*
 * Decodes TIFF streams into multi-frame images and reads EXIF-style metadata from the same
 * directory layout. The header readers check the byte-order mark and the magic number 42, then
 * return a ByteOrderWriter that starts at the header. decode walks the chain of image file
 * directories from the pointer at offset 4. For each directory it reads the 12-byte entries,
 * resolves the sub-directory pointers, fills in missing strip byte counts and builds a TiffFrame
 * with its own TiffImageDecoder. readMetadata looks only at the first two directories: it collects
 * the first one's tags and sub-directories and decodes an embedded JPEG found in the second. Every
 * step depends on the shared reader position, so helpers that jump elsewhere restore or re-seek
 * it.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageProcessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.decoders.ImageDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.internal.cm.ReadException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.exceptions.data.ImageDataException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.ifd.RowMetrics;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.ifd.TiffFrame;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffImageDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffMultiFrameImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.ifd.compression.huffman.HuffmanCoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.ifd.compression.huffman.HuffmanEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.ifd.enums.CompressionType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.BigEndianWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.ifd.io.ByteOrderWriterFactory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif.ExifIfd;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif.ExifTags;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.internal.conversion.CloneableBase;
import com.aspose.slides.ms.lang.TypeCasts;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Apart from the static compressionTypes list, the class has no fields, so instances hold no state
 * between decode calls.
 */
public class TiffDecoder implements ImageDecoder {
    /**
     * Works from the stream's current position and never returns null: an unknown byte order or
     * magic number throws ImageFormatException instead.
     */
    public static ByteOrderWriter readExifHeader(FontSource stream) {
        ByteOrderWriter tiffHeader = null;

        final byte[] buffer = new byte[4];
        stream.read(buffer, 0, 4);

        final short byteOrderTag = (short) ByteConverter.readInt(buffer, 0);
        final int[] byteOrder = new int[]{0};
        // With throwOnError true an unknown mark throws, so checkSucceed is true whenever
        // execution reaches the next line.
        boolean checkSucceed = checkByteOrder(byteOrderTag, true, byteOrder);

        if (checkSucceed) {
            short fortyTwo;
            // Big-endian files, marked 0x4D4D, read the magic number through
            // BlockReader.readShort; all other files read it through ByteConverter.
            if (byteOrder[0] == 0x4D4D) {
                fortyTwo = BlockReader.readShort(buffer, 2);
            } else {
                fortyTwo = (short) ByteConverter.readInt(buffer, 2);
            }

            // 0x002A, that is 42, is the TIFF magic number that must follow the byte-order mark.
            if (fortyTwo != 0x002A) {
                throw new ImageFormatException(
                        "The EXIF header is unknown. Probably it is not a EXIF data format.");
            }

            // Steps back over the four header bytes just read, so the factory's reader begins at
            // the header itself.
            stream.setPosition(stream.getPosition() - 4);

            tiffHeader = ByteOrderWriterFactory.create(stream, byteOrder[0]);
        }
        return tiffHeader;
    }

    /**
     * orderOut is a one-element array used as an out parameter. It receives 0x4949 or 0x4D4D; any
     * other mark stores 0 and returns false, or throws ImageFormatException when throwOnError is
     * set.
     */
    public static boolean checkByteOrder(short byteOrderTag, boolean throwOnError, final int[] orderOut) {
        boolean result = true;

        if (byteOrderTag == 0x4949) {
            orderOut[0] = 0x4949;
        } else if (byteOrderTag == 0x4D4D) {
            orderOut[0] = 0x4D4D;
        } else {
            orderOut[0] = 0;
            result = false;
            if (throwOnError) {
                throw new ImageFormatException(
                        "The tiff header byte order is unknown. Probably it is not a tiff file format.");
            }
        }
        return result;
    }

    /**
     * Same checks as readExifHeader, but with throwExceptionOnError false a bad mark or magic
     * number yields null rather than an exception. On success it rewinds to offset 0, so it
     * expects the header at the very start of the stream.
     */
    public static ByteOrderWriter readTiffHeader(FontSource stream, boolean throwExceptionOnError) {
        ByteOrderWriter tiffHeader = null;

        byte[] buffer = new byte[4];
        stream.read(buffer, 0, 4);

        short byteOrderTag = (short) ByteConverter.readInt(buffer, 0);
        final int[] byteOrder = new int[]{0};
        boolean isOk = checkByteOrder(byteOrderTag, throwExceptionOnError, byteOrder);

        if (isOk) {
            short fortyTwo;
            if (byteOrder[0] == 0x4D4D) {
                fortyTwo = BlockReader.readShort(buffer, 2);
            } else {
                fortyTwo = (short) ByteConverter.readInt(buffer, 2);
            }

            if (fortyTwo != 0x002A) {
                isOk = false;
                if (throwExceptionOnError) {
                    throw new ImageFormatException("The tiff header is unknown. Probably it is not a tiff file format.");
                }
            }

            if (isOk) {
                // An absolute seek to the stream start, so the reader created next begins at the
                // header, matching the absolute offsets such as 4 that readImageDirectories and
                // readMetadata seek to.
                stream.seek(0, 0);
                tiffHeader = ByteOrderWriterFactory.create(stream, byteOrder[0]);
            }
        }
        return tiffHeader;
    }

    @Override
    public ImageProcessor decode(BlockStream stream, BackgroundFill fillMode) {
        final ByteOrderWriter tiffHeader = readTiffHeader(stream.getStream(), true);
        final TiffFrame[] frames = readImageDirectories(tiffHeader, fillMode);
        return new TiffMultiFrameImage(frames);
    }

    /**
     * Returns null when the first IFD pointer is 0, or when that directory has no tags and no
     * resolvable sub-IFDs. readEntries runs with no fill mode, so a truncated entry list throws
     * here instead of being cut short.
     */
    static ExifIfd readMetadata(ByteOrderWriter tiffHeader) {
        // Offset 4 holds the 32-bit pointer to the first IFD, right after the byte-order mark and
        // the magic number.
        tiffHeader.seek(4, 0);
        RasterImage exifIfd = null;
        final long firstIfdOffset = TypeCasts.toLong(tiffHeader.readUInt32(), 10);

        ExifIfd result = null;
        if (firstIfdOffset > 0) {
            final long position = tiffHeader.seek(firstIfdOffset, 0);
            final TiffTag[] entries = readEntries(tiffHeader);

            // An IFD is a 2-byte count followed by 12-byte entries, so its next-IFD pointer sits
            // at start + count * 12 + 2. For example, an IFD at 8 with 5 entries has its pointer
            // at 70. This relies on entries.length equalling the declared count, which holds
            // because readEntries throws rather than truncating.
            tiffHeader.seek(position + (long) (entries.length * 12 + 2), 0);

            // The second IFD is scanned only for an embedded JPEG; its tags are never added to the
            // result.
            int nextIfdOffset = TypeCasts.toIntChecked(tiffHeader.readUInt32(), 10);
            if (nextIfdOffset != 0) {
                tiffHeader.seek(nextIfdOffset, 0);
                final TiffTag[] nexIFDEntries = readEntries(tiffHeader);

                boolean isJpegCompressionType = false;
                long jpegOffset = 0, jpegSize = 0;
                // When tag 513 or 514 appears more than once, the later entry overwrites the
                // earlier value. The compression test reads the first value of tag 259 through a
                // ShortValue cast.
                for (int i = 0; i < nexIFDEntries.length; i++) {
                    // tag 259: Compression, value 6: JPEG
                    if (TypeCasts.toInteger(nexIFDEntries[i].getTag(), 8) == 259
                            && TypeCasts.toInteger(((ShortValue) nexIFDEntries[i]).getData()[0], 8) == 6) {
                        isJpegCompressionType = true;
                    }
                    // tag 513: JPEGInterchangeFormat
                    if (TypeCasts.toInteger(nexIFDEntries[i].getTag(), 8) == 513) {
                        jpegOffset = ((TiffLongValue) nexIFDEntries[i]).getData()[0];
                    }
                    // tag 514: JPEGInterchangeFormatLength
                    if (TypeCasts.toInteger(nexIFDEntries[i].getTag(), 8) == 514) {
                        jpegSize = ((TiffLongValue) nexIFDEntries[i]).getData()[0];
                    }
                }

                // All five tests must pass. Compression is 6, offset and length are both non-zero,
                // and the offset lies within the stream. The length is at most the stream length
                // minus the offset, so the sum cannot overflow. The length also fits a Java array.
                // For example, a stream of 10000 bytes with offset 9000 and length 1500 is
                // skipped, because 1500 > 1000.
                if (isJpegCompressionType
                        && TypeCasts.toUnsignedLong(jpegOffset, 10) > 0 && TypeCasts.toUnsignedLong(jpegSize, 10) > 0
                        && TypeCasts.toUnsignedLong(jpegOffset, 10) <= tiffHeader.getLength()
                        && TypeCasts.toUnsignedLong(jpegSize, 10) <= tiffHeader.getLength() - TypeCasts.toUnsignedLong(jpegOffset, 10)
                        && TypeCasts.toUnsignedLong(jpegSize, 10) <= Integer.MAX_VALUE) {
                    tiffHeader.seek(TypeCasts.toLong(jpegOffset, 10), 0);
                    byte[] emb = new byte[(int) TypeCasts.toUnsignedLong(jpegSize, 10)];
                    tiffHeader.readFully(emb, 0, TypeCasts.toIntChecked(jpegSize, 10));
                    // The bytes are decoded as a separate JPEG, and the resulting RasterImage is
                    // stored through setExifIfd below.
                    exifIfd = JpegParser.readImage(new BlockStream(new ByteStream(emb)), null);
                }
            }

            // A null fill mode makes a truncated sub-IFD throw instead of returning partial
            // entries.
            final EntryGroups entryGroups = collectSubIfds(entries, tiffHeader, firstIfdOffset, null);

            // When any sub-IFD was found, the entries become the first IFD's tags followed by the
            // separate 34665 directory (the gpsEntries slot). The 34865-free interopEntries slot,
            // holding the 34853 directory, goes to setGpsEntries. A pointer back to the first IFD
            // itself only fills the exifEntries slot and adds nothing to this list.
            if (entryGroups.hasEntries()) {
                final List<TiffTag> list = new List<>();
                list.addRange(ArrayBase.asGenericList(entries));
                if (entryGroups.getGpsEntries() != null && entryGroups.getGpsEntries() != entries) {
                    list.addRange(ArrayBase.asGenericList(entryGroups.getGpsEntries()));
                }
                result = new ExifIfd();
                result.setEntries(list.toArray(new TiffTag[]{}));
                result.setGpsEntries(entryGroups.getInteropEntries());
                result.setInteropEntries(null);
                result.setExifIfd(exifIfd);
            } else if (entries.length > 0) {
                result = new ExifIfd();
                result.setEntries(entries);
                result.setExifIfd(exifIfd);
            }
        }
        return result;
    }

    /**
     * Takes the first element of the matching entry's long[] value as an offset, provided the
     * entry's count is 1 or it is a TiffLongValue. Returns null if the tag is absent, the type
     * test fails or the offset lies past the stream. Returns the given array itself when the
     * offset equals ifdOffset, so the same directory is not read twice.
     */
    private static TiffTag[] findSubIfdEntries(TiffTag[] entries, ByteOrderWriter bitReader, long ifdOffset, int subIfdTag, BackgroundFill fillMode) {
        TiffTag[] subIfdEntries = null;

        int index = entries.length - 1;
        // Searching from the end means that when a tag occurs twice, the later entry is the one
        // used.
        for (; index >= 0; index--) {
            if (TypeCasts.toInteger(entries[index].getTag(), 8) == TypeCasts.toInteger(subIfdTag, 8)) {
                break;
            }
        }
        if (index >= 0) {
            final TiffTag subIfdTagEntry = entries[index];
            if (TypeCasts.toUnsignedLong((long) subIfdTagEntry.getCount(), 10) == 1
                    || TypeUtil.getType(subIfdTagEntry) == TypeCasts.classOf(TiffLongValue.class)) {
                final long subIfdOffset = TypeCasts.toLong(TypeCasts.castTo((entries[index].getValue()), long[].class)[0], 10);
                if (subIfdOffset <= bitReader.getLength()) {
                    if (subIfdOffset == ifdOffset) {
                        subIfdEntries = entries;
                    } else {
                        // Saving and restoring the position leaves the reader where the caller had
                        // it, even though reading the sub-IFD moves it.
                        final long currentPosition = bitReader.getPosition();
                        bitReader.seek(subIfdOffset, 0);
                        // The fill mode is passed on, so with a non-zero mode a truncated sub-IFD
                        // yields the entries read before the failure.
                        subIfdEntries = readIfd(bitReader, fillMode).entries;
                        bitReader.seek(currentPosition, 0);
                    }
                }
            }
        }
        return subIfdEntries;
    }

    /**
     * Resolves the Exif pointer (34665) and the GPS pointer (34853) of one IFD. A pointer back to
     * this same IFD stores its tags in the exifEntries slot. Otherwise the 34665 directory goes to
     * the gpsEntries slot and the 34853 directory to the interopEntries slot. If both point back,
     * the second write stores the same array again.
     */
    private static EntryGroups collectSubIfds(TiffTag[] entries, ByteOrderWriter bitReader, long ifdOffset, BackgroundFill fillMode) {
        final EntryGroups result = new EntryGroups();
        // tag 34665: Exif IFD pointer
        final TiffTag[] exifEntries = findSubIfdEntries(entries, bitReader, ifdOffset, 34665, fillMode);
        if (exifEntries != null) {
            if (exifEntries == entries) {
                result.setExifEntries(exifEntries);
            } else {
                result.setGpsEntries(exifEntries);
            }
        }
        // tag 34853: GPS IFD pointer
        final TiffTag[] gpsEntries = findSubIfdEntries(entries, bitReader, ifdOffset, 34853, fillMode);
        if (gpsEntries != null) {
            if (gpsEntries == entries) {
                result.setExifEntries(gpsEntries);
            } else {
                result.setInteropEntries(gpsEntries);
            }
        }
        return result;
    }

    /**
     * Reads one IFD at the reader's current position with no fill mode, so any ReadException
     * propagates. The copy shares the same entries array.
     */
    public static TiffTag[] readEntries(ByteOrderWriter bitReader) {
        return readIfd(bitReader, null).copy().entries;
    }

    /**
     * Reads the 16-bit entry count and then one entry per 12-byte slot. The returned entryCount is
     * always the declared count, even when fewer entries were kept.
     */
    private static IfdBlock readIfd(ByteOrderWriter bitReader, BackgroundFill fillMode) {
        final long count = TypeCasts.toUnsignedLong(bitReader.readUInt16(), 8);
        long position = bitReader.getPosition();
        TiffTag[] entries = new TiffTag[(int) TypeCasts.toUnsignedLong(count, 10)];
        int currentIndex = 0;
        try {
            while (currentIndex < TypeCasts.toUnsignedLong(count, 10)) {
                // Seeking to the computed slot before every entry keeps a fixed 12-byte stride,
                // wherever TiffTag.read left the reader.
                bitReader.seek(position, 0);
                entries[currentIndex] = TiffTag.read(bitReader);
                position += 12;
                currentIndex++;
            }
        } catch (ReadException e) {
            // With no fill mode, or with mode 0, the read error propagates. Any other mode keeps
            // the entries read so far. For example, a failure on the 8th of 10 entries leaves 7
            // entries while entryCount stays 10.
            if (fillMode == null || fillMode.getMode() == 0) {
                throw e;
            }
            TiffTag[] newEntries = new TiffTag[currentIndex];
            System.arraycopy(entries, 0, newEntries, 0, currentIndex);
            entries = newEntries;
        }

        IfdBlock ifdBlock = new IfdBlock();
        ifdBlock.entryCount = TypeCasts.toLong(count, 10);
        ifdBlock.entries = entries;
        return ifdBlock;
    }

    /**
     * Stores the value of the first tag 347 into jpegTables[0]. Without such a tag the slot keeps
     * what it held, which lets readImageDirectories carry tables from an earlier frame into later
     * ones.
     */
    private static void extractJpegTables(TiffTag[] entries, final byte[][] jpegTables) {
        for (final TiffTag entry : entries) {
            // tag 347: JPEGTables
            if (TypeCasts.toInteger(entry.getTag(), 8) == 347) {
                jpegTables[0] = (byte[]) TypeCasts.castTo(entry.getValue(), byte[].class);
                break;
            }
        }
    }

    /**
     * Acts only when strip offsets exist with a non-zero first offset and the counts are null or
     * start with 0; an empty non-null count array is left alone. The reader must sit on the IFD's
     * next-IFD pointer. That pointer is read as the end of the strip data, then the reader seeks
     * back to nextIfdOffset so the caller can read the same pointer again.
     */
    private static void fixStripByteCounts(TiffOptions tiffOptions, ByteOrderWriter reader, long ifdOffset, long nextIfdOffset) {
        final TiffTag[] tags = tiffOptions.getTags();
        final long count = TypeCasts.toUnsignedLong(tags.length, 9);

        long[] sizes = tiffOptions.getStripByteCounts();
        final long[] offsets = tiffOptions.getStripOffsets();
        if (offsets != null && offsets.length > 0 && TypeCasts.toUnsignedLong(offsets[0], 10) != 0
                && (sizes == null || sizes.length > 0 && TypeCasts.toUnsignedLong(sizes[0], 10) == 0)) {
            if (sizes == null) {
                sizes = new long[offsets.length];
            }
            long end = reader.readUInt32();
            reader.seek(nextIfdOffset, 0);

            // A zero pointer, as in the last IFD, or a pointer beyond the stream means the data is
            // taken to run to the end of the stream.
            if (TypeCasts.toUnsignedLong(end, 10) == 0 || TypeCasts.toUnsignedLong(end, 10) > reader.getLength()) {
                end = TypeCasts.toUnsignedLong(reader.getLength(), 11);
            }
            // compression 1: uncompressed
            if (tiffOptions.getCompression() != 1) {
                // Compressed strips are taken to start after the IFD: its start, the 2-byte count,
                // 12 bytes per tag, the 4-byte next pointer and every tag's getSize. For example,
                // an IFD at 8 with 10 tags whose sizes sum to 40 gives 174; with end 1174 the span
                // is 1000. Here count is tags.length from the options, not the declared entry
                // count.
                long minOffset = TypeCasts.toUnsignedLong(ifdOffset, 11);
                minOffset = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(minOffset, 10) + TypeCasts.toUnsignedLong(2L, 10), 10);
                minOffset = TypeCasts.toUnsignedLong(minOffset +
                        TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(count, 10) * TypeCasts.toUnsignedLong(12, 9), 10), 10);
                minOffset = TypeCasts.toUnsignedLong(minOffset + 4L, 10);
                for (final TiffTag tag : tags) {
                    minOffset = TypeCasts.toUnsignedLong(
                            TypeCasts.toUnsignedLong(minOffset, 10) + TypeCasts.toUnsignedLong(tag.getSize(), 10), 10);
                }
                long totalSize = TypeCasts.toUnsignedLong(
                        TypeCasts.toUnsignedLong(end, 10) - TypeCasts.toUnsignedLong(minOffset, 10), 10);
                // planar configuration 2: separate planes
                if (tiffOptions.getPlanarConfiguration() == 2) {
                    totalSize = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(totalSize, 10)
                            / TypeCasts.toUnsignedLong(tiffOptions.getSamplesPerPixel(), 8), 10);
                }
                // Each strip first receives the whole span as an upper bound. The last strip is
                // then shortened so that its offset plus size does not pass end.
                for (int index = 0; index < sizes.length; index++) {
                    sizes[index] = totalSize;
                }
                final int last = (sizes.length - 1);

                if (TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(offsets[last], 10) + TypeCasts.toUnsignedLong(sizes[last], 10), 10) > TypeCasts.toUnsignedLong(end, 10)) {
                    sizes[last] = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(end, 10) - TypeCasts.toUnsignedLong((offsets[last]), 10), 10);
                }
            } else {
                // Uncompressed strips get an exact size: bytes per scan line times the row count
                // from RowMetrics.getRowCount, the same value for every strip.
                final long scanLineSize = estimateScanLineSize(tiffOptions);
                final long rowCount = TypeCasts.toUnsignedLong(RowMetrics.getRowCount(tiffOptions), 9);

                for (int index = 0; index < sizes.length; index++) {
                    sizes[index] = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(scanLineSize, 10)
                            * TypeCasts.toUnsignedLong(rowCount, 10), 10);
                }
            }
            tiffOptions.setStripByteCounts(sizes);
        }
    }

    /**
     * Uses only bitsPerSample[0] and rounds bits up to whole bytes. Throws ImageDataException when
     * bitsPerSample is missing or empty, or when the YCbCr subsampling value is empty, zero or not
     * an int array.
     */
    private static long estimateScanLineSize(TiffOptions options) {
        long size;
        final int[] bitsPerSample = options.getBitsPerSample();
        if (bitsPerSample != null && bitsPerSample.length != 0) {
            long columns;
            // planar configuration 1: chunky
            if (options.getPlanarConfiguration() == 1) {

                // photometric interpretation 6: YCbCr
                if (options.getPhotometric() == 6) {
                    // tag 530: YCbCrSubSampling
                    TiffTag subsampleTag = options.getTag(530);
                    // Without tag 530 a subsampling factor of 2 is assumed.
                    if (subsampleTag == null) {
                        subsampleTag = new ShortValue(530);
                        subsampleTag.setValue(new int[]{2});
                    }

                    int mConfig;
                    if (TypeCasts.isInstance(subsampleTag.getValue(), int[].class)) {
                        final int[] mcus = (int[]) TypeCasts.castTo((subsampleTag.getValue()), int[].class);

                        if (mcus.length == 0) {
                            throw new ImageDataException(
                                    "Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
                        }
                        mConfig = mcus[0];
                        if (TypeCasts.toInteger(mConfig, 8) == 0) {
                            throw new ImageDataException(
                                    "Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
                        }
                    } else {
                        throw new ImageDataException(
                                "Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
                    }

                    // Rounds the width up to whole blocks of mConfig pixels. A block count above
                    // Integer.MAX_VALUE is reset to 0, which gives a size of 0.
                    long nMcu = (TypeCasts.toLong(options.getImageWidth(), 10) + (TypeCasts.toLong(mConfig, 8) - 1)) / TypeCasts.toLong(mConfig, 8);
                    if (nMcu > Integer.MAX_VALUE) {
                        nMcu = 0;
                    }
                    // Example: width 100, subsampling 2 and 8 bits give 50 blocks and 50 * 2 * 8 +
                    // 7 = 807 bits, which is 100 bytes. Adding 2 * (100 / 2) makes 200.
                    long numberOfBitsInRow = TypeCasts.toUnsignedLong(
                            TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(
                                            TypeCasts.toUnsignedLong(nMcu, 11), 10) *
                                            TypeCasts.toUnsignedLong(mConfig, 8), 10), 10)
                                    * TypeCasts.toUnsignedLong(bitsPerSample[0], 8), 10)
                            + 7, 10);
                    size = TypeCasts.toUnsignedLong(numberOfBitsInRow / 8, 10);
                    size = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(size, 10) + TypeCasts.toUnsignedLong(2 *
                            TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(size, 10) / TypeCasts.toUnsignedLong(mConfig, 8), 10), 10), 10);
                    return size;
                }
                // Chunky rows interleave all samples, so a row holds width * samplesPerPixel
                // values; a row of one separate plane holds width values. For example, width 10
                // with 3 samples of 8 bits gives (240 + 7) / 8 = 30 bytes.
                columns = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(options.getImageWidth(), 10)
                        * TypeCasts.toUnsignedLong(options.getSamplesPerPixel(), 8), 10);
            } else {
                columns = options.getImageWidth();
            }
            size = TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(TypeCasts.toUnsignedLong(columns, 10)
                    * TypeCasts.toUnsignedLong(bitsPerSample[0], 8), 10) + 7, 10) / 8, 10);
        } else {
            throw new ImageDataException(
                    "Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
        }
        return size;
    }

    // supported compression codes, sorted for binary search
    private static final List<Integer> compressionTypes = new List<>();

    static {
        compressionTypes.addItem(5);
        compressionTypes.addItem(3);
        compressionTypes.addItem(2);
        compressionTypes.addItem(4);
        compressionTypes.addItem(7);
        compressionTypes.addItem(1);
        compressionTypes.addItem(32946);
        compressionTypes.addItem(8);
        compressionTypes.addItem(6);
        compressionTypes.addItem(32773);
        // Sorting after all additions is needed because binarySearch in readImageDirectories only
        // answers correctly on an ascending list; the insertion order above does not matter.
        compressionTypes.sort();
    }

    /**
     * Each pass reads a pointer, reads the IFD it names, and leaves nextOffset on that IFD's own
     * next pointer. The walk stops at a zero pointer, a pointer at or beyond the stream length, or
     * an IFD with no entries. Any RuntimeException inside is rethrown as ImageFormatException
     * carrying its message.
     */
    private TiffFrame[] readImageDirectories(ByteOrderWriter reader, BackgroundFill fillMode) {
        final List<TiffFrame> frameList = new List<>();
        byte[] jpegTables = null;
        try {
            long nextOffset = 4;
            do {
                reader.seek(nextOffset, 0);
                // nextOffset now holds the IFD's own offset; a value of 0 skips the body and ends
                // the loop.
                nextOffset = TypeCasts.toLong(reader.readUInt32(), 10);
                if (nextOffset >= reader.getLength()) {
                    break;
                }
                if (nextOffset > 0) {
                    reader.seek(nextOffset, 0);

                    final IfdBlock ifdBlock = new IfdBlock();
                    // readIfd runs with seeking disabled on the reader, and the finally block
                    // re-enables it whether or not readIfd throws.
                    reader.setSeekEnabled(false);
                    try {
                        final IfdBlock ifdBlock0 = readIfd(reader, fillMode);
                        ifdBlock0.copyTo(ifdBlock);
                    } finally {
                        reader.setSeekEnabled(true);
                    }

                    final TiffOptions options = new TiffOptions(ifdBlock.entries);

                    // Runs while the reader is still inside the IFD; collectSubIfds restores the
                    // position it found.
                    final EntryGroups entryGroups = collectSubIfds(ifdBlock.entries, reader, nextOffset, fillMode);

                    long position = nextOffset;
                    // Uses the declared entryCount rather than entries.length, so the pointer is
                    // still found after a fill mode truncated the entries. For example, an IFD at
                    // 8 with 12 entries puts its pointer at 8 + 144 + 2 = 154.
                    nextOffset += ifdBlock.entryCount * 12 + 2;
                    reader.seek(nextOffset, 0);

                    // The reader must be on the pointer here. fixStripByteCounts reads it and
                    // seeks back, leaving it for the next loop pass.
                    fixStripByteCounts(options, reader, position, nextOffset);

                    // A directory with no entries ends the walk; frames already collected are
                    // still returned.
                    if (ifdBlock.entries.length <= 0) {
                        break;
                    }

                    final int imageHeight = TypeCasts.toIntChecked(options.getImageLength(), 10);
                    final int width = TypeCasts.toIntChecked(options.getImageWidth(), 10);

                    // Tables found in this IFD replace the carried-over ones; without tag 347 the
                    // previous frame's tables stay in use.
                    final byte[][] jpegTableArr = new byte[][]{jpegTables};
                    extractJpegTables(ifdBlock.entries, jpegTableArr);
                    jpegTables = jpegTableArr[0];

                    // tag 259: Compression
                    if (options.containsTag(259)) {
                        final int compressionId = options.getCompression();
                        // binarySearch returns a negative index for a value not in the list, so
                        // any code outside the list throws here. IFDs without tag 259 skip the
                        // check.
                        if (compressionTypes.binarySearch(compressionId) < 0) {
                            throw new RasterNotSupportedException("Unsupported compression type " + EnumBase.getName(CompressionType.class, options.getCompression()));
                        }
                    }

                    // The decoder receives a new TiffOptions built from options, while the frame
                    // below keeps options itself.
                    final TiffOptions tiffOptions = new TiffOptions(options);
                    final TiffImageDecoder reader1 = new TiffImageDecoder(tiffOptions, width, imageHeight, reader.getStream(), fillMode);
                    // The decoder's reader gets the JPEG tables when it is a HuffmanEncoder and
                    // the raw entries when it is a HuffmanCoder; other readers get neither.
                    final HuffmanEncoder ccittReader = TypeCasts.asInstance(reader1.getReader(), HuffmanEncoder.class);
                    if (ccittReader != null) {
                        ccittReader.setTables(jpegTables);
                    }
                    if (TypeCasts.isInstance(reader1.getReader(), HuffmanCoder.class)) {
                        TypeCasts.asInstance(reader1.getReader(), HuffmanCoder.class).setEntries(ifdBlock.entries);
                    }

                    final TiffFrame frame = new TiffFrame(options, width, imageHeight, reader1);
                    // Maps the slots into ExifTags: self-referencing pointers become image
                    // entries, the 34665 directory becomes the Exif entries and the 34853
                    // directory the GPS entries. Reversed is true for a BigEndianWriter reader.
                    if (entryGroups.hasEntries()) {
                        final ExifTags exifEntries = new ExifTags();
                        exifEntries.setImageEntries(entryGroups.getExifEntries());
                        exifEntries.setExifEntries(entryGroups.getGpsEntries());
                        exifEntries.setGpsEntries(entryGroups.getInteropEntries());
                        exifEntries.setReversed(TypeCasts.isInstance(reader, BigEndianWriter.class));
                        frame.setExifInfo(exifEntries);
                    }
                    frameList.addItem(frame);
                }
            } while (nextOffset > 0);
            final TiffFrame[] frames = new TiffFrame[frameList.size()];
            frameList.copyToTArray(frames, 0);
            return frames;
        } catch (RuntimeException e) {
            throw new ImageFormatException(StringHelper.concat("Unable to read file. Exception: ", e.getMessage()));
        }
    }

    /**
     * Holds up to three tag arrays; which directory lands in which slot is decided by
     * collectSubIfds.
     */
    private static class EntryGroups {
        private TiffTag[] exifEntries;
        private TiffTag[] gpsEntries;
        private TiffTag[] interopEntries;

        public TiffTag[] getExifEntries() {
            return exifEntries;
        }

        public void setExifEntries(TiffTag[] exifEntries) {
            this.exifEntries = exifEntries;
        }

        public TiffTag[] getGpsEntries() {
            return gpsEntries;
        }

        public void setGpsEntries(TiffTag[] gpsEntries) {
            this.gpsEntries = gpsEntries;
        }

        public TiffTag[] getInteropEntries() {
            return interopEntries;
        }

        public void setInteropEntries(TiffTag[] interopEntries) {
            this.interopEntries = interopEntries;
        }

        /**
         * True when any slot is non-null, even if that array is empty.
         */
        public boolean hasEntries() {
            return getExifEntries() != null
                    || getGpsEntries() != null
                    || getInteropEntries() != null;
        }
    }

    /**
     * One parsed directory: the entries that were kept, plus the count declared in the file, which
     * exceeds entries.length after truncation.
     */
    private static class IfdBlock extends CloneableBase {
        public TiffTag[] entries;
        public long entryCount;

        /**
         * Assigns the array reference, so the source and target share one entries array.
         */
        public void copyTo(IfdBlock result) {
            result.entries = this.entries;
            result.entryCount = this.entryCount;
        }

        public IfdBlock copy() {
            IfdBlock res = new IfdBlock();
            copyTo(res);
            return res;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Two blocks are equal when TypeUtil.areEqual accepts their entry arrays and their
         * declared counts match.
         */
        private boolean isEqualTo(IfdBlock other) {
            return TypeUtil.areEqual(other.entries, this.entries)
                    &&  other.entryCount == this.entryCount
                    ;
        }

        @Override
        public boolean equals(Object obj) {
            if (TypeUtil.referenceEquals(null, obj))
                return false;
            if (TypeUtil.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof IfdBlock))
                return false;
            return this.isEqualTo((IfdBlock) obj);
        }

        /**
         * Calls t1.equals, so a null t1 throws NullPointerException, while a null t2 gives false.
         */
        public static boolean areEqual(IfdBlock t1, IfdBlock t2) {
            return t1.equals(t2);
        }

        /**
         * Both clone and Clone return copy(), a new IfdBlock that shares the entries array.
         */
        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object obj) {
            this.copyTo((IfdBlock) obj);
        }
    }
}
