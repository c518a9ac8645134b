package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Undoes the predictor of Flate and LZW encoded data (the Predictor entry of the decode
 * parameters): 2 is the TIFF horizontal differencing predictor, 10 and up are the PNG predictors,
 * where each row starts with its own filter type byte (0 None, 1 Sub, 2 Up, 3 Average, 4 Paeth).
 */
public final class PartContext
{
    private PartContext()
    {
    }

    /**
     * Reads the predicted rows from the source and writes the restored rows to the target.
     *
     * @param predictor The Predictor value; below 2 the data is copied unchanged.
     * @param colors Interleaved color components per sample.
     * @param bitsPerComponent Bits of each color component (1, 2, 4, 8 or 16).
     * @param columns Samples in a row.
     * @param bufferSize Size of the chunks the data is copied in when there is no predictor.
     */
    public static void applyPredictor(int predictor, int colors, int bitsPerComponent, int columns,
                                      SeekableStream source, SeekableStream target, int bufferSize)
    {
        if (predictor < 2)
        {
            byte[] buffer = new byte[bufferSize];
            int read;
            while ((read = source.read(buffer, 0, buffer.length)) > 0)
            {
                target.write(buffer, 0, read);
            }
            return;
        }

        int bitsPerPixel = colors * bitsPerComponent;
        int bytesPerPixel = (bitsPerPixel + 7) / 8;
        int rowLength = (columns * bitsPerPixel + 7) / 8;
        byte[] row = new byte[rowLength];
        byte[] previous = new byte[rowLength];

        while (true)
        {
            int rowPredictor = predictor;
            if (predictor >= 10)
            {
                int type = source.readByte();
                if (type == -1)
                {
                    return;
                }
                rowPredictor = type + 10;
            }

            int length = 0;
            int read;
            while (length < rowLength && (read = source.read(row, length, rowLength - length)) > 0)
            {
                length += read;
            }
            if (length == 0)
            {
                return;
            }

            switch (rowPredictor)
            {
                case 2:
                    undoTiffPredictor(row, colors, bitsPerComponent, columns, bytesPerPixel);
                    break;
                case 11:
                    for (int p = bytesPerPixel; p < rowLength; p++)
                    {
                        row[p] = (byte) (row[p] + row[p - bytesPerPixel]);
                    }
                    break;
                case 12:
                    for (int p = 0; p < rowLength; p++)
                    {
                        row[p] = (byte) (row[p] + previous[p]);
                    }
                    break;
                case 13:
                    for (int p = 0; p < rowLength; p++)
                    {
                        int left = p >= bytesPerPixel ? row[p - bytesPerPixel] & 0xFF : 0;
                        int up = previous[p] & 0xFF;
                        row[p] = (byte) (row[p] + ((left + up) >> 1));
                    }
                    break;
                case 14:
                    for (int p = 0; p < rowLength; p++)
                    {
                        int left = p >= bytesPerPixel ? row[p - bytesPerPixel] & 0xFF : 0;
                        int up = previous[p] & 0xFF;
                        int upLeft = p >= bytesPerPixel ? previous[p - bytesPerPixel] & 0xFF : 0;
                        row[p] = (byte) (row[p] + paeth(left, up, upLeft));
                    }
                    break;
                default:
                    // 10 (None) and unknown row types leave the row as it is.
                    break;
            }

            target.write(row, 0, length);
            byte[] swap = previous;
            previous = row;
            row = swap;
        }
    }

    /**
     * Each component is stored as the difference to the same component of the sample on its left.
     */
    private static void undoTiffPredictor(byte[] row, int colors, int bitsPerComponent, int columns, int bytesPerPixel)
    {
        if (bitsPerComponent == 8)
        {
            for (int p = bytesPerPixel; p < row.length; p++)
            {
                row[p] = (byte) (row[p] + row[p - bytesPerPixel]);
            }
        }
        else if (bitsPerComponent == 16)
        {
            for (int p = bytesPerPixel; p + 1 < row.length; p += 2)
            {
                int value = ((row[p] & 0xFF) << 8) + (row[p + 1] & 0xFF)
                        + ((row[p - bytesPerPixel] & 0xFF) << 8) + (row[p - bytesPerPixel + 1] & 0xFF);
                row[p] = (byte) (value >> 8);
                row[p + 1] = (byte) value;
            }
        }
        else if (bitsPerComponent == 1 || bitsPerComponent == 2 || bitsPerComponent == 4)
        {
            int mask = (1 << bitsPerComponent) - 1;
            int[] previousSample = new int[colors];
            int bit = 0;
            for (int column = 0; column < columns; column++)
            {
                for (int c = 0; c < colors; c++)
                {
                    int shift = 8 - bitsPerComponent - (bit & 7);
                    int index = bit >> 3;
                    int value = ((row[index] >> shift) + previousSample[c]) & mask;
                    row[index] = (byte) ((row[index] & ~(mask << shift)) | (value << shift));
                    previousSample[c] = value;
                    bit += bitsPerComponent;
                }
            }
        }
    }

    private static int paeth(int left, int up, int upLeft)
    {
        int estimate = left + up - upLeft;
        int distanceLeft = Math.abs(estimate - left);
        int distanceUp = Math.abs(estimate - up);
        int distanceUpLeft = Math.abs(estimate - upLeft);
        if (distanceLeft <= distanceUp && distanceLeft <= distanceUpLeft)
        {
            return left;
        }
        return distanceUp <= distanceUpLeft ? up : upLeft;
    }
}
