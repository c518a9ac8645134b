package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.stream;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException;

/**
 * Reverses the PNG row filters: each row of the input starts with its filter type (0 none, 1 sub,
 * 2 up, 3 average, 4 Paeth) followed by the filtered bytes; the output holds the raw rows back to
 * back without the filter bytes.
 */
public class StreamDecoder {
    private final int stride;
    private final int bytesPerPixel;

    /**
     * @param stride       bytes in a row, without the filter byte
     * @param bitDepth     bits per sample
     * @param channelCount samples per pixel
     */
    public StreamDecoder(int stride, int bitDepth, int channelCount) {
        this.stride = stride;
        // Filters work on whole bytes: pixels smaller than a byte count as one byte.
        this.bytesPerPixel = Math.max(1, bitDepth * channelCount / 8);
    }

    public byte[] decode(byte[] data) {
        int rows = data.length / (stride + 1);
        byte[] result = new byte[rows * stride];
        for (int row = 0; row < rows; row++) {
            int in = row * (stride + 1);
            int filter = data[in++] & 0xFF;
            int out = row * stride;
            int prev = out - stride;
            for (int i = 0; i < stride; i++) {
                int x = data[in + i] & 0xFF;
                int a = i >= bytesPerPixel ? result[out + i - bytesPerPixel] & 0xFF : 0;
                int b = row > 0 ? result[prev + i] & 0xFF : 0;
                int c = row > 0 && i >= bytesPerPixel ? result[prev + i - bytesPerPixel] & 0xFF : 0;
                int value;
                switch (filter) {
                    case 0:
                        value = x;
                        break;
                    case 1:
                        value = x + a;
                        break;
                    case 2:
                        value = x + b;
                        break;
                    case 3:
                        value = x + ((a + b) >> 1);
                        break;
                    case 4:
                        value = x + paeth(a, b, c);
                        break;
                    default:
                        throw new ImageException("Unknown PNG filter type " + filter + ".");
                }
                result[out + i] = (byte) value;
            }
        }
        return result;
    }

    private static int paeth(int a, int b, int c) {
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        if (pa <= pb && pa <= pc) {
            return a;
        }
        return pb <= pc ? b : c;
    }
}
