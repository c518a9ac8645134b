package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TypeEquality;

/**
 * Static conversions between stored codes and model values. They cover bidirectional code maps,
 * slide and notes size scaling, shape adjustment scaling and date format lookup.
 */
class AngleCodec {

    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Byte> intToByteA;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntA;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntB;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntC;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntD;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntE;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Integer> intToIntA;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Integer> intToIntB;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Byte> intToByteB;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntBreakMap;
    static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteIntMap;
    static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Byte> intToByteC;
    static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntBias;
    static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Byte> intToByteBias;
    static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntI;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Byte> intToByteCatchMap;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Integer, Byte> intToByteClassMap;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntConstMap;
    private static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> byteToIntCounts;

    /**
     * typeCode and offset are single-element output arrays. Only codes 17 and 18 set offset to 1.
     */
    static void fillTypeCode(int rawCode, byte[] typeCode, byte[] offset) {
        typeCode[0] = intToByteA.get(rawCode);

        switch (rawCode)
        {
        case 17:
            offset[0] = 1;
            break;
        case 18:
            offset[0] = 1;
            break;
        default:
            offset[0] = 0;
            break;
        }
    }

    /**
     * A byte missing from the map yields 0.
     */
    static int mapByteToIntA(byte b) {
        return byteToIntA.getOrDefault(b, 0);
    }

    static int byteToIntCase(byte b) {
        return byteToIntB.getOrDefault(b, 0);
    }

    static int byteToIntChar(byte b) {
        return byteToIntC.getOrDefault(b, 0);
    }

    /**
     * Zero selects byteToIntD, and any nonzero flag selects byteToIntE.
     */
    static int byteToIntByFlag(byte b, byte isOddFlag) {
        if (isOddFlag == 0) {
            return byteToIntD.getOrDefault(b, 0);
        }
        else {
            return byteToIntE.getOrDefault(b, 0);
        }
    }

    private static final int[] lcidIndexes = new int[203];
    static int lookupByIndex(int index) {
        // An index outside the 203-entry table gives -1 instead of throwing.
        if (index >= 0 && index < lcidIndexes.length) {
            return lcidIndexes[index];
        }
        return -1;
    }

    /**
     * Only the listed codes give 0, and everything else gives 2. The result is never 1.
     */
    static byte classifyCharCode(int code) {
        switch (code) {
        case 0:
        case 82:
        case 92:
        case 93:
        case 95:
        case 122:
        case 123:
        case 124:
        case 125:
        case 129:
        case 130:
            return 0;
        default:
            return 2;
        }
    }

    static void fillSlideSize(com.aspose.slides.internal.encryption.DocumentRecord inputSlideSize, SlideSize slideSize) {
        slideSize.sizeType = intToIntA.get(inputSlideSize.getSlideSizeType());
        com.aspose.slides.internal.imaging3.IntSize size = inputSlideSize.getSlideSizeValue().toIntSize();

        // Stored sizes are scaled by 12700/8 = 1587.5, so an odd stored value gives a .5 before
        // rounding. For example, 5760 becomes 5760 * 12700 / 8 = 9144000. The division is in
        // float, which stays exact only below 2^24.
        slideSize.width = ValueConverter.convertDouble(IndexMath.round(size.getWidth() * 12700L / 8.0F), 14);
        slideSize.height = ValueConverter.convertDouble(IndexMath.round(size.getHeight() * 12700L / 8.0F), 14);
    }

    static void fillNotesSize(com.aspose.slides.internal.encryption.DocumentRecord inputNotesSize, NotesSize notesSize) {
        com.aspose.slides.internal.imaging3.IntSize size = inputNotesSize.getNotesSizeValue().toIntSize();

        notesSize.width = ValueConverter.convertDouble(IndexMath.round(size.getWidth() * 12700L / 8.0F), 14);
        notesSize.height = ValueConverter.convertDouble(IndexMath.round(size.getHeight() * 12700L / 8.0F), 14);
    }

