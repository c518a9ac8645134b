package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.openxml.BidirectionalMap;

class AngleCodec {
    private abstract static class AngleReader extends com.aspose.slides.ms.System.ReusableBase {
        /**
         * Returns a new int array built from the two adjust values, unlike the writer, which fills
         * a passed-in array.
         */
        public abstract int[] compute(float adjustValue, float adjustValue2,
                                      ArgumentInfo[] argTypes);
    }

    private abstract static class AngleWriter extends com.aspose.slides.ms.System.ReusableBase {
        /**
         * Results go into the caller-supplied output array rather than a new array, so the caller
         * sets its length.
         */
        public abstract void apply(float argVal, float argVal2, ArgumentInfo[] argTypes,
                                   int[] output);
    }

    /**
     * Static final maps without an initializer must each be assigned exactly once while the class
     * initializes.
     */
    private static final BidirectionalMap<Integer, Byte> intToByteA;

    private static final BidirectionalMap<Byte, Integer> byteToIntA;

    private static final BidirectionalMap<Byte, Integer> byteToIntB;

    private static final BidirectionalMap<Byte, Integer> byteToIntC;

    private static final BidirectionalMap<Byte, Integer> byteToIntD;

    private static final BidirectionalMap<Byte, Integer> byteToIntE;

    private static final BidirectionalMap<Integer, Integer> intToIntA;

    private static final BidirectionalMap<Integer, Integer> intToIntB;

    private static final BidirectionalMap<Integer, Byte> intToByteB;

    private static final BidirectionalMap<Byte, Integer> byteToIntBreakMap;

    static final BidirectionalMap<Byte, Integer> byteIntMap;

    static final BidirectionalMap<Integer, Byte> intToByteC;

    static final BidirectionalMap<Byte, Integer> byteToIntBias;

    static final BidirectionalMap<Integer, Byte> intToByteBias;

    static final BidirectionalMap<Byte, Integer> byteToIntI;

    private static final BidirectionalMap<Integer, Byte> intToByteCatchMap;

    private static final BidirectionalMap<Integer, Byte> intToByteClassMap;

    private static final BidirectionalMap<Byte, Integer> byteToIntConstMap;

    private static final BidirectionalMap<Byte, Integer> byteToIntCounts;

    /**
     * All 203 slots hold zero until written, so a zero here cannot be told apart from an unset
     * slot.
     */
    private static final int[] lcidIndexes = new int[203];

    private static final Dictionary<Integer, Integer> codeToIndex;

    /**
     * Valid positions are 0 to 7 only, and the stored values skip 6 through 9.
     */
    private static final int[] clampIndexTable = new int[] { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0xA,
        0xB };

    private static final SortedList<Integer, Integer> codeToIndexSorted =
            new SortedList<Integer, Integer>();
    /**
     * Entries mix boxed Integer and String values, so a reader must check each element's type
     * before casting it.
     */
    private static final Object[] cultureDateFormats = new Object[] { 1033, 0, 1, 8, 2, 5, 9, 10,
    11, 12, 15, 16, 13, 14, 2057, 0, 1, "d MMMM, yyy", 2, 5, 9, 10, 11, 12, 15, 16, 13, 14, 3081,
    0, 1, "d MMMM, yyy", 2, 5, 9, 10, 11, 12, 15, 16, 13, 14, 1041, 0, 8, 7, 3, 0, 9, 5, 11, 12,
    "HH:mm", "HH:mm:ss", 15, 16, 1028, 0, 1, 3, 7, 12, 9, 10, 4, 11, "HH:mm", "HH:mm:ss",
    "H:mm AMPM", "H:mm:ss AMPM", 2052, 0, 1, 2, 2, 4, 9, 5, 11, 12, "HH:mm", "HH:mm:ss", 13, 14,
    1042, 0, 1, 6, 3, 4, 10, 7, 12, 11, "HH:mm", "HH:mm:ss", 13, 14, 1025, 0, 1, 2, 3, 4, 5, 8, 7,
    8, 1, 10, 11, 5, 1037, 0, 1, 2, 6, 11, 5, 12, 7, 8, 9, 1, 11, 6, 1053, 0, 1, 3, 2, 7, 9, 10, 11,
    12, 15, 16, 13, 14, 4100, 0, 1, 3, 2, 4, 9, 5, 11, 12, "HH:mm", "HH:mm:ss", 13, 14, 5124, 0, 1,
    3, 2, 4, 9, 5, 11, 12, "HH:mm", "HH:mm:ss", 13, 14, 3076, 0, 1, 3, 2, 4, 9, 5, 11, 12, "HH:mm",
    "HH:mm:ss", 13, 14, 1054, 0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 13, 14, 1066, 0, 1, 2, 3, 5, 6, 10,
    11, 12, 13, 14, 15, 16, 1081, 1, 2, 3, 5, 7, 11, 13, 0, 1, 5, 10, 11, 14, 1114, 0, 1, 2, 3, 4,
    5, 6, 7, 8, 9, 10, 11, 12
    };

    private static final Dictionary<Integer, AngleWriter> arrayApplierByType;

    private static final Dictionary<Integer, AngleReader> domToPptAdjusters;

}
