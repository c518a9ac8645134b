/*
 * Translates legacy record codes and values to and from their counterparts in the current model,
 * using static tables only. Most BidirectionalMap fields come in pairs that hold the same pairs
 * with the columns swapped, so one direction uses get and the other uses getReverse or the mirror
 * map. readSlideSize and writeSlideSize add a conversion between 1/8-point master units and EMU.
 * getDateTimeFormat and getDateTimeFormatColumn resolve a date-time field format through a
 * per-language row of formatTable, found via indexTable. applyGeometry and computeGeometry pick a
 * converter by shape type from handlerTable and arrayHandlerTable, falling back to setLinear and
 * getLinear; all tables are filled once by static initializers that run in textual order, and no
 * method here changes them afterwards.
 */
package com.aspose.slides;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.records.DocumentAtom;
import com.aspose.slides.odf.ViewType;
import com.aspose.slides.internal.openxml.BidirectionalMap;

import java.util.Iterator;

/**
 * Carries only static members, so every caller reaches the tables through the class. The
 * mirror-map pairs below must be edited together, or the get and getReverse paths will stop
 * agreeing.
 */
class LayoutConversionTable {
	/**
	 * Maps the 26 codes 0..25 to bytes, and several codes share a byte (2, 6, 12, 14 and 18 all
	 * give 1). The way back therefore cannot use this map alone and is split over byteCodeMap,
	 * caseCodeMap, charCodeMap and elseCodeMap.
	 */
	private static final BidirectionalMap<Integer, Byte> tryCodeMap;

	/**
	 * The narrowing cast keeps only the low 8 bits, so 200 becomes -56 and 256 becomes 0.
	 */
	static byte intToByte(int v) {
		return (byte) v;
	}

	/**
	 * Sign-extends, so (byte) -56 gives -56, not 200; the pair round-trips only for ints in
	 * -128..127.
	 */
	static int byteToInt(byte v) {
		return (int) v;
	}

	/**
	 * Returns two results through one-element arrays: outCode[0] gets the byte from tryCodeMap,
	 * and outFlag[0] says which reverse table decodes it. Example: tryCode 17 writes code 0 and
	 * flag 1, while tryCode 13 writes code 0 and flag 0, and mapByteToCharCode later tells them
	 * apart by that flag.
	 */
	static void fillCodeFlags(int tryCode, byte[] outCode, byte[] outFlag) {
		outCode[0] = tryCodeMap.get(tryCode);
		// Only 17 and 18 set the flag. Their bytes 0 and 1 are also the bytes of 13 and 14, and a
		// flag of 1 sends mapByteToCharCode to elseCodeMap instead of charCodeMap.
		switch (tryCode) {
		case 17:
		case 18:
			outFlag[0] = 1;
			break;
		default:
			outFlag[0] = 0;
			break;
		}
	}

	/**
	 * Way back for codes 1..10 of tryCodeMap, with the two columns swapped: byte 14 gives 5 and
	 * byte 4 gives 7.
	 */
	private static final BidirectionalMap<Byte, Integer> byteCodeMap;

	/**
	 * Bytes not in byteCodeMap give 0. For example, byte 9 gives 0, because 9 only occurs in
	 * charCodeMap.
	 */
	static int mapByteToCode(byte value) {
		return byteCodeMap.getOrDefault(value, 0);
	}

	/**
	 * Way back for codes 11 and 12. Their bytes 14 and 1 already appear in byteCodeMap for codes 5
	 * and 2, which is why they sit in a separate map.
	 */
	private static final BidirectionalMap<Byte, Integer> caseCodeMap;

	/**
	 * Byte 14 gives 11, byte 1 gives 12, and any other byte gives 0.
	 */
	static int mapByteToCase(byte value) {
		return caseCodeMap.getOrDefault(value, 0);
	}

	/**
	 * Way back for codes 13..16, 19..22 and 24, used when the flag from fillCodeFlags is 0.
	 */
	private static final BidirectionalMap<Byte, Integer> charCodeMap;
	/**
	 * Way back for codes 17, 18 and 25, used when the flag is nonzero.
	 */
	private static final BidirectionalMap<Byte, Integer> elseCodeMap;

	/**
	 * Any nonzero flag selects elseCodeMap. Examples: (0, 0) gives 13, (0, 1) gives 17 and (8, 1)
	 * gives 25, while (13, 1) gives the default 0 because 13 is only in charCodeMap.
	 */
	static int mapByteToCharCode(byte value, byte flag) {
		if (flag == 0)
			return charCodeMap.getOrDefault(value, 0);
		else {
			return elseCodeMap.getOrDefault(value, 0);
		}
	}

	/**
	 * Keys 0..15: the keys 0..6 map to themselves, and every key 7..15 maps to 6.
	 */
	private static final BidirectionalMap<Integer, Integer> gotoCodeMap;
	/**
	 * Holds gotoCodeMap's pairs with the columns swapped. getReverse takes the second column, so
	 * it turns 0..5 into themselves and every value 6..15 into 6.
	 */
	private static final BidirectionalMap<Integer, Integer> longCodeMap;

	/**
	 * Divides each side by 8 to go from master units to points, so 5760 x 4320 becomes 720 x 540.
	 * outCode[0] gets the gotoCodeMap value, so code 9 gives 6.
	 */
	static void fillPoint(IntSize size, int code, Dimension2[] outPoint, int[] outCode) {
		outCode[0] = gotoCodeMap.get(code);
		outPoint[0] = new Dimension2((float) size.getWidth() / 8f, (float) size.getHeight() / 8f);
	}

	// Slide size in master units (1/8 point) converted to EMU (12700 per point).
	static void readSlideSize(DocumentAtom atom, SlideSize slideSize) {
		// Scale factors 7..15 collapse to 6, so after writeSlideSize they come back as 6, not as
		// their own value.
		slideSize.sizeType = gotoCodeMap.get(atom.getScaleFactor());
		IntSize sz = atom.getSlideSizeUnits().copy();
		// Example: a width of 5760 becomes 5760 * 12700 / 8 = 9,144,000.
		slideSize.width = TypeConverter
				.castToInt32(MathHelper.round(sz.getWidth() * 12700L / 8.0F), 14);
		slideSize.height = TypeConverter
				.castToInt32(MathHelper.round(sz.getHeight() * 12700L / 8.0F), 14);
	}

	static void writeSlideSize(SlideSize slideSize, DocumentAtom atom) {
		// A sizeType of 0..5 is written back unchanged, and 6..15 all become 6. This is the same
		// many-to-one folding that readSlideSize applies.
		atom.setScaleFactor(longCodeMap.getReverse(slideSize.sizeType));
		// Runs readSlideSize's formula backwards and rounds, so 9,144,000 gives 5760 and 9,144,001
		// also gives 5760. Sizes that are not whole master units do not survive a round trip.
		atom.setSlideSizeUnits(new IntSize(
				TypeConverter
						.castToInt(Double.valueOf(MathHelper.round(slideSize.width * 8.0F / 12700.0F)), 14),
				TypeConverter
						.castToInt(Double.valueOf(MathHelper.round(slideSize.height * 8.0F / 12700.0F)), 14)));
	}

	/**
	 * Maps ints to bytes many-to-one: key 8 is added with bytes 28, 13, 8, 9, 4, 5, 16 and 17, and
	 * keys 9, 10 and 11 each appear twice. voidCodeMap below holds the same pairs with the columns
	 * swapped.
	 */
	private static final BidirectionalMap<Integer, Byte> thisCodeMap;

	/**
	 * Keys not in thisCodeMap give 11, which is the byte that key 16 maps to. fromVoidCode's
	 * default of 16 is the other end of that same pair.
	 */
	static byte toAnchorCode(int key) {
		return thisCodeMap.getOrDefault(key, (byte) 11);
	}

	/**
	 * Its byte keys are all distinct, so each lookup is exact. Eight different bytes (28, 13, 8,
	 * 9, 4, 5, 16, 17) all give 8.
	 */
	private static final BidirectionalMap<Byte, Integer> voidCodeMap;

	/**
	 * Unknown bytes give 16; for instance, byte 12 gives 16 because 12 is never added here.
	 */
	static int fromVoidCode(byte key) {
		return voidCodeMap.getOrDefault(key, (int) 16);
	}

	/**
	 * Eight entries for indexes 0..7; the values skip 6..9.
	 */
	private static final int[] clampedCodes = { 0, 1, 2, 3, 4, 5, 10, 11 };

	// Indexes outside 0..7 are clamped to the nearest end of the table.
	public static int clampedCodeOf(int index) {
		if (index < 0) {
			index = 0;
		} else if (index > 7) {
			index = 7;
		}
		return clampedCodes[index];
	}

	/**
	 * The byte-to-int half of a mirrored pair with ifCodeMap: (byte) 2 gives 6 here, and 6 gives
	 * (byte) 2 there.
	 */
	static final BidirectionalMap<Byte, Integer> doCodeMap;

	/**
	 * Holds doCodeMap's pairs with the columns swapped. Editing one map without the other stops
	 * ifCodeOf and doCodeOf from being inverses.
	 */
	static final BidirectionalMap<Integer, Byte> ifCodeMap;
	/**
	 * forCodeMap and intCodeMap also hold the same three pairs with the columns swapped: byte 1
	 * with 0, byte 2 with 1, and byte 0 with 2.
	 */
	static final BidirectionalMap<Byte, Integer> forCodeMap;
	static final BidirectionalMap<Integer, Byte> intCodeMap;

	/**
	 * Dense copy of flagTable, indexed by key. Its length of 203 must stay greater than the
	 * largest flagTable key, 202, or the copy in the second static block throws while the class
	 * loads.
	 */
	private static final int[] finalTable = new int[203];
	/**
	 * Sparse source for finalTable. Keys run 0..202 with gaps such as 14, 17, 18 and 24..31, and
	 * several keys share a value (0 appears for keys 0, 8, 74, 76 and more).
	 */
	private static final Dictionary<Integer, Integer> flagTable;