    static void writeSlideSize(SlideSize slideSize, com.aspose.slides.internal.encryption.DocumentRecord outputSlideSize) {
        outputSlideSize.setSlideSizeType(intToIntB.getReverse(slideSize.sizeType));
        // This is the inverse of the scaling in fillSlideSize: 9144000 * 8 / 12700 = 5760. A width
        // that is not a multiple of 1587.5 is rounded, so it will not round-trip exactly.
        outputSlideSize.setSlideSize(new com.aspose.slides.internal.imaging3.IntSize(ValueConverter.toInt32(Double.valueOf(IndexMath.round(slideSize.width * 8.0F / 12700.0F)), 14), ValueConverter.toInt32(Double.valueOf(IndexMath.round(slideSize.height * 8.0F / 12700.0F)), 14)));
    }

    static void writeNotesSize(NotesSize notesSize, com.aspose.slides.internal.encryption.DocumentRecord outputNotesSize) {
        outputNotesSize.setNotesSize(new com.aspose.slides.internal.imaging3.IntSize(ValueConverter.toInt32(Double.valueOf(IndexMath.round(notesSize.width * 8.0F / 12700.0F)), 14), ValueConverter.toInt32(Double.valueOf(IndexMath.round(notesSize.height * 8.0F / 12700.0F)), 14)));
    }

    static byte intToByteDefault(int value) {
        // Values missing from the map yield 11.
        return intToByteB.getOrDefault(value, (byte) 11);
    }

    static int byteToIntWithDefault(byte b) {
        // Bytes missing from the map yield 16.
        return byteToIntBreakMap.getOrDefault(b, 16);
    }

    private static final int[] clampIndexTable = {0, 1, 2, 3, 4, 5, 10, 11};

    /**
     * Input is clamped to 0..7 before the lookup. Negative values give 0, 6 gives 10, and 7 or
     * anything above gives 11.
     */
    public static int clampIndex(int value) {
        if (value < 0) {
            value = 0;
        }
        else if (value > 7) {
            value = 7;
        }
        return clampIndexTable[value];
    }

    static byte encodeIntToByte(int value) {
        return intToByteC.get(value);
    }

    static int decodeByteToInt(byte b) {
        return byteIntMap.get(b);
    }

    /**
     * The lookup runs in reverse, from the Integer side to the Byte side of the map.
     */
    static byte intToByteFor(int value) {
        return byteToIntBias.getReverse(value);
    }

    /**
     * The lookup runs in reverse, from the Byte side to the Integer side of the map.
     */
    static int byteToIntInt(byte b) {
        return intToByteBias.getReverse(b);
    }

    /**
     * The value is cast to byte before lookup, so values outside -128..127 wrap. For example, 300
     * becomes 44.
     */
    static byte intToByteNew(int value) {
        return byteToIntI.get((byte) value).byteValue();
    }

    static int byteToIntNew(byte b) {
        return byteToIntI.get(b);
    }

    static byte intToByteCatch(int value) {
        return intToByteCatchMap.get(value);
    }

    static byte intToByteClass(int value) {
        return intToByteClassMap.get(value);
    }

    /**
     * An xmlVal of 1 selects one map, and any other value selects the other. A value missing from
     * the selected map throws; there is no fallback.
     */
    static int toTextAnchorValue(byte anchorVal, byte xmlVal) {
        //second parameter determines mapping

        if (xmlVal == 1) {
            if (byteToIntCounts.containsFirst(anchorVal)) {
                return byteToIntCounts.get(anchorVal);
            }
        }
        else {

            if (byteToIntConstMap.containsFirst(anchorVal)) {
                return byteToIntConstMap.get(anchorVal);
            }

        }

        throw new PptException(StringExtensions.concat("Wrong TextAnchorType, AnchorCenter values: ", TypeEquality.getName(TextAnchorType.class, anchorVal), ", ", TypeEquality.getName(NullableBool.class, xmlVal)));
    }

