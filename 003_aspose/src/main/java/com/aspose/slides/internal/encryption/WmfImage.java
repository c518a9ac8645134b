/*
 * Holds a metafile picture record whose data is stored compressed by default, along with bounds,
 * two scale values, sizes and a compression byte. The static factories read a whole image stream,
 * drop a leading 22-byte placeable header when its key matches, compress the rest and fill the
 * fields. For record types other than 0x02, toBytes rebuilds a 22-byte placeable header from the
 * bounds and scale values in front of the decompressed data. readContent and writeContent carry
 * the fields and data in the record layout.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.compression.Compressor;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.conversion.ValueConverter;

public abstract class WmfImage extends BlipContent {
    /**
     * Length of the whole input, placeable header included, not of the stored compressed data.
     */
    protected long dataSize;
    int left;
    int top;
    int right;
    int bottom;
    int inchX;
    int inchY;
    /**
     * 0 means the data is stored compressed and 0xFE that it is stored as is; other values make
     * writeData throw and getBytes return null.
     */
    int compressionMode;
    protected byte format;

    WmfImage(int instance, short type) {
        super(instance, (byte) 0);
        getHeader().setRecInstance(instance);
        getHeader().setRecType(type);
    }

    public static WmfImage fromRaster(ImageBase pres, SeekableStream imgStream) {
        // Passes the image size times 12700 as the two scale values; e.g. a 720 by 540 size gives
        // 9144000 and 6858000.
        int pointToEmuCoefficient = 12700;
        Rectangle2 slideSize = new Rectangle2(0, 0, pres.getSize().getWidth(), pres.getSize().getHeight());
        return fromRasterScaled(pres, slideSize.getWidth() * pointToEmuCoefficient,
                slideSize.getHeight() * pointToEmuCoefficient, imgStream);
    }

    public static WmfImage loadFromGraphics(Metafile graphicsMetafile, SeekableStream imgStream) {
        // Same idea with the metafile header's width and height times 9525; e.g. a width of 100
        // gives 952500.
        int pixelToEmuCoefficient = 9525;
        Rectangle2 slideSize = graphicsMetafile.getHeader().duplicate();
        return createWithDpi(graphicsMetafile, slideSize.getWidth() * pixelToEmuCoefficient,
                slideSize.getHeight() * pixelToEmuCoefficient, imgStream);
    }

    public static WmfImage createWithDpi(Metafile metafile, int horizontalDpi, int verticalDpi,
                                         SeekableStream imgStream) {
        byte[] dataWmz = new byte[(int) imgStream.getLength()];
        imgStream.read(dataWmz, 0, dataWmz.length);
        WmfImage record = null;
        int startIndex = 0;
        // EMF data is kept whole in a RawWmfImage; other data goes to a PlaceableWmfImage and is
        // checked for the key below.
        if (ImageFormats.isEmf(dataWmz)) {
            record = new RawWmfImage();
        } else {
            record = new PlaceableWmfImage();

            // This integer always contains the value 0x9AC6CDD7.
            int key1 = BinaryConverter.readUInt16(dataWmz, 0);
            int key2 = BinaryConverter.readUInt16(dataWmz, 2);

            // Both halves must match; otherwise the data is compressed from offset 0.
            if (key1 == 0xCDD7 && key2 == 0x9AC6) {
                // Skip the 22-byte placeable header.
                startIndex = 22;
            }
        }

        MemoryStream source = new MemoryStream(dataWmz, startIndex, dataWmz.length - startIndex, false);
        try {
            // Only the bytes from startIndex on are compressed, while setBytes below gets the full
            // input.
            record.setContent(Compressor.compressStream(source, 1));
        } finally {
            if (source != null)
                source.dispose();
        }
        // dataSize counts the whole input, so for input with a placeable header it is 22 more than
        // the bytes that were compressed.
        record.dataSize = dataWmz.length & 0xffffFFFFL;

        // Bounds come from the metafile header here; fromRasterScaled uses the bitmap size
        // instead.
        Rectangle2 srcRect = metafile.getHeader().duplicate();
        record.left = srcRect.getLeft();
        record.top = srcRect.getTop();
        record.right = srcRect.getRight();
        record.bottom = srcRect.getBottom();
        record.inchX = horizontalDpi;
        record.inchY = verticalDpi;
        // Mode 0 tells writeData and getBytes to decompress the stored content.
        record.compressionMode = 0x00000000;
        // The cast keeps the low byte, so format is stored as 0xFE.
        record.format = (byte) 0xFFFFFFFE;
        record.setBytes(dataWmz);

        return record;
    }

    /**
     * Same steps as createWithDpi, except the bounds come from the bitmap size.
     */
    public static WmfImage fromRasterScaled(ImageBase pres, int horizontalDpi, int verticalDpi,
                                                  SeekableStream imgStream) {
        byte[] dataWmz = new byte[(int) imgStream.getLength()];
        imgStream.read(dataWmz, 0, dataWmz.length);
        WmfImage record = null;
        int startIndex = 0;
        if (ImageFormats.isEmf(dataWmz)) {
            record = new RawWmfImage();
        } else {
            record = new PlaceableWmfImage();

            // This integer always contains the value 0x9AC6CDD7.
            int key1 = BinaryConverter.readUInt16(dataWmz, 0);
            int key2 = BinaryConverter.readUInt16(dataWmz, 2);

            if (key1 == 0xCDD7 && key2 == 0x9AC6) {
                // Skip the 22-byte placeable header.
                startIndex = 22;
            }
        }
        MemoryStream source = new MemoryStream(dataWmz, startIndex, dataWmz.length - startIndex, false);
        try {
            record.setContent(Compressor.compressStream(source, 1));
        } finally {
            if (source != null)
                source.dispose();
        }
        record.dataSize = dataWmz.length & 0xffffFFFFL;

        // Bounds start at the origin and take their extent from the image size, unlike
        // createWithDpi.
        Rectangle2 srcRect = new Rectangle2(0, 0, pres.getSize().getWidth(), pres.getSize().getHeight());
        record.left = srcRect.getLeft();
        record.top = srcRect.getTop();
        record.right = srcRect.getRight();
        record.bottom = srcRect.getBottom();
        record.inchX = horizontalDpi;
        record.inchY = verticalDpi;
        record.compressionMode = 0x00000000;
        record.format = (byte) 0xFFFFFFFE;
        record.setBytes(dataWmz);

        return record;
    }

    /**
     * Builds the placeable header for the MetafileBlip.
     */
    final byte[] buildPlaceableHeader() {
        int emuPerInch = 914400;
        int emuPerTwoInches = 1828800;
        int height = bottom - top;
        int width = right - left;
        int checksum = 0;
        byte[] arr = new byte[22];
        int pos = 0;
        // Each of the ten 16-bit words before the checksum is XORed into it, the 32-bit key as its
        // low and high halves.
        BinaryConverter.writeUInt32(arr, pos, 0x9AC6CDD7L);
        checksum ^= ((0x9AC6CDD7) & 0xffff);
        checksum ^= (((0x9AC6CDD7) >>> 16) & 0xffff);

        pos += 4;
        int valHandle = 0;
        BinaryConverter.writeInt16(arr, pos, valHandle);
        checksum ^= valHandle;

        pos += 2;
        int valLeft = left;
        BinaryConverter.writeInt16(arr, pos, valLeft);
        checksum ^= valLeft & 0xffff;
        pos += 2;
        int valTop = top;
        BinaryConverter.writeInt16(arr, pos, valTop);
        checksum ^= valTop & 0xffff;
        pos += 2;
        int valRight = right;
        BinaryConverter.writeInt16(arr, pos, valRight);
        checksum ^= valRight & 0xffff;
        pos += 2;
        int valBottom = bottom;
        BinaryConverter.writeInt16(arr, pos, valBottom);
        checksum ^= valBottom & 0xffff;
        pos += 2;

        // With either scale value zero the field keeps 96, which also avoids dividing by zero.
        int si = 96;
        if (inchX != 0 && inchY != 0) {
            // Each axis gives q = size * 1828800 / scale, with the scale read as unsigned, then (q
            // + (q & 1)) >> 1 halves q rounding up; the two halves are summed and halved again.
            // E.g. width 1000 with inchX 9144000 gives q 200 and 100, height 750 with inchY
            // 6858000 also gives 100, so the field is 100.
            si = (int) ((ValueConverter.toInt64Clamped((width), 9) *
                                 ValueConverter.toInt64Clamped(emuPerTwoInches, 9) /
                                 ((long) inchX & 0x00000000FFFFFFFFL))
                                + ((ValueConverter.toInt64Clamped((width), 9) *
                                            ValueConverter.toInt64Clamped(emuPerTwoInches, 9) /
                                            ((long) inchX & 0x00000000FFFFFFFFL)) & 1)) >> 1;
            si += (int) ((ValueConverter.toInt64Clamped((height), 9) *
                                  ValueConverter.toInt64Clamped(emuPerTwoInches, 9) /
                                  ((long) inchY & 0x00000000FFFFFFFFL))
                                 + ((ValueConverter.toInt64Clamped((height), 9) *
                                             ValueConverter.toInt64Clamped(emuPerTwoInches, 9) /
                                             ((long) inchY & 0x00000000FFFFFFFFL)) & 1)) >> 1;

            si = si >> 1;
        }

        // Only the low 16 bits are written and folded into the checksum.
        BinaryConverter.writeInt16(arr, pos, si & 0xffff);
        checksum ^= ((si) & 0xffff);

        pos += 2;
        int hReserved = 0;
        BinaryConverter.writeInt16(arr, pos, hReserved);
        checksum ^= hReserved;

        pos += 2;
        int rReserved = 0;
        BinaryConverter.writeInt16(arr, pos, rReserved);
        checksum ^= rReserved;

        pos += 2;
        // The checksum fills the last two bytes, making 4 + 2 + 8 + 2 + 2 + 2 + 2 = 22 in all.
        BinaryConverter.writeInt16(arr, pos, checksum);
        pos += 2;
        return arr;
    }

    public final byte[] toBytes() {
        MemoryStream ms = new MemoryStream();
        // Record type 0x02 gets only the data; every other type is prefixed with the rebuilt
        // placeable header.
        if (this.getRecType() != 0x02) {
            byte[] arr = buildPlaceableHeader();
            ms.write(arr, 0, arr.length);
        }
        writeData(ms);
        return ms.toArray();
    }

    public void writeData(SeekableStream stream) {
        switch (compressionMode) {
            case 0x00000000:
                // Mode 0 data is decompressed before writing; mode 0xFE data is written as stored.
                byte[] compressedData = Compressor.decompress(getData(), 0, 1);
                stream.write(compressedData, 0, compressedData.length);
                break;
            case 0x000000FE:


                stream.write(getData(), 0, getData().length);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        "Unknown metafile compression method.");
        }
    }

    @Override
    public byte[] getBytes() {
        byte[] result;
        // Unlike writeData, an unknown mode yields null here rather than an exception.
        switch (compressionMode) {
            case 0x00000000:
                result = Compressor.decompress(getData(), 0, 1);
                break;
            case 0x000000FE:
                result = getData();
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int streamStartPos = (int) reader.getStream().getPosition();
        // Fix the instance.
        if ((getHeader().getRecInstance() & 1) > 0) {
            reader.readBytes(16);
            getHeader().setRecInstance(getHeader().getRecInstance() & ~1);
        }

        setContentLength(readHeader(reader).getLength());

        dataSize = reader.readUInt32();
        left = reader.readInt32();
        top = reader.readInt32();
        right = reader.readInt32();
        bottom = reader.readInt32();
        inchX = reader.readInt32();
        inchY = reader.readInt32();
        int imgSize = reader.readInt32();
        // Masked to 0..255 so a stored 0xFE byte compares equal to the 0xFE case in writeData and
        // getBytes.
        compressionMode = reader.readByte() & 0xFF;
        format = reader.readByte();

        // imgSize, not the record length, sets how many content bytes are read.
        setContent(reader.readBytes(imgSize));

        // Seeks to the start position plus the record length, so bytes left over past the image
        // are skipped.
        reader.getStream().setPosition((long) streamStartPos + getHeader().getRecLen());
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // Write the header
        writer.writeBytes(getRecHeader().toBytes());

        // Write dataSize (image size).
        writer.writeUInt32(dataSize & 0xffffFFFFL);

        writer.writeInt32(left);
        writer.writeInt32(top);
        writer.writeInt32(right);
        writer.writeInt32(bottom);
        writer.writeInt32(inchX);
        writer.writeInt32(inchY);
        // The size field is written from the current data length, so it always matches the bytes
        // that follow.
        writer.writeInt32(getData().length);
        writer.writeByte((byte) compressionMode);
        writer.writeByte(format);

        // Finally write the picture data
        writer.writeBytes(getData());
    }

    @Override
    public int getContentSize() {
        // 32 covers dataSize, the six bound and scale integers and the size field, 4 bytes each; 2
        // covers the compression and format bytes.
        return getRecHeader().toBytes().length + 32 + 2 + getData().length;
    }


    public final int getInchX() {
        return inchX;
    }


    public final int getInchY() {
        return inchY;
    }
}
