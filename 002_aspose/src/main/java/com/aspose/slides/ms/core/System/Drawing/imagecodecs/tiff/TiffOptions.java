/*
 * Holds the TIFF image-file-directory tags for an image in an insertion-ordered list and a
 * dictionary keyed by tag id, and exposes them as typed properties. Each getter reads a tag
 * through a small helper and falls back to a fixed default when the tag is absent or has another
 * value class. Each setter validates its input, then writes a single-element or array tag of a
 * chosen data type, replacing a tag of a different type under the same id. The constructors apply
 * a numbered preset or copy tags, and checkConsistency tests photometric, samples-per-pixel and
 * compression together, either throwing or returning false.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ColorUtil;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.DpiInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.tiff.TiffOptionsException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.Compression;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.ExtraSample;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.FillOrder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif.Orientation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.PhotometricInterpretation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.PlanarConfiguration;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.Predictor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.ResolutionUnit;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.SubfileType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.T4Options;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.Threshholding;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.TiffDataType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl.TiffAsciiType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl.TiffByteType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl.TiffLongType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl.TiffRationalType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl.TiffShortType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.values.ImageDataEntry;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffAsciiValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffByteValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffRationalValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.UndefinedValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.lang.TypeConverter;

public class TiffOptions extends ImageOptions {
    /**
     * Lookup side of the tag store, keyed by each tag's getTagValue(); it must hold exactly the
     * tags in tagList, so every change goes through addTag, removeTag or setTags.
     */
    private final Dictionary<Integer, TiffTag> tagsById = new Dictionary<Integer, TiffTag>();
    /**
     * Order-preserving side of the tag store, holding each id once; getTags and countActiveTags
     * read this list, so it fixes the output order.
     */
    private final List<TiffTag> tagList = new List<TiffTag>();
    /**
     * Byte-order value reported by getByteOrder; the one-argument preset constructor passes the
     * same number, and the tag-array constructor leaves this initial value in place.
     */
    private int byteOrder = 18761;

    @Override
    public Palette getPalette() {
        // Builds a new palette from the current color map on every call, so nothing changes in the
        // tags until setPalette is called; returns null when there is no color map.
        return createPalette();
    }

    @Override
    public void setPalette(Palette palette) {
        // A null or empty palette removes the color map tag and leaves colorMapFlag unchanged.
        if (palette == null || palette.getSize() == 0) {
            removeTag(320);
        }
        else {
            int[] argb = palette.getColors();
            int num = palette.getSize();
            // The table size depends on the summed bits of all samples, so BitsPerSample must be
            // set before the palette.
            int num2 = getTotalBitsPerPixel();
            if (num2 == 0) {
                throw new ImageOutputException("TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
            }

            // Number of palette slots the color map must provide, 2 to the power of the total
            // bits; for 4 bits this is 16, so the array below holds 48 entries.
            int num3 = (int)MathHelper.pow(2.0, num2);
            int[] array = new int[3 * num3];
            // Palettes with more colors than slots are cut to the slot count; unused slots stay
            // zero, so a 3-color palette at 2 bits fills slots 0 to 2 and leaves slot 3 black.
            num = MathHelper.min(num, num3);
            // The color map stores all red values first, then all green values, then all blue values.
            for (int i = 0; i < num; i++) {
                int value = argb[i];
                // Splits the ARGB int into red, green and blue bytes; alpha is dropped.
                int num4 = (value >> 16) & 255;
                int num5 = (value >> 8) & 255;
                int num6 = value & 255;
                // For slot 1 with red 200, green 100 and blue 50 at 2 bits (4 slots), this writes
                // 200 at index 1, 100 at index 5 and 50 at index 9.
                array[i] = (byte)num4 & 255;
                array[i + num3] = (byte)num5 & 255;
                array[i + num3 * 2] = (byte)num6 & 255;
            }


            // setColorMap applies its own checks, so a samples-per-pixel count other than 1 makes
            // this call throw after the array is built.
            setColorMap(array);
            // Stored only after setColorMap succeeds, so a rejected palette leaves the previous
            // flag.
            colorMapFlag = palette.isIndexed();
        }
    }

    /**
     * Indexed marker taken from the last palette passed to setPalette; createPalette hands it to
     * the IntArrayBuffer it builds, and the copy constructor carries it over.
     */
    private boolean colorMapFlag;

    public String getArtist() {
        return getStringValue(315);
    }

    public void setArtist(String value) {
        putStringTag(315, value);
    }

    public boolean containsTag(int tagId) {
        return tagsById.containsKey(tagId);
    }

    public int getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(int value) {
        byteOrder = value;
    }

    /**
     Gets the bits per sample (default {1}). For RGB images with fewer entries than samples per pixel,
     the missing extra samples are reported with 8 bits each.
     */
    public int[] getBitsPerSample() {
        // Reads only a ShortValue tag; an absent tag or one of another class yields the default
        // single-entry array.
        int[] intArrayTag = getIntArrayTag(258);
        if (intArrayTag == null) {
            intArrayTag = new int[]
            {
                1
            };
        }
        else if (intArrayTag.length < (getSamplesPerPixel() & 65535) && getPhotometric() == PhotometricInterpretation.RGB) {
            int[] array = new int[getSamplesPerPixel() & 65535];
            System.arraycopy(intArrayTag, 0, array, 0, intArrayTag.length);
            // The count of extra-sample values decides how many trailing entries are filled;
            // without a ShortValue tag the padded entries stay zero.
            TiffTag tag = getTag(338);
            int num = 0;
            if (TypeConverter.isInstanceOf(tag, ShortValue.class)) {
                ShortValue shortValue = TypeConverter.tryCast(tag, ShortValue.class);
                if (shortValue.getData() != null) {
                    num = shortValue.getData().length;
                }
            }

            // Fills the last num slots with 8; with bits {8,8,8}, four samples per pixel and one
            // extra sample, the result is {8,8,8,8}.
            for (int num2 = num; num2 > 0; num2--) {
                array[array.length - num2] = 8;
            }

            intArrayTag = array;
        }

        return intArrayTag;
    }

    /**
     Sets the bits per sample; the samples per pixel are set to the array length.
     */
    public void setBitsPerSample(int[] value) {

        // Null and empty arrays are rejected before any tag changes, so a failed call leaves both
        // tags as they were.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length == 0) {
            throw new ArgumentOutOfRangeException("value", "At least single array value must be specified.");
        }

        putIntTag(258, value);
        // Samples per pixel always follows the array length, e.g. {8,8,8} also sets samples per
        // pixel to 3; no enum check applies here.
        putIntValue(277, null, value.length & 65535);
    }

    public int getCompression() {
        // Defaults to 1 when the tag is absent; the mask keeps the result in the unsigned 16-bit
        // range.
        return getIntValue(259, 1) & 65535;
    }

    public void setCompression(int value) {
        // Values not defined in the Compression enum are rejected by putIntValue with
        // ArgumentOutOfRangeException.
        putIntValue(259, TypeConverter.typeOf(Compression.class), value);
    }

    public String getCopyright() {
        return getStringValue(33432);
    }

    public void setCopyright(String value) {
        putStringTag(33432, value);
    }

    /**
     Gets the palette color map. It holds 3 * 2**BitsPerSample values: first the red entries,
     then the green entries, then the blue entries.
     It may only be set when samples per pixel equal 1.
     */
    public int[] getColorMap() {
        // Returns the ShortValue data as stored; null when the tag is absent or not a ShortValue.
        return getIntArrayTag(320);
    }

    public void setColorMap(int[] value) {

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Checked before the length, so a multi-sample image is rejected whatever array is passed.
        if ((getSamplesPerPixel() & 65535) != 1) {
            throw new ImageOutputException("TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
        }
        int totalBitsPerPixel = getTotalBitsPerPixel();
        if (totalBitsPerPixel == 0) {
            throw new ImageOutputException("TiffImageException: The bits per sample are not defined.");
        }

        // Required length is three times 2 to the total bits; with bits {8} this is 768, and a
        // 767- or 769-entry array is rejected.
        int num = (int)(3.0 * MathHelper.pow(2.0, totalBitsPerPixel));
        if (value.length != num) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        putIntTag(320, value);
    }

    public String getDateTime() {
        return getStringValue(306);
    }

    public void setDateTime(String value) {
        putStringTag(306, value);
    }

    public String getDocumentName() {
        return getStringValue(269);
    }

    public void setDocumentName(String value) {
        putStringTag(269, value);
    }

    public int getExtraSample() {
        // Reads only the first value of the extra-sample tag and defaults to 0 when absent.
        return getIntValue(338, 0) & 65535;
    }

    public void setExtraSample(int value) {
        putIntValue(338, TypeConverter.typeOf(ExtraSample.class), value);
    }

    public int getFillOrder() {
        // Defaults to 1 when the tag is absent.
        return getIntValue(266, 1) & 65535;
    }

    public void setFillOrder(int value) {
        putIntValue(266, TypeConverter.typeOf(FillOrder.class), value);
    }

    public int[] getHalftoneHints() {
        return getIntArrayTag(321);
    }

    public void setHalftoneHints(int[] value) {

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Exactly two values are accepted; any other length throws before the tag is written.
        if (value.length != 2) {
            throw new ArgumentOutOfRangeException("value", "Halftone hints array length must be equal to 2.");
        }
        putIntTag(321, value);
    }

    public String getImageDescription() {
        return getStringValue(270);
    }

    public void setImageDescription(String value) {
        putStringTag(270, value);
    }

    public String getInkNames() {
        return getStringValue(333);
    }

    public void setInkNames(String value) {
        putStringTag(333, value);
    }

    public String getMake() {
        return getStringValue(271);
    }

    public void setMake(String value) {
        putStringTag(271, value);
    }

    /**
     Gets the maximum sample values; defaults to 2^BitsPerSample - 1 for each sample.
     */
    public int[] getMaxSampleValue() {
        // An explicit tag wins; otherwise the defaults come from getBitsPerSample, so they follow
        // its padding and its {1} fallback.
        int[] intArrayTag = getIntArrayTag(281);
        if (intArrayTag == null) {
            int[] intArrayTag2 = getBitsPerSample();
            intArrayTag = new int[intArrayTag2.length];
            for (int i = 0; i < intArrayTag2.length; i++) {
                // Computes 2 to the bits minus one for each sample, e.g. 8 bits give 255 and 16
                // bits give 65535.
                intArrayTag[i] = TypeConverter.castToUInt16(TypeConverter.castToInt32(MathHelper.pow(2.0, TypeConverter.castToDouble(intArrayTag2[i], 8)), 14) - 1, 9);
            }
        }

        return intArrayTag;
    }

    /**
     Sets the maximum sample values. The length must equal the samples per pixel.
     */
    public void setMaxSampleValue(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The length must match the current samples-per-pixel count, so set BitsPerSample first
        // when both change.
        if (value.length != TypeConverter.castToUInt16(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the samples per pixel count.");
        }


        putIntTag(281, value);
    }

    /**
     Gets the minimum sample values; defaults to zero for each sample.
     */
    public int[] getMinSampleValue() {
        int[] intArrayTag = getIntArrayTag(280);
        if (intArrayTag == null) {
            // Defaults to one zero per sample, e.g. {0,0,0} for three samples per pixel.
            intArrayTag = new int[getSamplesPerPixel()];
        }

        return intArrayTag;
    }

    /**
     Sets the minimum sample values. The length must equal the samples per pixel.
     */
    public void setMinSampleValue(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Same length rule as setMaxSampleValue: one value per sample, checked against the stored
        // samples-per-pixel count.
        if (value.length != TypeConverter.castToUInt16(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the samples per pixel count.");
        }


        putIntTag(280, value);
    }

    public String getModel() {
        return getStringValue(272);
    }

    public void setModel(String value) {
        putStringTag(272, value);
    }

    public int getOrientation() {
        // Defaults to 1 when the tag is absent; the setter accepts only values defined in the
        // Orientation enum.
        return TypeConverter.castToUInt16(getIntValue(274, 1), 8);
    }

    public void setOrientation(int value) {
        putIntValue(274, TypeConverter.typeOf(Orientation.class), value);
    }

    public String getPageName() {
        return getStringValue(285);
    }

    public void setPageName(String value) {
        putStringTag(285, value);
    }

    /**
     Gets the page number: element 0 is the page number, element 1 the total number of pages.
     */
    public int[] getPageNumber() {
        return getIntArrayTag(297);
    }

    public void setPageNumber(int[] value) {

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Element 0 holds the page number and element 1 the total; getTotalPages reads element 1
        // back.
        if (value.length != 2) {
            throw new ArgumentOutOfRangeException("value", "Expected 2 values in the array: PageNumber[0] is the page number and PageNumber[1] is the total number of pages in the document.");
        }
        putIntTag(297, value);
    }

    public int getPhotometric() {
        // Defaults to 0 when the tag is absent; unlike the other short getters, the raw first
        // value is returned without masking.
        return getIntValue(262, 0);
    }

    public void setPhotometric(int value) {
        putIntValue(262, TypeConverter.typeOf(PhotometricInterpretation.class), value);
    }

    public int getPlanarConfiguration() {
        // Defaults to 1 when the tag is absent.
        return TypeConverter.castToUInt16(getIntValue(284, 1), 8);
    }

    public void setPlanarConfiguration(int value) {
        putIntValue(284, TypeConverter.typeOf(PlanarConfiguration.class), value);
    }

    public int getResolutionUnit() {
        // Defaults to 2 when the tag is absent.
        return TypeConverter.castToUInt16(getIntValue(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        putIntValue(296, TypeConverter.typeOf(ResolutionUnit.class), value);
    }

    public long getRowsPerStrip() {
        // Defaults to 4294967295, the largest unsigned 32-bit value; the stored tag may be a short
        // or a long array, since getLongScalar reads element 0 of any array.
        return getLongScalar(278, 4294967295L);
    }

    public void setRowsPerStrip(long value) {
        // Without space optimization a value up to 65535 is stored as a short tag and a larger one
        // as a long tag, e.g. 16 gives a short and 70000 a long.
        putLongValues(278, new long[]
                {
                        value
                }, false);
    }

    /**
     Gets the sample format for each sample; defaults to 1 for every sample.
     */
    public int[] getSampleFormat() {
        // Defaults to 1 for every sample, e.g. {1,1,1} for three samples per pixel.
        int[] array = getIntArrayTag(339);
        if (array == null) {
            array = new int[getSamplesPerPixel()];
            for (int i = 0; i < array.length; i++) {
                array[i] = 1;
            }
        }
        else {
            // A stored tag is returned as a new array, so changing the result does not change the
            // tag.
            int[] array2 = new int[array.length];
            for (int i = 0; i < array.length; i++) {
                array2[i] = TypeConverter.castToInt32(array[i], 8);
            }

            array = array2;
        }

        return array;
    }

    public void setSampleFormat(int[] value) {
        // The length check runs before copying, so a wrong-length array leaves the tag unchanged.
        checkArrayLength(ArrayBase.wrap(value), TypeConverter.castToInt32(getSamplesPerPixel(), 8), "samples per pixel.");
        // Stores a private copy, so later changes to the caller's array do not reach the tag.
        int[] copy = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            copy[i] = value[i];
        }

        putIntTag(339, copy);
    }

    /**
     Gets the samples per pixel (1 if not specified).
     */
    public int getSamplesPerPixel() {
        // Defaults to 1 when the tag is absent; setBitsPerSample is the only setter in this class
        // that writes this tag.
        return getIntValue(277, 1);
    }

    public long[] getSMinSampleValue() {
        // Falls back to one value per sample, each 4294967295, when no array-valued tag is
        // present.
        return getLongArrayOrDefault(341, 4294967295L, TypeConverter.castToInt32(getSamplesPerPixel(), 8));
    }

    public void setSMinSampleValue(long[] value) {

        checkArrayLength(ArrayBase.wrap(value), TypeConverter.castToInt32(getSamplesPerPixel(), 8), "samples per pixel.");


        // With space optimization on, the values are stored as bytes when all fit in 255, e.g.
        // {0,0,0}, and as shorts or longs otherwise.
        putLongValues(341, value, true);
    }

    public long[] getSMaxSampleValue() {
        // Falls back to one value per sample, each 0, when no array-valued tag is present.
        return getLongArrayOrDefault(340, 0L, TypeConverter.castToInt32(getSamplesPerPixel(), 8));
    }

    public void setSMaxSampleValue(long[] value) {

        checkArrayLength(ArrayBase.wrap(value), TypeConverter.castToInt32(getSamplesPerPixel(), 8), "samples per pixel.");


        // Stored with the same narrowing as setSMinSampleValue; the getter reads any width back as
        // long.
        putLongValues(340, value, true);
    }

    public String getSoftware() {
        return getStringValue(305);
    }

    public void setSoftware(String value) {
        putStringTag(305, value);
    }

    public long[] getStripByteCounts() {
        return getLongArrayTag(279);
    }

    public void setStripByteCounts(long[] value) {
        // Goes through putLongValues, which reads value.length, so a null array throws
        // NullPointerException; values are stored as shorts when all fit in 65535, else as longs.
        this.putLongValues(279, value, false);
    }

    public long[] getStripOffsets() {
        return getLongArrayTag(273);
    }

    public void setStripOffsets(long[] value) {
        this.putLongValues(273, value, false);
    }

    public long getSubfileType() {
        // Reads only a TiffLongValue tag, which setSubfileType always writes; a short-typed tag
        // from addTag reads as the default 0.
        return TypeConverter.castToUInt32(getLongValue(254, 0L), 10);
    }

    public void setSubfileType(long value) {
        // Always writes a one-element long tag, after checking that the value is defined in the
        // SubfileType enum.
        putLongValue(254, TypeConverter.typeOf(SubfileType.class), value);
    }

    public String getTargetPrinter() {
        return getStringValue(337);
    }

    public void setTargetPrinter(String value) {
        putStringTag(337, value);
    }

    public int getThreshholding() {
        // Defaults to 1 when the tag is absent.
        return TypeConverter.castToUInt16(getIntValue(263, 1), 8);
    }

    public void setThreshholding(int value) {
        putIntValue(263, TypeConverter.typeOf(Threshholding.class), value);
    }

    public int getTotalPages() {
        // Returns 0 when the page-number tag is absent, not a ShortValue, or holds fewer than two
        // values.
        int result = 0;
        ShortValue shortValue = TypeConverter.tryCast(getTag(297), ShortValue.class);
        if (shortValue != null && shortValue.getData() != null && shortValue.getData().length > 1) {
            result = shortValue.getData()[1];
        }

        return result;
    }

    public Rational getXPosition() {
        return getRationalValue(286);
    }

    public void setXPosition(Rational value) {
        // A null value is stored as a one-element array holding null rather than removing the tag;
        // getXPosition then returns null.
        putRationalValue(286, null, value);
    }

    @Override
    public DpiInfo getResolution() {
        return super.getResolution();
    }

    @Override
    public void setResolution(DpiInfo value) {
        // The base class keeps the DpiInfo, and both resolution tags are rewritten to match it.
        super.setResolution(value);
        if (value != null) {
            // Each DPI is converted to an unsigned 32-bit integer with denominator 1, so 96 DPI is
            // stored as 96/1.
            setXResolution(new Rational(TypeConverter.castToUInt32(Double.valueOf(value.getDpiX()), 14), 1L));
            setYResolution(new Rational(TypeConverter.castToUInt32(Double.valueOf(value.getDpiY()), 14), 1L));
        }
        else {
            // Clearing stores a one-element array holding null in each resolution tag instead of
            // removing it, so the getters return null.
            setXResolution(null);
            setYResolution(null);
        }
    }

    public Rational getXResolution() {
        return getRationalValue(282);
    }

    public void setXResolution(Rational value) {
        putRationalValue(282, null, value);
    }

    public Rational getYPosition() {
        return getRationalValue(287);
    }

    public void setYPosition(Rational value) {
        putRationalValue(287, null, value);
    }

    public Rational getYResolution() {
        return getRationalValue(283);
    }

    public void setYResolution(Rational value) {
        putRationalValue(283, null, value);
    }

    public long getT4Options() {
        // Reads only a TiffLongValue tag and defaults to 0 when absent.
        return TypeConverter.castToUInt32(getLongValue(292, 0L), 10);
    }

    public void setT4Options(long value) {
        putLongValue(292, TypeConverter.typeOf(T4Options.class), value);
    }

    public int getPredictor() {
        // Defaults to 1 when the tag is absent.
        return TypeConverter.castToUInt16(getIntValue(317, 1), 8);
    }

    public void setPredictor(int value) {
        putIntValue(317, TypeConverter.typeOf(Predictor.class), value);
    }

    public long getImageLength() {
        // Defaults to 0 when the tag is absent; byte, short and long array tags are all read
        // through element 0.
        return getLongScalar(257, 0L);
    }

    public void setImageLength(long value) {
        // Stored without space optimization, so a length up to 65535 becomes a short tag and a
        // larger one a long tag.
        putLongValues(257, new long[]
                {
                        value
                }, false);
    }

    public long getImageWidth() {
        // Same storage and read rules as the image length.
        return getLongScalar(256, 0L);
    }

    public void setImageWidth(long value) {
        putLongValues(256, new long[]
                {
                        value
                }, false);
    }

    public byte[] getIccProfile() {
        // Returns the raw bytes only when the tag is an UndefinedValue; any other tag class yields
        // null.
        TiffTag tag = getTag(34675);
        if (tag != null && tag instanceof UndefinedValue) {
            return ((UndefinedValue)tag).getData();
        }

        return null;
    }

    public TiffTag[] getTags() {
        // Returns a new array in insertion order, so changing the array does not change the stored
        // list.
        return tagList.toArray(new TiffTag[0]);
    }

    public void setTags(TiffTag[] value) {
        // Both collections are cleared before adding; a null element makes addTag throw partway,
        // leaving only the tags added before it.
        tagList.clear();
        tagsById.clear();
        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                addTag(value[i]);
            }
        }
    }

    public int countActiveTags() {
        int result = 0;
        // Counts over a snapshot of the list, so the count follows the rules of countActiveTagsIn.
        TiffTag[] tags = tagList.toArray(new TiffTag[0]);
        result = countActiveTagsIn(tags);
        return result;
    }

    public int getTotalBitsPerPixel() {
        int result = 0;
        // getBitsPerSample never returns null, so the sum is at least the default 1 unless the
        // stored entries are zero; {8,8,8} gives 24.
        int[] intArrayTag = getBitsPerSample();
        if (intArrayTag != null) {
            for (int i = 0; i < intArrayTag.length; i++) {
                result += TypeConverter.castToInt32(intArrayTag[i], 8);
            }
        }

        return result;
    }

    public boolean removeTag(int tagId) {
        boolean result = false;
        // Both collections are updated together so they stay in sync; returns false when the id
        // was absent.
        if (tagsById.containsKey(tagId)) {
            TiffTag tagById = tagsById.get_Item(tagId);
            tagsById.removeItemByKey(tagId);
            tagList.removeItem(tagById);
            result = true;
        }

        return result;
    }

    public void validate() {
        // Throws TiffOptionsException on the first inconsistency found; isValid runs the same
        // checks without throwing.
        checkConsistency(false);
    }

    public void addTags(TiffTag[] tagsToAdd) {

        if (tagsToAdd == null) {
            throw new ArgumentNullException("tagsToAdd");
        }


        // Tags are added in array order, so a later tag with a repeated id replaces an earlier one
        // at its first position.
        for (int i = 0; i < tagsToAdd.length; i++) {
            addTag(tagsToAdd[i]);
        }
    }

    public void addTag(TiffTag tagToAdd) {

        if (tagToAdd == null) {
            throw new ArgumentNullException("tagToAdd");
        }


        // The list keeps ids in the order they were first added and holds each id once. The
        // dictionary serves lookup by id. Adding an id that is already present replaces the tag
        // at its existing list position and updates the dictionary entry.
        if (!tagsById.containsKey(tagToAdd.getTagValue())) {
            tagList.addItem(tagToAdd);
        }
        else {
            // When the same instance is re-added, as the put helpers do after reusing a tag, the
            // list is left as it is.
            TiffTag existing = tagsById.get_Item(tagToAdd.getTagValue());
            if (existing != tagToAdd) {
                tagList.set_Item(tagList.indexOf(existing), tagToAdd);
            }
        }

        // Always refreshes the dictionary entry, covering both the new and the replaced case.
        tagsById.set_Item(tagToAdd.getTagValue(), tagToAdd);
    }

    public TiffTag getTag(int tagId) {
        TiffTag result = null;
        // Returns null for an absent id rather than throwing.
        if (tagsById.containsKey(tagId)) {
            result = tagsById.get_Item(tagId);
        }

        return result;
    }

    public static int countActiveTagsIn(TiffTag[] tags) {
        int result = 0;
        if (tags != null) {
            TiffTag[] array = tags;
            for (TiffTag element : array) {
                // Null entries and image-data entries are skipped; of the rest, only tags that
                // report values are counted.
                if (element == null || TypeConverter.isInstanceOf(element, ImageDataEntry.class)) {
                    continue;
                }

                if (element.hasValues()) {
                    result++;
                }
            }
        }

        return result;
    }

    private Palette createPalette() {
        IntArrayBuffer intArrayBuffer = null;
        // Returns null when there is no ShortValue color map tag or when it has fewer than three
        // entries.
        int[] colorMap = getColorMap();
        if (colorMap != null) {
            int[] array;
            boolean flag = false;
            // One entry above 255 marks the whole map as 16-bit, and then every entry is scaled,
            // not only the large ones.
            for (int i = 0; i < colorMap.length; i++) {
                if (TypeConverter.castToUInt16(colorMap[i], 8) > 255) {
                    flag = true;
                    break;
                }
            }

            // 16-bit color map entries are reduced to their high byte.
            if (flag) {
                array = new int[colorMap.length];
                for (int j = 0; j < array.length; j++) {
                    // Keeps the high byte, e.g. 65280 becomes 255 and 32768 becomes 128.
                    array[j] = TypeConverter.castToUInt16(TypeConverter.castToUInt16(colorMap[j], 8) >> 8 & 255, 9);
                }
            }
            else {
                array = colorMap;
            }

            // Number of palette colors: each color takes one red, one green and one blue entry
            // from the three equal-length runs.
            int num = array.length / 3;
            if (num > 0) {
                int[] array2 = new int[num];
                for (int k = 0; k < array2.length; k++) {
                    // Color k reads red at k, green at k plus num and blue at k plus twice num,
                    // matching the layout setPalette writes.
                    array2[k] = ColorUtil.toArgb(ColorUtil.fromRgb(TypeConverter.castToInt32(array[k], 8), TypeConverter.castToInt32(array[k + num], 8), TypeConverter.castToInt32(array[k + num * 2], 8)));
                }

                intArrayBuffer = new IntArrayBuffer(array2, colorMapFlag);
            }
        }

        return intArrayBuffer;
    }

    private void checkArrayLength(ArrayBase array, int length, String context) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // Reports a mismatch in either direction, longer or shorter, with the given context
        // appended to the message.
        if (array.getLength() != length) {

            throw new ArgumentOutOfRangeException("array", StringHelper.concat("The array length is not valid. Expected length equal to ", context));
        }
    }

    private long[] getLongArrayTag(int id) {
        long[] value = null;
        TiffTag tag = getTag(id);
        // Accepts any array-valued tag, so byte, short and long tags written by putLongValues all
        // read back as longs.
        if (tag != null && tag.getValue() != null && tag.getValue().getClass().isArray()) {
            ArrayBase array = ArrayBase.wrap(tag.getValue());
            value = new long[array.getLength()];
            for (int i = 0; i < array.getLength(); i++) {
                // Each element is converted to an unsigned 32-bit value held in a long.
                value[i] = ValueConverter.toUInt32Default(array.getElement(i));
            }
        }

        return value;
    }

    private long[] getLongArrayOrDefault(int id, long defaultValue, int defaultLength) {
        // The default array is built only when no array-valued tag exists; a stored array of
        // another length is returned as stored.
        long[] array = getLongArrayTag(id);
        if (array == null) {
            array = new long[defaultLength];
            for (int i = 0; i < array.length; i++) {
                array[i] = defaultValue;
            }
        }

        return array;
    }

    // Stores the values with the smallest tag type that holds the largest value,
    // replacing an existing tag of another type.
    private void putLongValues(int id, long[] value, boolean optimizeSpace) {
        long v = 0L;
        // Largest value compared as unsigned 32-bit; an empty array leaves it 0, which then
        // selects the short branch when optimizeSpace is false.
        for (int i = 0; i < value.length; i++) {
            if (TypeConverter.castToUInt32(value[i], 10) > TypeConverter.castToUInt32(v, 10)) {
                v = value[i];
            }
        }

        // With optimizeSpace, e.g. {10,200} is stored as bytes, {10,300} as shorts and {70000} as
        // longs.
        if (optimizeSpace && TypeConverter.castToUInt32(v, 10) <= 255L) {
            byte[] array = new byte[value.length];
            for (int j = 0; j < value.length; j++) {
                array[j] = TypeConverter.toByte(value[j], 10);
            }

            TiffTag tag = getTag(id);
            // The type code checked in each branch is the one that branch then writes, so a tag of
            // another width is removed first and re-added at the end of the list.
            if (tag != null && tag.getType() != 1) {
                removeTag(id);
            }

            putByteTag(id, array);
        }
        else if (TypeConverter.castToUInt32(v, 10) <= TypeConverter.castToUInt16(65535, 8)) {
            int[] array2 = new int[value.length];
            for (int k = 0; k < value.length; k++) {
                array2[k] = TypeConverter.castToUInt16(value[k], 10);
            }

            TiffTag tag2 = getTag(id);
            if (tag2 != null && tag2.getType() != 3) {
                removeTag(id);
            }

            putIntTag(id, array2);
        }
        else {
            TiffTag tag3 = getTag(id);
            if (tag3 != null && tag3.getType() != 4) {
                removeTag(id);
            }

            putLongTag(id, value);
        }
    }

    private void copyTags(TiffTag[] tags) {
        TiffTag[] array = tags;
        for (TiffTag val : array) {
            // Adds the result of copy() for each tag rather than the source tag objects; a null
            // element throws NullPointerException.
            addTag(val.copy());
        }

    }

    private void putByteTag(int tagId, byte[] value) {
        // A reused tag is changed in place; addTag is still called so a newly created tag gets
        // registered.
        TiffByteValue tiffByteValue = ((TiffByteValue)(getOrCreateTag(tagId, new TiffByteType())));
        tiffByteValue.setData(value);
        addTag(tiffByteValue);
    }

    private void putIntTag(int tagId, int[] value) {
        // Same pattern as putByteTag: get or create the short tag, set its data, then register it.
        ShortValue shortValue = ((ShortValue)(getOrCreateTag(tagId, new TiffShortType())));
        shortValue.setData(value);
        addTag(shortValue);
    }

    private void putLongTag(int tagId, long[] value) {
        // Same pattern for long tags; used for SubfileType and T4Options and by putLongValues for
        // values above 65535.
        TiffLongValue longValue = ((TiffLongValue)(getOrCreateTag(tagId, new TiffLongType())));
        longValue.setData(value);
        addTag(longValue);
    }

    private void putRationalTag(int tagId, Rational[] value) {
        // Same pattern for rational tags; the array may hold a null element, as
        // setResolution(null) produces.
        TiffRationalValue rationalValue = ((TiffRationalValue)(getOrCreateTag(tagId, new TiffRationalType())));
        rationalValue.setData(value);
        addTag(rationalValue);
    }

    private void putIntValue(int tagId, ParameterType enumType, int value) {
        // A null enumType skips validation, as for samples per pixel; otherwise undefined values
        // throw before any tag changes.
        if (enumType != null && !EnumBase.isDefined(enumType, TypeConverter.box(Integer.valueOf(value)))) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        putIntTag(tagId, new int[]
                {
                        value
                });
    }

    private void putLongValue(int tagId, ParameterType enumType, long value) {
        // Validation mirrors putIntValue, but the value is always stored as a long tag regardless
        // of size.
        if (enumType != null && !EnumBase.isDefined(enumType, TypeConverter.box(Long.valueOf(value)))) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        putLongTag(tagId, new long[]
                {
                        value
                });
    }

    private void putRationalValue(int tagId, ParameterType enumType, Rational value) {
        // All callers here pass a null enumType, so no check runs and any value, null included, is
        // stored.
        if (enumType != null && !EnumBase.isDefined(enumType, value)) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        putRationalTag(tagId, new Rational[]
                {
                        value
                });
    }

    private int[] getIntArrayTag(int id) {
        int[] result = null;
        // Only ShortValue tags qualify; a byte or long tag with the same id gives null.
        ShortValue shortValue = TypeConverter.tryCast(getTag(id), ShortValue.class);
        if (shortValue != null) {
            result = shortValue.getData();
        }

        return result;
    }

    private int getIntValue(int id, int defaultValue) {
        int result = defaultValue;
        ShortValue shortValue = TypeConverter.tryCast(getTag(id), ShortValue.class);
        // Falls back to the default when the tag is absent, of another class, or has empty or null
        // data.
        if (shortValue != null && shortValue.getData() != null && shortValue.getData().length > 0) {
            result = shortValue.getData()[0];
        }

        return result;
    }

    private long getLongValue(int id, long defaultValue) {
        long result = defaultValue;
        TiffLongValue tiffLongValue = TypeConverter.tryCast(getTag(id), TiffLongValue.class);
        // Only TiffLongValue tags qualify; others give the default.
        if (tiffLongValue != null && tiffLongValue.getData() != null && tiffLongValue.getData().length > 0) {
            result = tiffLongValue.getData()[0];
        }

        return result;
    }

    private long getLongScalar(int id, long defaultValue) {
        TiffTag tag = getTag(id);
        long result = defaultValue;
        // Works for any array-valued tag by reflection, reading only element 0; an empty array
        // gives the default.
        if (tag != null && tag.getValue() != null && tag.getValue().getClass().isArray() && java.lang.reflect.Array.getLength(tag.getValue()) > 0) {
            result = ValueConverter.toUInt32Default(java.lang.reflect.Array.get(tag.getValue(), 0));
        }

        return result;
    }

    private void putStringTag(int tagId, String value) {
        TiffAsciiValue tiffAsciiValue = ((TiffAsciiValue)(getOrCreateTag(tagId, new TiffAsciiType())));
        // Stores the string as given, null included; the tag is reused when already ASCII-typed.
        tiffAsciiValue.setData(value);
        addTag(tiffAsciiValue);
    }

    private Rational getRationalValue(int id) {
        Rational result = null;
        TiffRationalValue tiffRationalValue = TypeConverter.tryCast(getTag(id), TiffRationalValue.class);
        // Falls back to null when the tag is absent, of another class, or empty.
        if (tiffRationalValue != null && tiffRationalValue.getData() != null && tiffRationalValue.getData().length > 0) {
            result = tiffRationalValue.getData()[0];
        }

        return result;
    }

    private String getStringValue(int id) {
        String value = null;
        TiffAsciiValue tiffAsciiValue = TypeConverter.tryCast(getTag(id), TiffAsciiValue.class);
        // Returns null when the tag is absent or is not an ASCII tag.
        if (tiffAsciiValue != null) {
            value = tiffAsciiValue.getData();
        }

        return value;
    }

    // Returns the existing tag when its type matches, otherwise removes it and returns a new tag.
    private TiffTag getOrCreateTag(int id, TiffDataType dataType) {
        // A fresh tag is built on every call, even when an existing one is reused; it is not
        // registered here, so callers must pass the result to addTag.
        TiffTag tiffTag = dataType.createTag(id);
        TiffTag value = null;
        if (tagsById.containsKey(id)) {
            value = tagsById.get_Item(id);
            // A type mismatch removes the old tag from both collections, so the replacement is
            // appended to the end of the list.
            if (value.getType() != tiffTag.getType()) {
                removeTag(id);
                value = null;
            }
        }

        if (value == null) {
            value = tiffTag;
        }

        return value;
    }

    // Checks photometric, samples and compression settings; returns false instead of throwing when checkOnly is set.
    private boolean checkConsistency(boolean checkOnly) {
        boolean result = true;
        // getBitsPerSample supplies the default {1} and the RGB padding, so its length may differ
        // from the stored bits-per-sample tag.
        int[] bitsPerSample = getBitsPerSample();
        int photometric = getPhotometric();
        // An absent photometric tag reads as 0 and is checked like any other value.
        switch (photometric) {
            case PhotometricInterpretation.MIN_IS_WHITE:
            case PhotometricInterpretation.MIN_IS_BLACK:
                // e.g. bits {8,8,8} with a minimum-is-black photometric fails here.
                if (bitsPerSample.length != 1) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException("The MinIsWhite or MinIsBlack photometric for tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                }

                break;
            case PhotometricInterpretation.RGB:
                // RGB allows more than three samples, e.g. {8,8,8,8} with an extra sample passes.
                if (bitsPerSample.length < 3) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images. TiffOptionsError.PhotometricSppMismatch");
                }

                break;
            case PhotometricInterpretation.PALETTE:
                if (bitsPerSample.length != 1) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException("The palette tiff images require samples per pixels to be equal 1."
                            + "" +
                            "TiffOptionsError.PhotometricSppMismatch");
                }

                int[] colorMap = getColorMap();
                if (colorMap == null) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException("The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
                }

                // Uses only the first sample's bits; e.g. {8} requires 768 color map entries.
                int num = TypeConverter.castToInt32(3.0 * MathHelper.pow(2.0, TypeConverter.castToDouble(bitsPerSample[0], 8)), 14);
                if (colorMap.length != num) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException("The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
                }

                break;
            case PhotometricInterpretation.YCB_CR:
                // YCbCr needs exactly three samples and then JPEG or OJPEG compression.
                if (bitsPerSample.length != 3) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images. TiffOptionsError.PhotometricSppMismatch");
                }

                if (getCompression() != Compression.JPEG && getCompression() != Compression.OJPEG) {
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException(StringHelper.concat("For  photometric ", EnumBase.getName(PhotometricInterpretation.class, photometric), " compression must be Jpeg only. TiffOptionsError.PhotometricCompressionMismatch"));
                }

                break;
            default:
                // Any photometric not listed above fails.
                if (checkOnly) {
                    result = false;
                    break;
                }

                throw new TiffOptionsException(StringHelper.format("The Photometric={0} format is not supported at the moment.", EnumBase.getName(PhotometricInterpretation.class, photometric)));
        }


        // Compression is checked only when the photometric checks passed, so checkOnly returns
        // false at the first failure.
        if (result) {
            int num2 = getCompression();
            switch (num2) {
                case Compression.NONE:
                case Compression.LZW:
                case Compression.ADOBE_DEFLATE:
                case Compression.PACK_BITS:
                case Compression.DEFLATE:
                    break;
                // The CCITT family requires one sample of one bit with a minimum-is-white or
                // minimum-is-black photometric; e.g. bits {1} with minimum-is-black passes.
                case Compression.CCITT:
                case Compression.CCITT_FAX3:
                case Compression.CCITT_FAX4:
                case Compression.CCITT_RLE_W:
                    if (bitsPerSample.length != 1) {
                        if (checkOnly) {
                            result = false;
                            break;
                        }

                        throw new TiffOptionsException(StringHelper.concat("For compression ", EnumBase.getName(Compression.class, num2), " expected 1 sample per pixel. TiffOptionsError.CompressionSppMismatch"));
                    }

                    if (photometric != PhotometricInterpretation.MIN_IS_BLACK && photometric != PhotometricInterpretation.MIN_IS_WHITE) {
                        if (checkOnly) {
                            result = false;
                            break;
                        }

                        throw new TiffOptionsException(StringHelper.concat("For compression ", EnumBase.getName(Compression.class, num2), " the photometric should be MinIsWhite or MinIsBlack only. TiffOptionsError.PhotometricCompressionMismatch"));
                    }

                    if (TypeConverter.castToUInt16(Integer.valueOf(bitsPerSample[0]), 8) != 1) {
                        if (checkOnly) {
                            result = false;
                            break;
                        }

                        throw new TiffOptionsException(StringHelper.concat("For compression ", EnumBase.getName(Compression.class, num2), " expected 1 bit per sample. TiffOptionsError.CompressionSppMismatch"));
                    }

                    break;
                case Compression.JPEG:
                    // JPEG accepts minimum-is-black, RGB or YCbCr photometric only; sample counts
                    // were already checked above.
                    if (photometric != PhotometricInterpretation.MIN_IS_BLACK && photometric != PhotometricInterpretation.RGB && photometric != PhotometricInterpretation.YCB_CR) {
                        if (checkOnly) {
                            result = false;
                            break;
                        }

                        throw new TiffOptionsException(StringHelper.concat("For compression ", EnumBase.getName(Compression.class, num2), " the photometric should be MinIsBlack or RGB or YCbCr only. TiffOptionsError.PhotometricCompressionMismatch"));
                    }

                    break;
                default:
                    // Compression values not listed above fail, even when they are defined in the
                    // Compression enum.
                    if (checkOnly) {
                        result = false;
                        break;
                    }

                    throw new TiffOptionsException(StringHelper.format("The compression {0} is not supported at the moment.", TypeConverter.box(Integer.valueOf(num2))));
            }
        }

        return result;
    }

    public TiffOptions(int tiffPreset, int byteOrder) {
        // Every preset starts from this photometric; presets that need another one override it
        // next, and unlisted preset numbers keep only this tag.
        setPhotometric(0);
        switch (tiffPreset) {
            case 1:
                setCompression(5);
                break;
            case 2:
                setCompression(5);
                setPhotometric(2);
                // Also sets samples per pixel to 3.
                setBitsPerSample(new int[]
                        {
                                8, 8, 8
                        });

                break;
            case 3:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]
                        {
                                8, 8, 8, 8
                        });

                // Written after setBitsPerSample so the four-entry bits array and samples per
                // pixel already exist.
                setExtraSample(2);
                break;
            case 4:
                setCompression(3);
                break;
            case 5:
                setCompression(4);
                break;
            case 6:
                setCompression(8);
                break;
            case 7:
                setCompression(8);
                setPhotometric(2);
                setBitsPerSample(new int[]
                        {
                                8, 8, 8
                        });

                break;
            case 8:
                setCompression(2);
                break;
            case 9:
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[]
                        {
                                8, 8, 8
                        });

                break;
            case 10:
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[]
                        {
                                8, 8, 8
                        });

                break;
            case 12:
                setPhotometric(2);
                setBitsPerSample(new int[]
                        {
                                8, 8, 8
                        });

                break;
            case 13:
                setPhotometric(2);
                setBitsPerSample(new int[]
                        {
                                8, 8, 8, 8
                        });

                setExtraSample(2);
                break;
            default:
                break;
        }

        // Assigned last, replacing the field's initial value with the caller's byte order.
        this.byteOrder = byteOrder;
    }

    public TiffOptions(int tiffPreset) {
        // Passes the same byte order as the field's initial value.
        this(tiffPreset, 18761);
    }

    public TiffOptions(TiffOptions objectToClone) {

        if (objectToClone == null) {
            throw new ArgumentNullException("options");
        }

        if (objectToClone.tagList != null) {
            // Tags are re-added in the source's list order, so the copy keeps the same getTags
            // order.
            copyTags(objectToClone.tagList.toArray(new TiffTag[0]));
        }

        this.byteOrder = objectToClone.byteOrder;
        // Copied so getPalette on the clone builds a palette with the same indexed flag.
        this.colorMapFlag = objectToClone.colorMapFlag;
    }

    public TiffOptions(TiffTag[] sourceTags) {

        if (sourceTags == null) {
            throw new ArgumentNullException("tags");
        }


        // Byte order and colorMapFlag keep their initial values; tags with repeated ids replace
        // earlier ones as in addTag.
        copyTags(sourceTags);
    }

    public boolean isValid() {
        // Returns false at the first failed check instead of throwing; see checkConsistency.
        return checkConsistency(true);
    }
}