	static {
		// Fills flagTable in the first static block. Java runs static blocks and field
		// initializers in textual order, so this block finishes before the second block copies
		// flagTable into finalTable.
		flagTable = new Dictionary<Integer, Integer>();
		flagTable.addItem(0, 0);
		flagTable.addItem(1, 5);
		flagTable.addItem(2, 26);
		flagTable.addItem(3, 35);
		flagTable.addItem(4, 6);
		flagTable.addItem(5, 3);
		flagTable.addItem(6, 4);
		flagTable.addItem(7, 7);
		flagTable.addItem(8, 0);
		flagTable.addItem(9, 11);
		flagTable.addItem(10, 13);
		flagTable.addItem(11, 131);
		flagTable.addItem(12, 17);
		flagTable.addItem(13, 44);
		flagTable.addItem(15, 37);
		flagTable.addItem(16, 73);
		flagTable.addItem(19, 89);
		flagTable.addItem(20, 1);
		flagTable.addItem(21, 34);
		flagTable.addItem(22, 74);
		flagTable.addItem(23, 42);
		flagTable.addItem(32, 1);
		flagTable.addItem(33, 97);
		flagTable.addItem(34, 98);
		flagTable.addItem(35, 99);
		flagTable.addItem(36, 100);
		flagTable.addItem(37, 101);
		flagTable.addItem(38, 102);
		flagTable.addItem(39, 103);
		flagTable.addItem(40, 104);
		flagTable.addItem(41, 105);
		flagTable.addItem(42, 106);
		flagTable.addItem(43, 107);
		flagTable.addItem(44, 108);
		flagTable.addItem(45, 109);
		flagTable.addItem(46, 110);
		flagTable.addItem(47, 111);
		flagTable.addItem(48, 112);
		flagTable.addItem(49, 113);
		flagTable.addItem(50, 114);
		flagTable.addItem(51, 115);
		flagTable.addItem(52, 116);
		flagTable.addItem(53, 122);
		flagTable.addItem(54, 123);
		flagTable.addItem(55, 38);
		flagTable.addItem(56, 10);
		flagTable.addItem(57, 43);
		flagTable.addItem(58, 20);
		flagTable.addItem(59, 23);
		flagTable.addItem(60, 25);
		flagTable.addItem(61, 117);
		flagTable.addItem(62, 118);
		flagTable.addItem(63, 119);
		flagTable.addItem(64, 129);
		flagTable.addItem(65, 82);
		flagTable.addItem(66, 45);
		flagTable.addItem(67, 47);
		flagTable.addItem(68, 46);
		flagTable.addItem(69, 51);
		flagTable.addItem(70, 52);
		flagTable.addItem(71, 80);
		flagTable.addItem(72, 81);
		flagTable.addItem(73, 75);
		flagTable.addItem(74, 0);
		flagTable.addItem(76, 0);
		flagTable.addItem(77, 56);
		flagTable.addItem(78, 57);
		flagTable.addItem(79, 58);
		flagTable.addItem(80, 59);
		flagTable.addItem(81, 60);
		flagTable.addItem(82, 61);
		flagTable.addItem(83, 0);
		flagTable.addItem(84, 83);
		flagTable.addItem(85, 90);
		flagTable.addItem(86, 91);
		flagTable.addItem(87, 92);
		flagTable.addItem(88, 93);
		flagTable.addItem(89, 0);
		flagTable.addItem(90, 0);
		flagTable.addItem(91, 0);
		flagTable.addItem(92, 24);
		flagTable.addItem(93, 0);
		flagTable.addItem(94, 49);
		flagTable.addItem(95, 41);
		flagTable.addItem(96, 79);
		flagTable.addItem(97, 127);
		flagTable.addItem(98, 128);
		flagTable.addItem(99, 0);
		flagTable.addItem(100, 0);
		flagTable.addItem(101, 0);
		flagTable.addItem(102, 68);
		flagTable.addItem(103, 69);
		flagTable.addItem(104, 70);
		flagTable.addItem(105, 71);
		flagTable.addItem(106, 120);
		flagTable.addItem(107, 124);
		flagTable.addItem(108, 125);
		flagTable.addItem(109, 132);
		flagTable.addItem(110, 133);
		flagTable.addItem(111, 134);
		flagTable.addItem(112, 135);
		flagTable.addItem(113, 136);
		flagTable.addItem(114, 137);
		flagTable.addItem(115, 138);
		flagTable.addItem(116, 139);
		flagTable.addItem(117, 140);
		flagTable.addItem(118, 141);
		flagTable.addItem(119, 142);
		flagTable.addItem(120, 143);
		flagTable.addItem(121, 144);
		flagTable.addItem(122, 145);
		flagTable.addItem(123, 146);
		flagTable.addItem(124, 147);
		flagTable.addItem(125, 148);
		flagTable.addItem(126, 149);
		flagTable.addItem(127, 150);
		flagTable.addItem(128, 151);
		flagTable.addItem(130, 153);
		flagTable.addItem(131, 154);
		flagTable.addItem(132, 155);
		flagTable.addItem(133, 156);
		flagTable.addItem(134, 157);
		flagTable.addItem(135, 158);
		flagTable.addItem(176, 159);
		flagTable.addItem(177, 160);
		// Keys 178 and 179 share 105, and 180 and 181 share 111, so lookupFinal gives the same
		// result for each of those two pairs.
		flagTable.addItem(178, 105);
		flagTable.addItem(179, 105);
		flagTable.addItem(180, 111);
		flagTable.addItem(181, 111);
		flagTable.addItem(182, 0);
		flagTable.addItem(183, 77);
		flagTable.addItem(184, 78);
		flagTable.addItem(185, 94);
		flagTable.addItem(186, 95);
		flagTable.addItem(187, 16);
		flagTable.addItem(188, 130);
		flagTable.addItem(189, 0);
		flagTable.addItem(190, 162);
		flagTable.addItem(191, 163);
		flagTable.addItem(192, 164);
		flagTable.addItem(193, 165);
		flagTable.addItem(194, 166);
		flagTable.addItem(195, 167);
		flagTable.addItem(196, 168);
		flagTable.addItem(197, 169);
		flagTable.addItem(198, 170);
		flagTable.addItem(199, 171);
		flagTable.addItem(200, 172);
		flagTable.addItem(202, 5);
	}

	/**
	 * Keys out of range and keys absent from flagTable both give -1, while a key present with
	 * value 0, such as 8, gives 0. Examples: 2 gives 26, 14 gives -1 and 203 gives -1.
	 */
	static int lookupFinal(int key) {
		if (key < 0 || key >= finalTable.length)
			return -1;
		return finalTable[key];
	}

