/*
 * Picture record that keeps raw image bytes in one of three subclasses, chosen from the image's
 * detected format or, as a fallback, from a caller's version number. The parse methods fill the
 * raw data, derive a uid from it with loadUuid, and set the header length to the uid length plus
 * one. The record body is the uid, one flags byte and the raw data. readBody reads this layout,
 * while writeRecordData and getSize write and measure it.
 */
package com.aspose.slides.records;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.javaio.wrappers.HuffmanEncoder;
import com.aspose.slides.ms.javaio.wrappers.HuffmanWriter;
import com.aspose.slides.gradientfill.ImageInfo;
import com.aspose.slides.gradientfill.Util;

import java.awt.geom.Dimension2D;
import java.io.OutputStream;

public abstract class EncryptionInfo extends ImageBlip {

    /**
     * The type goes to the base constructor and is also set on the header together with the
     * instance. Flags start at -1, which is all bits set.
     */
    EncryptionInfo(int type, short instance)  {
        super(type, (byte)0);
        getHeader().setType(type);
        getHeader().setInstance(instance);
        setFlags((byte)-1);
    }

    private byte flags;
    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte value) {
        flags = value;
    }

    /**
     * A JPEG bitmap becomes an RC4EncryptionInfo holding JPEG bytes. Any other raw format becomes
     * a StandardEncryptionInfo re-encoded as PNG.
     */
    public static EncryptionInfo parseFromReader(Bitmap imageFormatInfo) {
        EncryptionInfo encryptionInfo;
        ImageFormat format;

        if (imageFormatInfo.getRawFormat().equals(ImageFormat.getJpeg())) {
            encryptionInfo = new RC4EncryptionInfo();
            format = ImageFormat.getJpeg();
        } else {
            encryptionInfo = new StandardEncryptionInfo();
            format = ImageFormat.getPng();
        }

        ByteStream stream = new ByteStream();
        imageFormatInfo.save(stream, format);
        stream.close();

        encryptionInfo.setRawData(stream.toArray());
        encryptionInfo.loadUuid(encryptionInfo.getRawData());
        encryptionInfo.getHeader().setLength(encryptionInfo.getUid().toByteArray().length + 1);

        return encryptionInfo;
    }
    public static EncryptionInfo parseFromStream(ByteStream stream) {
        // Not silent, so a decode failure in parseInternal propagates. The version is only read on
        // the silent failure path, so 1 is never used here.
        return parseInternal(stream, false, 1);
    }

    public static EncryptionInfo parseFromBytes(byte[] data) {
        return parseFromStream(new ByteStream(data));
    }

    static EncryptionInfo parseFromStreamWithVersion(ByteStream stream, int version) {
        return EncryptionInfo.parseInternal(stream, true, version);
    }

    public static EncryptionInfo parseFromBytesWithVersion(byte[] data, int version) {
        return parseFromStreamWithVersion(new ByteStream(data), version);
    }

    /**
     * Detected format indices 0, 1 and 2 keep the stream bytes as they are: 0 gives
     * RC4EncryptionInfo, and 1 or 2 gives StandardEncryptionInfo. Anything else is decoded as a
     * Bitmap and stored as PNG.
     */
    private static EncryptionInfo parseInternal(ByteStream stream, boolean silent, int version) {
        EncryptionInfo result = null;
        ImageInfo imageInfo = new ImageInfo(stream);
        boolean createStandard = true;
        if (imageInfo.detectFormat()) {
            int index = imageInfo.getFormatIndex();
            // The inner branches cover exactly 0, 1 and 2, so result is non-null before
            // setRawData.
            if (index == 0 || index == 1 || index == 2) {
                if (index == 0) {
                    result = new RC4EncryptionInfo();
                } else if (index == 2 || index == 1) {
                    result = new StandardEncryptionInfo();
                }
                result.setRawData(stream.toArray());
                result.loadUuid(result.getRawData());
                result.getHeader().setLength(result.getUid().toByteArray().length + 1);

                createStandard = false;
            }
        }

        if (createStandard) {
            result = new StandardEncryptionInfo();
            try {
                // The stream is rewound so the Bitmap decodes from the first byte, whatever format
                // detection read.
                stream.setPosition(0);
                Bitmap imageFormatInfo = new Bitmap(stream);
                ByteStream tempStream = new ByteStream();
                imageFormatInfo.save(tempStream, ImageFormat.getPng());
                tempStream.close();
                imageFormatInfo.dispose();
                result.setRawData(tempStream.toArray());
                result.loadUuid(result.getRawData());
                result.getHeader().setLength(result.getUid().toByteArray().length + 1);
            }
            catch (ArgumentException ex) {
                // A failed decode rethrows unless silent. In silent mode the version picks the
                // class, and the original bytes are kept.
                if (!silent)
                    throw ex;

                Util.ignoreException(ex);
                // For example, version 6 stores the unconverted bytes in a StandardEncryptionInfo.
                // Versions other than 5, 6 and 7 throw UnsupportedOperation.
                switch (version) {
                    case 5:
                        result = new RC4EncryptionInfo();
                        break;
                    case 6:
                        result = new StandardEncryptionInfo();
                        break;
                    case 7:
                        result = new ExtendedEncryptionInfo();
                        break;
                    default:
                        throw new UnsupportedOperation();
                }
                result.setRawData(stream.toArray());
                result.loadUuid(result.getRawData());
                result.getHeader().setLength(result.getUid().toByteArray().length + 1);
            }
        }

        return result;
    }

    @Override
    void writeImageData(FontSource writer) {
        byte[] data = getBytes();
        writer.write(data, 0, data.length);
    }

    @Override
    public void saveTo(OutputStream stream) {
        // The anonymous writer delegates to writeImageData, so the bytes written to stream are
        // those of getBytes.
        HuffmanEncoder.execute(new HuffmanWriter(stream) {
            @Override
            public void writeTo(FontSource target) {
                EncryptionInfo.this.writeImageData(target);
            }
        });
    }

    @Override
    public byte[] getBytes() {
        // Data with format index 7 is converted with BitmapConverter on every call. All other
        // formats return the stored bytes unchanged.
        if (getFormatIndex() == 7)
            return BitmapConverter.convertToBitmap(getRawData());

        return getRawData();
    }

    @Override
    ImageBase convertImage(Dimension2 allowedSize) {
        ImageBase resultImageFormatInfo = null;
        try {
            ByteStream imageStream = null;

            if (getFormatIndex() == 7) {
                imageStream = new ByteStream(BitmapConverter.convertToBitmap(getRawData()), false);
            } else {
                imageStream = new ByteStream(getRawData(), false);
            }

            Bitmap currentFormat = new Bitmap(imageStream);

            // An empty size copies the image at its own size. Otherwise it is resized to the
            // truncated width and height, so 100.7 by 50.2 becomes 100 by 50.
            if (allowedSize.isEmpty())
                resultImageFormatInfo = new Bitmap(currentFormat);
            else
                resultImageFormatInfo = new Bitmap(currentFormat, (int) allowedSize.getWidth(), (int) allowedSize.getHeight());

            currentFormat.dispose();

            imageStream.close();
        }
        catch (SystemException ignore) {
            Util.ignoreException(ignore);
            resultImageFormatInfo = null;
        }

        return resultImageFormatInfo;
    }

    @Override
    public ImageBase convertImageToSize(Dimension2D size) {
        return convertImage(new Dimension2((float) size.getWidth(), (float) size.getHeight()));
    }

    @Override
    protected void readBody(BinaryReader reader) {
        setUuidData(readUuid(reader).copy());

        setFlags(reader.readByte());

        // p counts the body bytes after the uid that are not image data, starting with the flags
        // byte.
        int p = 1;

        // When the instance's low bit is set, 16 extra bytes follow the flags byte. They are
        // skipped and counted in p. Clearing the bit keeps the header consistent with
        // writeRecordData, which never writes them.
        if ((getHeader().getInstance() & 1) > 0) // 16 extra bytes follow; skip them
        {
            reader.readBytes(16);
            p += 16;

            getHeader().setInstance((short)(getHeader().getInstance() & ~0x01));
        }
        // The 0x10 accounts for the uid. For example, a length of 1000 with the extra bytes
        // present gives p = 17 and reads 1000 - 16 - 17 = 967 data bytes.
        setRawData(reader.readBytes((getHeader().getLength() - 0x10 - p)));
    }

    @Override
    public void writeRecordData(CipherOutputStream writer) {
        writer.writeBytes(getUid().toByteArray());
        writer.writeByte(getFlags());
        writer.writeBytes(getRawData());
    }

    @Override
    public int getSize() {
        // Mirrors writeRecordData exactly: uid, flags byte and raw data. The skipped 16 bytes are
        // not counted.
        return getUid().toByteArray().length
                + 1 // flags byte
                + getRawData().length;
    }

}
