package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * Base of the block-transfer records: the bitmaps they carry, either a device-independent bitmap
 * (DIB) or an old device-dependent one, and the copy of a bitmap onto a rectangle under a raster
 * operation.
 */
public abstract class BitmapRecordHandler extends ShapeRecordHandler {
    /**
     * True when the record carries a bitmap: the forms without one have their fixed size (the
     * parameter word count in the high byte of the function, plus the three header words).
     */
    protected static boolean hasBitmap(WmfRecord record) {
        return record.getSize() != (record.getType() >> 8) + 3;
    }

    /**
     * The raster operation in the first two words of the record.
     */
    protected static int getRop(WmfRecord record) {
        return ByteConverter.toInt32(record.getParameters(), 0);
    }

    /**
     * The device-independent bitmap stored from the byte offset (its header, color table and
     * pixels), read as a BMP file with a file header put in front; null when it cannot be read.
     */
    protected static Bitmap readDib(WmfRecord record, int offset) {
        byte[] parameters = record.getParameters();
        if (parameters.length - offset < 16) {
            return null;
        }
        int headerSize = ByteConverter.toInt32(parameters, offset);
        int bitCount = headerSize == 12 ? ByteConverter.toUInt16(parameters, offset + 10)
                : ByteConverter.toUInt16(parameters, offset + 14);
        int colors = 0;
        int masks = 0;
        if (headerSize >= 40) {
            colors = ByteConverter.toInt32(parameters, offset + 32);
            int compression = ByteConverter.toInt32(parameters, offset + 16);
            if (headerSize == 40 && (compression == 3 || compression == 6)) {
                masks = compression == 3 ? 12 : 16;
            }
        }
        if (colors == 0 && bitCount <= 8) {
            colors = 1 << bitCount;
        }
        int entrySize = headerSize == 12 ? 3 : 4;
        int length = parameters.length - offset;
        int dataOffset = 14 + headerSize + masks + colors * entrySize;
        byte[] file = new byte[14 + length];
        file[0] = 'B';
        file[1] = 'M';
        putInt(file, 2, file.length);
        putInt(file, 10, dataOffset);
        System.arraycopy(parameters, offset, file, 14, length);
        try {
            return new Bitmap(new MemoryStream(file));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /**
     * The device-dependent bitmap stored from the byte offset: its type, width, height, bytes per
     * scan line, planes and bits per pixel, a reserved pointer, then the scan lines from the top.
     * One-bit pixels are black where 0 and white where 1; 24 and 32-bit pixels are blue, green
     * and red. Null for another depth.
     */
    protected static Bitmap readBitmap16(WmfRecord record, int offset) {
        byte[] parameters = record.getParameters();
        if (parameters.length - offset < 14) {
            return null;
        }
        int width = ByteConverter.toInt16(parameters, offset + 2);
        int height = ByteConverter.toInt16(parameters, offset + 4);
        int stride = ByteConverter.toInt16(parameters, offset + 6);
        int bitsPixel = parameters[offset + 9] & 0xFF;
        int bits = offset + 14;
        if (width <= 0 || height <= 0 || parameters.length < bits + stride * height
                || (bitsPixel != 1 && bitsPixel != 24 && bitsPixel != 32)) {
            return null;
        }
        Bitmap bitmap = new Bitmap(width, height);
        for (int y = 0; y < height; y++) {
            int line = bits + y * stride;
            for (int x = 0; x < width; x++) {
                int rgb;
                if (bitsPixel == 1) {
                    rgb = (parameters[line + x / 8] >> (7 - x % 8) & 1) != 0 ? 0xFFFFFF : 0;
                } else {
                    int pixel = line + x * (bitsPixel / 8);
                    rgb = (parameters[pixel + 2] & 0xFF) << 16 | (parameters[pixel + 1] & 0xFF) << 8
                            | parameters[pixel] & 0xFF;
                }
                bitmap.setPixel(x, y, CaseOption.fromArgb(0xFF000000 | rgb));
            }
        }
        return bitmap;
    }

    /**
     * Copies the source rectangle of the bitmap onto the destination rectangle when the raster
     * operation uses a source and there is a bitmap; otherwise paints the destination as the
     * operation does without one.
     */
    protected static void transfer(Graphics context, WmfRenderState state, Bitmap bitmap, RectangleF dest,
                                   RectangleF source, int rop) {
        boolean usesSource = (((rop >>> 2) ^ rop) & 0x00330000) != 0;
        if (bitmap == null || !usesSource) {
            fillRop(context, state, dest, rop);
            return;
        }
        applyMapping(context, state);
        context.drawImage(bitmap, dest, source, 2);
    }

    private static void putInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
        buffer[offset + 3] = (byte) (value >> 24);
    }
}