    static void applyTransform(ArgumentInfo[] adjustValues, int shapeCode, int[] internalAdjustments,
                               float shapeWidth, float shapeHeight) {
        AngleWriter applyAdjust = null;
        // Shape codes with no registered writer use the plain scaling in applyRotations.
        if (arrayApplierByType.containsKey(shapeCode)) {
            applyAdjust = arrayApplierByType.get_Item(shapeCode);
        }
        if (applyAdjust != null) {
            applyAdjust.apply(shapeWidth, shapeHeight, adjustValues, internalAdjustments);
        }
        else {
            applyRotations(shapeWidth, shapeHeight, adjustValues, internalAdjustments); //default method
        }

        FunctionTable fml = ShapeTemplates.getTemplate(shapeCode);
        if (fml != null) {
            // adjustValues must have at least as many entries as the template has guides, because
            // each guide names the entry at its index.
            if (fml.getGuides() != null) {
                for (int i = 0; i < fml.getGuides().length; i++) {
                    adjustValues[i].setName(fml.getGuides()[i].getName());
                }
            }
        }
    }

    static int[] computeTransform(ArgumentInfo[] adjustments, int shapeCode,
                                  float shapeWidth, float shapeHeight) {

        AngleReader prepareAdjust = null;
        // Shape codes with no registered reader use computeRotations.
        if (domToPptAdjusters.containsKey(shapeCode)) {
            prepareAdjust = domToPptAdjusters.get_Item(shapeCode);
        }
        if (prepareAdjust != null) {
            return prepareAdjust.compute(shapeWidth, shapeHeight, adjustments);
        }

        return computeRotations(shapeWidth, shapeHeight, adjustments);
    }

    private static final SortedList<Integer, Integer> codeToIndexSorted = new SortedList<Integer, Integer>();

