package com.aspose.slides.internal.imagedetect;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryReader;

/**
 * Reads the size and resolution from the first image directory of TIFF data (also the EXIF
 * block of a JPEG file). Data that is not TIFF reads as invalid, with size and resolution 0.
 */
public class TiffReader {
    private final byte[] data;
    private boolean littleEndian;
    private boolean valid;
    private int width;
    private int height;
    private double xResolution;
    private double yResolution;

    public TiffReader(byte[] data) {
        this.data = data;
        read();
    }

    /**
     * Reads TIFF data that starts at the reader's position and runs to the end of its stream.
     */
    public TiffReader(BinaryReader reader) {
        SeekableStream stream = reader.getStream();
        int length = (int) Math.max(0, stream.getLength() - stream.getPosition());
        byte[] bytes = new byte[length];
        int done = 0;
        while (done < length) {
            int n = stream.read(bytes, done, length - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        this.data = bytes;
        read();
    }

    public static boolean isValidTiff(byte[] data) {
        return new TiffReader(data).isValid();
    }

    public boolean isValid() {
        return valid;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Horizontal dots per inch; 0 when not given.
     */
    public double getXResolution() {
        return xResolution;
    }

    public double getYResolution() {
        return yResolution;
    }

    private void read() {
        if (data == null || data.length < 8) {
            return;
        }
        if (data[0] == 'I' && data[1] == 'I') {
            littleEndian = true;
        } else if (!(data[0] == 'M' && data[1] == 'M')) {
            return;
        }
        if (u16(2) != 42) {
            return;
        }
        long ifd = u32(4);
        if (ifd < 8 || ifd + 2 > data.length) {
            return;
        }
        valid = true;
        int count = u16((int) ifd);
        int unit = 2;
        for (int i = 0; i < count; i++) {
            int entry = (int) ifd + 2 + i * 12;
            if (entry + 12 > data.length) {
                break;
            }
            int tag = u16(entry);
            int type = u16(entry + 2);
            switch (tag) {
                case 256:
                    width = (int) value(entry, type);
                    break;
                case 257:
                    height = (int) value(entry, type);
                    break;
                case 282:
                    xResolution = rational(entry);
                    break;
                case 283:
                    yResolution = rational(entry);
                    break;
                case 296:
                    unit = (int) value(entry, type);
                    break;
                default:
                    break;
            }
        }
        // unit 3 is centimetres, 1 gives no absolute resolution
        if (unit == 3) {
            xResolution *= 2.54;
            yResolution *= 2.54;
        } else if (unit == 1) {
            xResolution = 0;
            yResolution = 0;
        }
    }

    /**
     * A SHORT (3) or LONG (4) value stored in the entry itself.
     */
    private long value(int entry, int type) {
        return type == 3 ? u16(entry + 8) : u32(entry + 8);
    }

    /**
     * A RATIONAL value, stored at the offset the entry gives.
     */
    private double rational(int entry) {
        long offset = u32(entry + 8);
        if (offset + 8 > data.length) {
            return 0;
        }
        long numerator = u32((int) offset);
        long denominator = u32((int) offset + 4);
        return denominator == 0 ? 0 : (double) numerator / denominator;
    }

    private int u16(int at) {
        int a = data[at] & 0xFF;
        int b = data[at + 1] & 0xFF;
        return littleEndian ? a | (b << 8) : (a << 8) | b;
    }

    private long u32(int at) {
        long a = u16(at);
        long b = u16(at + 2);
        return littleEndian ? a | (b << 16) : (a << 16) | b;
    }
}
