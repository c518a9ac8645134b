/*
 * Stores TIFF tags keyed by numeric tag id and exposes them as typed properties for image writing
 * options. Each setter goes through a typed helper such as setIntValues, setNumericValues or
 * setStringValue. That helper calls getOrCreateTag, which reuses the stored tag when its type
 * matches and otherwise swaps in a fresh one, and then calls addTag, which keeps the id dictionary
 * and the ordered list in step. Getters read the first value or the whole array of a tag and fall
 * back to fixed or derived defaults when it is missing. Several setters check their input against
 * SamplesPerPixel or BitsPerSample, so those must be set first. checkConsistency checks the
 * photometric, compression and bit-depth combination, and either returns false through isValid or
 * throws through validate.
 */
package com.aspose.ms.system.drawing.imageoptions;

import com.aspose.ms.system.drawing.ArrayFactory;
import com.aspose.ms.system.drawing.ColorPalette;
import com.aspose.ms.system.drawing.ColorUtils;
import com.aspose.ms.system.drawing.ImageOptionsBase;
import com.aspose.ms.system.drawing.Palette;
import com.aspose.ms.system.drawing.Resolution;
import com.aspose.ms.system.drawing.fileformats.tiff.TiffRational;
import com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.TiffTag;
import com.aspose.ms.system.drawing.fileformats.tiff.instancefactory.TiffTagCreator;
import com.aspose.ms.system.drawing.fileformats.tiff.instancefactory.creators.TiffAsciiTagCreator;
import com.aspose.ms.system.drawing.fileformats.tiff.instancefactory.creators.TiffByteTagCreator;
import com.aspose.ms.system.drawing.fileformats.tiff.instancefactory.creators.TiffIntTagCreator;
import com.aspose.ms.system.drawing.fileformats.tiff.instancefactory.creators.TiffLongTagCreator;
import com.aspose.ms.system.drawing.fileformats.tiff.instancefactory.creators.TiffRationalTagCreator;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffCompressions;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffExtraSamples;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffFillOrders;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffOrientations;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffPhotometrics;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffPlanarConfigurations;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffPredictors;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffResolutionUnits;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffSubfileTypes;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffT4Options;
import com.aspose.ms.system.drawing.fileformats.tiff.markers.TiffThreshholdings;
import com.aspose.ms.system.drawing.fileformats.tiff.tags.TiffAsciiTag;
import com.aspose.ms.system.drawing.fileformats.tiff.tags.TiffByteTag;
import com.aspose.ms.system.drawing.fileformats.tiff.tags.TiffExcludedTag;
import com.aspose.ms.system.drawing.fileformats.tiff.tags.TiffIntTag;
import com.aspose.ms.system.drawing.fileformats.tiff.tags.TiffLongTag;
import com.aspose.ms.system.drawing.fileformats.tiff.tags.TiffRationalTag;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.p6a2feef8.p6a2feef8.ValueConverter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArrayWrapper;
import com.aspose.slides.runtime.system.EnumHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.runtime.system.NumberConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.RuntimeType;

import java.util.Iterator;

public class TiffTagCollection extends ImageOptionsBase {

    /**
     * Id lookup that always refers to the same tag objects as tagList, because addTag and
     * removeTag update both stores together.
     */
    private final Dictionary<Integer, TiffTag> tagsById = new Dictionary<Integer, TiffTag>();
    /**
     * Keeps tags in insertion order for getTags and countTags; when an id is replaced, the new tag
     * takes the old one's position.
     */
    private final List<TiffTag> tagList = new List<TiffTag>();
    // "II" (little-endian) byte order
    private int byteOrder = 0x4949;
    /**
     * Taken from the palette passed to setColorPalette and handed to the ColorPalette built by
     * createPalette. It lives outside the tag store, so the copy constructor, which copies only
     * tags, leaves it and byteOrder at their defaults.
     */
    private boolean hasAlpha;

    public TiffTagCollection() {
    }

    /**
     * Adds the result of copy() on each of the source's tags, so this collection does not hold the
     * source's tag objects themselves.
     */
    public TiffTagCollection(TiffTagCollection options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        if (options.tagList != null) {
            addAll(options.tagList.toArray(new TiffTag[0]));
        }
    }

    /**
     * A null element in tags fails at tag.copy() inside addAll before addTag's own null check is
     * reached.
     */
    public TiffTagCollection(TiffTag[] tags) {
        if (tags == null) {
            throw new ArgumentNullException("tags");
        }

        addAll(tags);
    }


    /**
     * Runs the same rules as validate but reports the first failure as false instead of throwing.
     */
    public boolean isValid() {
        return checkConsistency(true);
    }

    /**
     * String properties like this one read a TiffAsciiTag through getStringValue and give null
     * when no tag is stored under the id.
     */
    public String getArtist() {
        return getStringValue(315);
    }

    public void setArtist(String value) {
        // setStringValue replaces any tag of another type stored under this id with a fresh ASCII
        // tag.
        setStringValue(315, value);
    }