	/**
	 * Returns 0 for the ten listed codes and 2 for everything else, including negative codes; no
	 * code yields 1.
	 */
	static byte typeOfCode(int code) {
		switch (code) {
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
	 * Keys run 0..10; for example, 6 gives 2 and 2 gives 8.
	 */
	static byte ifCodeOf(int key) {
		return ifCodeMap.get(key);
	}

	/**
	 * Undoes ifCodeOf through the mirrored map: (byte) 8 gives 2, and ifCodeOf(2) gives 8 back.
	 */
	static int doCodeOf(byte key) {
		return doCodeMap.get(key);
	}

	/**
	 * Looks forCodeMap up by its int column: 0 gives (byte) 1, 1 gives 2, and 2 gives 0.
	 */
	static byte forCodeOf(int key) {
		return forCodeMap.getReverse(key);
	}

	/**
	 * Looks intCodeMap up by its byte column, which undoes forCodeOf: (byte) 1 gives 0.
	 */
	static int intCodeOf(byte key) {
		return intCodeMap.getReverse(key);
	}

	/**
	 * Bytes 0..48 map to the same int. Bytes 49..54 fold onto 13, 14, 0, 15, 16 and 0, so each of
	 * those ints has two or three bytes behind it.
	 */
	static BidirectionalMap<Byte, Integer> newCodeMap;
	private static BidirectionalMap<Integer, Byte> breakCodeMap;
	private static BidirectionalMap<Integer, Byte> catchCodeMap;

	/**
	 * Reverse lookup from int to byte through getReverse; for example, 30 gives (byte) 30.
	 */
	static byte newCodeOf(int key) {
		return newCodeMap.getReverse(key);
	}

	/**
	 * Forward lookup: (byte) 49 gives 13 and (byte) 54 gives 0. So fromNewCode(newCodeOf(x))
	 * returns x for every x in 0..48, but a byte above 48 need not survive the opposite trip.
	 */
	static int fromNewCode(byte key) {
		return newCodeMap.get(key);
	}

	/**
	 * Passes the value through unchanged, so 7 gives 7.
	 */
	static int identityCode(int value) {
		return value;
	}

	/**
	 * Folds keys 0..9 onto three bytes: 0, 3, 6 and 8 give 0; 1 and 4 give 1; 2, 5, 7 and 9 give
	 * 2.
	 */
	static byte breakCodeOf(int key) {
		return breakCodeMap.get(key);
	}

	/**
	 * Folds keys 0..9 onto two bytes: 3, 4, 5, 8 and 9 give 1, and the rest give 0.
	 */
	static byte catchCodeOf(int key) {
		return catchCodeMap.get(key);
	}

	/**
	 * Used when the centre flag is not 1; anchors 0, 1 and 2 keep their number.
	 */
	private static final BidirectionalMap<Byte, Integer> classCodeMap;
	/**
	 * Used when the centre flag is 1: anchors -1 and 0 both give 3, 1 gives 4, and 2 gives 5.
	 */
	private static final BidirectionalMap<Byte, Integer> constCodeMap;

	/**
	 * Any centered value other than 1 uses classCodeMap. Examples: (1, 1) gives 4 and (0, 0) gives
	 * 0, while (-1, 0) throws because -1 is only in constCodeMap, and (3, 1) throws too.
	 */
	static int resolveAnchorCenter(byte anchor, byte centered) {
		if (centered == 1) {
			// The containsFirst test comes first so that an unknown anchor reaches the exception
			// below rather than the map's get.
			if (constCodeMap.containsFirst((byte) anchor)) {
				return constCodeMap.get((byte) anchor);
			}
		} else {
			if (classCodeMap.containsFirst((byte) anchor)) {
				return classCodeMap.get((byte) anchor);
			}
		}
		// The message names both inputs through EnumBase.getName on TextAnchorType and
		// NullableBool, so it shows enum names rather than raw bytes.
		throw new PptException(StringHelper.concat("Wrong TextAnchorType, AnchorCenter values: ",
				EnumBase.getName(TextAnchorType.class, anchor), ", ", EnumBase.getName(NullableBool.class, centered)));
	}

	/**
	 * Maps a language id to a row number, filled by the second static block from column 0 of
	 * formatTable. The formatTable initializer below runs before that block, since initializers
	 * run in textual order.
	 */
	private static final SortedList<Integer, Integer> indexTable = new SortedList<Integer, Integer>();

	// Rows of 14 entries: a language id followed by 13 date/time formats, each either a
	// format code or a literal pattern.
	private static final java.lang.Object[] formatTable = {
			TypeConverter.box(1033),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(8),
			TypeConverter.box(2),
			TypeConverter.box(5),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(12),
			TypeConverter.box(15),
			TypeConverter.box(16),
			TypeConverter.box(13),
			TypeConverter.box(14),

			TypeConverter.box(2057),
			TypeConverter.box(0),
			TypeConverter.box(1),
			"d MMMM, yyy",
			TypeConverter.box(2),
			TypeConverter.box(5),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(12),
			TypeConverter.box(15),
			TypeConverter.box(16),
			TypeConverter.box(13),
			TypeConverter.box(14),

			TypeConverter.box(3081),
			TypeConverter.box(0),
			TypeConverter.box(1),
			"d MMMM, yyy",
			TypeConverter.box(2),
			TypeConverter.box(5),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(12),
			TypeConverter.box(15),
			TypeConverter.box(16),
			TypeConverter.box(13),
			TypeConverter.box(14),

			TypeConverter.box(1041),
			TypeConverter.box(4),
			TypeConverter.box(8),
			TypeConverter.box(7),
			TypeConverter.box(3),
			TypeConverter.box(0),
			TypeConverter.box(9),
			TypeConverter.box(5),
			TypeConverter.box(11),
			TypeConverter.box(12),
			"HH:mm",
			"HH:mm:ss",
			TypeConverter.box(15),
			TypeConverter.box(16),

			TypeConverter.box(1028),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(3),
			TypeConverter.box(7),
			TypeConverter.box(12),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(4),
			TypeConverter.box(11),
			"HH:mm",
			"HH:mm:ss",
			"H:mm AMPM",
			"H:mm:ss AMPM",

			TypeConverter.box(2052),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(2),
			TypeConverter.box(4),
			TypeConverter.box(9),
			TypeConverter.box(5),
			"yyyy\u5E74M\u6708d\u65E5h\u65F6m\u5206",
			"yyyy\u5E74M\u6708d\u65E5\u661F\u671FWh\u65F6m\u5206s\u79D2",
			"HH:mm",
			"HH:mm:ss",
			"AMPMh\u65F6m\u5206",
			"AMPMh\u65F6m\u5206s\u79D2",

			TypeConverter.box(1042),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(6),
			TypeConverter.box(3),
			TypeConverter.box(4),
			TypeConverter.box(10),
			TypeConverter.box(7),
			TypeConverter.box(12),
			TypeConverter.box(11),
			"HH:mm",
			"HH:mm:ss",
			TypeConverter.box(13),
			TypeConverter.box(14),

			TypeConverter.box(1025),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(3),
			TypeConverter.box(4),
			TypeConverter.box(5),
			TypeConverter.box(8),
			TypeConverter.box(7),
			TypeConverter.box(8),
			TypeConverter.box(1),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(5),

			TypeConverter.box(1037),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(6),
			TypeConverter.box(11),
			TypeConverter.box(5),
			TypeConverter.box(12),
			TypeConverter.box(7),
			TypeConverter.box(8),
			TypeConverter.box(9),
			TypeConverter.box(1),
			TypeConverter.box(11),
			TypeConverter.box(6),

			TypeConverter.box(1053),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(3),
			TypeConverter.box(2),
			TypeConverter.box(7),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(12),
			TypeConverter.box(15),
			TypeConverter.box(16),
			TypeConverter.box(13),
			TypeConverter.box(14),

			TypeConverter.box(4100),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(3),
			TypeConverter.box(2),
			TypeConverter.box(4),
			TypeConverter.box(9),
			TypeConverter.box(5),
			"yyyy\u5E74M\u6708d\u65E5h\u65F6m\u5206",
			"yyyy\u5E74M\u6708d\u65E5\u661F\u671FWh\u65F6m\u5206s\u79D2",
			"HH:mm",
			"HH:mm:ss",
			"AMPMh\u65F6m\u5206",
			"AMPMh\u65F6m\u5206s\u79D2",

			TypeConverter.box(5124),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(3),
			TypeConverter.box(2),
			TypeConverter.box(4),
			TypeConverter.box(9),
			TypeConverter.box(5),
			"yyyy\u5E74M\u6708d\u65E5h\u65F6m\u5206",
			"yyyy\u5E74M\u6708d\u65E5\u661F\u671FWh\u65F6m\u5206s\u79D2",
			"HH:mm",
			"HH:mm:ss",
			"AMPMh\u65F6m\u5206",
			"AMPMh\u65F6m\u5206s\u79D2",

			TypeConverter.box(3076),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(3),
			TypeConverter.box(2),
			TypeConverter.box(4),
			TypeConverter.box(9),
			TypeConverter.box(5),
			"yyyy\u5E74M\u6708d\u65E5h\u65F6m\u5206",
			"yyyy\u5E74M\u6708d\u65E5\u661F\u671FWh\u65F6m\u5206s\u79D2",
			"HH:mm",
			"HH:mm:ss",
			"AMPMh\u65F6m\u5206",
			"AMPMh\u65F6m\u5206s\u79D2",

			TypeConverter.box(1054),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(3),
			TypeConverter.box(5),
			TypeConverter.box(6),
			TypeConverter.box(7),
			TypeConverter.box(8),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(13),
			TypeConverter.box(14),

			TypeConverter.box(1066),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(3),
			TypeConverter.box(5),
			TypeConverter.box(6),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(12),
			TypeConverter.box(13),
			TypeConverter.box(14),
			TypeConverter.box(15),
			TypeConverter.box(16),

			TypeConverter.box(1081),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(3),
			TypeConverter.box(5),
			TypeConverter.box(7),
			TypeConverter.box(11),
			TypeConverter.box(13),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(5),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(14),

			TypeConverter.box(1114),
			TypeConverter.box(0),
			TypeConverter.box(1),
			TypeConverter.box(2),
			TypeConverter.box(3),
			TypeConverter.box(4),
			TypeConverter.box(5),
			TypeConverter.box(6),
			TypeConverter.box(7),
			TypeConverter.box(8),
			TypeConverter.box(9),
			TypeConverter.box(10),
			TypeConverter.box(11),
			TypeConverter.box(12),

	};
	// Per shape type converters between legacy adjust values and current adjust values.
	private static final Dictionary<Integer, ArrayAction> handlerTable;
	/**
	 * Partner of handlerTable: each shape type in one table has the matching get method in the
	 * other, and computeGeometry reads this one.
	 */
	private static final Dictionary<Integer, IntArrayFunction> arrayHandlerTable;

	static {
		// Codes 5 and 11 both give 14, 19 and 25 both give 8, and 22 and 23 both give 12; code 0
		// alone gives (byte) -1.
		tryCodeMap = new BidirectionalMap<Integer, Byte>();
		tryCodeMap.add(0, (byte) -1);
		tryCodeMap.add(1, (byte) 0);
		tryCodeMap.add(2, (byte) 1);
		tryCodeMap.add(3, (byte) 2);
		tryCodeMap.add(4, (byte) 3);
		tryCodeMap.add(5, (byte) 14);
		tryCodeMap.add(6, (byte) 1);
		tryCodeMap.add(7, (byte) 4);
		tryCodeMap.add(8, (byte) 5);
		tryCodeMap.add(9, (byte) 6);
		tryCodeMap.add(10, (byte) 7);
		tryCodeMap.add(11, (byte) 14);
		tryCodeMap.add(12, (byte) 1);
		tryCodeMap.add(13, (byte) 0);
		tryCodeMap.add(14, (byte) 1);
		tryCodeMap.add(15, (byte) 2);
		tryCodeMap.add(16, (byte) 3);
		tryCodeMap.add(17, (byte) 0);
		tryCodeMap.add(18, (byte) 1);
		tryCodeMap.add(19, (byte) 8);
		tryCodeMap.add(20, (byte) 9);
		tryCodeMap.add(21, (byte) 10);
		tryCodeMap.add(22, (byte) 12);
		tryCodeMap.add(23, (byte) 12);
		tryCodeMap.add(24, (byte) 13);
		tryCodeMap.add(25, (byte) 8);

		// The second column is exactly the codes 1..10, matching the part of tryCodeMap that
		// byteCodeMap decodes.
		byteCodeMap = new BidirectionalMap<Byte, Integer>();
		byteCodeMap.add((byte) 0, (int) 1);
		byteCodeMap.add((byte) 1, (int) 2);
		byteCodeMap.add((byte) 2, (int) 3);
		byteCodeMap.add((byte) 3, (int) 4);
		byteCodeMap.add((byte) 14, (int) 5);
		byteCodeMap.add((byte) 1, (int) 6);
		byteCodeMap.add((byte) 4, (int) 7);
		byteCodeMap.add((byte) 5, (int) 8);
		byteCodeMap.add((byte) 6, (int) 9);
		byteCodeMap.add((byte) 7, (int) 10);

		caseCodeMap = new BidirectionalMap<Byte, Integer>();
		caseCodeMap.add((byte) 14, (int) 11);
		caseCodeMap.add((byte) 1, (int) 12);

		// charCodeMap and elseCodeMap together cover codes 13..25 except 23. tryCode 23 shares
		// byte 12 with 22, and byte 12 decodes to 22.
		charCodeMap = new BidirectionalMap<Byte, Integer>();
		charCodeMap.add((byte) 0, (int) 13);
		charCodeMap.add((byte) 1, (int) 14);
		charCodeMap.add((byte) 2, (int) 15);
		charCodeMap.add((byte) 3, (int) 16);
		charCodeMap.add((byte) 8, (int) 19);
		charCodeMap.add((byte) 9, (int) 20);
		charCodeMap.add((byte) 10, (int) 21);
		charCodeMap.add((byte) 12, (int) 22);
		charCodeMap.add((byte) 13, (int) 24);

		elseCodeMap = new BidirectionalMap<Byte, Integer>();
		elseCodeMap.add((byte) 0, (int) 17);
		elseCodeMap.add((byte) 1, (int) 18);
		elseCodeMap.add((byte) 8, (int) 25);

		// Slide size scale factors: identity for 0..6, while every other key listed here (7..15)
		// collapses to 6.
		gotoCodeMap = new BidirectionalMap<Integer, Integer>();
		gotoCodeMap.add(0, 0);
		gotoCodeMap.add(1, 1);
		gotoCodeMap.add(2, 2);
		gotoCodeMap.add(3, 3);
		gotoCodeMap.add(4, 4);
		gotoCodeMap.add(5, 5);
		gotoCodeMap.add(6, 6);
		gotoCodeMap.add(8, 6);
		gotoCodeMap.add(9, 6);
		gotoCodeMap.add(11, 6);
		gotoCodeMap.add(10, 6);
		gotoCodeMap.add(12, 6);
		gotoCodeMap.add(13, 6);
		gotoCodeMap.add(7, 6);
		gotoCodeMap.add(15, 6);
		gotoCodeMap.add(14, 6);

		// Each line repeats 6 in the first column. Only the second column is distinct, and that is
		// the column writeSlideSize looks up.
		longCodeMap = new BidirectionalMap<Integer, Integer>();
		longCodeMap.add(0, 0);
		longCodeMap.add(1, 1);
		longCodeMap.add(2, 2);
		longCodeMap.add(3, 3);
		longCodeMap.add(4, 4);
		longCodeMap.add(5, 5);
		longCodeMap.add(6, 6);
		longCodeMap.add(6, 8);
		longCodeMap.add(6, 9);
		longCodeMap.add(6, 11);
		longCodeMap.add(6, 10);
		longCodeMap.add(6, 12);
		longCodeMap.add(6, 13);
		longCodeMap.add(6, 7);
		longCodeMap.add(6, 15);
		longCodeMap.add(6, 14);

		thisCodeMap = new BidirectionalMap<Integer, Byte>();
		thisCodeMap.add(0, (byte) 0);
		thisCodeMap.add(7, (byte) 10);
		thisCodeMap.add(1, (byte) 15);
		thisCodeMap.add(8, (byte) 28);
		thisCodeMap.add(16, (byte) 11);
		thisCodeMap.add(15, (byte) 14);
		thisCodeMap.add(10, (byte) 29);
		thisCodeMap.add(11, (byte) 30);
		thisCodeMap.add(14, (byte) 23);
		thisCodeMap.add(8, (byte) 13);
		thisCodeMap.add(10, (byte) 20);
		thisCodeMap.add(11, (byte) 21);
		thisCodeMap.add(9, (byte) 19);
		thisCodeMap.add(9, (byte) 18);
		thisCodeMap.add(13, (byte) 22);
		thisCodeMap.add(8, (byte) 8);
		thisCodeMap.add(8, (byte) 9);
		thisCodeMap.add(8, (byte) 4);
		thisCodeMap.add(8, (byte) 5);
		thisCodeMap.add(8, (byte) 16);
		thisCodeMap.add(8, (byte) 17);

		// Three more bytes for key 1. voidCodeMap below adds the matching lines, so bytes 3, 6 and
		// 7 decode to 1.
		thisCodeMap.add(1, (byte) 3);
		thisCodeMap.add(1, (byte) 6);
		thisCodeMap.add(1, (byte) 7);

		// Mirror of thisCodeMap with the columns swapped; every byte it lists is distinct, unlike
		// the keys of thisCodeMap.
		voidCodeMap = new BidirectionalMap<Byte, Integer>();
		voidCodeMap.add((byte) 0, (int) 0);
		voidCodeMap.add((byte) 10, (int) 7);
		voidCodeMap.add((byte) 15, (int) 1);
		voidCodeMap.add((byte) 28, (int) 8);
		voidCodeMap.add((byte) 11, (int) 16);
		voidCodeMap.add((byte) 14, (int) 15);
		voidCodeMap.add((byte) 29, (int) 10);
		voidCodeMap.add((byte) 30, (int) 11);
		voidCodeMap.add((byte) 23, (int) 14);
		voidCodeMap.add((byte) 13, (int) 8);
		voidCodeMap.add((byte) 20, (int) 10);
		voidCodeMap.add((byte) 21, (int) 11);
		voidCodeMap.add((byte) 19, (int) 9);
		voidCodeMap.add((byte) 18, (int) 9);
		voidCodeMap.add((byte) 22, (int) 13);
		voidCodeMap.add((byte) 8, (int) 8);
		voidCodeMap.add((byte) 9, (int) 8);
		voidCodeMap.add((byte) 4, (int) 8);
		voidCodeMap.add((byte) 5, (int) 8);
		voidCodeMap.add((byte) 16, (int) 8);
		voidCodeMap.add((byte) 17, (int) 8);

		// Matches the three extra key-1 lines of thisCodeMap, so fromVoidCode sends these bytes to
		// 1 instead of the default 16.
		voidCodeMap.add((byte) 3, (int) 1);
		voidCodeMap.add((byte) 6, (int) 1);
		voidCodeMap.add((byte) 7, (int) 1);

		// Bytes 1..6 map to 5..10 and bytes 7..10 map to 1..4, with 0 fixed.
		doCodeMap = new BidirectionalMap<Byte, Integer>();
		doCodeMap.add((byte) 2, (int) 6);
		doCodeMap.add((byte) 4, (int) 8);
		doCodeMap.add((byte) 1, (int) 5);
		doCodeMap.add((byte) 3, (int) 7);
		doCodeMap.add((byte) 5, (int) 9);
		doCodeMap.add((byte) 6, (int) 10);
		doCodeMap.add((byte) 0, (int) 0);
		doCodeMap.add((byte) 8, (int) 2);
		doCodeMap.add((byte) 7, (int) 1);
		doCodeMap.add((byte) 9, (int) 3);
		doCodeMap.add((byte) 10, (int) 4);

		// Same eleven pairs as doCodeMap, read the other way round, so 5..10 give bytes 1..6 and
		// 1..4 give bytes 7..10.
		ifCodeMap = new BidirectionalMap<Integer, Byte>();
		ifCodeMap.add(6, (byte) 2);
		ifCodeMap.add(8, (byte) 4);
		ifCodeMap.add(5, (byte) 1);
		ifCodeMap.add(7, (byte) 3);
		ifCodeMap.add(9, (byte) 5);
		ifCodeMap.add(10, (byte) 6);
		ifCodeMap.add(0, (byte) 0);
		ifCodeMap.add(2, (byte) 8);
		ifCodeMap.add(1, (byte) 7);
		ifCodeMap.add(3, (byte) 9);
		ifCodeMap.add(4, (byte) 10);

		// Rotates 0, 1 and 2 by one place; intCodeMap below is the same rotation read the other
		// way.
		forCodeMap = new BidirectionalMap<Byte, Integer>();
		forCodeMap.add((byte) 1, (int) 0);
		forCodeMap.add((byte) 2, (int) 1);
		forCodeMap.add((byte) 0, (int) 2);

		intCodeMap = new BidirectionalMap<Integer, Byte>();
		intCodeMap.add(0, (byte) 1);
		intCodeMap.add(1, (byte) 2);
		intCodeMap.add(2, (byte) 0);

		// Identity on 0..48; the six lines from 49 on are the only non-identity entries.
		newCodeMap = new BidirectionalMap<Byte, Integer>();
		newCodeMap.add((byte) 0, (int) 0);
		newCodeMap.add((byte) 1, (int) 1);
		newCodeMap.add((byte) 2, (int) 2);
		newCodeMap.add((byte) 3, (int) 3);
		newCodeMap.add((byte) 4, (int) 4);
		newCodeMap.add((byte) 5, (int) 5);
		newCodeMap.add((byte) 6, (int) 6);
		newCodeMap.add((byte) 7, (int) 7);
		newCodeMap.add((byte) 8, (int) 8);
		newCodeMap.add((byte) 9, (int) 9);
		newCodeMap.add((byte) 10, (int) 10);
		newCodeMap.add((byte) 11, (int) 11);
		newCodeMap.add((byte) 12, (int) 12);
		newCodeMap.add((byte) 13, (int) 13);
		newCodeMap.add((byte) 14, (int) 14);
		newCodeMap.add((byte) 15, (int) 15);
		newCodeMap.add((byte) 16, (int) 16);
		newCodeMap.add((byte) 17, (int) 17);
		newCodeMap.add((byte) 18, (int) 18);
		newCodeMap.add((byte) 19, (int) 19);
		newCodeMap.add((byte) 20, (int) 20);
		newCodeMap.add((byte) 21, (int) 21);
		newCodeMap.add((byte) 22, (int) 22);
		newCodeMap.add((byte) 23, (int) 23);
		newCodeMap.add((byte) 24, (int) 24);
		newCodeMap.add((byte) 25, (int) 25);
		newCodeMap.add((byte) 26, (int) 26);
		newCodeMap.add((byte) 27, (int) 27);
		newCodeMap.add((byte) 28, (int) 28);
		newCodeMap.add((byte) 29, (int) 29);
		newCodeMap.add((byte) 30, (int) 30);
		newCodeMap.add((byte) 31, (int) 31);
		newCodeMap.add((byte) 32, (int) 32);
		newCodeMap.add((byte) 33, (int) 33);
		newCodeMap.add((byte) 34, (int) 34);
		newCodeMap.add((byte) 35, (int) 35);
		newCodeMap.add((byte) 36, (int) 36);
		newCodeMap.add((byte) 37, (int) 37);
		newCodeMap.add((byte) 38, (int) 38);
		newCodeMap.add((byte) 39, (int) 39);
		newCodeMap.add((byte) 40, (int) 40);
		newCodeMap.add((byte) 41, (int) 41);
		newCodeMap.add((byte) 42, (int) 42);
		newCodeMap.add((byte) 43, (int) 43);
		newCodeMap.add((byte) 44, (int) 44);
		newCodeMap.add((byte) 45, (int) 45);
		newCodeMap.add((byte) 46, (int) 46);
		newCodeMap.add((byte) 47, (int) 47);
		newCodeMap.add((byte) 48, (int) 48);
		// From here on, bytes fold back onto ints already used, which is why newCodeOf has more
		// than one byte for 0, 13, 14, 15 and 16.
		newCodeMap.add((byte) 49, (int) 13);
		newCodeMap.add((byte) 50, (int) 14);
		newCodeMap.add((byte) 51, (int) 0);
		newCodeMap.add((byte) 52, (int) 15);
		newCodeMap.add((byte) 53, (int) 16);
		newCodeMap.add((byte) 54, (int) 0);

		breakCodeMap = new BidirectionalMap<Integer, Byte>();
		breakCodeMap.add(0, (byte) 0);
		breakCodeMap.add(1, (byte) 1);
		breakCodeMap.add(2, (byte) 2);
		breakCodeMap.add(3, (byte) 0);
		breakCodeMap.add(8, (byte) 0);
		breakCodeMap.add(6, (byte) 0);
		breakCodeMap.add(4, (byte) 1);
		breakCodeMap.add(5, (byte) 2);
		breakCodeMap.add(7, (byte) 2);
		breakCodeMap.add(9, (byte) 2);

		catchCodeMap = new BidirectionalMap<Integer, Byte>();
		catchCodeMap.add(0, (byte) 0);
		catchCodeMap.add(3, (byte) 1);
		catchCodeMap.add(1, (byte) 0);
		catchCodeMap.add(2, (byte) 0);
		catchCodeMap.add(8, (byte) 1);
		catchCodeMap.add(6, (byte) 0);
		catchCodeMap.add(4, (byte) 1);
		catchCodeMap.add(5, (byte) 1);
		catchCodeMap.add(7, (byte) 0);
		catchCodeMap.add(9, (byte) 1);

		classCodeMap = new BidirectionalMap<Byte, Integer>();
		classCodeMap.add((byte) 0, (int) 0);
		classCodeMap.add((byte) 1, (int) 1);
		classCodeMap.add((byte) 2, (int) 2);

		// Bytes -1 and 0 share 3, so resolveAnchorCenter treats those two anchors alike when
		// centred.
		constCodeMap = new BidirectionalMap<Byte, Integer>();
		constCodeMap.add((byte) -1, (int) 3);
		constCodeMap.add((byte) 0, (int) 3);
		constCodeMap.add((byte) 1, (int) 4);
		constCodeMap.add((byte) 2, (int) 5);

		// Keys missing from flagTable resolve to -1.
		for (int i = 0; i < finalTable.length; i++)
			finalTable[i] = -1;
		// Copies each flagTable pair into the dense array. A value stored here overwrites the -1
		// written just above, including values of 0.
		Iterator iterator = flagTable.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair pair = (KeyValuePair) iterator.next();
				// The key is used as a raw index, so a flagTable key of 203 or more would throw
				// and abort class initialization.
				finalTable[((Integer) pair.getKey()).intValue()] = (Integer) pair.getValue();
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// runs even when the copy throws.
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// Language id -> row number in formatTable.
		for (int i = 0; i * 14 < formatTable.length; i++) {
			// Row i starts at index i * 14, so formatTable's length must stay a multiple of 14, or
			// later rows would be read from shifted positions. Example: the id at index 42 (1041)
			// gets row 3.
			indexTable.addItem(
					TypeConverter.unbox(formatTable[i * 14], int.class), Integer.valueOf(i));
		}

		// Both tables are keyed by shape type and filled in pairs. Shape types with no entry fall
		// back to linear scaling in applyGeometry and computeGeometry.
		handlerTable = new Dictionary<Integer, ArrayAction>();
		arrayHandlerTable = new Dictionary<Integer, IntArrayFunction>();

		// Shape type 89 stores its values as angles rather than raw values, through setRotation
		// and getRotation.
		handlerTable.addItem(89, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setRotation(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(89, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getRotation(width, height, adj);
			}
		});

		// Shape type 82 uses the converters that reflect values from 21600.
		handlerTable.addItem(82, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(82, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getReversed(width, height, adj);
			}
		});

		// Shape types 74, 90 and 91 share setStretched and getStretched.
		handlerTable.addItem(74, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setStretched(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(74, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getStretched(width, height, adj);
			}
		});

		// Shape type 7 scales along the width, through setScaledAlongF.
		handlerTable.addItem(7, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setScaledAlongF(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(7, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getScaledAlongF(width, height, adj);
			}
		});

		handlerTable.addItem(90, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setStretched(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(90, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getStretched(width, height, adj);
			}
		});

		handlerTable.addItem(91, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setStretched(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(91, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getStretched(width, height, adj);
			}
		});

		// Shape type 79 shifts its value by a fixed offset before scaling.
		handlerTable.addItem(79, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setOffsetAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(79, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getOffsetAngle(width, height, adj);
			}
		});

		// Shape type 41 turns its first legacy value into a pair of ellipse angles.
		handlerTable.addItem(41, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setArc(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(41, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getArc(width, height, adj);
			}
		});

		// Shape type 65 reads both legacy values as ellipse angles.
		handlerTable.addItem(65, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setTwoArcs(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(65, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getTwoArcs(width, height, adj);
			}
		});

		// Shape types 92 and 93 share the pair-scaled converters.
		handlerTable.addItem(92, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setPairScaled(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(92, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getPairScaled(width, height, adj);
			}
		});

		handlerTable.addItem(93, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setPairScaled(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(93, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getPairScaled(width, height, adj);
			}
		});

		// Shape types 44 and 49 share setCenteredArc, while 45 and 51 share the unreflected
		// variant.
		handlerTable.addItem(44, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setCenteredArc(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(44, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getCenteredArc(width, height, adj);
			}
		});

		handlerTable.addItem(49, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setCenteredArc(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(49, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getCenteredArc(width, height, adj);
			}
		});

		handlerTable.addItem(45, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setCenteredArcFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(45, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getCenteredArcFlip(width, height, adj);
			}
		});

