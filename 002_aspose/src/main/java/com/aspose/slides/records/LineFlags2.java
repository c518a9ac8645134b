/*
 * Declares the bit masks of a 32-bit line property word as long constants and registers them with
 * EnumBase as a flags enumeration. Each of the ten masks from 0x10000 to 0x2000000 sits 16 bits
 * above one of the ten masks from 0x1 to 0x200, for example 0x200 << 16 = 0x2000000.
 * LineFlagsStructure tests and sets the same masks, written there as literals. The private
 * constructor keeps the class from being instantiated.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class LineFlags2 extends EnumBase
{
	public static final long usefLineOpaqueBackColor = 0x2000000L;
	public static final long unused2 = 0x1000000L;
	public static final long unused3 = 0x800000L;
	public static final long usefInsetPen = 0x400000L;
	public static final long usefInsetPenOK = 0x200000L;
	public static final long usefArrowheadsOK = 0x100000L;
	public static final long usefLine = 0x80000L;
	public static final long usefHitTestLine = 0x40000L;
	public static final long usefLineFillShape = 0x20000L;
	public static final long usefNoLineDrawDash = 0x10000L;
	public static final long lineOpaqueBackColor = 0x200L;
	public static final long reserved1 = 0x100L;
	public static final long reserved2 = 0x80L;
	public static final long insetPen = 0x40L;
	public static final long insetPenOK = 0x20L;
	public static final long arrowheadsOK = 0x10L;
	public static final long line = 0x8L;
	public static final long hitTestLine = 0x4L;
	public static final long lineFillShape = 0x2L;
	public static final long noLineDrawDash = 0x1L;

	static {
		// Each registered value equals the field listed in the same position, and the names carry
		// letter prefixes A to T in descending order of value, so a new or changed mask needs an
		// edit both here and in the fields above.
		EnumBase.register(new EnumBase.FlagsEnumInfo(LineFlags2.class, Long.class) {{
			addConstant("AfUsefLineOpaqueBackColor", 0x2000000L);
			addConstant("BUnused2", 0x1000000L);
			addConstant("CUnused3", 0x800000L);
			addConstant("DfUsefInsetPen", 0x400000L);
			addConstant("EfUsefInsetPenOK", 0x200000L);
			addConstant("FfUsefArrowheadsOK", 0x100000L);
			addConstant("GfUsefLine", 0x80000L);
			addConstant("HfUsefHitTestLine", 0x40000L);
			addConstant("IfUsefLineFillShape", 0x20000L);
			addConstant("JfUsefNoLineDrawDash", 0x10000L);
			addConstant("KfLineOpaqueBackColor", 0x200L);
			addConstant("LReserved1", 0x100L);
			addConstant("MReserved2", 0x80L);
			addConstant("NfInsetPen", 0x40L);
			addConstant("OfInsetPenOK", 0x20L);
			addConstant("PfArrowheadsOK", 0x10L);
			addConstant("QfLine", 0x8L);
			addConstant("RfHitTestLine", 0x4L);
			addConstant("SfLineFillShape", 0x2L);
			addConstant("TfNoLineDrawDash", 0x1L);
		}});
	}
	private LineFlags2(){}
}
