/*
 * Reads, holds and writes a picture record made of a record header, a one-byte mode and the
 * picture bytes. readInternal picks the concrete subclass from the detected image format, or by
 * decoding the image, and fills content and length; readContent and writeContent handle the stored
 * layout, and getContentSize measures exactly what writeContent emits.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.openxml.ImageHeaderReader;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.Guid;

public abstract class PictureData extends BlipContent {
    private byte mode;

    public final byte getMode() {
        return mode;
    }

    public final void setMode(byte value) {
        mode = value;
    }

    PictureData(int instance, short type) {
        super(instance, (byte) 0);
        getHeader().setRecInstance(instance);
        getHeader().setRecType((type));
        // New records start with mode 0xFF; readContent replaces it with the byte read from the
        // stream.
        setMode((byte) 0xFF);
    }

    public static PictureData read(MemoryStream stream) {
        // No fallback: an ArgumentException from decoding is rethrown, so the recType passed here
        // is never used.
        return readInternal(stream, false, 0x1);
    }

    public static PictureData readWithFallback(MemoryStream stream, int recType) {
        return readInternal(stream, true, recType);
    }

    private static PictureData readInternal(MemoryStream stream, boolean fallback, int recType) {
        PictureData result = null;
        ImageHeaderReader imgData = new ImageHeaderReader(stream);
        boolean useFallback = true;
        // Format 0 gives a BitmapRecord and formats 1 and 2 a VectorRecord; any other format, or
        // an unreadable header, goes to the decoding path below.
        if (imgData.readHeader() && (imgData.getFormat() == 0 || imgData.getFormat() == 1
                || imgData.getFormat() == 2)) {
            if (imgData.getFormat() == 0) {
                result = new BitmapRecord();
            } else if (imgData.getFormat() == 2 || imgData.getFormat() == 1) {
                result = new VectorRecord();
            }

            result.setContent(stream.toArray());
            result.setBytes(result.getData());
            useFallback = false;
            result.getHeader().setRecLen((1 + result.getRecHeader().toBytes().length));
        }

        if (useFallback /* failed to determine format */) {
            // form initial result
            result = new VectorRecord();
            try {
                // keep EMF data as is, otherwise re-encode the image
                stream.setPosition((long) 0);
                Bitmap metafile = new Bitmap(stream);
                Guid rawFormatGuid = metafile.getRawFormat().getGuid();
                Guid emfGuid = ImageFormat.getEmf().getGuid();
                // EMF input is stored unchanged as an EmfRecord; any other decodable image is
                // re-encoded to PNG and kept in the VectorRecord created above.
                if (Guid.areEqual(rawFormatGuid, emfGuid)) {
                    result = new EmfRecord();
                    result.setContent(stream.toArray());
                } else {
                    MemoryStream bitmapStream = new MemoryStream();
                    metafile.save(bitmapStream, ImageFormat.getPng());
                    bitmapStream.close();
                    result.setContent(bitmapStream.toArray());
                }
                metafile.dispose();
                result.setBytes(result.getData());
                result.getHeader().setRecLen((1 + result.getRecHeader().toBytes().length));
            } catch (ArgumentException e) {
                // In fallback mode the raw bytes are kept and the record class comes from recType:
                // 0x05, 0x06, 0x07 or 0x11; any other value throws NotImplementedException.
                if (!fallback) {
                    throw e;
                }

                ValueHelper.swallow(e);
                switch (recType) {
                    case 0x05:
                        result = new BitmapRecord();
                        break;
                    case 0x06:
                        result = new VectorRecord();
                        break;
                    case 0x07:
                        result = new UnknownRecord();
                        break;
                    case 0x11:
                        result = new EmfRecord();
                        break;
                    default:
                        throw new NotImplementedException();
                }
                result.setContent(stream.toArray());
                result.setBytes(result.getData());
                result.getHeader().setRecLen((1 + result.getRecHeader().toBytes().length));
            }
        }
        return result;
    }

    @Override
    public byte[] getBytes() {
        byte[] result;

        // Blip type 7 data is converted from DIB to BMP on the way out; every other type returns
        // the stored data as is.
        if (getBlipType() == 7) {
            result = DibBitmapConverter.dibToBmp(getData());
        } else {
            result = getData();
        }
        return result;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        setContentLength(readHeader(reader).getLength());

        setMode(reader.readByte());
        int recordHeaderSize = 1;

        // An odd instance means a 16-byte block follows the mode byte. The block is skipped, and
        // the instance has its low bit cleared, e.g. 0x6E1 becomes 0x6E0.
        if ((getHeader().getRecInstance() & 1) > 0) {
            reader.readBytes(16);
            recordHeaderSize += 16;

            getHeader().setRecInstance(getHeader().getRecInstance() & ~1);
        }

        // Subtracts 16 and the bytes read after the header; e.g. a record length of 1017 gives
        // 1000 content bytes for an even instance and 984 for an odd one.
        long contentLength = (long) getHeader().getRecLen() - 16 - recordHeaderSize;
        long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
        // Rejects a negative length or one longer than the bytes left in the stream before
        // reading, so a corrupt length fails here with an exception.
        if (contentLength < 0 || contentLength > remaining) {
            throw new com.aspose.slides.exceptions.Exception("Invalid picture record length.");
        }

        setContent(reader.readBytes((int) contentLength));
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // Write the header
        writer.writeBytes(getRecHeader().toBytes());

        // Write pic mode.
        writer.writeByte(getMode());

        // Finally write the picture data
        writer.writeBytes(getData());
    }

    @Override
    public int getContentSize() {
        // Must stay in step with writeContent: header bytes, one mode byte, then the data.
        return getRecHeader().toBytes().length + 1 + getData().length;
    }
}
