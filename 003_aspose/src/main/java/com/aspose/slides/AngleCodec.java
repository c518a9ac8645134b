/*
 * Converts values between their stored record form and the in-memory model, using static tables
 * that are built once when the class loads. The static initializer fills codeToIndex and copies it
 * into the dense lcidIndexes array. It then indexes the 14-slot records of cultureDateFormats by
 * their leading tag in codeToIndexSorted. Finally it registers, for each shape type, one
 * AngleWriter in arrayApplierByType and one AngleReader in domToPptAdjusters. applyTransform and
 * computeTransform dispatch on the shape type to that pair, and fall back to plain
 * 216-units-per-1000-ms scaling when the type is absent. lookupDateFormatName and
 * lookupDateFormatIndex move between a token position within a record and a date format string;
 * the other package-level methods are single map lookups, clamps or switch statements that read
 * the tables without changing them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.openxml.BidirectionalMap;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.internal.conversion.Conversions;
import com.aspose.slides.ms.System.MathExtensions;

import com.aspose.slides.odf.ViewType;
import java.util.Iterator;

/**
 * Static lookup tables built once when the class is initialized. They are a dense code-to-index
 * array with its source dictionary, a sorted index over 14-element records, and, per shape type, a
 * pair of adjustment converters. Every field is static and the class keeps no instance state.
 *
 * Static conversions between stored codes and model values. They cover bidirectional code maps,
 * slide and notes size scaling, shape adjustment scaling and date format lookup.
 *
 * Each write method turns integer values into milliseconds or minutes on ArgumentInfo items, and
 * the matching read method turns them back. The common step is 216 units to 1000 ms, so 21600
 * becomes 100000 ms.
 *
 * Converts argument values in milliseconds to integer angle arrays and back, at 216 units per 1000
 * ms. Each getX builds an array from the arguments, and the matching setter writes the same values
 * back. Rounding in each direction means a round trip can drift by a few milliseconds.
 *
 * Reader/writer pairs that convert between an adjust-value array and an
 * integer angle array, scaling by 216 per 1000 (or 2000) adjust units.
 * Some pairs also scale by the shape's width or height relative to the
 * smaller of the two.
 */
class AngleCodec {

