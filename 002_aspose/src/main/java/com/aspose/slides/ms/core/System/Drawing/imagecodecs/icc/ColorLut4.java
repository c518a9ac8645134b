/*
 * Extends the lookup table to four input channels, mapping a pixel by quadrilinear interpolation
 * across the sixteen corners of a grid cell. It reuses the parent's fields, reading and edge
 * adjustment, and overrides only the offset table and the interpolation. computeOffsets must run
 * before interpolate, because the base index and every corner lookup depend on the sixteen
 * offsets.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * 4 color CLUT
 */
class ColorLut4 extends ColorLut {
    public ColorLut4(byte inputChannels, byte outputChannels
            , byte gridPoints, byte precision) {
        super(inputChannels, outputChannels, gridPoints, precision);
    }

    @Override
    public void computeOffsets() {
        offsets = new int[16];
        offsets[0] = 0;
        // Input 0 varies slowest: its step is outputChannels*grid^3, input 1's is
        // outputChannels*grid^2, input 2's is outputChannels*grid and input 3's is outputChannels.
        // Slot k adds the step for each set bit of k. For 3 outputs and grid 9 the steps are 2187,
        // 243, 27 and 3, so offsets[15] is 2460.
        offsets[1] = TypeConverter.toInt32(outputChannels, 6) * TypeConverter.toInt32(gridPoints, 6) * TypeConverter.toInt32(gridPoints, 6) * TypeConverter.toInt32(gridPoints, 6);
        offsets[2] = TypeConverter.toInt32(outputChannels, 6) * TypeConverter.toInt32(gridPoints, 6) * TypeConverter.toInt32(gridPoints, 6);
        offsets[3] = offsets[2] + offsets[1];
        offsets[4] = TypeConverter.toInt32(outputChannels, 6) * TypeConverter.toInt32(gridPoints, 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[4] + offsets[3];
        offsets[8] = TypeConverter.toInt32(outputChannels, 6);
        offsets[9] = offsets[8] + offsets[1];
        offsets[10] = offsets[8] + offsets[2];
        offsets[11] = offsets[8] + offsets[3];
        offsets[12] = offsets[8] + offsets[4];
        offsets[13] = offsets[8] + offsets[5];
        offsets[14] = offsets[8] + offsets[6];
        offsets[15] = offsets[8] + offsets[7];
    }

    @Override
    public void interpolate(float[] pixel) {
        // This last grid index scales each 0..1 channel onto the grid, so 0.25 with 9 points gives
        // 2.0. Channels are used as given, so pixel[0..3] should already lie within 0..1.
        byte coord0 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);
        byte coord1 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);
        byte coord2 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);
        byte coord3 = (byte) (TypeConverter.toInt32(gridPoints, 6) - 1);

        float mul0 = pixel[0] * TypeConverter.toSingle(coord0, 6);
        float mul1 = pixel[1] * TypeConverter.toSingle(coord1, 6);
        float mul2 = pixel[2] * TypeConverter.toSingle(coord2, 6);
        float mul3 = pixel[3] * TypeConverter.toSingle(coord3, 6);

        int cell0 = TypeConverter.toInt32(mul0, 13);
        int cell1 = TypeConverter.toInt32(mul1, 13);
        int cell2 = TypeConverter.toInt32(mul2, 13);
        int cell3 = TypeConverter.toInt32(mul3, 13);

        // Fractional position inside the cell along each of the four inputs.
        float rest0 = mul0 - (float) cell0;
        float rest1 = mul1 - (float) cell1;
        float rest2 = mul2 - (float) cell2;
        float rest3 = mul3 - (float) cell3;

        int[] cellRef0 = new int[1];
        float[] restRef0 = new float[1];
        cellRef0[0] = cell0;
        restRef0[0] = rest0;
        // A channel exactly on the last grid point moves into the final cell with fraction one, so
        // the upper corner stays within the table.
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

        int[] cellRef3 = new int[1];
        float[] restRef3 = new float[1];
        cellRef3[0] = cell3;
        restRef3[0] = rest3;
        adjustEdge(coord3, cellRef3, restRef3);
        cell3 = cellRef3[0];
        rest3 = restRef3[0];

        float notRest0 = 1f - rest0;
        float notRest1 = 1f - rest1;
        float notRest2 = 1f - rest2;
        float notRest3 = 1f - rest3;

        // Lower corner of the cell. Each offsets[j] then reaches one of the sixteen corners.
        int baseIndex = cell0 * offsets[1] + cell1 * offsets[2] + cell2 * offsets[4] + cell3 * offsets[8];

        float[] weights = new float[16];

        // The bits of j choose rest or 1-rest for each input, in the same bit order as offsets[j],
        // so the sixteen weights sum to one.
        weights[0] = notRest3 * notRest2 * notRest1 * notRest0;
        weights[1] = notRest3 * notRest2 * notRest1 * rest0;
        weights[2] = notRest3 * notRest2 * rest1 * notRest0;
        weights[3] = notRest3 * notRest2 * rest1 * rest0;
        weights[4] = notRest3 * rest2 * notRest1 * notRest0;
        weights[5] = notRest3 * rest2 * notRest1 * rest0;
        weights[6] = notRest3 * rest2 * rest1 * notRest0;
        weights[7] = notRest3 * rest2 * rest1 * rest0;
        weights[8] = rest3 * notRest2 * notRest1 * notRest0;
        weights[9] = rest3 * notRest2 * notRest1 * rest0;
        weights[10] = rest3 * notRest2 * rest1 * notRest0;
        weights[11] = rest3 * notRest2 * rest1 * rest0;
        weights[12] = rest3 * rest2 * notRest1 * notRest0;
        weights[13] = rest3 * rest2 * notRest1 * rest0;
        weights[14] = rest3 * rest2 * rest1 * notRest0;
        weights[15] = rest3 * rest2 * rest1 * rest0;

        // The first outputChannels entries of pixel are overwritten with clamped results summed in
        // float, so pixel needs at least max(4, outputChannels) entries.
        for (int i = 0; i < TypeConverter.toInt32(outputChannels, 6); i++) {
            float result = 0f;

            for (int j = 0; j < 16; j++) {
                result += values[baseIndex + offsets[j] + i] * weights[j];
            }

            pixel[i] = ColorMath.clamp01(result);
        }
    }
}
