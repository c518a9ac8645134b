/*
 * Parses the B-to-A lookup tag, whose header lists five offsets to optional stages: curves, a
 * matrix, more curves, a lookup table and a last set of curves. Each nonzero offset is resolved
 * against the tag's starting position and read into the matching ColorSpace2 stage, while a zero
 * offset leaves that stage unset. The curves may be sample-table or parametric curves, and each
 * parses its own header.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.lang.TypeConverter;

class LutBtoATag extends ColorSpace2 {
    private int padding;

    @Override
    public void parse(TagReader reader) {
        // Stage offsets in the header count from the start of this tag, so the position before the
        // signature is kept as the base for every seek below.
        long offset = reader.getPosition2();

        typeSignature = TypeConverter.toInt32(reader.readUInt32(), 10);
        checkTypeSignature();
        reservedWord = reader.readUInt32();
        firstCount = reader.readByte();
        secondCount = reader.readByte();
        padding = reader.readUInt16();

        // Offsets in order: tertiary curves, matrix, secondary curves, lookup table, primary
        // curves. Because each stage seeks to its own offset, the stages need not lie in the
        // stream in this order; with the tag at 128 and data[2] = 80, the secondary curves are
        // read from 208.
        long[] data = reader.readUInt32Array(5);
        if (TypeConverter.toUInt32(Long.valueOf(data[0]), 10) != 0) {
            reader.setPosition2(offset + TypeConverter.toInt64(data[0], 10));
            readCurves(ensureTertiaryPixels(), reader);
        }

        if (TypeConverter.toUInt32(Long.valueOf(data[1]), 10) != 0) {
            reader.setPosition2(offset + TypeConverter.toInt64(data[1], 10));
            // Twelve fixed-point values are read for this matrix, against the nine Lut8Tag reads.
            ensureMatrix(reader.readU16Fixed16Array(12));
        }

        if (TypeConverter.toUInt32(Long.valueOf(data[2]), 10) != 0) {
            reader.setPosition2(offset + TypeConverter.toInt64(data[2], 10));
            readCurves(ensureSecondaryPixels(), reader);
        }

        if (TypeConverter.toUInt32(Long.valueOf(data[3]), 10) != 0) {
            reader.setPosition2(offset + TypeConverter.toInt64(data[3], 10));
            // Zero grid size and entry width are passed here, and the table is filled through read
            // rather than the readValues call Lut8Tag uses.
            ColorLut lut = ensureLookup((byte)0, (byte)0);
            lut.read(reader);
        }

        if (TypeConverter.toUInt32(Long.valueOf(data[4]), 10) != 0) {
            reader.setPosition2(offset + TypeConverter.toInt64(data[4], 10));
            readCurves(ensurePrimaryPixels(), reader);
        }
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1833058592) {
            throw new ColorTransformException();
        }
    }

	/**
	 * Reads one curve per slot of output, one after another from the current position.
	 */
	private static void readCurves(ToneCurve[] output, TagReader reader) {
        for (byte i = 0; TypeConverter.toInt32(i, 6) < output.length; i++) {
            // The signature is peeked and the position restored, so the chosen curve's own parse
            // reads it again and runs its own check; any other tag type stops parsing with
            // RasterNotSupportedException.
            long offset = reader.getPosition2();
            int signature = TypeConverter.toInt32(reader.readUInt32(), 10);
            reader.setPosition2(offset);

            if (signature != 1668641398 && signature != 1885434465) {
                throw new RasterNotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }
            output[TypeConverter.toInt32(i, 6)] = (ToneCurve) CurveBase.create(signature);
            output[TypeConverter.toInt32(i, 6)].parse(reader);
        }
    }
}