		// Shape types 46 and 47 use the quadrant-arc converters, which scale by h instead of w.
		handlerTable.addItem(47, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setQuadrantArc(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(47, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getQuadrantArc(width, height, adj);
			}
		});

		handlerTable.addItem(46, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setQuadrantArcFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(46, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getQuadrantArcFlip(width, height, adj);
			}
		});

		// Shape type 11 writes a fixed second value, and its get side returns one value.
		handlerTable.addItem(11, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSinglePoint(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(11, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSinglePoint(width, height, adj);
			}
		});

		// Shape type 10 ignores the legacy values and writes fixed raw values; getConstantPair
		// returns an empty array.
		handlerTable.addItem(10, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setConstantPair(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(10, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getConstantPair(width, height, adj);
			}
		});

		handlerTable.addItem(51, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setCenteredArcFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(51, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getCenteredArcFlip(width, height, adj);
			}
		});

		handlerTable.addItem(52, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setLowerArc(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(52, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getLowerArc(width, height, adj);
			}
		});

		// Shape types 37 and 38 share setMirrored.
		handlerTable.addItem(37, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setMirrored(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(37, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getMirrored(width, height, adj);
			}
		});

		handlerTable.addItem(38, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setMirrored(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(38, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getMirrored(width, height, adj);
			}
		});

		// Shape types 68 to 71 use the four balanced-arc variants. They differ in whether the
		// legacy third value is reflected (21600 - v) and in which side scales the first two raw
		// values.
		handlerTable.addItem(69, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setBalancedArc(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(69, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getBalancedArc(width, height, adj);
			}
		});

		handlerTable.addItem(68, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setBalancedArcFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(68, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getBalancedArcFlip(width, height, adj);
			}
		});

		handlerTable.addItem(70, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setBalancedArcScaled(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(70, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getBalancedArcScaled(width, height, adj);
			}
		});

		handlerTable.addItem(71, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setBalancedArcAlt(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(71, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getBalancedArcAlt(width, height, adj);
			}
		});

		// Shape types 129 and 130 share setPointPair.
		handlerTable.addItem(129, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setPointPair(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(129, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getPointPair(width, height, adj);
			}
		});

		handlerTable.addItem(130, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setPointPair(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(130, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getPointPair(width, height, adj);
			}
		});

		// Shape types 56 to 59 use the four-angle variants, and 60 and 61 the four-balanced ones.
		handlerTable.addItem(57, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourAngles(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(57, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourAngles(width, height, adj);
			}
		});

		handlerTable.addItem(56, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourAnglesFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(56, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourAnglesFlip(width, height, adj);
			}
		});

		handlerTable.addItem(59, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourAnglesScaled(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(59, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourAnglesScaled(width, height, adj);
			}
		});

		handlerTable.addItem(58, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourAnglesAlt(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(58, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourAnglesAlt(width, height, adj);
			}
		});

		handlerTable.addItem(60, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourBalanced(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(60, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourBalanced(width, height, adj);
			}
		});

		handlerTable.addItem(61, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourBalancedFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(61, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourBalancedFlip(width, height, adj);
			}
		});

		// Shape types 16, 18, 20 and 22 to 25 share setSingleAngle.
		handlerTable.addItem(16, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(16, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		// Shape type 17 writes three fixed raw values and returns no legacy values.
		handlerTable.addItem(17, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setConstantTriple(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(17, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getConstantTriple(width, height, adj);
			}
		});

		handlerTable.addItem(18, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(18, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		handlerTable.addItem(20, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(20, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		handlerTable.addItem(22, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(22, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		handlerTable.addItem(23, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(23, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		handlerTable.addItem(24, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(24, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		handlerTable.addItem(25, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSingleAngle(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(25, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSingleAngle(width, height, adj);
			}
		});

		// Shape types 124 and 125 use the three-angle converters, and 122 and 123 the two-angle
		// ones.
		handlerTable.addItem(124, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setTripleAngles(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(124, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getTripleAngles(width, height, adj);
			}
		});

		handlerTable.addItem(125, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setTripleAnglesFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(125, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getTripleAnglesFlip(width, height, adj);
			}
		});

		handlerTable.addItem(122, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setPairAngles(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(122, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getPairAngles(width, height, adj);
			}
		});

		handlerTable.addItem(123, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setPairAnglesFlip(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(123, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getPairAnglesFlip(width, height, adj);
			}
		});

		// Shape types 117, 119 and 120 share setOffsetPair; 118 also adds a fixed third value.
		handlerTable.addItem(119, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setOffsetPair(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(119, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getOffsetPair(width, height, adj);
			}
		});

		handlerTable.addItem(118, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setOffsetPairConst(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(118, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getOffsetPairConst(width, height, adj);
			}
		});

		handlerTable.addItem(117, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setOffsetPair(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(117, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getOffsetPair(width, height, adj);
			}
		});

		handlerTable.addItem(120, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setOffsetPair(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(120, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getOffsetPair(width, height, adj);
			}
		});

		// Shape types 105, 108, 111 and 114 reverse four values; 106, 109, 112 and 115 reverse
		// six; 107, 110, 113 and 116 reverse eight.
		handlerTable.addItem(105, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(105, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourReversed(width, height, adj);
			}
		});

		handlerTable.addItem(111, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(111, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourReversed(width, height, adj);
			}
		});

		handlerTable.addItem(108, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(108, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourReversed(width, height, adj);
			}
		});

		handlerTable.addItem(114, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setFourReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(114, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getFourReversed(width, height, adj);
			}
		});

		handlerTable.addItem(106, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSixReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(106, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSixReversed(width, height, adj);
			}
		});

		handlerTable.addItem(112, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSixReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(112, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSixReversed(width, height, adj);
			}
		});

		handlerTable.addItem(109, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSixReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(109, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSixReversed(width, height, adj);
			}
		});

		handlerTable.addItem(115, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setSixReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(115, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getSixReversed(width, height, adj);
			}
		});

		handlerTable.addItem(107, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setEightReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(107, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getEightReversed(width, height, adj);
			}
		});

		handlerTable.addItem(113, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setEightReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(113, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getEightReversed(width, height, adj);
			}
		});

		handlerTable.addItem(110, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setEightReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(110, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getEightReversed(width, height, adj);
			}
		});

		handlerTable.addItem(116, new ArrayAction() {
			@Override
			public void apply(float width, float height, ShapeAdjustValue[] adj, int[] values) {
				setEightReversed(width, height, adj, values);
			}
		});
		arrayHandlerTable.addItem(116, new IntArrayFunction() {
			@Override
			public int[] computeValues(float width, float height, ShapeAdjustValue[] adj) {
				return getEightReversed(width, height, adj);
			}
		});
	}

	/**
	 * Writes the legacy values into shapeAdjValues with the shape type's converter, or with
	 * setLinear when the type has none, then names each entry after ShapeHandlerCache's adjustment
	 * for that type. The loop-based converters clamp to the shorter array; the fixed-index ones
	 * (for example setFourReversed, which reads sourceValues[0..3]) need arrays at least that
	 * long.
	 */
	static void applyGeometry(ShapeAdjustValue[] shapeAdjValues, int shapeType, int[] sourceValues, float w, float h) {
		ArrayAction tryAction = null;
		if (handlerTable.containsKey(shapeType)) {
			tryAction = handlerTable.get_Item(shapeType);
		}

		if (tryAction != null) {
			tryAction.apply(w, h, shapeAdjValues, sourceValues);
		} else {
			// Fallback: plain 21600-to-100000 scaling of every index that both arrays have.
			setLinear(w, h, shapeAdjValues, sourceValues);
		}

		// Names are applied after the values, and only when the type has a definition with
		// adjustments. A type without one keeps whatever names the entries already had.
		ShapeDefinition shape = ShapeHandlerCache.getHandler(shapeType);
		if (shape == null || shape.getAdjustments() == null)
			return;
		// Indexes shapeAdjValues by the definition's adjustment count, so the array must have at
		// least that many entries.
		for (int index = 0; index < shape.getAdjustments().length; index++) {
			shapeAdjValues[index].setName(shape.getAdjustments()[index].getName());
		}
	}

	/**
	 * Reverse of applyGeometry: the same shape type key selects the matching get method, falling
	 * back to getLinear, which returns at most eight values. Unlike applyGeometry, it does not
	 * touch names.
	 */
	static int[] computeGeometry(ShapeAdjustValue[] shapeAdjValues, int shapeType, float w, float h) {
		IntArrayFunction tryFunc = null;
		if (arrayHandlerTable.containsKey(shapeType)) {
			tryFunc = arrayHandlerTable.get_Item(shapeType);
		}
		if (tryFunc != null) {
			return tryFunc.computeValues(w, h, shapeAdjValues);
		} else {
			return getLinear(w, h, shapeAdjValues);
		}
	}

	/**
	 * Returns 1 when startPosition is nonzero and its bit of value 2 is clear, and 0 otherwise.
	 * For example, 1 and 5 give 1, while 0, 2 and 6 give 0.
	 */
	static byte classifyBits(long startPosition) {
		if (TypeConverter.castToUnsignedLong(Long.valueOf(startPosition), 10) != 0L
				&& TypeConverter.castToUnsignedLong(Long.valueOf(TypeConverter.castToUnsignedLong(Long.valueOf(startPosition), 10)
						& TypeConverter.castToUnsignedLong(Long.valueOf(2L), 10)), 10) == 0L) {
			// Both outcomes inside this branch return 1, so the inner test does not change the
			// result.
			if (TypeConverter.castToUnsignedLong(Long.valueOf(startPosition), 10) != 1L
					&& TypeConverter.castToUnsignedLong(Long.valueOf(TypeConverter.castToUnsignedLong(Long.valueOf(startPosition), 10)
							& TypeConverter.castToUnsignedLong(Long.valueOf(2L), 10)), 10) == 1L) {
				return 1;
			}
			return 1;
		}
		return 0;
	}

	/**
	 * Any byteSize of 1 or more gives 1, while 0 and negative bytes give 2.
	 */
	static long byteWidth(byte byteSize) {
		if (byteSize >= 1)
			return (long) 1;
		else
			return (long) 2;
	}

	// Columns 1..13 of the language's row; unknown languages use the first row.
	static String getDateTimeFormat(int column, Integer languageId) {
		// A null or unknown languageId falls back to row 0, the first row of formatTable.
		int row = 0;
		if (languageId != null && indexTable.containsKey(languageId.intValue())) {
			row = indexTable.get_Item(languageId.intValue()).intValue();
		}
		// Skips the id in column 0, so column must be 0..12. A column of 13 would read the next
		// row's language id, and a larger one on the last row would run past the array. Example:
		// (0, 1041) reads index 3 * 14 + 1 = 43.
		Object format = formatTable[row * 14 + 1 + column];
		// Literal pattern entries are returned exactly as stored.
		if (TypeConverter.isInstance(format, String.class)) {
			return (String) format;
		}
		// Numeric entries pick a FieldType format. Example: index 43 holds 4, which gives
		// DateTime1, and (12, null) reads code 14, which gives DateTime13.
		switch (TypeConverter.unbox(format, int.class).intValue()) {
		case 0:
			return FieldType.getDateTime1().getInternalString();
		case 1:
			return FieldType.getDateTime2().getInternalString();
		case 2:
			return FieldType.getDateTime3().getInternalString();
		case 3:
			return FieldType.getDateTime4().getInternalString();
		// Code 4 returns the same format as code 0.
		case 4:
			return FieldType.getDateTime1().getInternalString();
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
		// Codes 6, 7 and 8, and any other unlisted code, fall back to the plain DateTime format;
		// row 1041, column 2 holds 7 and lands here.
		default:
			return FieldType.getDateTime().getInternalString();
		}
	}

	/**
	 * Turns a format string back into a column of the language's row: first into a numeric code,
	 * then into the first column holding that code.
	 */
	static byte getDateTimeFormatColumn(String format, Integer languageId) {
		int row = 0;
		if (languageId != null && indexTable.containsKey(languageId.intValue())) {
			row = indexTable.get_Item(languageId.intValue()).intValue();
		}
		// Each test is independent, so a later match would overwrite an earlier one. A format that
		// equals none of the strings leaves the code at 0.
		int formatCode = 0;
		// DateTime1 maps to code 0, never 4, so in a row that lists both codes, the column holding
		// 0 is returned.
		if (StringHelper.equals(FieldType.getDateTime1().getInternalString(), format)) {
			formatCode = 0;
		}
		if (StringHelper.equals(FieldType.getDateTime2().getInternalString(), format)) {
			formatCode = 1;
		}
		if (StringHelper.equals(FieldType.getDateTime3().getInternalString(), format)) {
			formatCode = 2;
		}
		if (StringHelper.equals(FieldType.getDateTime4().getInternalString(), format)) {
			formatCode = 3;
		}
		if (StringHelper.equals(FieldType.getDateTime5().getInternalString(), format)) {
			formatCode = 5;
		}
		if (StringHelper.equals(FieldType.getDateTime6().getInternalString(), format)) {
			formatCode = 9;
		}
		if (StringHelper.equals(FieldType.getDateTime7().getInternalString(), format)) {
			formatCode = 10;
		}
		if (StringHelper.equals(FieldType.getDateTime8().getInternalString(), format)) {
			formatCode = 11;
		}
		if (StringHelper.equals(FieldType.getDateTime9().getInternalString(), format)) {
			formatCode = 12;
		}
		if (StringHelper.equals(FieldType.getDateTime10().getInternalString(), format)) {
			formatCode = 15;
		}
		if (StringHelper.equals(FieldType.getDateTime11().getInternalString(), format)) {
			formatCode = 16;
		}
		if (StringHelper.equals(FieldType.getDateTime12().getInternalString(), format)) {
			formatCode = 13;
		}
		if (StringHelper.equals(FieldType.getDateTime13().getInternalString(), format)) {
			formatCode = 14;
		}
		// Literal patterns in the row are skipped, so a code placed after a literal is still
		// found. In row 3 (1041), code 15 passes "HH:mm" at column 9 and yields column 11. The
		// result 0 also stands for column 0 and for a format that matched no code.
		int rowStart = row * 14 + 1;
		// Scans columns 0..12 in order and returns the first match. Example: DateTime1 with 1041
		// has code 0, found at column 4. An unmatched format also searches for code 0, so in row
		// 1041 it yields 4 as well.
		for (byte column = 0; TypeConverter.castToInt(column, 6) < 13; column++) {
			Object entry = formatTable[rowStart + TypeConverter.castToInt(column, 6)];
			if (TypeConverter.isInstance(entry, String.class)) {
				continue;
			}
			if (formatCode == TypeConverter.unbox(entry, int.class).intValue()) {
				return column;
			}
		}
		// Reached when the code appears nowhere in the row: DateTime12 (code 13) with 1041 gives
		// 0, because that row has no 13.
		return 0;
	}

	/**
	 * View types 0 and 1 both give 1, view types 6, 7 and 8 give 7, 8 and 15, and 2..5 keep their
	 * number.
	 */
	static int viewTypeToCode(int viewType) {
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
			// Values outside 0..8 throw, with the enum name from ViewType in the message.
			throw new PptEditException(StringHelper.concat("Unknown view type: ",
					EnumBase.getName(ViewType.class, viewType)));
		}
	}

	/**
	 * Undoes viewTypeToCode, except that code 1 returns 1, so view type 0 comes back as 1. Codes
	 * not listed, such as 0 or 6, also give 1 instead of throwing.
	 */
	static int codeToViewType(int code) {
		switch (code) {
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

	// Legacy adjust values are in 1/21600 units; current ones are in 1/100000 units.
	private static void setLinear(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		// Example: 5400 becomes round(5400 * 1000 / 216) = 25000, and 21600 becomes 100000.
		// Entries past the shorter array are left untouched.
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setRawValue(TypeConverter.castToLong(
							MathHelper.round(sourceValues[k] * 1000.0 / 216.0),
							14));
		}
	}

	private static int[] getLinear(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		// Caps the result at eight values however many adjustments exist; 25000 comes back as
		// 5400.
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(MathHelper.round(
					shapeAdjValues[k].getRawValue() * 216L / 1000.0F),
					14);
		}
		return v;
	}

	/**
	 * Stores the distance from 21600, so 5400 becomes 16200 and then 75000.
	 */
	private static void setReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setRawValue(TypeConverter.castToLong(MathHelper
							.round((21600 - sourceValues[k]) * 1000.0 / 216.0), 14));
		}
	}

	/**
	 * Undoes setReversed: 75000 gives 21600 - 16200 = 5400.
	 */
	private static int[] getReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(MathHelper.round(21600.0F
					- shapeAdjValues[k].getRawValue() * 216.0F / 1000.0F), 14);
		}
		return v;
	}

	/**
	 * Scales by h / min(h, w), so the shorter side is the reference; with w = 100 and h = 200,
	 * 5400 becomes 25000 * 2 = 50000. Both sides must be positive, or the division by the minimum
	 * yields no finite value.
	 */
	private static void setStretched(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setRawValue(TypeConverter
							.castToLong(MathHelper.round(
									sourceValues[k] * 1000.0 / 216.0 * h
											/ MathHelper.minFloat(h, w)),
									14));
		}
	}

	/**
	 * Reverses setStretched: 50000 / 1000 * 216 / 200 * 100 = 5400.
	 */
	private static int[] getStretched(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(MathHelper.round(
					shapeAdjValues[k].getRawValue() / 1000.0F * 216.0F / h
							* MathHelper.minFloat(h, w)),
					14);
		}
		return v;
	}

	/**
	 * Same as setStretched but scaled by w / min(h, w); with w = 300 and h = 100, 5400 becomes
	 * 75000.
	 */
	private static void setScaledAlongF(float w, float h, ShapeAdjustValue[] shapeAdjValues,
			int[] sourceValues) {
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setRawValue(TypeConverter
							.castToLong(MathHelper.round(
									sourceValues[k] * 1000.0 / 216.0 * w
											/ MathHelper.minFloat(h, w)),
									14));
		}
	}

	/**
	 * Reverses setScaledAlongF: divides by w, then multiplies by the shorter side.
	 */
	private static int[] getScaledAlongF(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(MathHelper.round(
					shapeAdjValues[k].getRawValue() / 1000.0F * 216.0F / w
							* MathHelper.minFloat(h, w)),
					14);
		}
		return v;
	}

	/**
	 * Combines the reflection from 21600 with w / min(h, w) scaling: with w = 200 and h = 100,
	 * 5400 becomes 16200, then 75000, then 150000.
	 */
	private static void setMirrored(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setRawValue(TypeConverter
							.castToLong(MathHelper.round(
									(21600 - sourceValues[k]) * 1000.0 / 216.0 * w
											/ MathHelper.minFloat(h, w)),
									14));
		}
	}

	/**
	 * Reverses setMirrored: 150000 / 1000 * 216 / 200 * 100 = 16200, and 21600 - 16200 = 5400.
	 */
	private static int[] getMirrored(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(MathHelper.round(21600.0F
					- shapeAdjValues[k].getRawValue() / 1000.0F * 216.0F / w
							* MathHelper.minFloat(h, w)),
					14);
		}
		return v;
	}

	// Legacy angles are in 1/65536 degree.
	private static void setRotation(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		// Writes angles, not raw values, rounded to whole degrees. Example: 5898240 gives 90,
		// while -5898240 gives -90, which the next test turns into 270.
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setAngle(TypeConverter.castToLong(
							MathHelper.round(sourceValues[k] / 65536.0F % 360.0F),
							14));
			// Java's % keeps the sign of the dividend, so negative legacy angles need this shift
			// into 0..360.
			if (shapeAdjValues[k].getAngle() < 0.0F)
				shapeAdjValues[k].setAngle(shapeAdjValues[k].getAngle() + 360.0F);
		}
	}

	/**
	 * Multiplies back by 65536 without undoing the wrap, so an angle read as 270 returns 17694720,
	 * not the original negative value.
	 */
	private static int[] getRotation(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(
					MathHelper.round(shapeAdjValues[k].getAngle() * 65536.0F),
					14);
		}
		return v;
	}

	/**
	 * Shifts by 15510 before scaling by 500 / 216, so 15510 becomes 0 and 15942 becomes 1000.
	 */
	private static void setOffsetAngle(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		int count = MathHelper.min(shapeAdjValues.length, sourceValues.length);
		for (int k = 0; k < count; k++) {
			shapeAdjValues[k]
					.setRawValue(TypeConverter
							.castToLong(MathHelper.round(
									(sourceValues[k] - 15510) * 500.0 / 216.0),
									14));
		}
	}

	/**
	 * Reverses setOffsetAngle: 1000 / 500 * 216 + 15510 = 15942.
	 */
	private static int[] getOffsetAngle(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int count = MathHelper.min(shapeAdjValues.length, 8);
		int[] v = new int[count];
		for (int k = 0; k < count; k++) {
			v[k] = TypeConverter.castToInt(MathHelper.round(
					shapeAdjValues[k].getRawValue() / 500.0F * 216.0F + 15510.0F),
					14);
		}
		return v;
	}

	/**
	 * Takes sourceValues[0] in 1/65536 degree, converts it to radians and maps it through
	 * atan2(sin * h, cos * w), the angle of the matching point on a w by h ellipse. Example: 45
	 * degrees with w = 200 and h = 100 gives atan(0.5) = 26.57, rounded to 27. Needs at least two
	 * source values and three adjust values.
	 */
	private static void setArc(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		double radii = sourceValues[0] / 65536.0F / 180.0F * Math.PI;
		shapeAdjValues[0]
				.setAngle(TypeConverter.castToLong(MathHelper.round(
						MathHelper.atan2(MathHelper.sin(radii) * h,
								MathHelper.cos(radii) * w) / Math.PI * 180.0),
						14));
		if (shapeAdjValues[0].getAngle() < 0.0F)
			shapeAdjValues[0].setAngle(shapeAdjValues[0].getAngle() + 360.0F);
		// The second angle mirrors the first about 180 degrees, so 27 gives 153.
		shapeAdjValues[1].setAngle(180.0F - shapeAdjValues[0].getAngle());
		if (shapeAdjValues[1].getAngle() < 0.0F)
			shapeAdjValues[1].setAngle(shapeAdjValues[1].getAngle() + 360.0F);
		// The third entry is the second legacy value, scaled linearly.
		shapeAdjValues[2]
				.setRawValue(TypeConverter
						.castToLong(MathHelper
								.round(sourceValues[1] * 1000.0 / 216.0),
								14));
	}

	/**
	 * Reads only entries 0 and 2, since entry 1 was derived from entry 0. atan returns -90..90
	 * degrees, so angles in the second and third quadrants come back folded into that range. The
	 * whole-degree rounding on the way in also shows: 27 with w = 200 and h = 100 returns about
	 * 45.5 degrees, not 45.
	 */
	private static int[] getArc(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(
				MathHelper.round(MathHelper.atan(
						MathHelper.tan(shapeAdjValues[0].getAngle() / 180.0F * Math.PI) / h * w)
						* 65536.0 * 180.0 / Math.PI),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[2].getRawValue() / 1000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Converts both legacy values into ellipse angles as setArc does, and also stores
	 * sourceValues[1] linearly in the third entry.
	 */
	private static void setTwoArcs(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		double radii = sourceValues[0] / 65536.0F / 180.0F * Math.PI;
		shapeAdjValues[0]
				.setAngle(TypeConverter.castToLong(MathHelper.round(
						MathHelper.atan2(MathHelper.sin(radii) * h,
								MathHelper.cos(radii) * w) / Math.PI * 180.0),
						14));
		if (shapeAdjValues[0].getAngle() < 0.0F)
			shapeAdjValues[0].setAngle(shapeAdjValues[0].getAngle() + 360.0F);

		// Reuses radii for the second legacy angle.
		radii = sourceValues[1] / 65536.0F / 180.0F * Math.PI;
		shapeAdjValues[1].setAngle(
				TypeConverter.castToLong(MathHelper.round(MathHelper.atan2(MathHelper.sin(radii) * h, MathHelper.cos(radii) * w)
						/ Math.PI * 180.0), 14));
		if (shapeAdjValues[1].getAngle() < 0.0F)
			shapeAdjValues[1].setAngle(shapeAdjValues[1].getAngle() + 360.0F);
		// Same source value as the second angle, here scaled as a plain 21600-based value.
		shapeAdjValues[2]
				.setRawValue(TypeConverter
						.castToLong(MathHelper
								.round(sourceValues[1] * 1000.0 / 216.0),
								14));
	}

	/**
	 * Returns entry 0 as an angle and entry 2 as a linear value; entry 1 is not read.
	 */
	private static int[] getTwoArcs(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(
				MathHelper.atan(
						MathHelper.tan(shapeAdjValues[0].getAngle() / 180.0F * Math.PI) / h * w)
						* 65536.0 * 180.0 / Math.PI),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[2].getRawValue() * 216L / 1000.0F), 14);
		return v;
	}

	/**
	 * The first value is scaled by h / min(h, w) and the second is plain; with w = 100 and h =
	 * 200, [2160, 4320] becomes [20000, 20000].
	 */
	private static void setPairScaled(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[0] * 1000.0 / 216.0 * h
										/ MathHelper.minFloat(h, w)),
								14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[1] * 1000.0 / 216.0),
								14));
	}

	/**
	 * Reverses setPairScaled entry by entry.
	 */
	private static int[] getPairScaled(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F / h
						* MathHelper.minFloat(h, w)),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[1].getRawValue() * 216L / 1000.0F), 14);
		return v;
	}

	/**
	 * Swaps the order: sourceValues[1] feeds entry 0 as (10800 - v) on a 2000 / 216 scale, and
	 * sourceValues[0] feeds entry 1, reflected from 21600 and scaled by w / min(h, w). With w = h
	 * and [5400, 5400], entry 0 is 50000 and entry 1 is 75000.
	 */
	private static void setCenteredArc(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round((10800 - sourceValues[1]) * 2000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round((21600 - sourceValues[0]) * 1000.0 / 216.0 * w
								/ MathHelper.minFloat(h, w)),
						14));
	}

	/**
	 * Reverses setCenteredArc: 75000 gives 21600 - 16200 = 5400, and 50000 gives 10800 - 5400 =
	 * 5400.
	 */
	private static int[] getCenteredArc(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(
				MathHelper.round(21600.0F
						- shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F / w
								* MathHelper.minFloat(h, w)),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(10800.0F
				- shapeAdjValues[0].getRawValue() / 2000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Like setCenteredArc, but entry 1 keeps sourceValues[0] unreflected.
	 */
	private static void setCenteredArcFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round((10800 - sourceValues[1]) * 2000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round(sourceValues[0] * 1000.0 / 216.0 * w
								/ MathHelper.minFloat(h, w)),
						14));
	}

	/**
	 * Reverses setCenteredArcFlip; the output order again swaps entries 1 and 0.
	 */
	private static int[] getCenteredArcFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F / w
						* MathHelper.minFloat(h, w)),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(10800.0F
				- shapeAdjValues[0].getRawValue() / 2000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Same layout as setCenteredArc, but entry 1 scales by h rather than w. With w = 100, h = 200
	 * and [16200, 5400], both entries become 50000.
	 */
	private static void setQuadrantArc(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round((10800 - sourceValues[1]) * 2000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round((21600 - sourceValues[0]) * 1000.0 / 216.0 * h
								/ MathHelper.minFloat(h, w)),
						14));
	}

	/**
	 * Reverses setQuadrantArc, using h for entry 1.
	 */
	private static int[] getQuadrantArc(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(
				MathHelper.round(21600.0F
						- shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F / h
								* MathHelper.minFloat(h, w)),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(10800.0F
				- shapeAdjValues[0].getRawValue() / 2000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Unreflected variant of setQuadrantArc.
	 */
	private static void setQuadrantArcFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round((10800 - sourceValues[1]) * 2000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(MathHelper
						.round(sourceValues[0] * 1000.0 / 216.0 * h
								/ MathHelper.minFloat(h, w)),
						14));
	}

	/**
	 * Reverses setQuadrantArcFlip.
	 */
	private static int[] getQuadrantArcFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F / h
						* MathHelper.minFloat(h, w)),
				14);
		v[1] = TypeConverter.castToInt(MathHelper.round(10800.0F
				- shapeAdjValues[0].getRawValue() / 2000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Only sourceValues[0] is used, scaled by w / min(h, w); with w = 200 and h = 100, 2160
	 * becomes 20000.
	 */
	private static void setSinglePoint(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[0] * 1000.0 / 216.0 * w
										/ MathHelper.minFloat(h, w)),
								14));
		// The second entry is fixed and not derived from the input.
		shapeAdjValues[1].setRawValue(115470L);
	}

	/**
	 * Returns only one value, so the fixed second entry is not written back.
	 */
	private static int[] getSinglePoint(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[1];
		v[0] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F / w
						* MathHelper.minFloat(h, w)),
				14);
		return v;
	}

	/**
	 * Ignores sourceValues entirely; the two raw values are fixed.
	 */
	private static void setConstantPair(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0].setRawValue(105146L);
		shapeAdjValues[1].setRawValue(110557L);
	}

	/**
	 * Empty result: the legacy side stores no values for this shape type.
	 */
	private static int[] getConstantPair(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[0];
		return v;
	}

	/**
	 * Entry 0 is (10800 - v) on the 2000 / 216 scale, and entry 1 scales by h / min(h, w). With w
	 * = h and [2700, 4320], the entries become 75000 and 20000.
	 */
	private static void setLowerArc(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper
								.round((10800 - sourceValues[0]) * 2000.0 / 216.0),
								14));
		shapeAdjValues[1].setRawValue(TypeConverter
				.castToLong(MathHelper.round(sourceValues[1] * 1000.0 / 216.0 * h
						/ MathHelper.minFloat(h, w)),
						14));
	}

	/**
	 * Reverses setLowerArc: 75000 gives 10800 - 8100 = 2700.
	 */
	private static int[] getLowerArc(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(10800.0F
						- shapeAdjValues[0].getRawValue() / 2000.0F * 216.0F),
						14);
		v[1] = TypeConverter
				.castToInt(MathHelper.round(shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F / h * MathHelper.minFloat(h, w)), 14);
		return v;
	}

	/**
	 * wh is the shorter side. Entry 0 is 2 * s1 - s0 - 21600, scaled by h / wh, and entry 1 is
	 * chosen so that the two entries add up to 2 * (s1 - s0), scaled the same way. With w = h, s0
	 * = 5400 and s1 = 16200, entry 0 is 25000 and entry 1 is 100000 - 25000 = 75000.
	 */
	private static void setBalancedArc(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		double wh = MathHelper.minFloat(w, h);
		shapeAdjValues[0].setRawValue(
				TypeConverter.castToLong(MathHelper.round(
						(2 * sourceValues[1] - sourceValues[0] - 21600)
								* 1000.0 / 216.0 * h / wh),
						14));
		// Subtracting the rounded entry 0 makes entry 0 + entry 1 exactly the rounded doubled
		// difference, which getBalancedArc relies on.
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(2 * (sourceValues[1] - sourceValues[0])
								* 1000.0 / 216.0 * h / wh),
						14) - shapeAdjValues[0].getRawValue());
		// n1 = 21600 squared minus n3 squared, so balance reduces to -sqrt(n1) / 21600 and sqrt(1
		// - balance squared) to |21600 - s2| / 21600. s2 must stay within 0..43200 for sqrt(n1) to
		// be real, and s0 - s1 + 21600 must not be 0, because rhs divides.
		double n3 = 21600 - sourceValues[2];
		double n1 = 4.6656E08 - n3 * n3;
		double inner = MathHelper.sqrt(n1) / 21600.0 + 1.0;
		double lhs = inner * (sourceValues[0] + 21600 - sourceValues[1]) / 2.0;
		double rhs = (sourceValues[0] - sourceValues[1] + 21600.0) / 2.0;
		double balance = (rhs - lhs) / rhs;
		// Example: s2 = 10800 gives sqrt(0.25) = 0.5, so entry 2 is 25000 times w / wh.
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(MathHelper.sqrt(1.0 - balance * balance) * 100000.0 / 2.0 * w / wh),
						14));
	}

	/**
	 * Rebuilds s0 and s1 from entries 0 and 1: angle1 = 2 * s1 - s0 and angle2 = s1 - s0, so
	 * angle1 - 2 * angle2 = s0 and s0 + angle2 = s1. With 25000 and 75000 and w = h, angle1 =
	 * 27000 and angle2 = 10800, giving [5400, 16200]. The third legacy value is not returned.
	 */
	private static int[] getBalancedArc(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		double angle1 = shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F / h
				* MathHelper.minFloat(w, h) + 21600.0F;
		double angle2 = (shapeAdjValues[0].getRawValue() + shapeAdjValues[1].getRawValue()) / 2.0 / 1000.0 * 216.0 / h
				* MathHelper.minFloat(w, h);

		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(angle1 - 2.0 * angle2), 14);
		// Builds on the already rounded v[0], so rounding in v[0] carries into v[1].
		v[1] = TypeConverter.castToInt(MathHelper.round(v[0] + angle2), 14);
		return v;
	}

	/**
	 * Same as setBalancedArc, except that the third value is used without the reflection from
	 * 21600.
	 */
	private static void setBalancedArcFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		double wh = MathHelper.minFloat(w, h);

		shapeAdjValues[0].setRawValue(
				TypeConverter.castToLong(MathHelper.round(
						(2 * sourceValues[1] - sourceValues[0] - 21600)
								* 1000.0 / 216.0 * h / wh),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(2 * (sourceValues[1] - sourceValues[0])
								* 1000.0 / 216.0 * h / wh),
						14) - shapeAdjValues[0].getRawValue());
		// Unreflected: n3 = s2, so s2 must stay within -21600..21600 for the square root to be
		// real.
		double n3 = sourceValues[2];
		double n1 = 4.6656E08 - n3 * n3;
		double inner = MathHelper.sqrt(n1) / 21600.0 + 1.0;
		double lhs = inner * (sourceValues[0] + 21600 - sourceValues[1]) / 2.0;
		double rhs = (sourceValues[0] - sourceValues[1] + 21600.0) / 2.0;
		double balance = (rhs - lhs) / rhs;
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(MathHelper.sqrt(1.0 - balance * balance) * 100000.0 / 2.0 * w / wh),
						14));

	}

	/**
	 * Same formula as getBalancedArc; the flip affects only the third entry, which no get method
	 * returns.
	 */
	private static int[] getBalancedArcFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		double angle1 = shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F / h
				* MathHelper.minFloat(w, h) + 21600.0F;
		double angle2 = (shapeAdjValues[0].getRawValue() + shapeAdjValues[1].getRawValue()) / 2.0 / 1000.0 * 216.0 / h
				* MathHelper.minFloat(w, h);

		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(angle1 - 2.0 * angle2), 14);
		v[1] = TypeConverter.castToInt(MathHelper.round(v[0] + angle2), 14);
		return v;
	}

	/**
	 * Entries 0 and 1 scale by w / wh and entry 2 by h / wh, the opposite of setBalancedArc; the
	 * third value is reflected.
	 */
	private static void setBalancedArcScaled(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		double wh = MathHelper.minFloat(w, h);

		shapeAdjValues[0].setRawValue(
				TypeConverter.castToLong(MathHelper.round(
						(2 * sourceValues[1] - sourceValues[0] - 21600)
								* 1000.0 / 216.0 * w / wh),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(2 * (sourceValues[1] - sourceValues[0])
								* 1000.0 / 216.0 * w / wh),
						14) - shapeAdjValues[0].getRawValue());
		double n3 = 21600 - sourceValues[2];
		double n1 = 4.6656E08 - n3 * n3;
		double inner = MathHelper.sqrt(n1) / 21600.0 + 1.0;
		double lhs = inner * (sourceValues[0] + 21600 - sourceValues[1]) / 2.0;
		double rhs = (sourceValues[0] - sourceValues[1] + 21600.0) / 2.0;
		double balance = (rhs - lhs) / rhs;
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(MathHelper.sqrt(1.0 - balance * balance) * 100000.0 / 2.0 * h / wh),
						14));

	}

	/**
	 * Reverses entries 0 and 1 of setBalancedArcScaled, using w.
	 */
	private static int[] getBalancedArcScaled(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		double angle1 = shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F / w
				* MathHelper.minFloat(w, h) + 21600.0F;
		double angle2 = (shapeAdjValues[0].getRawValue() + shapeAdjValues[1].getRawValue()) / 2.0 / 1000.0 * 216.0 / w
				* MathHelper.minFloat(w, h);

		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(angle1 - 2.0 * angle2), 14);
		v[1] = TypeConverter.castToInt(MathHelper.round(v[0] + angle2), 14);
		return v;
	}

	/**
	 * Scales by w / wh like setBalancedArcScaled, with the third value unreflected.
	 */
	private static void setBalancedArcAlt(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		double wh = MathHelper.minFloat(w, h);

		shapeAdjValues[0].setRawValue(
				TypeConverter.castToLong(MathHelper.round(
						(2 * sourceValues[1] - sourceValues[0] - 21600)
								* 1000.0 / 216.0 * w / wh),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(2 * (sourceValues[1] - sourceValues[0])
								* 1000.0 / 216.0 * w / wh),
						14) - shapeAdjValues[0].getRawValue());
		double n3 = sourceValues[2];
		double n1 = 4.6656E08 - n3 * n3;
		double inner = MathHelper.sqrt(n1) / 21600.0 + 1.0;
		double lhs = inner * (sourceValues[0] + 21600 - sourceValues[1]) / 2.0;
		double rhs = (sourceValues[0] - sourceValues[1] + 21600.0) / 2.0;
		double balance = (rhs - lhs) / rhs;
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(MathHelper.sqrt(1.0 - balance * balance) * 100000.0 / 2.0 * h / wh),
						14));
	}

	/**
	 * Reverses the first two entries of setBalancedArcAlt.
	 */
	private static int[] getBalancedArcAlt(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		double angle1 = shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F / w
				* MathHelper.minFloat(w, h) + 21600.0F;
		double angle2 = (shapeAdjValues[0].getRawValue() + shapeAdjValues[1].getRawValue()) / 2.0 / 1000.0 * 216.0 / w
				* MathHelper.minFloat(w, h);

		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper.round(angle1 - 2.0 * angle2), 14);
		v[1] = TypeConverter.castToInt(MathHelper.round(v[0] + angle2), 14);
		return v;
	}

	/**
	 * Entry 0 is linear and entry 1 is centred on 10800, so [4320, 16200] becomes [20000, 25000],
	 * and values below 10800 give negative raw values.
	 */
	private static void setPointPair(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[0] * 1000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(sourceValues[1] - 10800) * 1000.0 / 216.0), 14));
	}

	/**
	 * Adds the 10800 centre back, so 25000 gives 16200.
	 */
	private static int[] getPointPair(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = TypeConverter.castToInt(MathHelper.round(
				shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F + 10800.0F),
				14);
		return v;
	}

	/**
	 * Reorders four values: s3 goes to entry 0 as (10800 - v) on the 2000 / 216 scale, s1 to entry
	 * 1 measured from 10800, s2 to entry 2 reflected from 21600 and scaled by w, and s0 to entry 3
	 * linearly. With w = h and [0, 5400, 16200, 8100], the entries are [25000, 25000, 25000, 0].
	 */
	private static void setFourAngles(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[3]) * 2000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[1]) * 1000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((21600 - sourceValues[2]) * 1000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[3].setRawValue(TypeConverter.castToLong(
				MathHelper.round(sourceValues[0] * 1000.0 / 216.0), 14));
	}

	/**
	 * Undoes setFourAngles: [25000, 25000, 25000, 0] gives [0, 5400, 16200, 8100]. The subtraction
	 * happens after rounding, so each result is an exact whole offset from 10800 or 21600.
	 */
	private static int[] getFourAngles(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[3].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[1]
				.getRawValue() / 1000.0F
				* 216.0F
				/ h * MathHelper.minFloat(w, h)), 14);
		v[2] = 21600 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[2]
				.getRawValue() / 1000.0F
				* 216.0F
				/ w * MathHelper.minFloat(w, h)), 14);
		v[3] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[0]
				.getRawValue() / 2000.0F
				* 216.0F
				/ h * MathHelper.minFloat(w, h)), 14);
		return v;
	}

	/**
	 * Like setFourAngles, but s2 is not reflected and s0 is reflected from 21600.
	 */
	private static void setFourAnglesFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[3]) * 2000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[1]) * 1000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(sourceValues[2] * 1000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[3]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((21600 - sourceValues[0]) * 1000.0 / 216.0),
						14));
	}

	/**
	 * Reverses setFourAnglesFlip; v[0] is subtracted from 21600, while v[2] is not.
	 */
	private static int[] getFourAnglesFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		v[0] = 21600 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[3].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[1]
				.getRawValue() / 1000.0F
				* 216.0F
				/ h * MathHelper.minFloat(w, h)), 14);
		v[2] = TypeConverter.castToInt(MathHelper.round(shapeAdjValues[2]
				.getRawValue() / 1000.0F
				* 216.0F
				/ w * MathHelper.minFloat(w, h)), 14);
		v[3] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[0]
				.getRawValue() / 2000.0F
				* 216.0F
				/ h * MathHelper.minFloat(w, h)), 14);
		return v;
	}

	/**
	 * setFourAngles with w and h swapped in the scaling of entries 0 to 2.
	 */
	private static void setFourAnglesScaled(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[3]) * 2000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[1]) * 1000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((21600 - sourceValues[2]) * 1000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[3].setRawValue(TypeConverter.castToLong(
				MathHelper.round(sourceValues[0] * 1000.0 / 216.0), 14));
	}

	/**
	 * Reverses setFourAnglesScaled.
	 */
	private static int[] getFourAnglesScaled(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[3].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = 10800
				- TypeConverter
						.castToInt(MathHelper.round(shapeAdjValues[1]
								.getRawValue() / 1000.0F
								* 216.0F
								/ w * MathHelper.minFloat(w, h)),
								14);
		v[2] = 21600
				- TypeConverter
						.castToInt(MathHelper.round(shapeAdjValues[2]
								.getRawValue() / 1000.0F
								* 216.0F
								/ h * MathHelper.minFloat(w, h)),
								14);
		v[3] = 10800
				- TypeConverter
						.castToInt(MathHelper.round(shapeAdjValues[0]
								.getRawValue() / 2000.0F
								* 216.0F
								/ w * MathHelper.minFloat(w, h)),
								14);
		return v;
	}

	/**
	 * setFourAnglesFlip with w and h swapped in the scaling.
	 */
	private static void setFourAnglesAlt(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[3]) * 2000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[1]) * 1000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[2]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(sourceValues[2] * 1000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[3]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((21600 - sourceValues[0]) * 1000.0 / 216.0),
						14));
	}

	/**
	 * Reverses setFourAnglesAlt.
	 */
	private static int[] getFourAnglesAlt(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		v[0] = 21600 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[3].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[1]
				.getRawValue() / 1000.0F
				* 216.0F
				/ w * MathHelper.minFloat(w, h)), 14);
		v[2] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[2].getRawValue() / 1000.0F * 216.0F / h * MathHelper.minFloat(w, h)), 14);
		v[3] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[0]
				.getRawValue() / 2000.0F
				* 216.0F
				/ w * MathHelper.minFloat(w, h)), 14);
		return v;
	}

	/**
	 * Only the first value is used: 5400 gives 25000, 10800 gives 0, and 0 gives 50000.
	 */
	private static void setSingleAngle(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(10800 - sourceValues[0]) * 1000.0 / 216.0), 14));
	}

	/**
	 * Reverses setSingleAngle: 25000 gives 10800 - 5400 = 5400.
	 */
	private static int[] getSingleAngle(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[1];
		v[0] = 10800
				- TypeConverter.castToInt(
						MathHelper.round(
								shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F),
						14);
		return v;
	}

	/**
	 * Fixed raw values; sourceValues is ignored.
	 */
	private static void setConstantTriple(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0].setRawValue(19098L);
		shapeAdjValues[1].setRawValue(105146L);
		shapeAdjValues[2].setRawValue(110557L);
	}

	/**
	 * Empty result, for the same reason as getConstantPair.
	 */
	private static int[] getConstantTriple(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[0];
		return v;
	}

	/**
	 * Entry 1 uses the 2000 / 216 scale, twice that of the others, and entry 2 is reflected, so
	 * [2160, 5400, 19440] becomes [10000, 50000, 10000].
	 */
	private static void setTripleAngles(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[0] * 1000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[1] * 2000.0 / 216.0), 14));
		shapeAdjValues[2]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(21600 - sourceValues[2]) * 1000.0 / 216.0), 14));
	}

	/**
	 * Reverses setTripleAngles, halving entry 1's scale back.
	 */
	private static int[] getTripleAngles(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[3];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[1].getRawValue() / 2000.0F * 216.0F), 14);
		v[2] = 21600 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[2].getRawValue() / 1000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Entry 1 is reflected from 21600 before the doubled scale; entries 0 and 2 are linear.
	 */
	private static void setTripleAnglesFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[0] * 1000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(21600 - sourceValues[1]) * 2000.0 / 216.0), 14));
		shapeAdjValues[2]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[2] * 1000.0 / 216.0), 14));
	}

	/**
	 * Reverses setTripleAnglesFlip.
	 */
	private static int[] getTripleAnglesFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[3];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14);
		v[1] = 21600 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[1].getRawValue() / 2000.0F * 216.0F), 14);
		v[2] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[2].getRawValue() / 1000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Swaps the order: s1 goes to entry 0 linearly and s0 to entry 1 as (10800 - v) on the doubled
	 * scale, so [5400, 4320] becomes [20000, 50000].
	 */
	private static void setPairAngles(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								sourceValues[1] * 1000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(10800 - sourceValues[0]) * 2000.0 / 216.0), 14));
	}

	/**
	 * Reverses setPairAngles: [20000, 50000] gives [5400, 4320].
	 */
	private static int[] getPairAngles(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = 10800 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[1].getRawValue() / 2000.0F * 216.0F), 14);
		v[1] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Like setPairAngles, with s1 reflected from 21600, so [5400, 17280] becomes [20000, 50000].
	 */
	private static void setPairAnglesFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((21600 - sourceValues[1]) * 1000.0 / 216.0),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(10800 - sourceValues[0]) * 2000.0 / 216.0), 14));
	}

	/**
	 * Reverses setPairAnglesFlip, giving [5400, 17280] back for the same entries.
	 */
	private static int[] getPairAnglesFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = 10800 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[1].getRawValue() / 2000.0F * 216.0F), 14);
		v[1] = 21600 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14);
		return v;
	}

	/**
	 * Both values are centred on 10800, so [16200, 5400] becomes [25000, -25000].
	 */
	private static void setOffsetPair(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(sourceValues[0] - 10800) * 1000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(sourceValues[1] - 10800) * 1000.0 / 216.0), 14));
	}

	/**
	 * Adds 10800 after rounding, which reverses setOffsetPair.
	 */
	private static int[] getOffsetPair(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14)
				+ 10800;
		v[1] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F), 14)
				+ 10800;
		return v;
	}

	/**
	 * setOffsetPair plus a fixed third entry.
	 */
	private static void setOffsetPairConst(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(sourceValues[0] - 10800) * 1000.0 / 216.0), 14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter
						.castToLong(MathHelper.round(
								(sourceValues[1] - 10800) * 1000.0 / 216.0), 14));
		shapeAdjValues[2].setRawValue(16667L);
	}

	/**
	 * Returns only the two derived values; the fixed third entry is not written back.
	 */
	private static int[] getOffsetPairConst(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[2];
		v[0] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[0].getRawValue() / 1000.0F * 216.0F), 14)
				+ 10800;
		v[1] = TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[1].getRawValue() / 1000.0F * 216.0F), 14)
				+ 10800;
		return v;
	}

	/**
	 * Reverses the order while scaling linearly, so [2160, 4320, 6480, 8640] becomes [40000,
	 * 30000, 20000, 10000]. Needs four entries on both sides.
	 */
	private static void setFourReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(sourceValues[3] * 1000.0 / 216.0),
						14));
		shapeAdjValues[1].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[2] * 1000.0 / 216.0),
						14));
		shapeAdjValues[2].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[1] * 1000.0 / 216.0),
						14));
		shapeAdjValues[3].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[0] * 1000.0 / 216.0),
						14));
	}

	/**
	 * Reads the entries in reverse, so applying this after setFourReversed restores the original
	 * order.
	 */
	private static int[] getFourReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		for (int k = 0; k < 4; k++) {
			v[k] = TypeConverter.castToInt(
					MathHelper.round(
							shapeAdjValues[3 - k].getRawValue() / 1000.0F
									* 216.0F),
					14);
		}
		return v;
	}

	/**
	 * Six-value version of setFourReversed.
	 */
	private static void setSixReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(sourceValues[5] * 1000.0 / 216.0),
						14));
		shapeAdjValues[1].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[4] * 1000.0 / 216.0),
						14));
		shapeAdjValues[2].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[3] * 1000.0 / 216.0),
						14));
		shapeAdjValues[3].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[2] * 1000.0 / 216.0),
						14));
		shapeAdjValues[4].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[1] * 1000.0 / 216.0),
						14));
		shapeAdjValues[5].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[0] * 1000.0 / 216.0),
						14));
	}

	/**
	 * Reads entries 5 down to 0.
	 */
	private static int[] getSixReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[6];
		for (int k = 0; k < 6; k++) {
			v[k] = TypeConverter.castToInt(
					MathHelper.round(
							shapeAdjValues[5 - k].getRawValue() / 1000.0F
									* 216.0F),
					14);
		}
		return v;
	}

	/**
	 * Eight-value version; sourceValues needs at least eight entries.
	 */
	private static void setEightReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round(sourceValues[7] * 1000.0 / 216.0),
						14));
		shapeAdjValues[1].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[6] * 1000.0 / 216.0),
						14));
		shapeAdjValues[2].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[5] * 1000.0 / 216.0),
						14));
		shapeAdjValues[3].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[4] * 1000.0 / 216.0),
						14));
		shapeAdjValues[4].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[3] * 1000.0 / 216.0),
						14));
		shapeAdjValues[5].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[2] * 1000.0 / 216.0),
						14));
		shapeAdjValues[6].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[1] * 1000.0 / 216.0),
						14));
		shapeAdjValues[7].setRawValue(
				TypeConverter.castToLong(MathHelper.round(sourceValues[0] * 1000.0 / 216.0),
						14));
	}

	/**
	 * Reads entries 7 down to 0.
	 */
	private static int[] getEightReversed(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[8];
		for (int k = 0; k < 8; k++) {
			v[k] = TypeConverter.castToInt(
					MathHelper.round(
							shapeAdjValues[7 - k].getRawValue() / 1000.0F
									* 216.0F),
					14);
		}
		return v;
	}

	/**
	 * Like setFourAngles for entries 0 and 1, but s2 is unreflected and scaled by w, and s0 goes
	 * to entry 3 as (10800 - v) on the doubled scale. With w = h and all four values 5400, the
	 * entries are [50000, 25000, 25000, 50000].
	 */
	private static void setFourBalanced(float w, float h, ShapeAdjustValue[] shapeAdjValues, int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[3]) * 2000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[1].setRawValue(
				TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[1]) * 1000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[2].setRawValue(
				TypeConverter.castToLong(
						MathHelper.round(sourceValues[2] * 1000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[3].setRawValue(
				TypeConverter.castToLong(MathHelper.round(
						(10800 - sourceValues[0]) * 2000.0 / 216.0),
						14));
	}

	/**
	 * Reverses setFourBalanced, so the example's entries return [5400, 5400, 5400, 5400].
	 */
	private static int[] getFourBalanced(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		v[0] = 10800 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[3].getRawValue() / 2000.0F * 216.0F), 14);
		v[1] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[1]
				.getRawValue()
				/ 1000.0F
				* 216.0F / h * MathHelper.minFloat(w, h)), 14);
		v[2] = TypeConverter.castToInt(MathHelper.round(shapeAdjValues[2]
				.getRawValue()
				/ 1000.0F
				* 216.0F / w * MathHelper.minFloat(w, h)), 14);
		v[3] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[0]
				.getRawValue()
				/ 2000.0F
				* 216.0F
				/ h
				* MathHelper.minFloat(h, w)), 14);
		return v;
	}

	/**
	 * setFourBalanced with w and h swapped in entries 0 to 2.
	 */
	private static void setFourBalancedFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues,
			int[] sourceValues) {
		shapeAdjValues[0]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[3]) * 2000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[1]
				.setRawValue(TypeConverter.castToLong(
						MathHelper.round((10800 - sourceValues[1]) * 1000.0 / 216.0 * w / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[2].setRawValue(
				TypeConverter.castToLong(
						MathHelper.round(sourceValues[2] * 1000.0 / 216.0 * h / MathHelper.minFloat(h, w)),
						14));
		shapeAdjValues[3].setRawValue(
				TypeConverter.castToLong(MathHelper.round(
						(10800 - sourceValues[0]) * 2000.0 / 216.0),
						14));
	}

	/**
	 * Reverses setFourBalancedFlip.
	 */
	private static int[] getFourBalancedFlip(float w, float h, ShapeAdjustValue[] shapeAdjValues) {
		int[] v = new int[4];
		v[0] = 10800 - TypeConverter.castToInt(MathHelper
				.round(shapeAdjValues[3].getRawValue() / 2000.0F * 216.0F), 14);
		v[1] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[1]
				.getRawValue()
				/ 1000.0F
				* 216.0F / w * MathHelper.minFloat(w, h)),
				14);
		v[2] = TypeConverter.castToInt(MathHelper.round(shapeAdjValues[2]
				.getRawValue()
				/ 1000.0F
				* 216.0F / h * MathHelper.minFloat(w, h)),
				14);
		v[3] = 10800 - TypeConverter.castToInt(MathHelper.round(shapeAdjValues[0]
				.getRawValue()
				/ 2000.0F
				* 216.0F
				/ w
				* MathHelper.minFloat(w, h)),
				14);
		return v;
	}

	/**
	 * Function type for the get converters. It extends MulticastDelegate so it can also be started
	 * asynchronously, and only computeValues is abstract.
	 */
	private abstract static class IntArrayFunction extends MulticastDelegate {
		public abstract int[] computeValues(float width, float height, ShapeAdjustValue[] adj);

		/**
		 * Wraps computeValues in an AsyncCall handed to AsyncInvoker.beginInvoke; the result is
		 * stored with pushResult for endComputeValues to collect.
		 */
		public final AsyncResult beginComputeValues(float width, float height, ShapeAdjustValue[] adj,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// The parameters are captured by the anonymous class, so the call sees the
					// arguments exactly as passed to beginComputeValues.
					IntArrayFunction.this.pushResult(IntArrayFunction.this.computeValues(width, height, adj));
				}
			});
		}

		/**
		 * Must follow beginComputeValues, using its result: endInvoke completes that call, then
		 * peekResult hands back the int[] it pushed.
		 */
		public final int[] endComputeValues(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (int[]) peekResult();
		}
	}

	/**
	 * Action type for the set converters, with the same async wrapper pattern as IntArrayFunction
	 * but no result.
	 */
	private abstract static class ArrayAction extends MulticastDelegate {
		public abstract void apply(float width, float height, ShapeAdjustValue[] adj, int[] values);

		/**
		 * Runs apply inside an AsyncCall; the adjust values are changed in place, so nothing is
		 * pushed.
		 */
		public final AsyncResult beginApply(float width, float height, ShapeAdjustValue[] adj, int[] values,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ArrayAction.this.apply(width, height, adj, values);
				}
			});
		}

		/**
		 * Only completes the call through endInvoke, since the results are already in the adjust
		 * values.
		 */
		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

}
