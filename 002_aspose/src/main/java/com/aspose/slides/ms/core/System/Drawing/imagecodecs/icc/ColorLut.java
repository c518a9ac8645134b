/*
 * Holds an ICC color lookup table, a grid of samples with outputChannels floats at each point, and
 * maps a pixel through it by trilinear interpolation over the first three input channels. read or
 * readValues fills values from a TagReader. computeOffsets then stores the index steps to the
 * eight corners of a grid cell, and interpolate uses both to replace the pixel's channels with the
 * blended result. computeOffsets must run before interpolate, because interpolate reads offsets.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Color lookup table.
 */
class ColorLut {
    protected byte inputChannels;
    protected byte outputChannels;
    protected byte gridPoints;
    protected byte precision;
    protected byte[] padding = null;
    protected float[] values;
    /**
     * Steps from a cell's lower corner to each of its corners. Bits 0, 1 and 2 of the slot pick a
     * step along input 0, 1 and 2. The array is null until computeOffsets runs.
     */
    protected int offsets[];

    public static ColorLut create(byte inputChannels, byte outputChannels
            , byte gridPoints, byte precision) {
        return ClutFactory.create(inputChannels, outputChannels, gridPoints, precision);
    }

    public ColorLut(byte inputChannels, byte outputChannels
            , byte gridPoints, byte precision) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.gridPoints = gridPoints;
        this.precision = precision;
        this.values = null;
        this.offsets = null;
    }

    public void read(TagReader reader) {
        // Read grid points and precision.
        byte[] temp = reader.readBytes(16);
        // The grid-point bytes come first, then precision and three padding bytes. Only the first
        // grid byte is kept, so all input dimensions share one grid size.
        precision = reader.readByte();
        padding = reader.readBytes(3);
        gridPoints = temp[0];

        readValues(reader);
    }

    public void readValues(TagReader reader) {
        // A grid below two points has no cell to interpolate in, so it is rejected.
        int grid = TypeConverter.toInt32(gridPoints, 6);
        if (grid < 2)
            throw new RasterNotSupportedException("Color lookup table grid is not supported");

        // The entry count is outputChannels times grid raised to the power inputChannels. It is
        // checked after each multiply so the cast to int cannot overflow. For example, 3 inputs, 3
        // outputs and grid 17 give 3*17*17*17 = 14739.
        long total = TypeConverter.toInt32(outputChannels, 6);
        for (int i = 0; i < TypeConverter.toInt32(inputChannels, 6); i++) {
            total *= grid;
            if (total > Integer.MAX_VALUE)
                throw new RasterNotSupportedException("Color lookup table size is not supported");
        }
        int cnt = (int) total;

        // Precision 1 reads one byte per entry and 2 reads two. Any other value leaves values as
        // it was.
        switch (precision) {
            case 1:
                values = reader.readUInt8Array(cnt);
                break;
            case 2:
                values = reader.readUInt16Array(cnt);
                break;
        }
    }

    public void computeOffsets() {
        offsets = new int[8];
        offsets[0] = 0;
        // Input 0 varies slowest, so its step is outputChannels*grid*grid, input 1's is
        // outputChannels*grid and input 2's is outputChannels. The other slots are sums of these.
        // For 3 outputs and grid 17 the steps are 867, 51 and 3, giving 0, 867, 51, 918, 3, 870,
        // 54, 921.
        offsets[1] = TypeConverter.toInt32(outputChannels, 6) * TypeConverter.toInt32(gridPoints, 6) * TypeConverter.toInt32(gridPoints, 6);
        offsets[2] = TypeConverter.toInt32(outputChannels, 6) * TypeConverter.toInt32(gridPoints, 6);
        offsets[3] = offsets[1] + offsets[2];
        offsets[4] = TypeConverter.toInt32(outputChannels, 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[6] + offsets[1];
    }

    public void interpolate(float[] pixel) {
        // Clamp values to 0-1.
        for (int i = 0; i < TypeConverter.toInt32(inputChannels, 6); i++)
            pixel[i] = ColorMath.clamp01(pixel[i]);

        // This is the last grid index. Scaling a 0..1 channel by it maps the channel onto grid
        // coordinates, so 0.5 with 17 points gives 8.0.
        byte coord0 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);
        byte coord1 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);
        byte coord2 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);

        float mul0 = pixel[0] * TypeConverter.toSingle(coord0, 6);
        float mul1 = pixel[1] * TypeConverter.toSingle(coord1, 6);
        float mul2 = pixel[2] * TypeConverter.toSingle(coord2, 6);

        int cell0 = TypeConverter.toInt32(mul0, 13);
        int cell1 = TypeConverter.toInt32(mul1, 13);
        int cell2 = TypeConverter.toInt32(mul2, 13);

        // Fraction of the way from the cell's lower corner to its upper corner along each input.
        float rest0 = mul0 - (float) cell0;
        float rest1 = mul1 - (float) cell1;
        float rest2 = mul2 - (float) cell2;

        int[] cellRef0 = new int[1];
        float[] restRef0 = new float[1];
        cellRef0[0] = cell0;
        restRef0[0] = rest0;
        // A channel of exactly 1 lands on the last grid point. Moving it into the previous cell
        // with fraction 1 keeps cell+1 inside the grid.
        adjustEdge(coord0, cellRef0, restRef0);
        cell0 = cellRef0[0];
        rest0 = restRef0[0];

        int[] cellRef1 = new int[1];
        float[] restRef1 = new float[1];
        cellRef1[0] = cell1;
        restRef1[0] = rest1;
        adjustEdge(coord1, cellRef1, restRef1);
        cell1 = cellRef1[0];
        rest1 = restRef1[0];

        int[] cellRef2 = new int[1];
        float[] restRef2 = new float[1];
        cellRef2[0] = cell2;
        restRef2[0] = rest2;
        adjustEdge(coord2, cellRef2, restRef2);
        cell2 = cellRef2[0];
        rest2 = restRef2[0];

        float notRest0 = 1f - rest0;
        float notRest1 = 1f - rest1;
        float notRest2 = 1f - rest2;

        // Index of the cell's lower corner. Adding offsets[k] reaches the other corners.
        int baseIndex =
                cell0 * offsets[1] +
                        cell1 * offsets[2] +
                        cell2 * offsets[4];

        float[] weights = new float[8];

        // Calculate weights.
        weights[0] = notRest2 * notRest1 * notRest0;
        // The bits of k choose rest or 1-rest for each input, in the same order as offsets[k], so
        // the eight weights sum to one.
        weights[1] = notRest2 * notRest1 * rest0;
        weights[2] = notRest2 * rest1 * notRest0;
        weights[3] = notRest2 * rest1 * rest0;
        weights[4] = rest2 * notRest1 * notRest0;
        weights[5] = rest2 * notRest1 * rest0;
        weights[6] = rest2 * rest1 * notRest0;
        weights[7] = rest2 * rest1 * rest0;

        // Results overwrite pixel in place, so pixel must hold at least max(3, outputChannels)
        // entries. Sums are accumulated in double and then clamped.
        for (int i = 0; i < TypeConverter.toInt32(outputChannels, 6); i++) {
            double result = 0d;

            for (int it = 0; it < 8; it++) {
                result += values[baseIndex + offsets[it] + i] * weights[it];
            }

            pixel[i] = ColorMath.clamp01((float) result);
        }
    }

    // A coordinate on the last grid point is moved into the last cell, at its upper edge.
    protected static void adjustEdge(byte coord, int[] cell
            , float[] rest) {
        // Works through one-element arrays so the caller's cell and rest see the change.
        if (cell[0] == TypeConverter.toInt32(Byte.valueOf(coord), 6)) {
            cell[0]--;
            rest[0] = 1f;
        }
    }
}
