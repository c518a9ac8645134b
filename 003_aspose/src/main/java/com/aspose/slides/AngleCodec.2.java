package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.openxml.BidirectionalMap;
import com.aspose.slides.internal.runtime.TypeOperators;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Static lookup tables built once when the class is initialized. They are a dense code-to-index
 * array with its source dictionary, a sorted index over 14-element records, and, per shape type, a
 * pair of adjustment converters. Every field is static and the class keeps no instance state.
 */
class AngleCodec {
    /**
     * These maps are final and assigned only in the static block, from the ConversionMaps
     * factories. Because they are final, each must be assigned exactly once there or the class
     * does not compile.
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
    private static final BidirectionalMap<Byte, Integer> byteToIntF;
    /**
     * These five maps are package-private so other classes in this package can read them. The
     * remaining maps are private to this class.
     */
    static final BidirectionalMap<Byte, Integer> byteToIntG;
    static final BidirectionalMap<Integer, Byte> intToByteC;
    static final BidirectionalMap<Byte, Integer> byteToIntH;
    static final BidirectionalMap<Integer, Byte> intToByteD;
    static final BidirectionalMap<Byte, Integer> byteToIntI;
    private static final BidirectionalMap<Integer, Byte> intToByteE;
    private static final BidirectionalMap<Integer, Byte> intToByteF;
    private static final BidirectionalMap<Byte, Integer> byteToIntJ;
    private static final BidirectionalMap<Byte, Integer> byteToIntK;
    /**
     * Dense code-to-index lookup. It is sized 203 so that 202, the largest key in codeToIndex, is
     * a valid subscript. A slot whose code has no entry holds -1, which tells an absent code apart
     * from one that maps to 0. Example: lcidIndexes[33] is 97, lcidIndexes[8] is 0 and
     * lcidIndexes[14] is -1. A key of 203 or more needs a larger array; otherwise the static block
     * throws and class initialization fails with ExceptionInInitializerError. Static initializers
     * run in textual order, so this declaration must stay above the static block that writes into
     * it.
     */
    private static final int[] lcidIndexes = new int[203];
    /**
     * Source table for lcidIndexes. Each key is added once, but values repeat: several keys map to
     * 0, and 178 and 179 both map to 105. The table therefore cannot be inverted back from index
     * to code.
     */
    private static final Dictionary<Integer, Integer> codeToIndex;
    /**
     * Ordered by key. Each key is the first element of one 14-element record of
     * cultureDateFormats, and its value is that record's number, not its element offset. It is
     * created at its declaration so the static block can fill it.
     */
    private static final SortedList<Integer, Integer> codeToIndexSorted = new SortedList<Integer, Integer>();
    /**
     * Keyed by shape type. Each writer fills an int array supplied by the caller. The static block
     * gives this map exactly the same keys as domToPptAdjusters.
     */
    private static final Dictionary<Integer, AngleWriter> arrayApplierByType;
    /**
     * Keyed by the same shape types as arrayApplierByType. Each reader returns its converted
     * values as an int array instead of writing into one.
     */
    private static final Dictionary<Integer, AngleReader> domToPptAdjusters;