    /**
     * Delegate for the direction that builds an array: compute takes the shape width, the shape
     * height and the AdjustValue items, and returns a freshly built int array. The array length
     * depends on the registered conversion, from 0 for types 10 and 17 up to 8 for the octet
     * types. Every instance registered below forwards to one private static reader and holds no
     * state of its own.
     */
    private abstract static class AngleReader extends MulticastDelegate {
        public abstract int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs);
    }

    /**
     * Delegate for the opposite direction: apply reads the int array and writes milliseconds or
     * minutes into the AdjustValue items in place. No shown implementation writes to the int
     * array. Some, such as writeConstantPair and writeDefaultSet, ignore it entirely and store
     * fixed numbers.
     */
    private abstract static class AngleWriter extends MulticastDelegate {
        public abstract void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output);
    }

    /**
     * Read only by fillTypeCode, which stores the forward lookup of a raw code into typeCode[0].
     */
    private static final BidirectionalMap<Integer, Byte> intToByteA;

    /**
     * Read only by byteToTextType; a byte that is not a key yields 0.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntA;

    /**
     * Read only by byteToIntCase, with 0 as the result for absent keys.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntB;

    /**
     * Read only by byteToIntChar, with 0 as the result for absent keys.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntC;

    /**
     * Chosen by byteToIntByFlag when its flag argument is 0; absent keys give 0.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntD;

    /**
     * Chosen by byteToIntByFlag for any nonzero flag, negative bytes included; absent keys give 0.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntE;

    /**
     * Maps a stored slide size type to the model value in fillSlideSize. writeSlideSize goes back
     * through intToIntB, not through the reverse direction of this map.
     */
    private static final BidirectionalMap<Integer, Integer> intToIntA;

    /**
     * Read in reverse by writeSlideSize to turn the model size type back into the stored one.
     */
    private static final BidirectionalMap<Integer, Integer> intToIntB;

    /**
     * Read only by intToByteDefault, which returns 11 for values that are not keys.
     */
    private static final BidirectionalMap<Integer, Byte> intToByteB;

    /**
     * Read only by byteToIntWithDefault, which returns 16 for bytes that are not keys.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntBreakMap;

    /**
     * Package-private, so other classes in the package may read it directly; within this class
     * decodeByteToInt uses its forward direction.
     */
    static final BidirectionalMap<Byte, Integer> byteIntMap;

    /**
     * Package-private; encodeIntToByte uses its forward direction.
     */
    static final BidirectionalMap<Integer, Byte> intToByteC;

    /**
     * Package-private; intToByteFor reads it in reverse, turning an int back into its byte key.
     */
    static final BidirectionalMap<Byte, Integer> byteToIntBias;

    /**
     * Package-private; byteToIntInt reads it in reverse, turning a byte back into its int key.
     */
    static final BidirectionalMap<Integer, Byte> intToByteBias;

    /**
     * Package-private; intToByteNew and byteToIntNew both read it forward, the first after
     * narrowing its int argument to a byte.
     */
    static final BidirectionalMap<Byte, Integer> byteToIntI;

    /**
     * Read only by intToByteCatch, with no default for absent keys.
     */
    private static final BidirectionalMap<Integer, Byte> intToByteCatchMap;

    /**
     * Read only by intToByteClass, with no default for absent keys.
     */
    private static final BidirectionalMap<Integer, Byte> intToByteClassMap;

    /**
     * Used by toTextAnchorValue when the second argument is anything other than 1.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntConstMap;

    /**
     * Used by toTextAnchorValue when the second argument is 1.
     */
    private static final BidirectionalMap<Byte, Integer> byteToIntCounts;

    /**
     * Dense copy of codeToIndex, indexed by code. Its 203 slots cover the largest key, 202. Every
     * slot without a key holds -1, so lookupByIndex can tell an unmapped code from one mapped to
     * 0.
     */
    private static final int[] lcidIndexes = new int[203];

    /**
     * Sparse code-to-index source for lcidIndexes; nothing outside the static initializer reads it
     * after it is filled.
     */
    private static final Dictionary<Integer, Integer> codeToIndex;

    /**
     * Eight results for clampIndex, one for each clamped input 0..7. Inputs 6 and 7 give 10 and
     * 11, so the outputs 6 through 9 never occur.
     */
    private static final int[] clampIndexTable = new int[] { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0xA,
        0xB };

    /**
     * Maps a record's leading tag to the record's position in cultureDateFormats, so position p
     * starts at element p * 14. The static initializer fills it, and both date format lookups read
     * it.
     */
    private static final SortedList<Integer, Integer> codeToIndexSorted = new SortedList<Integer, Integer>();

    /**
     * Flat run of 14-element records: a tag first, then 13 tokens. An Integer token is a code that
     * dateFormatNameByIndex turns into a field format string, and a String token is returned as
     * the format itself. Both date lookups fall back to the record at position 0 when a tag is
     * missing, and they read up to element p * 14 + 13, so every record must stay exactly 14 slots
     * long.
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

    /**
     * Shape type to the writer that fills AdjustValue items from an int array; read by
     * applyTransform.
     */
    private static final Dictionary<Integer, AngleWriter> arrayApplierByType;

    /**
     * Shape type to the reader that builds an int array from AdjustValue items; read by
     * computeTransform. Every type keyed here is also keyed in arrayApplierByType.
     */
    private static final Dictionary<Integer, AngleReader> domToPptAdjusters;

    static {
        // Java runs static field initializers and this block in textual order, so lcidIndexes,
        // clampIndexTable, codeToIndexSorted and cultureDateFormats already exist here, while the
        // final fields without initializers are assigned below. Each key in this table appears
        // once, but several codes share a target: 1 and 202 both give 5, 178 and 179 both give
        // 105, and many codes such as 8, 19 and 74 give 0.
        codeToIndex = new Dictionary<Integer, Integer>();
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
        codeToIndex.addItem(15, 37);
        codeToIndex.addItem(16, 73);
        codeToIndex.addItem(19, 0);
        codeToIndex.addItem(20, 1);
        codeToIndex.addItem(21, 34);
        codeToIndex.addItem(22, 74);
        codeToIndex.addItem(23, 42);
        codeToIndex.addItem(32, 1);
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
        codeToIndex.addItem(176, 159);
        codeToIndex.addItem(177, 160);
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
        codeToIndex.addItem(202, 5);

        // Each final map field is assigned exactly once here from its LookupTables builder; Java
        // rejects a second or a missing assignment at compile time.
        intToByteA = LookupTables.intToByteTableA();
        byteToIntA = LookupTables.byteToIntTableA();
        byteToIntB = LookupTables.byteToIntTableB();
        byteToIntC = LookupTables.byteToIntTableC();
        byteToIntD = LookupTables.byteToIntTableD();
        byteToIntE = LookupTables.byteToIntTableE();
        intToIntA = LookupTables.intToIntTableA();
        intToIntB = LookupTables.intToIntTableB();
        intToByteB = LookupTables.intToByteTableB();
        byteToIntBreakMap = LookupTables.byteToIntTableF();
        byteIntMap = LookupTables.byteToIntTableG();
        intToByteC = LookupTables.intToByteTableC();
        byteToIntBias = LookupTables.byteToIntTableH();
        intToByteBias = LookupTables.intToByteTableD();
        byteToIntI = LookupTables.byteToIntTableI();
        intToByteCatchMap = LookupTables.intToByteTableE();
        intToByteClassMap = LookupTables.intToByteTableF();
        byteToIntConstMap = LookupTables.byteToIntTableJ();
        byteToIntCounts = LookupTables.byteToIntTableK();

        // Pre-fill with -1 before copying, because 0 is a real target for many codes; without this
        // step an unmapped slot would read as 0 and look mapped.
        for (int i = 0; i < lcidIndexes.length; ++i) {
            lcidIndexes[i] = -1;
        }

        // Walks codeToIndex pair by pair and writes each value into the slot named by its key;
        // keys run from 0 to 202, all inside the 203-slot array. Example: key 11 with value 131
        // sets lcidIndexes[11] to 131, and slot 14, which has no key, stays -1.
        Iterator iterator = codeToIndex.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                lcidIndexes[((Integer) pair.getKey()).intValue()] = (Integer) pair.getValue();
            }
        } finally {
            // The finally block releases the iterator when it implements IDisposable, even if a
            // cast or an index inside the loop throws.
            if (TypeOperators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Steps through cultureDateFormats one 14-slot record at a time and records the position
        // of each record under its leading tag, so 1033 gets position 0 and 2057 gets position 1.
        for (int i = 0; i * 14 < cultureDateFormats.length; ++i) {
            codeToIndexSorted.addItem(TypeOperators.unbox(cultureDateFormats[i * 14], int.class), i);
        }

        // Both maps are created after the tables above. The entries below always come in pairs,
        // the writer first and then the reader for the same shape type.
        arrayApplierByType = new Dictionary<Integer, AngleWriter>();
        domToPptAdjusters = new Dictionary<Integer, AngleReader>();

        // Per shape type: adjustment conversion from PPT to DOM and back.
        arrayApplierByType.addItem(89, new AngleWriter() {
            @Override
            public String getDelegateId() {
                // Returns a constant identifier for the delegate, which the conversion itself does
                // not use. Writers that share a conversion, such as those for types 74, 90 and 91,
                // return the same string.
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            // apply passes the shape width first and the height second. The private helpers call
            // these scale and limit, or width and height, so the roles are positional and a
            // helper's scale parameter is the width.
            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeWrappedAngles(shapeW, shapeH, typedArgs, output);
            }
        });
        // Type 89 pairs writeWrappedAngles with readWrappedAngles. The writer divides by 65536 and
        // reduces into the range 0 to 360, the reader multiplies by 65536, and the shape size is
        // ignored both ways. A value of -90 × 65536 becomes 270 in the item and comes back as 270
        // × 65536.
        domToPptAdjusters.addItem(89, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readWrappedAngles(shapeW, shapeH, typedArgs);
            }
        });

        // Type 40 reverses the order of its values in both directions and reduces each angle
        // modulo 360, without the 65536 divisor used for type 89; reversing twice brings the
        // positions back into line.
        arrayApplierByType.addItem(40, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeReversedAngles(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(40, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readReversedAngles(shapeW, shapeH, typedArgs);
            }
        });

        // Type 82 complements each value against 21600 before scaling, so a stored 0 becomes
        // 100000 ms and 21600 becomes 0 ms; the shape size is ignored.
        arrayApplierByType.addItem(82, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.applyInverseRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(82, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.computeInverseRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Types 74, 90 and 91 share the height-relative pair: milliseconds are the plain
        // 216-per-1000 scaling multiplied by height over the smaller side.
        arrayApplierByType.addItem(74, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.applyScaledRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(74, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.computeScaledRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Type 7 uses the width-relative counterpart of the type 74 pair, multiplying by width
        // over the smaller side and rounding with roundToEven.
        arrayApplierByType.addItem(7, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeTimeScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(7, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readTimeScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Same conversion pair as type 74.
        arrayApplierByType.addItem(90, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.applyScaledRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(90, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.computeScaledRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Same conversion pair as type 74.
        arrayApplierByType.addItem(91, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.applyScaledRotations(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(91, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.computeScaledRotations(shapeW, shapeH, typedArgs);
            }
        });

        // Type 79 shifts by 15510 and scales at 500 ms per 216 units, half the default
        // milliseconds per unit, and ignores the shape size.
        arrayApplierByType.addItem(79, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOffsetScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(79, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOffsetScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Type 41 turns the first value into an angle corrected for width and height plus its
        // 180-degree complement, and the second value into milliseconds. The reader returns only
        // two values and ignores the complement item.
        arrayApplierByType.addItem(41, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeTriangleAngles(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(41, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readTriangleAngles(shapeW, shapeH, typedArgs);
            }
        });

        // Type 65 corrects two angles for the aspect ratio and also stores the second value as
        // milliseconds in the third item. The reader rebuilds value 0 from the first item and
        // value 1 from the third.
        arrayApplierByType.addItem(65, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSphericalTriple(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(65, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSphericalTriple(shapeW, shapeH, typedArgs);
            }
        });

        // Types 92 and 93 scale the first value by height over the smaller side and leave the
        // second unscaled.
        arrayApplierByType.addItem(92, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writePairScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(92, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readPairScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 92.
        arrayApplierByType.addItem(93, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writePairScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(93, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readPairScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Types 44 and 49 complement both values and cross them, so the second value lands in the
        // first item, which uses 2000 ms per 216 units. The first value is scaled by width over
        // the smaller side.
        arrayApplierByType.addItem(44, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOffsetPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(44, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOffsetPair(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 44.
        arrayApplierByType.addItem(49, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOffsetPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(49, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOffsetPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 45 and 51 follow the type 44 layout, except that the first value is not
        // complemented against 21600.
        arrayApplierByType.addItem(45, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSwappedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(45, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSwappedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 47 follows the type 44 layout but scales by height over the smaller side instead of
        // width.
        arrayApplierByType.addItem(47, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAltPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(47, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAltPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 46 combines the uncomplemented first value of type 45 with the height scaling of
        // type 47.
        arrayApplierByType.addItem(46, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAltSwappedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(46, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAltSwappedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 11 scales one value by width over the smaller side and always writes 115470 into
        // the second item. The reader returns one value and ignores that item.
        arrayApplierByType.addItem(11, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSingleScaled(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(11, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSingleScaled(shapeW, shapeH, typedArgs);
            }
        });

        // Type 10 writes two fixed millisecond values whatever the input array holds, and its
        // reader returns an empty array, so no value round-trips for this type.
        arrayApplierByType.addItem(10, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeConstantPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(10, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readEmpty(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 45.
        arrayApplierByType.addItem(51, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSwappedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(51, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSwappedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 52 keeps its values in order. It complements the first against 10800 at 2000 ms per
        // 216 units and scales the second by height over the smaller side.
        arrayApplierByType.addItem(52, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeInvertedPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(52, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readInvertedPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 37 and 38 complement against 21600 and scale by width over the smaller side, the
        // complemented form of the type 7 pair.
        arrayApplierByType.addItem(37, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeComplementTime(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(37, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readComplementTime(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 37.
        arrayApplierByType.addItem(38, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeComplementTime(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(38, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readComplementTime(shapeW, shapeH, typedArgs);
            }
        });

        // Type 69 solves three items from three values. It uses height scaling for the first two
        // and width scaling for the third, and getTripleA undoes writeTriangleSolved in the worked
        // cases shown at those methods.
        arrayApplierByType.addItem(69, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeTriangleSolved(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(69, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getTripleA(shapeW, shapeH, typedArgs);
            }
        });

        // Type 68 is like type 69 but measures the third value downward from 21600.
        arrayApplierByType.addItem(68, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setTripleB(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(68, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getTripleB(shapeW, shapeH, typedArgs);
            }
        });

        // Type 70 swaps the roles of width and height relative to type 69.
        arrayApplierByType.addItem(70, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setTripleC(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(70, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getTripleC(shapeW, shapeH, typedArgs);
            }
        });

        // Type 71 combines the width scaling of type 70 with the 21600-based third value of type
        // 68.
        arrayApplierByType.addItem(71, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setTripleD(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(71, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getTripleD(shapeW, shapeH, typedArgs);
            }
        });

        // Types 129 and 130 share setPair and getPair: the first value is scaled directly and the
        // second is centred on 10800.
        arrayApplierByType.addItem(129, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(129, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getPair(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 129.
        arrayApplierByType.addItem(130, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(130, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 57 converts four values with mixed complements and separate width and height
        // factors; setQuadA holds the per-item formulas.
        arrayApplierByType.addItem(57, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setQuadA(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(57, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getQuadA(shapeW, shapeH, typedArgs);
            }
        });

        // Type 56 differs from type 57 in items 2 and 3: value 2 is not complemented, and value 0
        // is complemented against 21600.
        arrayApplierByType.addItem(56, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setQuadB(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(56, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getQuadB(shapeW, shapeH, typedArgs);
            }
        });

        // Type 59 is type 57 with width and height exchanged in the scale factors.
        arrayApplierByType.addItem(59, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setQuadC(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(59, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getQuadC(shapeW, shapeH, typedArgs);
            }
        });

        // Type 58 is type 56 with width and height exchanged in the scale factors.
        arrayApplierByType.addItem(58, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.setQuadD(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(58, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.getQuadD(shapeW, shapeH, typedArgs);
            }
        });

        // Type 60 uses writeScaledQuad, where item 3 carries value 0 complemented against 10800
        // with no size scaling.
        arrayApplierByType.addItem(60, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeScaledQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(60, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readScaledQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Type 61 is type 60 with width and height exchanged in the scale factors.
        arrayApplierByType.addItem(61, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeScaledQuadAlt(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(61, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readScaledQuadAlt(shapeW, shapeH, typedArgs);
            }
        });

        // Types 16, 18, 20, 22, 23, 24 and 25 share writeAngle and readAngle, which convert a
        // single value complemented against 10800.
        arrayApplierByType.addItem(16, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(16, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Type 17 writes three fixed millisecond values and reads back an empty array, the same
        // pattern as type 10 with one more item.
        arrayApplierByType.addItem(17, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeDefaultSet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(17, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readEmpty2(shapeW, shapeH, typedArgs);
            }
        });

        // This and the next five registrations, for types 20, 22, 23, 24 and 25, reuse the type 16
        // pair.
        arrayApplierByType.addItem(18, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(18, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(20, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(20, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(22, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(22, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(23, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(23, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(24, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(24, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(25, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeAngle(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(25, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readAngle(shapeW, shapeH, typedArgs);
            }
        });

        // Type 124 converts three values in order: the second at 2000 ms per 216 units, and the
        // third complemented against 21600.
        arrayApplierByType.addItem(124, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeTriplet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(124, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readTriplet(shapeW, shapeH, typedArgs);
            }
        });

        // Type 125 moves the 21600 complement from the third value to the second.
        arrayApplierByType.addItem(125, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeMirroredTriplet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(125, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readMirroredTriplet(shapeW, shapeH, typedArgs);
            }
        });

        // Type 122 crosses its two values: item 0 comes from value 1, and item 1 from value 0
        // complemented against 10800.
        arrayApplierByType.addItem(122, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writePair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(122, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 123 crosses like type 122 and also complements value 1 against 21600.
        arrayApplierByType.addItem(123, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOffsetPair2(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(123, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOffsetPair2(shapeW, shapeH, typedArgs);
            }
        });

        // Types 117, 119 and 120 centre both values on 10800, so 10800 maps to 0 ms.
        arrayApplierByType.addItem(119, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeCenteredPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(119, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readCenteredPair(shapeW, shapeH, typedArgs);
            }
        });

        // Type 118 is the centred pair plus a fixed third item of 16667 ms, which the reader
        // ignores.
        arrayApplierByType.addItem(118, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeCenteredTriple(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(118, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readCenteredTriple(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 119.
        arrayApplierByType.addItem(117, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeCenteredPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(117, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readCenteredPair(shapeW, shapeH, typedArgs);
            }
        });

        // Same pair as type 119.
        arrayApplierByType.addItem(120, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeCenteredPair(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(120, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readCenteredPair(shapeW, shapeH, typedArgs);
            }
        });

        // Types 105, 108, 111 and 114 store four values in reverse order with plain scaling, and
        // the reader reverses them back.
        arrayApplierByType.addItem(105, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(105, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(111, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(111, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(108, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(108, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(114, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeQuad(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(114, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readQuad(shapeW, shapeH, typedArgs);
            }
        });

        // Types 106, 109, 112 and 115 do the same with six values.
        arrayApplierByType.addItem(106, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(106, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(112, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(112, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(109, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(109, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(115, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeSextet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(115, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readSextet(shapeW, shapeH, typedArgs);
            }
        });

        // Types 107, 110, 113 and 116 do the same with eight values.
        arrayApplierByType.addItem(107, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(107, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(113, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(113, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(110, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(110, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });

        arrayApplierByType.addItem(116, new AngleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }

            @Override
            public void apply(float shapeW, float shapeH, AdjustValue[] typedArgs, int[] output) {
                AngleCodec.writeOctet(shapeW, shapeH, typedArgs, output);
            }
        });
        domToPptAdjusters.addItem(116, new AngleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }

            @Override
            public int[] compute(float shapeW, float shapeH, AdjustValue[] typedArgs) {
                return AngleCodec.readOctet(shapeW, shapeH, typedArgs);
            }
        });
    }

    /**
     * Writes two results through one-element out-parameters: typeCode[0] gets rawCode looked up
     * forward in intToByteA, and offset[0] gets 1 for codes 17 and 18 and 0 for every other code.
     * Only index 0 of each array is touched, so each array needs at least one element.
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
     * Forward lookup in byteToIntA with 0 for absent keys. A result of 0 alone does not show
     * whether the byte was a key mapped to 0 or not a key at all.
     */
    static int byteToTextType(byte b) {
        return byteToIntA.getOrDefault(b, 0);
    }

    /**
     * Forward lookup in byteToIntB; bytes that are not keys give 0.
     */
    static int byteToIntCase(byte b) {
        return byteToIntB.getOrDefault(b, 0);
    }

    /**
     * Forward lookup in byteToIntC; bytes that are not keys give 0.
     */
    static int byteToIntChar(byte b) {
        return byteToIntC.getOrDefault(b, 0);
    }

    /**
     * Picks the table by flag: 0 selects byteToIntD, and any other value, negative bytes included,
     * selects byteToIntE. In both cases an absent key gives 0.
     */
    static int byteToIntByFlag(byte b, byte isOddFlag) {
        if (isOddFlag == 0) {
            return byteToIntD.getOrDefault(b, 0);
        }
        else {
            return byteToIntE.getOrDefault(b, 0);
        }
    }

    /**
     * Bounds-checked read of lcidIndexes. Inputs below 0 or above 202 give -1, and so do codes
     * inside that range that have no table entry. Examples: 11 gives 131, 8 gives 0, 14 gives -1
     * and 203 gives -1.
     */
    static int lookupByIndex(int index) {
        if (index >= 0 && index < lcidIndexes.length) {
            return lcidIndexes[index];
        }
        return -1;
    }

    /**
     * Returns 0 for the eleven listed codes and 2 for everything else, negative inputs included; 1
     * is never returned.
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

    /**
     * Copies the size type through intToIntA and converts each dimension by multiplying by 12700,
     * dividing by 8 and rounding to an int. Example: a stored width of 5760 gives 5760 × 12700 / 8
     * = 9144000.
     */
    static void fillSlideSize(com.aspose.slides.internal.encryption.DocumentAtom inputSlideSize, SlideSize slideSize) {
        slideSize.sizeType = intToIntA.get(inputSlideSize.getSlideSizeType());
        com.aspose.slides.internal.imaging3.IntSize size = inputSlideSize.getSlideSizeValue().toIntSize();

        // The multiplication by 12700L is done in long arithmetic before the float division, so
        // the product does not overflow int for large stored sizes.
        slideSize.width = ValueConverter.toInt32(IndexMath.round(size.getWidth() * 12700L / 8.0F), 14);
        slideSize.height = ValueConverter.toInt32(IndexMath.round(size.getHeight() * 12700L / 8.0F), 14);
    }

    /**
     * Same scaling as fillSlideSize, applied to the notes dimensions, with no size type to copy.
     * Example: 4320 becomes 4320 × 12700 / 8 = 6858000.
     */
    static void fillNotesSize(com.aspose.slides.internal.encryption.DocumentAtom inputNotesSize, NotesSize notesSize) {
        com.aspose.slides.internal.imaging3.IntSize size = inputNotesSize.getNotesSizeValue().toIntSize();

        notesSize.width = ValueConverter.toInt32(IndexMath.round(size.getWidth() * 12700L / 8.0F), 14);
        notesSize.height = ValueConverter.toInt32(IndexMath.round(size.getHeight() * 12700L / 8.0F), 14);
    }

    /**
     * Inverse of fillSlideSize: multiplies by 8 and divides by 12700, so 9144000 returns to 5760.
     * The size type is looked up in reverse in intToIntB, a different map from the intToIntA used
     * when reading.
     */
    static void writeSlideSize(SlideSize slideSize, com.aspose.slides.internal.encryption.DocumentAtom outputSlideSize) {
        outputSlideSize.setSlideSizeType(intToIntB.getReverse(slideSize.sizeType));
        outputSlideSize.setSlideSize(new com.aspose.slides.internal.imaging3.IntSize(ValueConverter.toInt32(Double.valueOf(IndexMath.round(slideSize.width * 8.0F / 12700.0F)), 14), ValueConverter.toInt32(Double.valueOf(IndexMath.round(slideSize.height * 8.0F / 12700.0F)), 14)));
    }

    /**
     * Inverse of fillNotesSize with the same 8 / 12700 factor, so 6858000 returns to 4320.
     */
    static void writeNotesSize(NotesSize notesSize, com.aspose.slides.internal.encryption.DocumentAtom outputNotesSize) {
        outputNotesSize.setNotesSize(new com.aspose.slides.internal.imaging3.IntSize(ValueConverter.toInt32(Double.valueOf(IndexMath.round(notesSize.width * 8.0F / 12700.0F)), 14), ValueConverter.toInt32(Double.valueOf(IndexMath.round(notesSize.height * 8.0F / 12700.0F)), 14)));
    }

    /**
     * Forward lookup with 11 as the result for values that are not keys.
     */
    static byte intToByteDefault(int value) {
        return intToByteB.getOrDefault(value, (byte) 11);
    }

    /**
     * Forward lookup with 16 as the result for bytes that are not keys.
     */
    static int byteToIntWithDefault(byte b) {
        return byteToIntBreakMap.getOrDefault(b, 16);
    }

    /**
     * Clamps value into 0..7 and then indexes clampIndexTable, so out-of-range input never throws.
     * Examples: -3 gives 0, 6 gives 10, and 99 clamps to 7 and gives 11.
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

    /**
     * Forward lookup in intToByteC with no default; the Byte result is unboxed to byte on return.
     */
    static byte encodeIntToByte(int value) {
        return intToByteC.get(value);
    }

    /**
     * Forward lookup in byteIntMap with no default, unboxed to int on return.
     */
    static int decodeByteToInt(byte b) {
        return byteIntMap.get(b);
    }

    /**
     * Reverse lookup: finds the byte key of byteToIntBias whose value equals the argument.
     */
    static byte intToByteFor(int value) {
        return byteToIntBias.getReverse(value);
    }

    /**
     * Reverse lookup: finds the int key of intToByteBias whose byte value equals the argument.
     */
    static int byteToIntInt(byte b) {
        return intToByteBias.getReverse(b);
    }

    /**
     * Narrows value to a byte before the lookup, so only its low 8 bits matter (300 is looked up
     * as 44). The int result is narrowed to a byte on return.
     */
    static byte intToByteNew(int value) {
        return byteToIntI.get((byte) value).byteValue();
    }

    /**
     * Reads the same map forward as intToByteNew but keeps the full int result.
     */
    static int byteToIntNew(byte b) {
        return byteToIntI.get(b);
    }

    /**
     * Forward lookup in intToByteCatchMap with no default.
     */
    static byte intToByteCatch(int value) {
        return intToByteCatchMap.get(value);
    }

    /**
     * Forward lookup in intToByteClassMap with no default.
     */
    static byte intToByteClass(int value) {
        return intToByteClassMap.get(value);
    }

    /**
     * Returns the anchor value from byteToIntCounts when xmlVal is 1, and from byteToIntConstMap
     * for any other xmlVal. If anchorVal is not a key of the chosen map, it throws PptException
     * naming both inputs by their enum names.
     */
    static int toTextAnchorValue(byte anchorVal, byte xmlVal) {
        //second parameter determines mapping

        if (xmlVal == 1) {
            // containsFirst checks the key side before get, so a missing key reaches the throw
            // below instead of being looked up.
            if (byteToIntCounts.containsFirst(anchorVal)) {
                return byteToIntCounts.get(anchorVal);
            }
        }
        else {

            if (byteToIntConstMap.containsFirst(anchorVal)) {
                return byteToIntConstMap.get(anchorVal);
            }

        }

        // Reached only when the chosen map lacks anchorVal; both branches above return otherwise.
        throw new PptException(StringExtensions.concat("Wrong TextAnchorType, AnchorCenter values: ", EnumHelper.getName(TextAnchorType.class, anchorVal), ", ", EnumHelper.getName(NullableBool.class, xmlVal)));
    }

    /**
     * Fills adjustValues from internalAdjustments with the writer registered for shapeCode, or
     * with applyRotations when none is registered, then names the items after the shape template's
     * guides. Values are written before names, and naming covers the first guides.length items, so
     * adjustValues needs at least as many items as the template has guides.
     */
    static void applyTransform(AdjustValue[] adjustValues, int shapeCode, int[] internalAdjustments,
                               float shapeWidth, float shapeHeight) {
        AngleWriter applyAdjust = null;
        // containsKey is checked before get_Item, so an unregistered type leaves applyAdjust null
        // and takes the fallback branch.
        if (arrayApplierByType.containsKey(shapeCode)) {
            applyAdjust = arrayApplierByType.get_Item(shapeCode);
        }
        if (applyAdjust != null) {
            applyAdjust.apply(shapeWidth, shapeHeight, adjustValues, internalAdjustments);
        }
        else {
            // Fallback: each item gets internalAdjustments[i] × 1000 / 216 ms, so 21600 becomes
            // 100000.
            applyRotations(shapeWidth, shapeHeight, adjustValues, internalAdjustments); //default method
        }

        // A null template, or a template whose guides are null, skips naming and leaves the items'
        // names as they were.
        FunctionTable fml = ShapeTemplates.forIndex(shapeCode);
        if (fml != null) {
            if (fml.getGuides() != null) {
                // Guide i names item i. This runs for every type, including those whose writer
                // stores fixed constants.
                for (int i = 0; i < fml.getGuides().length; i++) {
                    adjustValues[i].setName(fml.getGuides()[i].getName());
                }
            }
        }
    }

    /**
     * Builds the int array for shapeCode with its registered reader, or with computeRotations when
     * no reader is registered. The returned array is always newly allocated, and adjustments is
     * only read.
     */
    static int[] computeTransform(AdjustValue[] adjustments, int shapeCode,
                                  float shapeWidth, float shapeHeight) {

        AngleReader prepareAdjust = null;
        if (domToPptAdjusters.containsKey(shapeCode)) {
            prepareAdjust = domToPptAdjusters.get_Item(shapeCode);
        }
        if (prepareAdjust != null) {
            return prepareAdjust.compute(shapeWidth, shapeHeight, adjustments);
        }

        // Fallback: at most eight values, each ms × 216 / 1000, so 100000 ms becomes 21600.
        return computeRotations(shapeWidth, shapeHeight, adjustments);
    }

    /**
     * Returns 1 when the low 32 bits of flags are nonzero and bit 1 (value 2) is clear, otherwise
     * 0. The literal 0xffffffff is the int -1, which widens to a long with every bit set, so each
     * mask keeps the whole value before the int cast. Examples: 1 and 4 give 1; 2, 3, 0 and 1L <<
     * 32 give 0.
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
     * Maps 1 and above to 1 and everything else to 2. Because byte is signed, values stored as 128
     * to 255 are negative here and give 2.
     */
    static long byteToLongFlag(byte flag) {
        if (flag >= 1) {
            return 1;
        }
        return (long) 2;
    }

    /**
     * Resolves the format string for token position flag within the record of languageTag. An
     * empty or unknown tag falls back to the record at position 0. A String token is returned as
     * is, and an Integer token goes through dateFormatNameByIndex.
     */
    static String lookupDateFormatName(int flag, Nullable<Integer> languageTag) {
        int index = 0;
        if (languageTag.hasValue() && codeToIndexSorted.containsKey(languageTag.getValue())) {
            index = codeToIndexSorted.get_Item(languageTag.getValue());
        }

        // Records start at index × 14 and the tag fills the first slot, so flag must lie in 0..12
        // to stay inside the record. Example: tag 2057 is record 1, and flag 2 reads element 14 +
        // 1 + 2 = 17, a String token that is returned directly. Flag 0 reads element 15, the code
        // 0, which becomes the internal string of FieldType.getDateTime1.
        Object token = cultureDateFormats[index * 14 + 1 + flag];

        // The kind of token is decided at run time, because the table mixes Integer and String
        // elements in one Object array.
        if (ValueConverter.isInstanceOf(token, String.class)) {
            return (String) token;
        }

        return AngleCodec.dateFormatNameByIndex(ValueConverter.castNonNull(token, int.class));
    }

    /**
     * Finds the first position in the tag's record whose Integer token equals the code of key, and
     * returns it as a byte, or 0 when nothing matches. String tokens are skipped, so a position
     * holding a String can never be the result. A key that dateFormatIndexOf does not know is
     * searched as code 4.
     */
    static byte lookupDateFormatIndex(String key, Nullable<Integer> languageTag) {
        int index = 0;
        if (languageTag.hasValue() && codeToIndexSorted.containsKey(languageTag.getValue())) {
            index = codeToIndexSorted.get_Item(languageTag.getValue());
        }

        int code = AngleCodec.dateFormatIndexOf(key);

        int baseIndex = index * 14 + 1;
        // The byte counter is masked with 0xFF before comparing and indexing, which keeps it at
        // 0..12 during the scan. Example: tag 1033 has the tokens 0, 1, 8, 2 and so on. The string
        // for code 2 matches at position 3, and lookupDateFormatName(3, 1033) reads code 2 back,
        // so the two methods agree.
        for (byte i = 0; (i & 0xFF) < 13; i++) {
            Object token = cultureDateFormats[baseIndex + (i & 0xFF)];

            // String tokens carry their own format text and have no code to compare, so the scan
            // passes over them.
            if (ValueConverter.isInstanceOf(token, String.class)) {
                continue;
            }

            // Duplicates in a record resolve to the earliest position. The 1025 record holds 8, 1
            // and 5 twice each, so those codes always give their first position.
            if (code == ValueConverter.castNonNull(token, int.class)) {
                return i;
            }
        }

        // Zero serves both as position 0 and as the not-found result.
        return (byte) 0;
    }

    /**
     * Maps a code to a FieldType internal string. Codes 0 to 5 and 9 to 16 each have their own
     * case. Any other code, including 6, 7 and 8, which do appear in some records, gives the same
     * string as code 4.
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
     * Inverse of dateFormatNameByIndex for its fourteen named codes: each FieldType string is
     * compared in turn and its code is returned. A string that matches none gives 4, the same code
     * as getDateTime itself.
     */
    static int dateFormatIndexOf(String s) {
        // Codes do not follow the getter numbering: DateTime10 gives 15 and DateTime12 gives 13,
        // matching the cases in dateFormatNameByIndex.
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
     * Maps view types 0..8 to stored values: 0 and 1 both give 1, while 6, 7 and 8 give 7, 8 and
     * 15. Any other input throws PptEditException with the enum name.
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
            throw new PptEditException(StringExtensions.concat("Unknown view type: ", EnumHelper.getName(ViewType.class, viewType)));
        }
    }

    /**
     * Reverse of viewTypeToValue, except that stored 1 comes back as 1, so a written view type 0
     * reads back as 1. Unknown stored values give 1 instead of throwing.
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

    /**
     * Passes 0, 1 and 2 through unchanged and throws PptEditException for anything else, so it
     * acts as a range check.
     */
    static int splitterStateToValue(int state) {

        switch (state) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        default:
            throw new PptEditException(StringExtensions.concat("Unknown view type: ", EnumHelper.getName(SplitterBarStateType.class, state)));
        }
    }

    /**
     * Same range check as splitterStateToValue, here for the set bar states.
     */
    static int setBarStateToValue(int state) {
        switch (state) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        default:
            throw new PptEditException(StringExtensions.concat("Unknown NormalViewSetBarStates enum item: ", EnumHelper.getName(com.aspose.slides.internal.encryption.NormalViewSetBarStates.class, state)));
        }
    }

    /**
     * Fallback writer for types with no registered pair. The first min(adj.length,
     * internalAdjustments.length) items get value × 1000 / 216 ms, and any extra items keep their
     * previous values.
     */
    private static void applyRotations(float pptWidth, float pptHeight, AdjustValue[] adj, int[] internalAdjustments) {
        //pptWidth, pptHeight unused
        int count = IndexMath.min(adj.length, internalAdjustments.length);

        for (int i = 0; i < count; i++) {
            adj[i].setMilliseconds(ValueConverter.toInt32(IndexMath.round(internalAdjustments[i] * 1000.0 / 216.0), 14));
        }
    }

    /**
     * Fallback reader: converts at most eight items, so an AdjustValue array longer than eight is
     * cut; each item gives ms × 216 / 1000, rounded.
     */
    private static int[] computeRotations(float domWidth, float domHeight, AdjustValue[] adj) {
        //domWidth, domHeight unused
        int count = IndexMath.min(adj.length, 8);
        // Sized from count rather than from adj.length, so the result is never longer than 8.
        int[] internalAdjustments = new int[count];

        for (int i = 0; i < count; i++) {
            // The product ms × 216L is computed in long arithmetic, divided by a float and then
            // rounded; 25000 ms gives 5400.
            internalAdjustments[i] = ValueConverter.toInt32(IndexMath.round(adj[i].getMilliseconds() * 216L / 1000.0f), 14);
        }
        return internalAdjustments;
    }

    /**
     * Writes (21600 - value) × 1000 / 216 ms per item, so 5400 gives 75000 and 21600 gives 0.
     */
    private static void applyInverseRotations(float pptWidth, float pptHeight, AdjustValue[] adj, int[] internalAdjustments) {
        //pptWidth, pptHeight unused
        int count = IndexMath.min(adj.length, internalAdjustments.length);

        for (int i = 0; i < count; i++) {
            adj[i].setMilliseconds(ValueConverter.toInt32(IndexMath.round((21600 - internalAdjustments[i]) * 1000.0 / 216.0), 14));
        }
    }

    /**
     * Reverse of applyInverseRotations for up to eight items: 21600 minus ms × 216 / 1000, so
     * 75000 ms gives 5400.
     */
    private static int[] computeInverseRotations(float domWidth, float domHeight, AdjustValue[] adj) {
        // domWidth, domHeight unused
        int count = IndexMath.min(adj.length, 8);
        int[] internalAdjustments = new int[count];

        for (int i = 0; i < count; i++) {
            internalAdjustments[i] = ValueConverter.toInt32(IndexMath.round(21600f - (adj[i].getMilliseconds() * 216f / 1000f)), 14);
        }
        return internalAdjustments;
    }

    /**
     * Scales by height over the smaller side after the default conversion. Example: width 100 and
     * height 200 give a factor of 2, so 5400 becomes 25000 × 2 = 50000 ms; when height is the
     * smaller side the factor is 1.
     */
    private static void applyScaledRotations(float pptWidth, float pptHeight, AdjustValue[] adj, int[] internalAdjustments) {
        int count = IndexMath.min(adj.length, internalAdjustments.length);

        for (int i = 0; i < count; i++) {
            adj[i].setMilliseconds(ValueConverter.toInt32(IndexMath.round((internalAdjustments[i] * 1000.0 / 216.0) * pptHeight / IndexMath.minFloat(pptHeight, pptWidth)), 14));
        }
    }

    /**
     * Divides by height and multiplies by the smaller side, undoing applyScaledRotations. Example:
     * 50000 ms with width 100 and height 200 gives 50 × 216 / 200 × 100 = 5400.
     */
    private static int[] computeScaledRotations(float domWidth, float domHeight, AdjustValue[] adj) {
        int count = IndexMath.min(adj.length, 8);
        int[] internalAdjustments = new int[count];

        for (int i = 0; i < count; i++) {

            internalAdjustments[i] = ValueConverter.toInt32(IndexMath.round((adj[i].getMilliseconds() / 1000f) * 216f / domHeight * IndexMath.minFloat(domHeight, domWidth)), 14);
        }
        return internalAdjustments;
    }

    /**
     * Width-relative version of applyScaledRotations, rounded with roundToEven into a long; here
     * scale is the width and limit is the height. Example: width 300, height 100 and value 2160
     * give 10000 × 300 / 100 = 30000 ms.
     */
    private static void writeTimeScaled(float scale, float limit, AdjustValue[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            items[i].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[i] * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
        }
    }

    /**
     * Inverse of writeTimeScaled for up to eight items. Example: 30000 ms with width 300 and
     * height 100 gives 30 × 216 / 300 × 100 = 2160.
     */
    private static int[] readTimeScaled(float scale, float limit, AdjustValue[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[i].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        }
        return values;
    }

    /**
     * Complements each value against 21600 before the width-relative scaling. With width equal to
     * height, 16200 gives 5400 × 1000 / 216 = 25000 ms.
     */
    private static void writeComplementTime(float scale, float limit, AdjustValue[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            items[i].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((21600 - values[i]) * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
        }
    }

    /**
     * Inverse: 21600 minus the scaled value, so 25000 ms with equal sides returns 16200.
     */
    private static int[] readComplementTime(float scale, float limit, AdjustValue[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (21600.0F - items[i].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        }
        return values;
    }

    /**
     * Treats value / 65536 as degrees, takes the float remainder by 360, rounds to a whole number
     * and adds 360 when the result is negative, giving a whole number from 0 to 360 in the item's
     * minutes. Example: 400 × 65536 gives 40, and -90 × 65536 gives -90 and then 270.
     */
    private static void writeWrappedAngles(float scale, float limit, AdjustValue[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            items[i].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((double) ((float) values[i] / 65536.0F % 360.0F)), 14));
            // The remainder keeps the sign of the dividend, so negative stored angles need the
            // +360 shift.
            if (items[i].getMinutes() < 0.0F) {
                items[i].setMinutes(items[i].getMinutes() + 360.0F);
            }
        }
    }

    /**
     * Multiplies the minutes by 65536 with no range reduction, so an angle wrapped by
     * writeWrappedAngles comes back in its reduced form, for example 270 × 65536 rather than -90 ×
     * 65536.
     */
    private static int[] readWrappedAngles(float scale, float limit, AdjustValue[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[i].getMinutes() * 65536.0F)), 14);
        }
        return values;
    }

    /**
     * Fills the items in reverse: item k gets values[count - 1 - k] modulo 360, shifted by 360
     * when negative, with no 65536 divisor. Example: values {30, 400} give item 0 = 40 and item 1
     * = 30.
     */
    private static void writeReversedAngles(float scale, float limit, AdjustValue[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        int mirrorIndex = 0;
        for (int i = count - 1; i >= 0; i--) {
            // Java's int % keeps the dividend's sign, so -30 first gives -30, and the check below
            // turns it into 330.
            items[mirrorIndex].setMinutes(values[i] % 360);
            if (items[mirrorIndex].getMinutes() < 0.0F) {
                items[mirrorIndex].setMinutes(items[mirrorIndex].getMinutes() + 360.0F);
            }
            mirrorIndex++;
        }
    }

    /**
     * Reverses the order again while rounding each item's minutes, so items {40, 30} read back as
     * {30, 40}; only the first min(items.length, 8) items are used.
     */
    private static int[] readReversedAngles(float scale, float limit, AdjustValue[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        int mirrorIndex = 0;
        for (int i = count - 1; i >= 0; i--) {
            values[mirrorIndex] = ValueConverter.toInt32(IndexMath.roundToEven((double) items[i].getMinutes()), 14);
            mirrorIndex++;
        }
        return values;
    }

    /**
     * Subtracts 15510 and scales at 500 ms per 216 units, so 15510 gives 0 ms and 17670 gives 2160
     * × 500 / 216 = 5000 ms.
     */
    private static void writeOffsetScaled(float scale, float limit, AdjustValue[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            items[i].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((values[i] - 15510) * 500.0 / 216.0)), 14));
        }
    }

    /**
     * Inverse: ms / 500 × 216 + 15510, so 5000 ms returns 17670.
     */
    private static int[] readOffsetScaled(float scale, float limit, AdjustValue[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[i].getMilliseconds() / 500.0F * 216.0F + 15510.0F)), 14);
        }
        return values;
    }

    /**
     * Needs at least three items and two values. Item 0 gets the first value's angle corrected for
     * the shape's aspect ratio, item 1 gets 180 minus that angle, and item 2 gets the second value
     * as milliseconds.
     */
    private static void writeTriangleAngles(float scale, float limit, AdjustValue[] items, int[] values) {
        // value / 65536 is taken as degrees and converted to radians.
        double radians = values[0] / 65536.0F / 180.0F * Math.PI;
        // atan2 of the sine scaled by height against the cosine scaled by width gives the angle on
        // the shape, which is rounded to whole degrees and shifted into 0..360. Example: 45 ×
        // 65536 with width 200 and height 100 gives atan(0.5) ≈ 26.57, stored as 27; with equal
        // sides it stays 45.
        items[0].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((IndexMath.atan2((IndexMath.sin(radians) * (double) limit), (IndexMath.cos(radians) * (double) scale)) / Math.PI * 180.0)), 14));
        if (items[0].getMinutes() < 0.0F) {
            items[0].setMinutes(items[0].getMinutes() + 360.0F);
        }

        // The complement is taken after rounding, so 27 gives 153. An item 0 above 180 gives a
        // negative complement, which the next check shifts by 360.
        items[1].setMinutes(180.0F - items[0].getMinutes());
        if (items[1].getMinutes() < 0.0F) {
            items[1].setMinutes(items[1].getMinutes() + 360.0F);
        }

        // Plain 216-per-1000 scaling, so 2160 gives 10000 ms.
        items[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[1] * 1000.0 / 216.0)), 14));
    }

    /**
     * Returns two values and ignores item 1. Value 0 undoes the aspect correction through atan of
     * the tangent scaled by width over height, then scales the degrees by 65536; value 1 is ms ×
     * 216 / 1000.
     */
    private static int[] readTriangleAngles(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        // atan answers within -90..90 degrees. An item angle of 135 with equal sides therefore
        // yields -45 × 65536 = -2949120, while 45 yields 2949120.
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((IndexMath.atan((IndexMath.tan(items[0].getMinutes() / 180.0F * Math.PI) / (double) limit * (double) scale)) * 65536.0 * 180.0 / Math.PI)), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[2].getMilliseconds() / 1000.0F * 216.0F)), 14);
        return values;
    }

    /**
     * Handles item 0 like writeTriangleAngles. Item 1 gets the second value corrected the same
     * way, and item 2 gets the second value again, read as 216-per-1000 units, so values[1] feeds
     * two items.
     */
    private static void writeSphericalTriple(float scale, float limit, AdjustValue[] items, int[] values) {
        double radians = values[0] / 65536.0F / 180.0F * Math.PI;
        items[0].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((IndexMath.atan2((IndexMath.sin(radians) * (double) limit), (IndexMath.cos(radians) * (double) scale)) / Math.PI * 180.0)), 14));
        if (items[0].getMinutes() < 0.0F) {
            items[0].setMinutes(items[0].getMinutes() + 360.0F);
        }

        double secondRadians = values[1] / 65536.0F / 180.0F * Math.PI;
        items[1].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((IndexMath.atan2((IndexMath.sin(secondRadians) * (double) limit), (IndexMath.cos(secondRadians) * (double) scale)) / Math.PI * 180.0)), 14));
        if (items[1].getMinutes() < 0.0F) {
            items[1].setMinutes(items[1].getMinutes() + 360.0F);
        }

        items[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[1] * 1000.0 / 216.0)), 14));
    }

    /**
     * Returns two values: value 0 comes from item 0 as in readTriangleAngles, and value 1 from the
     * milliseconds of item 2; item 1 is not read.
     */
    private static int[] readSphericalTriple(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((IndexMath.atan((IndexMath.tan(items[0].getMinutes() / 180.0F * Math.PI) / (double) limit * (double) scale)) * 65536.0 * 180.0 / Math.PI)), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[2].getMilliseconds() * 216L / 1000.0F)), 14);
        return values;
    }

    /**
     * Item 0 scales the first value by height over the smaller side; item 1 converts the second
     * value without size scaling. Example: width 100, height 200 and values {2160, 10800} give
     * 20000 and 50000 ms.
     */
    private static void writePairScaled(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[0] * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[1] * 1000.0 / 216.0)), 14));
    }

    /**
     * Inverse of writePairScaled: 20000 ms with width 100 and height 200 gives 20 × 216 / 200 ×
     * 100 = 2160, and 50000 ms gives 10800.
     */
    private static int[] readPairScaled(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[0].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() * 216L / 1000.0F)), 14);
        return values;
    }

    /**
     * Crosses the indices. Item 0 comes from value 1 complemented against 10800 at 2000 ms per 216
     * units. Item 1 comes from value 0 complemented against 21600 and scaled by width over the
     * smaller side. Example with equal sides: values {16200, 5400} give items of 50000 and 25000
     * ms.
     */
    private static void writeOffsetPair(float scale, float limit, AdjustValue[] items, int[] values) {
        // The 2000 factor doubles the milliseconds per unit compared with item 1: 5400 below 10800
        // gives 50000, not 25000.
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((21600 - values[0]) * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
    }

    /**
     * Inverse of writeOffsetPair: items {50000, 25000} with equal sides give 21600 - 5400 = 16200
     * and 10800 - 5400 = 5400.
     */
    private static int[] readOffsetPair(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (21600.0F - items[1].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    /**
     * Same crossing as writeOffsetPair, but value 0 is used as is, so a value of 5400 with equal
     * sides gives item 1 = 25000 ms.
     */
    private static void writeSwappedPair(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[0] * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
    }

    /**
     * Inverse of writeSwappedPair: item 1, scaled back, gives value 0 directly, with no 21600
     * complement.
     */
    private static int[] readSwappedPair(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    /**
     * writeOffsetPair with height in place of width in the item 1 factor. Width 200 and height 100
     * give a factor of 1; width 100 and height 200 give 2.
     */
    private static void writeAltPair(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((21600 - values[0]) * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
    }

    /**
     * Inverse of writeAltPair, dividing item 1 by height before multiplying by the smaller side.
     */
    private static int[] readAltPair(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (21600.0F - items[1].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    /**
     * writeSwappedPair with height in place of width in the item 1 factor.
     */
    private static void writeAltSwappedPair(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[0] * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
    }

    /**
     * Inverse of writeAltSwappedPair; value 1 is 10800 minus the item 0 milliseconds scaled at
     * 2000 per 216.
     */
    private static int[] readAltSwappedPair(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    /**
     * Item 0 is value 0 scaled by width over the smaller side, and item 1 is set to a fixed 115470
     * ms whatever the input. Example with equal sides: 5400 gives 25000 ms.
     */
    private static void writeSingleScaled(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[0] * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
        items[1].setMilliseconds(115470L);
    }

    /**
     * Returns one value; the fixed item 1 is not read back.
     */
    private static int[] readSingleScaled(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[1];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[0].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        return values;
    }

    /**
     * Ignores the input array and the shape size, and stores two fixed millisecond values.
     */
    private static void writeConstantPair(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(105146L);
        items[1].setMilliseconds(110557L);
    }

    /**
     * Produces no values for this type, whatever the items hold.
     */
    private static int[] readEmpty(float scale, float limit, AdjustValue[] items) {
        return new int[0];
    }

    /**
     * Keeps the indices in order. Item 0 is value 0 complemented against 10800 at 2000 ms per 216
     * units, and item 1 is value 1 scaled by height over the smaller side. Example with equal
     * sides: values {5400, 2160} give 50000 and 10000 ms.
     */
    private static void writeInvertedPair(float scale, float limit, AdjustValue[] items, int[] values) {
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((10800 - values[0]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((values[1] * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
    }

    /**
     * Inverse of writeInvertedPair: 50000 ms returns 10800 - 5400 = 5400.
     */
    private static int[] readInvertedPair(float scale, float limit, AdjustValue[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        return values;
    }

    /**
     * Writes three items from three values, using height over the smaller side as the factor for
     * items 0 and 1 and width over the smaller side for item 2. Example with equal sides: values
     * {5400, 16200, 10800} give items of 25000, 75000 and 50000 ms.
     */
    private static void writeTriangleSolved(float scale, float limit, AdjustValue[] items, int[] values) {
        double minimum = (double) IndexMath.min(scale, limit);
        // For the example, (2 × 16200 - 5400 - 21600) × 1000 / 216 = 5400 × 1000 / 216 = 25000.
        items[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(((2 * values[1] - values[0] - 21600) * 1000.0 / 216.0 * (double) limit / minimum)), 14));
        // Item 1 is the rounded total 2 × (v1 - v0), scaled the same way, minus item 0. Here 21600
        // × 1000 / 216 = 100000, less 25000, gives 75000, so items 0 and 1 sum to that total.
        items[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (values[1] - values[0]) * 1000.0 / 216.0 * (double) limit / minimum)), 14) - items[0].getMilliseconds());
        // The next two steps reduce to |v2| / 21600: ratio² is 1 - v2² / 21600², so sqrt(1 -
        // ratio²) is |v2| / 21600. v2 must lie within ±21600 for the square root to be real. A v2
        // of 10800 gives 0.5, so item 2 is 50000 ms.
        double radius = values[2];
        // 4.6656E08 is 21600 squared
        double ratio = IndexMath.sqrt(4.6656E08 - radius * radius) / 21600.0;
        items[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((IndexMath.sqrt(1.0 - ratio * ratio) * 100000.0 * (double) scale / minimum)), 14));
    }

    /**
     * Reader for type 69 that undoes writeTriangleSolved. It rebuilds value 1 from item 0 and the
     * half-sum of items 0 and 1, then value 0 as value 1 minus that half-sum, all scaled by the
     * smaller side over height.
     */
    private static int[] getTripleA(float width, float height, AdjustValue[] arguments) {
        double min = IndexMath.min(width, height);
        // With equal sides and items {25000, 75000}: angle1T = 25 × 216 + 21600 = 27000, and
        // angle2T = 100 × 216 / 2 = 10800.
        double angle1T = arguments[0].getMilliseconds() * min / height * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / height * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        // 27000 - 10800 gives value 1 = 16200, and 16200 - 10800 gives value 0 = 5400; value 1 is
        // rounded before value 0 is derived from it.
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);
        // Item 2 is scaled back to a fraction r of 100000, and precalc is sqrt(1 - r²); for 50000
        // ms, r = 0.5 and precalc ≈ 0.866.
        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / width / 100000.0, 2.0));
        // sqrt(21600² - (precalc × 21600)²) equals 21600 × |r|, here 10800, which undoes item 2 of
        // writeTriangleSolved.
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Writer for type 68. Items 0 and 1 match writeTriangleSolved, but item 2 measures the third
     * value from 21600, giving |21600 - v2| / 21600 × 100000 scaled by width over the smaller
     * side. Example with equal sides: v2 = 16200 gives 25000 ms.
     */
    private static void setTripleB(float width, float height, AdjustValue[] arguments, int[] angles) {
        double min = IndexMath.min(width, height);
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * angles[1] - angles[0] - 21600) * 1000.00 / 216.0 * height / min), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (angles[1] - angles[0])) * 1000.00 / 216.0 * height / min), 14) - arguments[0].getMilliseconds());
        // Subtracting from 21600 first is what separates this from writeTriangleSolved; a v2 of
        // 21600 gives an item 2 of 0.
        double precalc = 21600 - angles[2];
        precalc = IndexMath.sqrt(4.6656E08 - precalc * precalc) / 21600.0;
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(IndexMath.sqrt(1 - precalc * precalc) * 100000.0 * width / min), 14));
    }

    /**
     * Inverse of setTripleB: the same angle steps as getTripleA, then value 2 = 21600 - 21600 ×
     * |r|. So 25000 ms with equal sides gives 21600 - 5400 = 16200.
     */
    private static int[] getTripleB(float width, float height, AdjustValue[] arguments) {
        // compensating ellipticity:
        double min = IndexMath.min(width, height);
        double angle1T = arguments[0].getMilliseconds() * min / height * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / height * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);

        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / width / 100000.0, 2.0));
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(21600 - IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Writer for type 70: like writeTriangleSolved, but with width over the smaller side for items
     * 0 and 1 and height over the smaller side for item 2, where item 2 is |v2| / 21600 × 100000
     * times that factor.
     */
    private static void setTripleC(float width, float height, AdjustValue[] arguments, int[] angles) {
        double min = IndexMath.min(width, height);
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * angles[1] - angles[0] - 21600) * 1000.00 / 216.0 * width / min), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (angles[1] - angles[0])) * 1000.00 / 216.0 * width / min), 14) - arguments[0].getMilliseconds());
        double precalc = angles[2];
        precalc = IndexMath.sqrt(4.6656E08 - precalc * precalc) / 21600.0;
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(IndexMath.sqrt(1 - precalc * precalc) * 100000.0 * height / min), 14));
    }

    /**
     * Inverse of setTripleC: items 0 and 1 are divided by width, and item 2 by height, before
     * multiplying by the smaller side.
     */
    private static int[] getTripleC(float width, float height, AdjustValue[] arguments) {
        // compensating ellipticity:
        double min = IndexMath.min(width, height);
        double angle1T = arguments[0].getMilliseconds() * min / width * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / width * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);

        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / height / 100000.0, 2.0));
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Writer for type 71: the width factor for items 0 and 1 as in setTripleC, and the 21600-based
     * third value of setTripleB scaled by height over the smaller side.
     */
    private static void setTripleD(float width, float height, AdjustValue[] arguments, int[] angles) {
        double min = IndexMath.min(width, height);
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * angles[1] - angles[0] - 21600) * 1000.00 / 216.0 * width / min), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (angles[1] - angles[0])) * 1000.00 / 216.0 * width / min), 14) - arguments[0].getMilliseconds());
        double precalc = 21600 - angles[2];
        precalc = IndexMath.sqrt(4.6656E08 - precalc * precalc) / 21600.0;
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(IndexMath.sqrt(1 - precalc * precalc) * 100000.0 * height / min), 14));
    }

    /**
     * Inverse of setTripleD; value 2 comes back as 21600 minus 21600 × |r|.
     */
    private static int[] getTripleD(float width, float height, AdjustValue[] arguments) {
        // compensating ellipticity:
        double min = IndexMath.min(width, height);
        double angle1T = arguments[0].getMilliseconds() * min / width * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / width * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);

        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / height / 100000.0, 2.0));
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(21600 - IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Value 0 converts directly, and value 1 is centred on 10800 before converting; the shape size
     * is ignored. Examples: 2160 gives 10000 ms, and 12960 gives (12960 - 10800) × 1000 / 216 =
     * 10000 ms.
     */
    private static void setPair(float width, float height, AdjustValue[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[0] * 1000.00 / 216.0), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((angles[1] - 10800) * 1000.00 / 216.0), 14));
    }

    /**
     * Inverse of setPair: value 1 gets 10800 added after scaling, so 10000 ms returns 12960.
     */
    private static int[] getPair(float width, float height, AdjustValue[] arguments) {
        int[] angles = new int[2];
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f + 10800), 14);
        return angles;
    }

    /**
     * Each of the four items has its own formula. Item 0 comes from value 3 complemented against
     * 10800 at 2000 ms per 216 units, and item 1 from value 1 complemented against 10800, both
     * times height over the smaller side. Item 2 comes from value 2 complemented against 21600,
     * times width over the smaller side, and item 3 from value 0 unscaled. Example with width 200
     * and height 100: value 3 = 5400 gives 50000, and value 2 = 16200 gives 25000 × 2 = 50000.
     */
    private static void setQuadA(float width, float height, AdjustValue[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[2]) * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[0] * 1000.00 / 216.0), 14));
    }

    /**
     * Inverse of setQuadA. Each complemented value subtracts the rounded scaled term from its
     * constant. With width 200 and height 100, item 2 = 50000 ms gives 21600 - (50 × 216 / 200 ×
     * 100) = 16200.
     */
    private static int[] getQuadA(float width, float height, AdjustValue[] arguments) {
        int[] angles = new int[4];
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        // The scaled term is rounded before the subtraction from 10800, so the result is always a
        // whole offset from that constant.
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[2] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / height * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * Differs from setQuadA in items 2 and 3: value 2 is used without a complement, still times
     * width over the smaller side, and value 0 is complemented against 21600 with no size factor.
     * Example: value 0 = 16200 gives 25000 ms.
     */
    private static void setQuadB(float width, float height, AdjustValue[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[2] * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[0]) * 1000.00 / 216.0), 14));
    }

    /**
     * Inverse of setQuadB; value 0 is 21600 minus the unscaled conversion of item 3.
     */
    private static int[] getQuadB(float width, float height, AdjustValue[] arguments) {
        int[] angles = new int[4];
        angles[0] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / height * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * setQuadA with width and height exchanged in the factors: items 0 and 1 use width over the
     * smaller side, and item 2 uses height.
     */
    private static void setQuadC(float width, float height, AdjustValue[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[2]) * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[0] * 1000.00 / 216.0), 14));
    }

    /**
     * Inverse of setQuadC, dividing by width for values 1 and 3 and by height for value 2.
     */
    private static int[] getQuadC(float width, float height, AdjustValue[] arguments) {
        int[] angles = new int[4];
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[2] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / width * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * setQuadB with width and height exchanged in the factors.
     */
    private static void setQuadD(float width, float height, AdjustValue[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[2] * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[0]) * 1000.00 / 216.0), 14));
    }

    /**
     * Inverse of setQuadD; value 0 is 21600 minus the unscaled conversion of item 3.
     */
    private static int[] getQuadD(float width, float height, AdjustValue[] arguments) {
        int[] angles = new int[4];
        angles[0] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / width * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * Produces no values, so nothing from the three fixed items written by writeDefaultSet reaches
     * the int side.
     */
    private static int[] readEmpty2(float width, float height, AdjustValue[] values) {
        return new int[0];
    }

    /**
     * Ignores the input and the shape size, and stores three fixed millisecond values.
     */
    private static void writeDefaultSet(float width, float height, AdjustValue[] values, int[] angles) {
        values[0].setMilliseconds(19098L);
        values[1].setMilliseconds(105146L);
        values[2].setMilliseconds(110557L);
    }

    /**
     * Only item 0 is written, and value 0 is complemented against 10800 before scaling. Examples:
     * 5400 gives 25000 ms, 10800 gives 0, and 0 gives 50000.
     */
    private static void writeAngle(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((10800 - angle) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 1000d / 216), 14));
    }

    /**
     * Reads only item 0: 10800 minus the rounded ms × 216 / 1000, so 25000 ms returns 5400. Width
     * and height do not enter the result.
     */
    private static int[] readAngle(float width, float height, AdjustValue[] values) {
        int[] angles = new int[1];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    /**
     * Three values in order with no size scaling. The middle one uses 2000 ms per 216 units, so
     * 5400 gives 50000 ms, and the last is complemented against 21600, so 16200 gives 25000 ms.
     */
    private static void writeTriplet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
        // writeMilliseconds = round(angle * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 2000d / 216), 14));
        // writeMilliseconds = round((21600 - angle) * 1000 / 216)
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round((21600 - angles[2]) * 1000d / 216), 14));
    }

    /**
     * Inverse of writeTriplet: item 1 is divided by 2000 rather than 1000, and item 2 is
     * subtracted from 21600 after rounding.
     */
    private static int[] readTriplet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[3];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        angles[1] = Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[2] = 21600 - Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    /**
     * Like writeTriplet, but the 21600 complement moves to the middle value and the last value is
     * plain. A middle value of 16200 gives (21600 - 16200) × 2000 / 216 = 50000 ms.
     */
    private static void writeMirroredTriplet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
        // writeMilliseconds = round((21600 - angle) * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((21600 - angles[1]) * 2000d / 216), 14));
        // writeMilliseconds = round(angle * 1000 / 216)
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
    }

    /**
     * Inverse of writeMirroredTriplet: 50000 ms in item 1 returns 21600 - 5400 = 16200.
     */
    private static int[] readMirroredTriplet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[3];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        angles[1] = 21600 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[2] = Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    /**
     * The indices cross: item 0 comes from value 1 and item 1 from value 0, so the order differs
     * between the two sides. Example: value 0 = 5400 gives item 1 = 50000 ms.
     */
    private static void writePair(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * Inverse of writePair, uncrossing the indices: item 1 gives value 0, and item 0 gives value
     * 1.
     */
    private static int[] readPair(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[1] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    /**
     * Crosses like writePair and also complements value 1 against 21600, so value 1 = 16200 gives
     * item 0 = 25000 ms.
     */
    private static void writeOffsetPair2(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((21600 - angle) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((21600 - angles[1]) * 1000d / 216), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * Inverse of writeOffsetPair2: item 1 gives value 0 through 10800, and item 0 gives value 1
     * through 21600.
     */
    private static int[] readOffsetPair2(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[1] = 21600 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    /**
     * Centres both values on 10800, so 10800 gives 0 ms, 0 gives -50000 and 21600 gives 50000;
     * values below 10800 produce negative milliseconds.
     */
    private static void writeCenteredPair(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[0] - 10800) * 1000d / 216), 14));
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[1] - 10800) * 1000d / 216), 14));
    }

    /**
     * Adds 10800 back after rounding, so -50000 ms returns 0.
     */
    private static int[] readCenteredPair(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14) + 10800;
        angles[1] = Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216), 14) + 10800;
        return angles;
    }

    /**
     * The centred pair of writeCenteredPair plus a fixed item 2 of 16667 ms; needs at least three
     * items and two values.
     */
    private static void writeCenteredTriple(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[0] - 10800) * 1000d / 216), 14));
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[1] - 10800) * 1000d / 216), 14));
        values[2].setMilliseconds(16667L);
    }

    /**
     * Returns only the two centred values; the fixed item 2 is not read back.
     */
    private static int[] readCenteredTriple(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14) + 10800;
        angles[1] = Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216), 14) + 10800;
        return angles;
    }

    /**
     * Needs at least four items and four values; value 0 ends up in item 3. Example: values {2160,
     * 0, 0, 4320} give items {20000, 0, 0, 10000}.
     */
    private static void writeQuad(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216), in reverse order
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[3] * 1000d / 216), 14));
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
    }

    /**
     * Reading item 3 - i into value i undoes the reversal of writeQuad.
     */
    private static int[] readQuad(float width, float height, AdjustValue[] values) {
        int[] angles = new int[4];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = Conversions.toInt(MathExtensions.round(values[3 - i].getMilliseconds() / 1000f * 216), 14);
        }
        return angles;
    }

    /**
     * Same reversal over six entries: value 0 lands in item 5, and value 5 in item 0.
     */
    private static void writeSextet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216), in reverse order
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[5] * 1000d / 216), 14));
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[4] * 1000d / 216), 14));
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[3] * 1000d / 216), 14));
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
        values[4].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        values[5].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
    }

    /**
     * Item 5 - i gives value i, undoing writeSextet.
     */
    private static int[] readSextet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[6];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = Conversions.toInt(MathExtensions.round(values[5 - i].getMilliseconds() / 1000f * 216), 14);
        }
        return angles;
    }

    /**
     * Same reversal over eight entries: value 0 lands in item 7, and value 7 in item 0.
     */
    private static void writeOctet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216), in reverse order
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[7] * 1000d / 216), 14));
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[6] * 1000d / 216), 14));
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[5] * 1000d / 216), 14));
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[4] * 1000d / 216), 14));
        values[4].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[3] * 1000d / 216), 14));
        values[5].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
        values[6].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        values[7].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
    }

    /**
     * Item 7 - i gives value i, undoing writeOctet.
     */
    private static int[] readOctet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[8];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = Conversions.toInt(MathExtensions.round(values[7 - i].getMilliseconds() / 1000f * 216), 14);
        }
        return angles;
    }

    /**
     * Four values go into four items with crossed indices: value 3 to item 0, value 1 to item 1,
     * value 2 to item 2 and value 0 to item 3. Items 0 and 1 use height over the smaller side,
     * item 2 uses width, and item 3 has no size factor. Example with width 100 and height 200:
     * value 1 = 5400 gives 25000 × 2 = 50000 ms.
     */
    private static void writeScaledQuad(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((10800 - angle) * 2000 / 216 * height / min(height, width))
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[3]) * 2000d / 216 * height
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 1000 / 216 * height / min(height, width))
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[1]) * 1000d / 216 * height
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round(angle * 1000 / 216 * width / min(height, width))
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216 * width
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * Inverse of writeScaledQuad. Item 3 is divided by 2000 with no size factor; items 0 and 1 are
     * divided by height, and item 2 by width, before multiplying by the smaller side.
     */
    private static int[] readScaledQuad(float width, float height, AdjustValue[] values) {
        int[] angles = new int[4];
        // 50000 ms in item 3 gives 10800 - 5400 = 5400 for value 0.
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[3].getMilliseconds() / 2000f * 216), 14);
        angles[1] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216 /
                height * MathExtensions.min(width, height)), 14);
        angles[2] = Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216 /
                width * MathExtensions.min(width, height)), 14);
        angles[3] = 10800 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 2000f * 216 /
                height * MathExtensions.min(height, width)), 14);
        return angles;
    }

    /**
     * writeScaledQuad with width and height exchanged in the factors of items 0 to 2; item 3 stays
     * unscaled.
     */
    private static void writeScaledQuadAlt(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((10800 - angle) * 2000 / 216 * width / min(height, width))
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[3]) * 2000d / 216 * width
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 1000 / 216 * width / min(height, width))
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[1]) * 1000d / 216 * width
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round(angle * 1000 / 216 * height / min(height, width))
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216 * height
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * Inverse of writeScaledQuadAlt: items 0 and 1 are divided by width, and item 2 by height,
     * before multiplying by the smaller side.
     */
    private static int[] readScaledQuadAlt(float width, float height, AdjustValue[] values) {
        int[] angles = new int[4];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[3].getMilliseconds() / 2000f * 216), 14);
        angles[1] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216 /
                width * MathExtensions.min(width, height)), 14);
        angles[2] = Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216 /
                height * MathExtensions.min(width, height)), 14);
        angles[3] = 10800 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 2000f * 216 /
                width * MathExtensions.min(width, height)), 14);
        return angles;
    }
}
