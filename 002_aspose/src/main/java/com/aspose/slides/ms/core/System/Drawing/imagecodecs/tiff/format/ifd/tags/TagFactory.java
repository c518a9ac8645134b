/*
 * Turns a TIFF field type number from a directory entry into a new, empty entry of the matching
 * value class for the given tag id. The one static method is the whole interface, and the class is
 * never instantiated. Callers must check for null, which comes back for type numbers outside 1 to
 * 12, such as 0 or 13.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.tags;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.SRationalValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.SignedByteValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.SignedIntValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.SignedShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffAsciiValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffByteValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffDoubleValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffFloatValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffRationalValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.UndefinedValue;

/**
 * Creates the empty directory entry that holds values of a TIFF field type.
 */
public final class TagFactory {
    private TagFactory() {
    }

    /**
     * An entry for the tag with values of the given field type, or null for a type number that
     * is not one of the twelve TIFF field types.
     */
    public static TiffTag create(int type, int tag) {
        // The cases follow the TIFF field type numbering, which is also the index of the per-type
        // value sizes in the ifd.io.tiff BitState table. Type 3 gives an entry of 16-bit unsigned
        // values and type 9 one of 32-bit signed values.
        switch (type) {
            case 1:
                return new TiffByteValue(tag);
            case 2:
                return new TiffAsciiValue(tag);
            case 3:
                return new ShortValue(tag);
            case 4:
                return new TiffLongValue(tag);
            case 5:
                return new TiffRationalValue(tag);
            case 6:
                return new SignedByteValue(tag);
            case 7:
                // Type 7 holds bytes whose meaning is set by the tag, not by the field type.
                return new UndefinedValue(tag);
            case 8:
                return new SignedShortValue(tag);
            case 9:
                return new SignedIntValue(tag);
            case 10:
                return new SRationalValue(tag);
            case 11:
                return new TiffFloatValue(tag);
            case 12:
                return new TiffDoubleValue(tag);
            // Unknown numbers, negative ones included, give null rather than throwing, so the
            // caller decides how to treat such an entry.
            default:
                return null;
        }
    }
}