    public boolean hasTag(int id) {
        return tagsById.containsKey(id);
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /**
     * Any int is accepted here; no check is made against the two byte-order markers.
     */
    public void setByteOrder(int value) {
        byteOrder = value;
    }

    /**
     * Defaults to {1} when no tag is stored. For RGB (photometric 2) with fewer entries than
     * SamplesPerPixel, the result is widened to SamplesPerPixel and the trailing slots are filled
     * with 8, one per ExtraSamples value. For example, {8,8,8} with SamplesPerPixel 4 and one
     * ExtraSamples value gives {8,8,8,8}. Without an ExtraSamples int tag, the added slot stays 0,
     * giving {8,8,8,0}.
     */
    public int[] getBitsPerSample() {
        int[] res = getIntArray(258);

        if (res == null) {
            res = new int[]{1};
        } else if (res.length < ValueConverter.toUnsigned16Int(getSamplesPerPixel(), 8) && getPhotometric() == 2)
            // Alpha channel bits are not specified
            {
                int[] bits = new int[ValueConverter.toInt(getSamplesPerPixel(), 8)];
                // The stored values go first; the slots after them start at zero.
                ArrayWrapper.arraycopy(ArrayWrapper.wrap(res), ArrayWrapper.wrap(bits), res.length);
                TiffTag tag2 = getTag(338);
                int indx = 0;

                // Only an int-typed ExtraSamples tag contributes a count; any other tag type
                // leaves indx at 0, and nothing is filled.
                if (ValueConverter.isInstanceOf(tag2, TiffIntTag.class)) {
                    TiffIntTag tagInt = ValueConverter.castTo(tag2, TiffIntTag.class);
                    if (tagInt.getValues() != null) {
                        indx = tagInt.getValues().length;
                    }
                }

                // Counts down from the ExtraSamples count, so positions bits.length - indx through
                // bits.length - 1 become 8.
                for (int i = indx; i > 0; i--) {
                    bits[bits.length - i] = 8;
                }
                res = bits;
            }
        return res;
    }

    /**
     * Also rewrites SamplesPerPixel to the array length, so {8,8,8} makes SamplesPerPixel 3. Set
     * this before the setters that check lengths against SamplesPerPixel.
     */
    public void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length == 0) {
            throw new ArgumentException("value", "At least single array value must be specified.");
        }