    /**
     * Returns 1 only when some of the low 32 bits are set and bit 1 (value 2) is clear. For
     * example, 1 gives 1, while 3 and 0 give 0.
     */
    static byte classifyFlags(long flags) {
        if ((int) (flags & 0xffffffff) != 0 && (int) (flags & 2 & 0xffffffff) == 0) {
            if ((int) (flags & 0xffffffff) != 1 && (int) (flags & 2 & 0xffffffff) == 1) {
                return 1;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Any flag of 1 or more gives 1, and zero or negative gives 2. With classifyFlags this
     * round-trips: 1 maps to 1 and back to 1, while 0 maps to 2 and back to 0.
     */
    static long byteToLongFlag(byte flag) {
        if (flag >= 1) {
            return 1;
        }
        return (long) 2;
    }

    static String lookupDateFormatName(int flag, Nullable<Integer> languageTag) {
        int index = 0;
        if (languageTag.hasValue() && codeToIndexSorted.containsKey(languageTag.getValue())) {
            index = codeToIndexSorted.get_Item(languageTag.getValue());
        }

        // Each culture row is 14 slots wide, and slot 0 is skipped, so flag must be 0..12. For
        // example, row 2 with flag 3 reads slot 2 * 14 + 1 + 3 = 32. A missing or unknown language
        // tag uses row 0.
        Object token = cultureDateFormats[index * 14 + 1 + flag];

        // An entry is either a literal format string or an int code translated by
        // dateFormatNameByIndex.
        if (ValueConverter.isInstanceOf(token, String.class)) {
            return (String) token;
        }

        return AngleCodec.dateFormatNameByIndex(ValueConverter.castNonNull(token, int.class));
    }

    static byte lookupDateFormatIndex(String key, Nullable<Integer> languageTag) {
        int index = 0;
        if (languageTag.hasValue() && codeToIndexSorted.containsKey(languageTag.getValue())) {
            index = codeToIndexSorted.get_Item(languageTag.getValue());
        }

        // An unrecognised key comes back as 4, the same code as DateTime.
        int code = AngleCodec.dateFormatIndexOf(key);

        int baseIndex = index * 14 + 1;
        // This scans the row's 13 format slots. The byte counter is masked so the comparison stays
        // unsigned. String entries cannot match a code and are skipped. The first matching slot
        // wins, and no match yields 0.
        for (byte i = 0; (i & 0xFF) < 13; i++) {
            Object token = cultureDateFormats[baseIndex + (i & 0xFF)];

            if (ValueConverter.isInstanceOf(token, String.class)) {
                continue;
            }

            if (code == ValueConverter.castNonNull(token, int.class)) {
                return i;
            }
        }

        return (byte) 0;
    }

    /**
     * Codes 6, 7 and 8, like any other unlisted code, fall through to DateTime. This switch must
     * stay the inverse of dateFormatIndexOf.
     */
    static String dateFormatNameByIndex(int code) {
        switch (code) {
        case 0:
            return FieldType.getDateTime1().getInternalString();
        case 1:
            return FieldType.getDateTime2().getInternalString();
        case 2:
            return FieldType.getDateTime3().getInternalString();
        case 3:
            return FieldType.getDateTime4().getInternalString();
        case 4:
            return FieldType.getDateTime().getInternalString();
        case 5:
            return FieldType.getDateTime5().getInternalString();
        case 9:
            return FieldType.getDateTime6().getInternalString();
        case 10:
            return FieldType.getDateTime7().getInternalString();
        case 11:
            return FieldType.getDateTime8().getInternalString();
        case 12:
            return FieldType.getDateTime9().getInternalString();
        case 13:
            return FieldType.getDateTime12().getInternalString();
        case 14:
            return FieldType.getDateTime13().getInternalString();
        case 15:
            return FieldType.getDateTime10().getInternalString();
        case 16:
            return FieldType.getDateTime11().getInternalString();
        default:
            return FieldType.getDateTime().getInternalString();
        }
    }

    /**
     * DateTime is checked first and is also the result for any unmatched string, so both give 4.
     */
    static int dateFormatIndexOf(String s) {
        if (StringExtensions.areEqual(FieldType.getDateTime().getInternalString(), s)) {
            return 4;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime1().getInternalString(), s)) {
            return 0;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime2().getInternalString(), s)) {
            return 1;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime3().getInternalString(), s)) {
            return 2;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime4().getInternalString(), s)) {
            return 3;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime5().getInternalString(), s)) {
            return 5;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime6().getInternalString(), s)) {
            return 9;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime7().getInternalString(), s)) {
            return 10;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime8().getInternalString(), s)) {
            return 11;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime9().getInternalString(), s)) {
            return 12;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime10().getInternalString(), s)) {
            return 15;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime11().getInternalString(), s)) {
            return 16;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime12().getInternalString(), s)) {
            return 13;
        }
        if (StringExtensions.areEqual(FieldType.getDateTime13().getInternalString(), s)) {
            return 14;
        }

        return 4;
    }

    /**
     * Both 0 and 1 map to 1, and viewTypeFromValue maps 1 back to 1, so 0 does not round-trip.
     * Unknown input throws here but reads back as 1.
     */
    static int viewTypeToValue(int viewType) {
        switch (viewType) {
        case 0:
            return 1;
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 6:
            return 7;
        case 7:
            return 8;
        case 8:
            return 15;
        default:
            throw new PptEditException(StringExtensions.concat("Unknown view type: ", TypeEquality.getName(ViewType.class, viewType)));
        }
    }

    /**
     * Unknown stored values fall back to 1 instead of throwing.
     */
    static int viewTypeFromValue(int viewTypeValue) {
        switch (viewTypeValue) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 7:
            return 6;
        case 8:
            return 7;
        case 15:
            return 8;
        default:
            return 1;
        }
    }

    static int splitterStateToValue(int state) {

        switch (state) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        default:
            throw new PptEditException(StringExtensions.concat("Unknown view type: ", TypeEquality.getName(SplitterBarStateType.class, state)));
        }
    }

    static int setBarStateToValue(int state) {
        switch (state) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        default:
            throw new PptEditException(StringExtensions.concat("Unknown NormalViewSetBarStates enum item: ", TypeEquality.getName(com.aspose.slides.internal.encryption.NormalViewSetBarStates.class, state)));
        }
    }

    private static void applyRotations(float pptWidth, float pptHeight, ArgumentInfo[] adj, int[] internalAdjustments) {
        //pptWidth, pptHeight unused
        int count = IndexMath.min(adj.length, internalAdjustments.length);

        for (int i = 0; i < count; i++) {
            // For example, 10800 gives 10800 * 1000 / 216 = 50000. Entries beyond the shorter
            // array are left untouched.
            adj[i].setMilliseconds(ValueConverter.convertDouble(IndexMath.round(internalAdjustments[i] * 1000.0 / 216.0), 14));
        }
    }

    private static int[] computeRotations(float domWidth, float domHeight, ArgumentInfo[] adj) {
        //domWidth, domHeight unused
        int count = IndexMath.min(adj.length, 8);
        int[] internalAdjustments = new int[count];

        for (int i = 0; i < count; i++) {
            // 50000 * 216 / 1000 = 10800. At most eight adjustments are produced, so any extra
            // ones are dropped.
            internalAdjustments[i] = ValueConverter.toInt32(IndexMath.round(adj[i].getMilliseconds() * 216L / 1000.0f), 14);
        }
        return internalAdjustments;
    }

    private static void applyInverseRotations(float pptWidth, float pptHeight, ArgumentInfo[] adj, int[] internalAdjustments) {
        //pptWidth, pptHeight unused
        int count = IndexMath.min(adj.length, internalAdjustments.length);

        for (int i = 0; i < count; i++) {
            // The stored value is measured back from 21600. For example, 5400 gives (21600 - 5400)
            // * 1000 / 216 = 75000.
            adj[i].setMilliseconds(ValueConverter.convertDouble(IndexMath.round((21600 - internalAdjustments[i]) * 1000.0 / 216.0), 14));
        }
    }

    private static int[] computeInverseRotations(float domWidth, float domHeight, ArgumentInfo[] adj) {
        // domWidth, domHeight unused
        int count = IndexMath.min(adj.length, 8);
        int[] internalAdjustments = new int[count];

        for (int i = 0; i < count; i++) {
            // This is the inverse of applyInverseRotations: 21600 - 75000 * 216 / 1000 = 5400.
            internalAdjustments[i] = ValueConverter.toInt32(IndexMath.round(21600f - (adj[i].getMilliseconds() * 216f / 1000f)), 14);
        }
        return internalAdjustments;
    }

    private static void applyScaledRotations(float pptWidth, float pptHeight, ArgumentInfo[] adj, int[] internalAdjustments) {
        int count = IndexMath.min(adj.length, internalAdjustments.length);

        for (int i = 0; i < count; i++) {
            // The value is scaled by height / min(height, width), so the ratio is 1 whenever
            // height is the smaller side. For example, v = 10800, h = 200, w = 100 gives 50000 *
            // 200 / 100 = 100000.
            adj[i].setMilliseconds(ValueConverter.convertDouble(IndexMath.round((internalAdjustments[i] * 1000.0 / 216.0) * pptHeight / IndexMath.minFloat(pptHeight, pptWidth)), 14));
        }
    }

    private static int[] computeScaledRotations(float domWidth, float domHeight, ArgumentInfo[] adj) {
        int count = IndexMath.min(adj.length, 8);
        int[] internalAdjustments = new int[count];

        for (int i = 0; i < count; i++) {

            // This is the inverse of applyScaledRotations: 100000 / 1000 * 216 / 200 * 100 =
            // 10800.
            internalAdjustments[i] = ValueConverter.toInt32(IndexMath.round((adj[i].getMilliseconds() / 1000f) * 216f / domHeight * IndexMath.minFloat(domHeight, domWidth)), 14);
        }
        return internalAdjustments;
    }

    /**
     * These are keyed by shape code. A code may have a writer, a reader, both, or neither.
     */
    private static final Dictionary<Integer, AngleWriter> arrayApplierByType;
    private static final Dictionary<Integer, AngleReader> domToPptAdjusters;

    /**
     * Converts stored adjustment ints into ArgumentInfo values for one shape code.
     */
    private abstract static class AngleWriter extends com.aspose.slides.ms.System.ReusableBase {

        public abstract void apply(float pptWidth, float pptHeight, ArgumentInfo[] adj, int[] values);
    }

    /**
     * Converts ArgumentInfo values into stored adjustment ints for one shape code.
     */
    private abstract static class AngleReader extends com.aspose.slides.ms.System.ReusableBase {

        public abstract int[] compute(float pptWidth, float pptHeight, ArgumentInfo[] adj);
    }
}