    /**
     * Delegate form of a conversion that hands its result back as the return value. Every instance
     * created in this class holds no state and only forwards its three arguments, unchanged and in
     * order, to a static helper of AngleCodec.
     */
    private abstract static class AngleReader extends MulticastDelegate {
        /**
         * Takes the shape width and height and the typed adjustment arguments, and returns the
         * converted values.
         */
        public abstract int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs);
    }

    /**
     * Delegate form of a conversion that writes its result into an array passed in by the caller
     * and returns nothing. Like AngleReader, every instance here forwards its arguments unchanged
     * to one static helper.
     */
    private abstract static class AngleWriter extends MulticastDelegate {
        /**
         * Results reach the caller only through output, so the caller chooses the array and its
         * length.
         */
        public abstract void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output);
    }

    static {
        // This must be filled before the loop that copies it into lcidIndexes. If the fill ran
        // after that loop, the iteration would see an empty dictionary and every slot would stay
        // -1.
        codeToIndex = new Dictionary<Integer, Integer>();
        // Key 0 maps to 0, as do 8, 19, 74, 76, 83, 89 to 91, 93, 99 to 101 and 182. In
        // lcidIndexes those codes read 0, not -1.
        codeToIndex.addItem(0, 0);
        codeToIndex.addItem(1, 5);
        codeToIndex.addItem(2, 26);
        codeToIndex.addItem(3, 35);
        codeToIndex.addItem(4, 6);
        codeToIndex.addItem(5, 3);
        codeToIndex.addItem(6, 4);
        codeToIndex.addItem(7, 7);
        codeToIndex.addItem(8, 0);
        codeToIndex.addItem(9, 11);
        codeToIndex.addItem(10, 13);
        codeToIndex.addItem(11, 131);
        codeToIndex.addItem(12, 17);
        codeToIndex.addItem(13, 44);
        // Key 14 has no entry, so lcidIndexes[14] stays -1. The same holds for 17, 18, 24 to 31,
        // 75, 129, 136 to 175 and 201.
        codeToIndex.addItem(15, 37);
        codeToIndex.addItem(16, 73);
        codeToIndex.addItem(19, 0);
        codeToIndex.addItem(20, 1);
        codeToIndex.addItem(21, 34);
        codeToIndex.addItem(22, 74);
        codeToIndex.addItem(23, 42);
        // 32 maps to 1, the same value as key 20.
        codeToIndex.addItem(32, 1);
        // From 33 to 52 the values climb by one, from 97 to 116. Keys 53 and 54 then jump to 122
        // and 123.
        codeToIndex.addItem(33, 97);
        codeToIndex.addItem(34, 98);
        codeToIndex.addItem(35, 99);
        codeToIndex.addItem(36, 100);
        codeToIndex.addItem(37, 101);
        codeToIndex.addItem(38, 102);
        codeToIndex.addItem(39, 103);
        codeToIndex.addItem(40, 104);
        codeToIndex.addItem(41, 105);
        codeToIndex.addItem(42, 106);
        codeToIndex.addItem(43, 107);
        codeToIndex.addItem(44, 108);
        codeToIndex.addItem(45, 109);
        codeToIndex.addItem(46, 110);
        codeToIndex.addItem(47, 111);
        codeToIndex.addItem(48, 112);
        codeToIndex.addItem(49, 113);
        codeToIndex.addItem(50, 114);
        codeToIndex.addItem(51, 115);
        codeToIndex.addItem(52, 116);
        codeToIndex.addItem(53, 122);
        codeToIndex.addItem(54, 123);
        codeToIndex.addItem(55, 38);
        codeToIndex.addItem(56, 10);
        codeToIndex.addItem(57, 43);
        codeToIndex.addItem(58, 20);
        codeToIndex.addItem(59, 23);
        codeToIndex.addItem(60, 25);
        codeToIndex.addItem(61, 117);
        codeToIndex.addItem(62, 118);
        codeToIndex.addItem(63, 119);
        codeToIndex.addItem(64, 129);
        codeToIndex.addItem(65, 82);
        codeToIndex.addItem(66, 45);
        codeToIndex.addItem(67, 47);
        codeToIndex.addItem(68, 46);
        codeToIndex.addItem(69, 51);
        codeToIndex.addItem(70, 52);
        codeToIndex.addItem(71, 80);
        codeToIndex.addItem(72, 81);
        codeToIndex.addItem(73, 75);
        codeToIndex.addItem(74, 0);
        codeToIndex.addItem(76, 0);
        codeToIndex.addItem(77, 56);
        codeToIndex.addItem(78, 57);
        codeToIndex.addItem(79, 58);
        codeToIndex.addItem(80, 59);
        codeToIndex.addItem(81, 60);
        codeToIndex.addItem(82, 61);
        codeToIndex.addItem(83, 0);
        codeToIndex.addItem(84, 83);
        codeToIndex.addItem(85, 90);
        codeToIndex.addItem(86, 91);
        codeToIndex.addItem(87, 92);
        codeToIndex.addItem(88, 93);
        codeToIndex.addItem(89, 0);
        codeToIndex.addItem(90, 0);
        codeToIndex.addItem(91, 0);
        codeToIndex.addItem(92, 24);
        codeToIndex.addItem(93, 0);
        codeToIndex.addItem(94, 49);
        codeToIndex.addItem(95, 41);
        codeToIndex.addItem(96, 79);
        codeToIndex.addItem(97, 127);
        codeToIndex.addItem(98, 128);
        codeToIndex.addItem(99, 0);
        codeToIndex.addItem(100, 0);
        codeToIndex.addItem(101, 0);
        codeToIndex.addItem(102, 68);
        codeToIndex.addItem(103, 69);
        codeToIndex.addItem(104, 70);
        codeToIndex.addItem(105, 71);
        codeToIndex.addItem(106, 120);
        codeToIndex.addItem(107, 124);
        codeToIndex.addItem(108, 125);
        // From 109 to 128 the values climb by one, from 132 to 151. Keys 130 to 135 go on at 153
        // to 158, passing over 152 as key 129 has no entry.
        codeToIndex.addItem(109, 132);
        codeToIndex.addItem(110, 133);
        codeToIndex.addItem(111, 134);
        codeToIndex.addItem(112, 135);
        codeToIndex.addItem(113, 136);
        codeToIndex.addItem(114, 137);
        codeToIndex.addItem(115, 138);
        codeToIndex.addItem(116, 139);
        codeToIndex.addItem(117, 140);
        codeToIndex.addItem(118, 141);
        codeToIndex.addItem(119, 142);
        codeToIndex.addItem(120, 143);
        codeToIndex.addItem(121, 144);
        codeToIndex.addItem(122, 145);
        codeToIndex.addItem(123, 146);
        codeToIndex.addItem(124, 147);
        codeToIndex.addItem(125, 148);
        codeToIndex.addItem(126, 149);
        codeToIndex.addItem(127, 150);
        codeToIndex.addItem(128, 151);
        codeToIndex.addItem(130, 153);
        codeToIndex.addItem(131, 154);
        codeToIndex.addItem(132, 155);
        codeToIndex.addItem(133, 156);
        codeToIndex.addItem(134, 157);
        codeToIndex.addItem(135, 158);
        // 176 and 177 go on at 159 and 160, after the gap in keys from 136 to 175.
        codeToIndex.addItem(176, 159);
        codeToIndex.addItem(177, 160);
        // 178 and 179 both map to 105, the value of key 41. Likewise 180 and 181 both map to 111,
        // the value of key 47.
        codeToIndex.addItem(178, 105);
        codeToIndex.addItem(179, 105);
        codeToIndex.addItem(180, 111);
        codeToIndex.addItem(181, 111);
        codeToIndex.addItem(182, 0);
        codeToIndex.addItem(183, 77);
        codeToIndex.addItem(184, 78);
        codeToIndex.addItem(185, 94);
        codeToIndex.addItem(186, 95);
        codeToIndex.addItem(187, 16);
        codeToIndex.addItem(188, 130);
        // From 189 to 200 the values climb by one, from 161 to 172.
        codeToIndex.addItem(189, 161);
        codeToIndex.addItem(190, 162);
        codeToIndex.addItem(191, 163);
        codeToIndex.addItem(192, 164);
        codeToIndex.addItem(193, 165);
        codeToIndex.addItem(194, 166);
        codeToIndex.addItem(195, 167);
        codeToIndex.addItem(196, 168);
        codeToIndex.addItem(197, 169);
        codeToIndex.addItem(198, 170);
        codeToIndex.addItem(199, 171);
        codeToIndex.addItem(200, 172);
        // 202 is the largest key and sets the minimum lcidIndexes length of 203. It maps to 5, the
        // same value as key 1.
        codeToIndex.addItem(202, 5);

        // Each factory is called exactly once per class initialization, and its result is stored
        // as returned. These assignments must stay inside the static block because the fields are
        // final.
        intToByteA = ConversionMaps.createIntToByteA();
        byteToIntA = ConversionMaps.createByteToIntA();
        byteToIntB = ConversionMaps.createByteToIntB();
        byteToIntC = ConversionMaps.createByteToIntC();
        byteToIntD = ConversionMaps.createByteToIntD();
        byteToIntE = ConversionMaps.createByteToIntE();
        intToIntA = ConversionMaps.createIntToIntA();
        intToIntB = ConversionMaps.createIntToIntB();
        intToByteB = ConversionMaps.createIntToByteB();
        byteToIntF = ConversionMaps.createByteToIntF();
        byteToIntG = ConversionMaps.createByteToIntG();
        intToByteC = ConversionMaps.createIntToByteC();
        byteToIntH = ConversionMaps.createByteToIntH();
        intToByteD = ConversionMaps.createIntToByteD();
        byteToIntI = ConversionMaps.createByteToIntI();
        intToByteE = ConversionMaps.createIntToByteE();
        intToByteF = ConversionMaps.createIntToByteF();
        byteToIntJ = ConversionMaps.createByteToIntJ();
        byteToIntK = ConversionMaps.createByteToIntK();

        // Mark every slot absent first. The loop below then overwrites only the codes present in
        // codeToIndex, so every other slot keeps -1.
        for (int i = 0; i < lcidIndexes.length; ++i) {
            lcidIndexes[i] = -1;
        }

        // The iterator is disposed in the finally block even if the loop throws, for instance on a
        // key outside 0 to 202.
        Iterator iterator = codeToIndex.iterator();
        try {
            while (iterator.hasNext()) {
                // The iterator is raw, so each element is cast to KeyValuePair and its key and
                // value are cast back to Integer.
                KeyValuePair pair = (KeyValuePair) iterator.next();
                // The key is used directly as the subscript, so it must lie in 0 to 202. A
                // negative or larger key throws here during class initialization.
                lcidIndexes[((Integer) pair.getKey()).intValue()] = (Integer) pair.getValue();
            }
        } finally {
            // Dispose is called only when the iterator implements IDisposable; other iterators are
            // left alone.
            if (TypeOperators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Records are 14 elements wide, so i counts records and i * 14 is the offset of a record's
        // first element. The condition requires only that first element to be in range, so a
        // trailing partial record still gets an entry. Example: a length of 28 gives i = 0 and 1,
        // and a length of 30 gives i = 0, 1 and 2.
        for (int i = 0; i * 14 < cultureDateFormats.length; ++i) {
            // The record's first element is unboxed to int as the sort key. The stored value is
            // the record number i, not the offset i * 14.
            codeToIndexSorted.addItem(TypeOperators.unbox(cultureDateFormats[i * 14], int.class), i);
        }

        // Both converter maps are created only now, after the lookup tables, and are then filled
        // pairwise. Each shape type gets its writer and its reader registered back to back, and
        // each key is added once to each map. Every registration makes its own stateless instance,
        // even when another key forwards to the same helper.
        arrayApplierByType = new Dictionary<Integer, AngleWriter>();
        domToPptAdjusters = new Dictionary<Integer, AngleReader>();

        // Per shape type: adjustment conversion from PPT to DOM and back.
        arrayApplierByType.addItem(89, new AngleWriter() {
            @Override
            public String getDelegateId() {
                // The id names the conversion and its parameter list. Writer ids end with an
                // Int32[] parameter standing for the output array. Keep the id in step with the
                // helper called below when changing either one.
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                // Writer for type 89. Only this type uses writeWrappedAngles, so changes there
                // affect no other registration.
                AngleCodec.writeWrappedAngles(shapeW, shapeH, typedArgs, output);
            }
        });
        // Reader for the same type 89. Registering writer and reader together keeps either map
        // from gaining a key the other lacks.
        domToPptAdjusters.addItem(89, new AngleReader() {
            @Override
            public String getDelegateId() {
                // Reader ids omit the Int32[] parameter because compute returns its result instead
                // of filling an array.
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readWrappedAngles(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 40 uses writeReversedAngles and readReversedAngles, so changes to that pair
        // affect no other shape type.
        arrayApplierByType.addItem(40, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeReversedAngles(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(40, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readReversedAngles(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 82 uses applyInverseRotations and computeInverseRotations.
        arrayApplierByType.addItem(82, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.applyInverseRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(82, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.computeInverseRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Types 74, 90 and 91 register the same helper pair and return identical delegate ids. A
        // change to applyScaledRotations or computeScaledRotations therefore affects all three.
        arrayApplierByType.addItem(74, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.applyScaledRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(74, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.computeScaledRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 7 uses writeTimeScaled and readTimeScaled. Its ids name the WDivSS conversion,
        // while 74, 90 and 91 use the HDivSS one.
        arrayApplierByType.addItem(7, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeTimeScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(7, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readTimeScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 74.
        arrayApplierByType.addItem(90, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.applyScaledRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(90, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.computeScaledRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as types 74 and 90.
        arrayApplierByType.addItem(91, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.applyScaledRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(91, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.computeScaledRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 79 uses writeOffsetScaled and readOffsetScaled.
        arrayApplierByType.addItem(79, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOffsetScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(79, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOffsetScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 41 uses writeTriangleAngles and readTriangleAngles.
        arrayApplierByType.addItem(41, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeTriangleAngles(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(41, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readTriangleAngles(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 65 uses writeSphericalTriple and readSphericalTriple.
        arrayApplierByType.addItem(65, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSphericalTriple(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(65, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSphericalTriple(shapeW, shapeH, typedArgs);
            }
        });

        // Types 92 and 93 share writePairScaled and readPairScaled, and return identical Brace
        // ids.
        arrayApplierByType.addItem(92, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writePairScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(92, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readPairScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 92.
        arrayApplierByType.addItem(93, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writePairScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(93, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readPairScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Types 44 and 49 share writeOffsetPair and readOffsetPair, with identical RightArrow ids.
        // That pair is separate from writeOffsetPair2, which serves type 123.
        arrayApplierByType.addItem(44, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOffsetPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(44, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOffsetPair(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 44.
        arrayApplierByType.addItem(49, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOffsetPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(49, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOffsetPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 45 and 51 share writeSwappedPair and readSwappedPair, with identical LeftArrow
        // ids.
        arrayApplierByType.addItem(45, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSwappedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(45, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSwappedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 47 uses the alt pair and type 46 the alt-swapped pair. Unlike 44 with 49 and 45
        // with 51, these two types do not share helpers.
        arrayApplierByType.addItem(47, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAltPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(47, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAltPair(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 46 uses writeAltSwappedPair and readAltSwappedPair.
        arrayApplierByType.addItem(46, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAltSwappedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(46, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAltSwappedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 11 uses writeSingleScaled and readSingleScaled.
        arrayApplierByType.addItem(11, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSingleScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(11, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSingleScaled(shapeW, shapeH, typedArgs);
            }
        });

        // The two directions for type 10 are not mirror-named: the writer is writeConstantPair and
        // the reader is readEmpty. Look at both when changing either one.
        arrayApplierByType.addItem(10, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeConstantPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(10, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readEmpty(shapeW, shapeH, typedArgs);
            }
        });

        // Registered with the LeftArrow ids and helpers, identical to type 45's entries.
        arrayApplierByType.addItem(51, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSwappedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(51, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSwappedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 52 uses writeInvertedPair and readInvertedPair.
        arrayApplierByType.addItem(52, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeInvertedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(52, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readInvertedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 37 and 38 share writeComplementTime and readComplementTime under the ReverseWDivSS
        // ids.
        arrayApplierByType.addItem(37, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeComplementTime(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(37, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readComplementTime(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 37.
        arrayApplierByType.addItem(38, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeComplementTime(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(38, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readComplementTime(shapeW, shapeH, typedArgs);
            }
        });

        // Type 69 writes with writeTriangleSolved and reads with getTripleA. The lettered getters
        // pair with types as follows: 69 to A, 68 to B, 70 to C and 71 to D. Of these, only 68, 70
        // and 71 use the matching lettered setter.
        arrayApplierByType.addItem(69, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeTriangleSolved(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(69, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getTripleA(shapeW, shapeH, typedArgs);
            }
        });

        // Type 68 pairs setTripleB with getTripleB.
        arrayApplierByType.addItem(68, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setTripleB(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(68, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getTripleB(shapeW, shapeH, typedArgs);
            }
        });

        // Type 70 pairs setTripleC with getTripleC.
        arrayApplierByType.addItem(70, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setTripleC(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(70, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getTripleC(shapeW, shapeH, typedArgs);
            }
        });

        // Type 71 pairs setTripleD with getTripleD.
        arrayApplierByType.addItem(71, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setTripleD(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(71, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getTripleD(shapeW, shapeH, typedArgs);
            }
        });

        // Types 129 and 130 share setPair and getPair under identical Wave ids.
        arrayApplierByType.addItem(129, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(129, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getPair(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 129.
        arrayApplierByType.addItem(130, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(130, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 57, 56, 59 and 58 each get their own lettered quad pair: 57 to A, 56 to B, 59 to C
        // and 58 to D. Key order does not follow letter order, so check the key when editing one
        // of them.
        arrayApplierByType.addItem(57, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setQuadA(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(57, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getQuadA(shapeW, shapeH, typedArgs);
            }
        });

        // Type 56 pairs setQuadB with getQuadB.
        arrayApplierByType.addItem(56, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setQuadB(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(56, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getQuadB(shapeW, shapeH, typedArgs);
            }
        });

        // Type 59 pairs setQuadC with getQuadC.
        arrayApplierByType.addItem(59, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setQuadC(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(59, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getQuadC(shapeW, shapeH, typedArgs);
            }
        });

        // Type 58 pairs setQuadD with getQuadD.
        arrayApplierByType.addItem(58, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.setQuadD(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(58, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.getQuadD(shapeW, shapeH, typedArgs);
            }
        });

        // Type 60 uses the scaled-quad helpers, which are separate from the lettered quad pairs
        // above.
        arrayApplierByType.addItem(60, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeScaledQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(60, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readScaledQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Type 61 uses the alternate scaled-quad helpers, which are not shared with type 60.
        arrayApplierByType.addItem(61, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeScaledQuadAlt(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(61, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readScaledQuadAlt(shapeW, shapeH, typedArgs);
            }
        });

        // Types 16, 18, 20, 22, 23, 24 and 25 all share writeAngle and readAngle under identical
        // Star ids. Type 17, registered among them, does not.
        arrayApplierByType.addItem(16, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(16, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Type 17 writes with writeDefaultSet and reads with readEmpty2, under Star5 ids distinct
        // from the rest of the group. The two directions here are not mirror-named either.
        arrayApplierByType.addItem(17, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeDefaultSet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(17, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readEmpty2(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 16.
        arrayApplierByType.addItem(18, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(18, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 16.
        arrayApplierByType.addItem(20, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(20, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 16.
        arrayApplierByType.addItem(22, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(22, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 16.
        arrayApplierByType.addItem(23, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(23, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 16.
        arrayApplierByType.addItem(24, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(24, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 16.
        arrayApplierByType.addItem(25, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(25, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 124 uses writeTriplet and readTriplet.
        arrayApplierByType.addItem(124, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeTriplet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(124, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readTriplet(shapeW, shapeH, typedArgs);
            }
        });

        // Type 125 uses the mirrored triplet pair, separate from type 124's.
        arrayApplierByType.addItem(125, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeMirroredTriplet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(125, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readMirroredTriplet(shapeW, shapeH, typedArgs);
            }
        });

        // Only type 122 uses writePair and readPair. That pair is separate from setPair and
        // getPair used by 129 and 130.
        arrayApplierByType.addItem(122, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writePair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(122, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 123 uses writeOffsetPair2 and readOffsetPair2, separate from the offset pair of 44
        // and 49.
        arrayApplierByType.addItem(123, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOffsetPair2(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(123, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOffsetPair2(shapeW, shapeH, typedArgs);
            }
        });

        // Types 117, 119 and 120 share writeCenteredPair and readCenteredPair under identical
        // CalloutWedge ids.
        arrayApplierByType.addItem(119, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeCenteredPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(119, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readCenteredPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 118, registered among them, uses the centered-triple pair under its own ids.
        arrayApplierByType.addItem(118, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeCenteredTriple(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(118, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readCenteredTriple(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 119.
        arrayApplierByType.addItem(117, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeCenteredPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(117, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readCenteredPair(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 119.
        arrayApplierByType.addItem(120, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeCenteredPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(120, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readCenteredPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 105, 108, 111 and 114 share writeQuad and readQuad under identical LineCallout
        // ids.
        arrayApplierByType.addItem(105, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(105, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 105.
        arrayApplierByType.addItem(111, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(111, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 105.
        arrayApplierByType.addItem(108, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(108, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 105.
        arrayApplierByType.addItem(114, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(114, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Types 106, 109, 112 and 115 share writeSextet and readSextet under identical
        // LineCallout2 ids.
        arrayApplierByType.addItem(106, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(106, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 106.
        arrayApplierByType.addItem(112, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(112, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 106.
        arrayApplierByType.addItem(109, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(109, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 106.
        arrayApplierByType.addItem(115, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(115, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        // Types 107, 110, 113 and 116 share writeOctet and readOctet under identical LineCallout3
        // ids.
        arrayApplierByType.addItem(107, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(107, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 107.
        arrayApplierByType.addItem(113, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(113, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 107.
        arrayApplierByType.addItem(110, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(110, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });

        // Same helpers and ids as type 107.
        arrayApplierByType.addItem(116, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, ArgumentInfo[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(116, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, ArgumentInfo[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });
    }
}