        setIntValues(258, value);
        // A null enum type skips the definedness check in setIntValue.
        setIntValue(277, null, ValueConverter.toUnsigned16Int(value.length, 9));
    }

    /**
     * Enum-backed getters like this one return the first int value or the given default (1 here).
     * Their setters reject any value that EnumHelper.isDefined does not find in the matching enum.
     */
    public int getCompression() {
        return ValueConverter.toUnsigned16Int(getIntValue(259, 1), 8);
    }

    public void setCompression(int value) {
        setIntValue(259, ValueConverter.getTypeInfo(TiffCompressions.class), value);
    }

    public String getCopyright() {
        return getStringValue(33432);
    }

    public void setCopyright(String value) {
        setStringValue(33432, value);
    }

    public int[] getColorMap() {
        return getIntArray(320);
    }

    /**
     * Requires SamplesPerPixel 1 and a nonzero summed bit depth. The length must be 3 * 2^bits, so
     * 8 bits needs 768 entries and 4 bits needs 48.
     */
    public void setColorMap(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (ValueConverter.toUnsigned16Int(Integer.valueOf(getSamplesPerPixel()), 8) != 1) {
            throw new IllegalStateException("TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
        }

        int bitsPerPixel = getBitsPerPixel();
        // getBitsPerSample defaults to {1}, so zero only arises when the stored entries themselves
        // sum to zero.
        if (bitsPerPixel == 0) {
            throw new IllegalStateException("TiffImageException: The bits per sample are not defined.");
        }

        int colorsCount = ValueConverter.toInt(3.0 * MathHelper.pow(2.0, bitsPerPixel), 14);
        if (value.length != colorsCount) {
            throw new ArgumentException("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        setIntValues(320, value);
    }

    @Override
    public Palette getColorPalette() {
        return createPalette();
    }

    /**
     * A null or empty palette removes the color map tag instead of storing an empty one.
     */
    @Override
    public void setColorPalette(Palette value) {
        if (value == null || value.getCount() == 0) {
            removeTag(320);
            return;
        }

        // Converts the packed palette into the planar color map layout: all reds first, then all
        // greens, then all blues. Each block is 2^bits long, and slots past the palette's count
        // stay 0.
        int[] palette = value.getEntries();
        int size = value.getCount();
        int bitsPerSample = getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new IllegalStateException("TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
        }

        // Example: 2 bits per pixel gives paletteSize 4 and a 12-entry map. The entry 0x00FF8000
        // then lands as red 255 at [0], green 128 at [4] and blue 0 at [8].
        int paletteSize = ValueConverter.toInt(MathHelper.pow(2.0, bitsPerSample), 14);
        int maxLen = 3 * paletteSize;
        int[] colorMap = new int[maxLen];

        // Palette entries beyond 2^bits are dropped, and missing ones are left black.
        int updCount = MathHelper.min(size, paletteSize);
        for (int i = 0; i < updCount; i++) {
            int pixel = palette[i];
            int red = (pixel >> 16) & 0xFF;
            int green = (pixel >> 8) & 0xFF;
            int blue = (pixel >> 0) & 0xFF;

            // Channels are stored as 8-bit values (0..255), not scaled to 16 bits; createPalette
            // accepts both forms.
            colorMap[i] = ValueConverter.toUnsigned16Int(ValueConverter.toByte(red, 9), 6);

            colorMap[i + paletteSize] = ValueConverter.toUnsigned16Int(ValueConverter.toByte(green, 9), 6);

            colorMap[i + paletteSize * 2] = ValueConverter.toUnsigned16Int(ValueConverter.toByte(blue, 9), 6);
        }

        // setColorMap can throw, for example when SamplesPerPixel is not 1. In that case hasAlpha
        // keeps its previous value because it is assigned afterwards.
        setColorMap(colorMap);
        hasAlpha = value.hasAlpha();
    }

    public String getDateTime() {
        return getStringValue(306);
    }

    public void setDateTime(String value) {
        setStringValue(306, value);
    }

    public String getDocumentName() {
        return getStringValue(269);
    }

    public void setDocumentName(String value) {
        setStringValue(269, value);
    }

    public int getExtraSamples() {
        // Defaults to 0 when no tag is stored.
        return ValueConverter.toUnsigned16Int(getIntValue(338, 0), 8);
    }

    public void setExtraSamples(int value) {
        setIntValue(338, ValueConverter.getTypeInfo(TiffExtraSamples.class), value);
    }

    public int getFillOrder() {
        return ValueConverter.toUnsigned16Int(getIntValue(266, 1), 8);
    }

    public void setFillOrder(int value) {
        setIntValue(266, ValueConverter.getTypeInfo(TiffFillOrders.class), value);
    }

    public int[] getHalftoneHints() {
        return getIntArray(321);
    }

    public void setHalftoneHints(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The two entries are stored as given, without range checks.
        if (value.length != 2) {
            throw new ArgumentException("value", "Halftone hints array length must be equal to 2.");
        }

        setIntValues(321, value);
    }

    public String getImageDescription() {
        return getStringValue(270);
    }

    public void setImageDescription(String value) {
        setStringValue(270, value);
    }

    public String getInkNames() {
        return getStringValue(333);
    }

    public void setInkNames(String value) {
        setStringValue(333, value);
    }

    public String getMake() {
        return getStringValue(271);
    }

    public void setMake(String value) {
        setStringValue(271, value);
    }

    /**
     * When no tag is stored, the value is derived per sample as 2^bits - 1. BitsPerSample {8,8,8}
     * gives {255,255,255}, and {16} gives {65535}.
     */
    public int[] getMaxSampleValue() {
        int[] value = getIntArray(281);
        if (value == null) {
            int[] sampleWeight = getBitsPerSample();
            value = new int[sampleWeight.length];
            for (int i = 0; i < sampleWeight.length; i++) {
                int bits = ValueConverter.toInt(MathHelper.pow(2.0, ValueConverter.toDouble(sampleWeight[i], 8)), 14);
                value[i] = ValueConverter.toUnsigned16Int(bits - 1, 9);
            }
        }
        return value;
    }

    public void setMaxSampleValue(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The length must match SamplesPerPixel, which setBitsPerSample updates, so set the bit
        // depths first.
        if (value.length != ValueConverter.toUnsigned16Int(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new ArgumentException("value", "The array length must correspond to the samples per pixel count.");
        }

        setIntValues(281, value);
    }

    public int[] getMinSampleValue() {
        int[] value = getIntArray(280);
        // The default is an all-zero array with one entry per sample.
        if (value == null) {
            value = new int[getSamplesPerPixel()];
        }
        return value;
    }

    public void setMinSampleValue(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length != ValueConverter.toUnsigned16Int(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new ArgumentException("value", "The array length must correspond to the samples per pixel count.");
        }

        setIntValues(280, value);
    }

    public String getModel() {
        return getStringValue(272);
    }

    public void setModel(String value) {
        setStringValue(272, value);
    }

    public int getOrientation() {
        return ValueConverter.toUnsigned16Int(getIntValue(274, 1), 8);
    }

    public void setOrientation(int value) {
        setIntValue(274, ValueConverter.getTypeInfo(TiffOrientations.class), value);
    }

    public String getPageName() {
        return getStringValue(285);
    }

    public void setPageName(String value) {
        setStringValue(285, value);
    }

    /**
     * Holds two values, the page index and the total count; getTotalPages reads the second.
     */
    public int[] getPageNumber() {
        return getIntArray(297);
    }

    public void setPageNumber(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length != 2) {
            throw new ArgumentException("value",
                    "Expected 2 values in the array: PageNumber[0] is the page number and PageNumber[1] is the total number " +
                            "of pages in the document.");
        }

        setIntValues(297, value);
    }

    public int getPhotometric() {
        // Defaults to 0, which checkConsistency treats as MinIsWhite.
        return ValueConverter.toUnsigned16Int(getIntValue(262, 0), 8);
    }

    public void setPhotometric(int value) {
        setIntValue(262, ValueConverter.getTypeInfo(TiffPhotometrics.class), value);
    }

    public int getPlanarConfiguration() {
        return ValueConverter.toUnsigned16Int(getIntValue(284, 1), 8);
    }

    public void setPlanarConfiguration(int value) {
        setIntValue(284, ValueConverter.getTypeInfo(TiffPlanarConfigurations.class),
                value);
    }

    public int getResolutionUnit() {
        // Defaults to 2 when no tag is stored.
        return ValueConverter.toUnsigned16Int(getIntValue(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        setIntValue(296, ValueConverter.getTypeInfo(TiffResolutionUnits.class), value);
    }

    /**
     * Defaults to 4294967295, the largest unsigned 32-bit value. Any array-valued tag is read, so
     * byte, short or long storage all work.
     */
    public long getRowsPerStrip() {
        return getUnsignedValue(278, 4294967295L);
    }

    public void setRowsPerStrip(long value) {
        // With allowByte false, the value is stored as a short tag when it is at most 65535 and as
        // a long tag otherwise.
        setNumericValues(278, new long[]{value}, false);
    }

    /**
     * Defaults to 1 for each sample when no tag is stored. Stored values are passed through
     * ValueConverter.toInt one by one.
     */
    public int[] getSampleFormat() {
        int[] format = getIntArray(339);
        int[] res;
        if (format == null) {
            res = new int[getSamplesPerPixel()];
            for (int i = 0; i < res.length; i++) {
                res[i] = 1;
            }
        } else {
            res = new int[format.length];
            for (int i = 0; i < format.length; i++) {
                res[i] = ValueConverter.toInt(format[i], 8);
            }
        }

        return res;
    }

    public void setSampleFormat(int[] value) {
        checkArrayLength(ArrayWrapper.wrap(value), ValueConverter.toInt(getSamplesPerPixel(), 8), "samples per pixel.");

        // The values are copied into a new array, so the caller's array itself is not passed to
        // the tag.
        int[] values = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            values[i] = value[i];
        }

        setIntValues(339, values);
    }

    public int getSamplesPerPixel() {
        // Defaults to 1. setBitsPerSample keeps this in step with the number of bit-depth entries.
        return getIntValue(277, 1);
    }

    public long[] getSMaxSampleValue() {
        // Defaults to SamplesPerPixel entries, each 4294967295.
        return getLongArrayOrDefault(341, 4294967295L, ValueConverter.toInt(getSamplesPerPixel(), 8));
    }

    public void setSMaxSampleValue(long[] value) {
        checkArrayLength(ArrayWrapper.wrap(value), ValueConverter.toInt(getSamplesPerPixel(), 8), "samples per pixel.");

        // With allowByte true, the smallest fitting type is chosen. {200,100} becomes a byte tag,
        // {300} a short tag and {70000} a long tag.
        setNumericValues(341, value, true);
    }

    public long[] getSMinSampleValue() {
        // Defaults to SamplesPerPixel zeros.
        return getLongArrayOrDefault(340, 0L, ValueConverter.toInt(getSamplesPerPixel(), 8));
    }

    public void setSMinSampleValue(long[] value) {
        checkArrayLength(ArrayWrapper.wrap(value), ValueConverter.toInt(getSamplesPerPixel(), 8), "samples per pixel.");

        setNumericValues(340, value, true);
    }

    public String getSoftware() {
        return getStringValue(305);
    }

    public void setSoftware(String value) {
        setStringValue(305, value);
    }

    public long[] getStripByteCounts() {
        // Returns null when no tag is stored. Otherwise every element is converted to long,
        // whatever the stored element type.
        return getLongArray(279);
    }

    public void setStripByteCounts(long[] value) {
        setNumericValues(279, value, false);
    }

    public long[] getStripOffsets() {
        return getLongArray(273);
    }

    public void setStripOffsets(long[] value) {
        setNumericValues(273, value, false);
    }

    public long getSubfileType() {
        // Read only from a long-typed tag, with 0 when absent; setLongValue always stores this id
        // as a long tag.
        return ValueConverter.toUnsignedInt(getLongValue(254, 0L), 10);
    }

    public void setSubfileType(long value) {
        setLongValue(254, ValueConverter.getTypeInfo(TiffSubfileTypes.class), value);
    }

    public String getTargetPrinter() {
        return getStringValue(337);
    }

    public void setTargetPrinter(String value) {
        setStringValue(337, value);
    }

    public int getThreshholding() {
        return ValueConverter.toUnsigned16Int(getIntValue(263, 1), 8);
    }

    public void setThreshholding(int value) {
        setIntValue(263, ValueConverter.getTypeInfo(TiffThreshholdings.class), value);
    }

    public int getTotalPages() {
        // Stays 0 unless the PageNumber tag holds at least two values.
        int value = 0;
        TiffIntTag tag = ValueConverter.castTo(getTag(297), TiffIntTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 1) {
            value = tag.getValues()[1];
        }

        return value;
    }

    public TiffRational getXPosition() {
        return getRationalValue(286);
    }

    public void setXPosition(TiffRational value) {
        setRationalValue(286, null, value);
    }

    @Override
    public Resolution getResolution() {
        // Returns the value kept by the base class, not one rebuilt from the XResolution and
        // YResolution tags.
        return super.getResolution();
    }

    /**
     * Mirrors the resolution into the XResolution and YResolution tags as rationals with
     * denominator 1. Passing null stores a one-element array holding null rather than removing the
     * tags, so getXResolution then returns null while hasTag still reports the tag.
     */
    @Override
    public void setResolution(Resolution value) {
        super.setResolution(value);
        if (value != null) {
            setXResolution(new TiffRational(ValueConverter.toUnsignedInt(Double.valueOf(value.getX()), 14), 1L));
            setYResolution(new TiffRational(ValueConverter.toUnsignedInt(Double.valueOf(value.getY()), 14), 1L));
        } else {
            setXResolution(null);
            setYResolution(null);
        }
    }

    public TiffRational getXResolution() {
        return getRationalValue(282);
    }

    public void setXResolution(TiffRational value) {
        setRationalValue(282, null, value);
    }

    public TiffRational getYResolution() {
        return getRationalValue(283);
    }

    public void setYResolution(TiffRational value) {
        setRationalValue(283, null, value);
    }

    public TiffRational getYPosition() {
        return getRationalValue(287);
    }

    public void setYPosition(TiffRational value) {
        setRationalValue(287, null, value);
    }

    public long getT4Options() {
        return ValueConverter.toUnsignedInt(getLongValue(292, 0L), 10);
    }

    public void setT4Options(long value) {
        setLongValue(292, ValueConverter.getTypeInfo(TiffT4Options.class), value);
    }

    public int getPredictor() {
        return ValueConverter.toUnsigned16Int(getIntValue(317, 1), 8);
    }

    public void setPredictor(int value) {
        setIntValue(317, ValueConverter.getTypeInfo(TiffPredictors.class), value);
    }

    public long getImageHeight() {
        return getUnsignedValue(257, 0L);
    }

    public void setImageHeight(long value) {
        setNumericValues(257, new long[]{value}, false);
    }

    public long getImageWidth() {
        return getUnsignedValue(256, 0L);
    }

    public void setImageWidth(long value) {
        setNumericValues(256, new long[]{value}, false);
    }

    public TiffTag[] getTags() {
        // Returns a fresh array in insertion order, so changing the array does not change the
        // collection.
        return tagList.toArray(new TiffTag[0]);
    }

    /**
     * Clears both stores, then adds each tag through addTag without copying it, unlike the array
     * constructor. A null array only clears, and a null element throws.
     */
    public void setTags(TiffTag[] value) {
        tagList.clear();
        tagsById.clear();

        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                addTag(value[i]);
            }
        }
    }

    public int countTags() {
        // Counts only tags that countValidTags accepts, so the result can be lower than
        // getTags().length.
        return countValidTags(tagList.toArray(new TiffTag[0]));
    }

    /**
     * Sums the bits of all samples, so {8,8,8,8} gives 32. getBitsPerSample's widening for RGB
     * with extra samples is included.
     */
    public int getBitsPerPixel() {
        int[] bitsPerSample = getBitsPerSample();
        int bitsPerPixel = 0;

        if (bitsPerSample != null) {
            for (int i = 0; i < bitsPerSample.length; i++) {
                bitsPerPixel += ValueConverter.toInt(bitsPerSample[i], 8);
            }
        }
        return bitsPerPixel;
    }

    /**
     * Returns false and changes nothing when the id is absent; otherwise the tag is removed from
     * both stores.
     */
    public boolean removeTag(int tagId) {
        boolean res = false;

        if (tagsById.containsKey(tagId)) {
            TiffTag tag = tagsById.get_Item(tagId);
            tagsById.removeItemByKey(tagId);
            tagList.removeItem(tag);
            res = true;
        }
        return res;
    }

    /**
     * Throws IllegalStateException with a TiffImageException message at the first rule that fails.
     */
    public void validate() {
        checkConsistency(false);
    }

    public void addTags(TiffTag[] tags) {
        if (tags == null) {
            throw new ArgumentNullException("tagsToAdd");
        }

        for (int i = 0; i < tags.length; i++) {
            addTag(tags[i]);
        }
    }

    /**
     * Each element is cast to TiffTag and added in iteration order; later duplicates replace
     * earlier ones at the same list position.
     */
    public void addTagsFrom(IGenericEnumerable<TiffTag> tags) {
        if (tags == null) {
            throw new ArgumentNullException("tagsToAdd");
        }

        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            addTag((TiffTag) iterator.next());
        }
    }

    /**
     * The list is appended only for an id not yet present; for a known id the map entry and the
     * list entry are replaced in place. A null tag throws ArgumentNullException.
     */
    public void addTag(TiffTag tag) {
        if (tag == null) {
            throw new ArgumentNullException("tagToAdd");
        }

        if (!tagsById.containsKey(tag.getTagId())) {
            tagList.addItem(tag);
        } else {
            TiffTag old = tagsById.get_Item(tag.getTagId());
            if (old != tag) {
                // Replacing at the old index keeps the list order stable; the same object already
                // stored needs no list change.
                tagList.set_Item(tagList.indexOf(old), tag);
            }
        }

        // Written in both branches, so the dictionary always points to the newest tag for the id.
        tagsById.set_Item(tag.getTagId(), tag);
    }

    public TiffTag getTag(int tagId) {
        TiffTag tag = null;
        if (tagsById.containsKey(tagId)) {
            tag = tagsById.get_Item(tagId);
        }

        return tag;
    }

    /**
     * Skips null entries and TiffExcludedTag instances, then counts the remaining tags whose own
     * isValid returns true.
     */
    public static int countValidTags(TiffTag[] tags) {
        int res = 0;
        if (tags != null) {
            for (TiffTag tag : tags) {
                if (tag != null && !(ValueConverter.isInstanceOf(tag, TiffExcludedTag.class))) {
                    if (tag.isValid()) {
                        res++;
                    }
                }
            }
        }

        return res;
    }

    /**
     * Rebuilds a palette from the planar color map, which holds reds, then greens, then blues,
     * each count = length / 3 long. Returns null when no map is stored or the map has fewer than 3
     * entries.
     */
    private Palette createPalette() {
        ColorPalette palette = null;
        int[] colorMap = getColorMap();
        if (colorMap != null) {
            // values above 255 mean a 16-bit color map
            boolean isAlphaNormalized8bit = false;
            for (int i = 0; i < colorMap.length; i++) {
                if (ValueConverter.toUnsigned16Int(colorMap[i], 8) > 255) {
                    isAlphaNormalized8bit = true;
                    break;
                }
            }

            int[] modifiedColorMap;
            if (isAlphaNormalized8bit) {
                // normalization to 8bit values
                modifiedColorMap = new int[colorMap.length];

                // Keeps the high byte of each 16-bit entry: 0xFF00 becomes 0xFF and 0x8000 becomes
                // 0x80. One entry above 255 switches the whole map to this path.
                for (int k = 0; k < modifiedColorMap.length; k++) {
                    modifiedColorMap[k] = ValueConverter.toUnsigned16Int(
                            (ValueConverter.toUnsigned16Int(colorMap[k], 8) >> 8) & 0xff, 9);
                }
            } else {
                modifiedColorMap = colorMap;
            }
            int count = modifiedColorMap.length / 3;

            if (count > 0) {
                int[] colors = ArrayFactory.newIntArray(count);
                for (int i = 0; i < colors.length; ++i) {
                    // Entry i takes red from [i], green from [i + count] and blue from [i + 2 *
                    // count]. For a 12-entry map, count is 4 and entry 1 reads indices 1, 5 and 9.
                    colors[i] = ColorUtils.packColor(
                            ValueConverter.toInt(modifiedColorMap[i], 8),
                            ValueConverter.toInt(modifiedColorMap[i + count], 8),
                            ValueConverter.toInt(modifiedColorMap[i + count * 2], 8));
                }

                palette = new ColorPalette(colors, hasAlpha);
            }
        }

        return palette;
    }

    /**
     * Shared guard for the sample-array setters: a null array throws ArgumentNullException, and a
     * wrong length throws ArgumentException.
     */
    private void checkArrayLength(ArrayWrapper array, int length, String errorMessage) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.length() != length) {
            throw new ArgumentException("array", StringHelper.concat("The array length is not valid. Expected length equal to ", errorMessage));
        }
    }

    /**
     * Accepts any tag whose value is an ArrayWrapper, so byte, short and long tags all read as
     * long values. Returns null when the tag is missing or holds no array.
     */
    private long[] getLongArray(int tagId) {
        long[] values = null;

        TiffTag tiffTag = getTag(tagId);
        if (tiffTag != null && ValueConverter.isInstanceOf(tiffTag.getValue(), ArrayWrapper.class)) {
            ArrayWrapper array = ValueConverter.castTo(tiffTag.getValue(), ArrayWrapper.class);
            values = new long[array.length()];
            for (int i = 0; i < array.length(); i++) {
                values[i] = NumberConverter.asLong(array.get(i));
            }
        }
        return values;
    }

    /**
     * The default array is used only when getLongArray gives null. A stored empty array is
     * returned as it is.
     */
    private long[] getLongArrayOrDefault(int tagId, long defaultValue, int length) {
        long[] values = getLongArray(tagId);
        if (values == null) {
            values = new long[length];
            for (int i = 0; i < values.length; i++) {
                values[i] = defaultValue;
            }
        }
        return values;
    }

    /**
     * Picks the narrowest tag type that fits the largest value, compared as unsigned 32-bit. Type
     * 1 (byte) is used only with allowByte and a maximum of at most 255, type 3 (short) for a
     * maximum of at most 65535, and type 4 (long) otherwise. Example: {100, 70000} becomes a long
     * tag. An empty array has maximum 0, so it becomes an empty byte or short tag.
     */
    private void setNumericValues(int tagId, long[] values, boolean allowByte) {
        long max = 0L;
        for (int i = 0; i < values.length; i++) {
            // The unsigned comparison means a negative long input counts as a large value and
            // forces a wider type.
            if (ValueConverter.toUnsignedInt(values[i], 10) > ValueConverter.toUnsignedInt(max, 10)) {
                max = values[i];
            }
        }

        if (allowByte && ValueConverter.toUnsignedInt(max, 10) <= 255L) {
            byte[] bytes = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                bytes[i] = ValueConverter.toByteWide(values[i], 10);
            }

            // A stored tag of another type is dropped first, so the typed setter below starts from
            // a tag of the right type.
            TiffTag tiffTag = getTag(tagId);
            if (tiffTag != null && tiffTag.getType() != 1) {
                removeTag(tagId);
            }
            setByteValues(tagId, bytes);
        } else if (ValueConverter.toUnsignedInt(max, 10) <= ValueConverter.toUnsigned16Int(65535, 8)) {
            int[] ints = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                ints[i] = ValueConverter.toUnsigned16Int(values[i], 10);
            }

            TiffTag tiffTag = getTag(tagId);
            if (tiffTag != null && tiffTag.getType() != 3) {
                removeTag(tagId);
            }
            setIntValues(tagId, ints);
        } else {
            TiffTag tiffTag = getTag(tagId);
            if (tiffTag != null && tiffTag.getType() != 4) {
                removeTag(tagId);
            }
            setLongValues(tagId, values);
        }
    }

    /**
     * Each element goes through copy() before addTag, so elements must be non-null.
     */
    private void addAll(TiffTag[] tags) {
        for (TiffTag tag : tags) {
            addTag(tag.copy());
        }
    }

    /**
     * getOrCreateTag may return a fresh tag that is not yet stored; the addTag call is what stores
     * it. For an existing tag, addTag finds the same object and leaves the list unchanged.
     */
    private void setByteValues(int tag, byte[] values) {
        TiffByteTag t = (TiffByteTag) getOrCreateTag(
                tag,
                new TiffByteTagCreator());
        t.setValues(values);
        addTag(t);
    }

    private void setIntValues(int tag, int[] values) {
        TiffIntTag t = (TiffIntTag) getOrCreateTag(tag,
                new TiffIntTagCreator());
        t.setValues(values);
        addTag(t);
    }

    private void setLongValues(int tag, long[] values) {
        TiffLongTag t = (TiffLongTag) getOrCreateTag(tag,
                new TiffLongTagCreator());
        t.setValues(values);
        addTag(t);
    }

    private void setRationalValues(int tag, TiffRational[] values) {
        TiffRationalTag t = (TiffRationalTag) getOrCreateTag(tag,
                new TiffRationalTagCreator());
        t.setValues(values);
        addTag(t);
    }

    /**
     * A null enumType skips the definedness check; used for tags whose values have no enum, such
     * as SamplesPerPixel.
     */
    private void setIntValue(int tag, RuntimeType enumType, int value) {
        if (enumType != null && !EnumHelper.isDefined(enumType, value)) {
            throw new ArgumentException("value", "The value is not defined.");
        }

        setIntValues(tag, new int[]{value});
    }

    private void setLongValue(int tag, RuntimeType enumType, long value) {
        if (enumType != null && !EnumHelper.isDefined(enumType, value)) {
            throw new ArgumentException("value", "The value is not defined.");
        }

        setLongValues(tag, new long[]{value});
    }

    private void setRationalValue(int tag, RuntimeType enumType, TiffRational value) {
        if (enumType != null && !EnumHelper.isDefined(enumType, value)) {
            throw new ArgumentException("value", "The value is not defined.");
        }

        setRationalValues(tag, new TiffRational[]{value});
    }

    /**
     * Returns whatever the tag's getValues gives, or null when no int tag is stored.
     */
    private int[] getIntArray(int tagId) {
        int[] values = null;

        TiffIntTag tiffTag = ValueConverter.castTo(getTag(tagId), TiffIntTag.class);

        if (tiffTag != null) {
            values = tiffTag.getValues();
        }

        return values;
    }

    /**
     * Only a TiffIntTag with at least one value is read; otherwise defaultValue is returned.
     */
    private int getIntValue(int tagId, int defaultValue) {
        int value = defaultValue;

        TiffIntTag tag = ValueConverter.castTo(getTag(tagId), TiffIntTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            value = tag.getValues()[0];
        }

        return value;
    }

    private long getLongValue(int tagId, long defaultValue) {
        long value = defaultValue;

        TiffLongTag tag = ValueConverter.castTo(getTag(tagId), TiffLongTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            value = tag.getValues()[0];
        }

        return value;
    }

    /**
     * Reads element 0 of any array-valued tag, so it works whichever width setNumericValues chose.
     * An empty or non-array value leaves the default.
     */
    private long getUnsignedValue(int tagId, long defaultValue) {
        long value = defaultValue;

        TiffTag tag = getTag(tagId);
        if (tag != null && tag.getValue() != null && ValueConverter.isInstanceOf(tag.getValue(), ArrayWrapper.class)) {
            if (ValueConverter.castTo(tag.getValue(), ArrayWrapper.class).length() > 0) {
                value = NumberConverter
                        .asLongValue(ValueConverter.castTo(tag.getValue(), ArrayWrapper.class).get(0));
            }
        }
        return value;
    }

    private void setStringValue(int tag, String value) {
        TiffAsciiTag t = (TiffAsciiTag) getOrCreateTag(tag,
                new TiffAsciiTagCreator());
        t.setValues(value);
        addTag(t);
    }

    private TiffRational getRationalValue(int tagId) {
        TiffRational value = null;

        TiffRationalTag tag = ValueConverter
                .castTo(getTag(tagId), TiffRationalTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            value = tag.getValues()[0];
        }

        return value;
    }

    private String getStringValue(int tagId) {
        String value = null;

        TiffAsciiTag tag = ValueConverter
                .castTo(getTag(tagId), TiffAsciiTag.class);
        if (tag != null) {
            value = tag.getValues();
        }

        return value;
    }

    /**
     * Builds a candidate tag on every call. The stored tag is returned when its type matches the
     * candidate's; otherwise the stored tag is removed and the unattached candidate is returned,
     * so callers must follow with addTag.
     */
    private TiffTag getOrCreateTag(int tagId,
                                   TiffTagCreator creator) {
        TiffTag newTag = creator.create(tagId);
        TiffTag res = null;

        if (tagsById.containsKey(tagId)) {
            res = tagsById.get_Item(tagId);
            if (res.getType() != newTag.getType()) {
                removeTag(tagId);
                res = null;
            }
        }

        if (res == null) {
            res = newTag;
        }
        return res;
    }

    /**
     * Checks the photometric value first, then the compression, and the compression is checked
     * only when the first stage passed. With check true a failure returns false; with check false
     * it throws. The sample count used here is the length of getBitsPerSample, not
     * SamplesPerPixel.
     */
    private boolean checkConsistency(boolean check) {
        boolean res = true;

        // verify samples per pixel and photometric are in sync.
        int[] bitsPerSample = getBitsPerSample();
        int photometric = getPhotometric();

        // Photometric 0 or 1 needs one sample, 3 needs one sample plus a matching color map, 2
        // needs at least three samples, and any other value fails.
        switch (photometric) {
            case 0: // MinIsWhite
            case 1: // MinIsBlack
                if (bitsPerSample.length != 1) {
                    if (check) {
                        res = false;
                    } else {
                        throw new IllegalStateException(
                                "TiffImageException: The MinIsWhite or MinIsBlack photometric for tiff images require " +
                                        "samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                    }
                }
                break;
            case 3: { // Palette
                if (bitsPerSample.length != 1) {
                    if (check) {
                        res = false;
                    } else {
                        throw new IllegalStateException(
                                "TiffImageException: The palette tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                    }
                } else {
                    int[] colorMap = getColorMap();
                    if (colorMap == null) {
                        if (check) {
                            res = false;
                        } else {
                            throw new IllegalStateException(
                                    "TiffImageException: The palette tiff images require ColorMap to be defined. Use ColorMap or " +
                                            "Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
                        }
                    } else {
                        // Example: bitsPerSample {4} requires a color map of exactly 3 * 16 = 48
                        // entries.
                        int colorMapCount = ValueConverter.toInt(
                                3.0 * MathHelper.pow(2.0, ValueConverter.toDouble(bitsPerSample[0], 8)), 14);
                        if (colorMap.length != colorMapCount) {
                            if (check) {
                                res = false;
                            } else {
                                throw new IllegalStateException(
                                        "TiffImageException: The palette tiff images require ColorMap length corresponding to the followign " +
                                                "formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
                            }
                        }
                    }
                }
            }
            break;
            case 2: // RGB
                // getBitsPerSample may already have widened this array to SamplesPerPixel, so
                // extra samples count toward the minimum of three.
                if (bitsPerSample.length < 3) {
                    if (check) {
                        res = false;
                    } else {
                        throw new IllegalStateException(
                                "TiffImageException: The samples per pixel are invalid. Samples per pixels should be at least 3" +
                                        " for RGB images. TiffOptionsError.PhotometricSppMismatch");
                    }
                }
                break;
            default:
                if (check) {
                    res = false;
                } else {
                    throw new IllegalStateException(StringHelper.format("TiffImageException: The Photometric={0} format is not supported at the moment.",
                            ValueConverter.cloneIfCloneable(Integer.valueOf(photometric))));
                }
        }

        if (res) {
            // verify compression, samples per pixel and bits per sample consistency
            int compression = getCompression();
            // The first four codes pass with no further checks. The next four require one sample,
            // photometric 0 or 1 and a depth of 1 bit. Any other code fails.
            switch (compression) {
                case 1:
                case 5:
                case 8:
                case 32946:
                    break;
                case 2:
                case 3:
                case 4:
                case 32771:
                    if (bitsPerSample.length != 1) {
                        if (check) {
                            res = false;
                        } else {
                            throw new IllegalStateException(StringHelper.concat(
                                    "TiffImageException: For compression ",
                                    EnumHelper.getName(TiffCompressions.class, compression),
                                    " expected 1 sample per pixel." +
                                            " TiffOptionsError.CompressionSppMismatch"));
                        }
                    } else {
                        if (photometric != 1 && photometric != 0) {
                            if (check) {
                                res = false;
                            } else {
                                throw new IllegalStateException(StringHelper.concat(
                                        "TiffImageException: For compression ",
                                        EnumHelper.getName(TiffCompressions.class, compression),
                                        " the photometric should be MinIsWhite or MinIsBlack only." +
                                                " TiffOptionsError.PhotometricCompressionMismatch"));
                            }
                        } else {
                            if (ValueConverter.toUnsigned16Int(Integer.valueOf(bitsPerSample[0]), 8) != 1) {
                                if (check) {
                                    res = false;
                                } else {
                                    throw new IllegalStateException(StringHelper.concat(
                                            "TiffImageException: For compression ",
                                            EnumHelper.getName(TiffCompressions.class, compression),
                                            " expected 1 bit per sample." +
                                                    " TiffOptionsError.CompressionSppMismatch"));
                                }
                            }
                        }
                    }

                    break;
                default:
                    if (check) {
                        res = false;
                    } else {
                        throw new IllegalStateException(StringHelper.format("TiffImageException: The compression {0} is not supported at the moment.",
                                ValueConverter.cloneIfCloneable(Integer.valueOf(compression))));
                    }
            }
        }

        // true only when every rule that ran passed; in throwing mode, a return always gives true.
        return res;
    }
}
