/*
 * Parses the 8-bit lookup-table tag into a matrix kept in matrix2 and the stages held by
 * ColorSpace2: curves before the lookup table, the table itself and curves after it. Subclasses
 * change only the entry width, how entry counts are found and the expected signature, so parse
 * fixes the field order both variants share. setBounds later decides from the color-space code it
 * receives whether matrix2 is installed and the first curve set moved, then hands off to the
 * parent.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.lang.TypeConverter;

class Lut8Tag extends ColorSpace2 {
    private byte padding;
    /**
     * Nine matrix values from the tag header; they only reach ColorSpace2 through ensureMatrix in
     * setBounds, which may instead overwrite them.
     */
    private float[] matrix2;

    @Override
    public void parse(TagReader reader) {
        typeSignature = TypeConverter.toInt32(reader.readUInt32(), 10);
        checkTypeSignature();
        reservedWord = reader.readUInt32();
        firstCount = reader.readByte();
        secondCount = reader.readByte();
        byte gridPoints = reader.readByte();
        padding = reader.readByte();

        // The matrix sits right after the four header bytes and before the entry counts, so this
        // read must stay between them.
        matrix2 = reader.readU16Fixed16Array(9);
        // For Lut8Tag both calls read nothing and return 256; Lut16Tag reads each as a 16-bit
        // value, so the order of the two calls matters there.
        int primaryCurveCount = readEntryCount(reader);
        int tertiaryCurveCount = readEntryCount(reader);

        // The curves before the table fill the tertiary set with the first count; how many curves
        // are read is the length of the array returned.
        readCurveSet(ensureTertiaryPixels(), reader, primaryCurveCount);

        // The lookup table follows the first curve set in the stream and must be read before the
        // final set; its size comes from the grid point count and the entry width of the concrete
        // class.
        ColorLut lut = ensureLookup(gridPoints, getBytesPerEntry());
        lut.readValues(reader);

        // The curves after the table fill the primary set using the second count.
        readCurveSet(ensurePrimaryPixels(), reader, tertiaryCurveCount);
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1835430961) {
            throw new ColorTransformException();
        }
    }

    /**
     * Each curve is created through CurveBase.create with the signature CurveTag checks for and
     * filled with setValues, because these tables hold bare samples with no per-curve header to
     * parse.
     */
    private void readCurveSet(ToneCurve[] output, TagReader reader, int countForEachCurve) {
        for (byte i = 0; TypeConverter.toInt32(i, 6) < output.length; i++) {
            output[TypeConverter.toInt32(i, 6)] = (ToneCurve) CurveBase.create(1668641398);
            output[TypeConverter.toInt32(i, 6)].setValues(readTableEntries(reader, countForEachCurve));
        }
    }

    @Override
    public void setBounds(int firstCountNew, int secondCountNew) {
        // When the first code equals the signature XyzTag checks for and no secondary curves or
        // matrix are installed yet, the curves before the table move to the secondary slot and
        // matrix2 becomes the matrix; the null checks stop a repeated call from moving them twice.
        // Any other code overwrites matrix2 with 1/65536 on the diagonal and zeros elsewhere,
        // without installing it.
        if (firstCountNew == 1482250784) {
            if (secondaryPixels == null && getMatrix() == null) {
                secondaryPixels = tertiaryPixels;
                tertiaryPixels = null;

                ensureMatrix(matrix2);
            }
        } else {
            matrix2[8] = matrix2[4] = matrix2[0] = 1 / 65536.0f;
            matrix2[7] = matrix2[6] = matrix2[5] = matrix2[3] = matrix2[2] = matrix2[1] = 0;
        }

        super.setBounds(firstCountNew, secondCountNew);
    }

    /**
     * Lut8 curves always have 256 entries, so nothing is read from the stream.
     */
    protected int readEntryCount(TagReader reader) {
        return 256;
    }

	/**
	 * Each byte entry is divided by 255.
	 */
	protected float[] readTableEntries(TagReader reader, int count) {
        return reader.readUInt8Array(TypeConverter.toInt32(count, 8));
    }

    protected byte getBytesPerEntry() {
        return 1;
    }
}
