/*
 * Holds a line property as a BitFlagSet value and reads or writes each of its twenty bits through
 * a getter and setter pair, using the masks LineFlags2 declares. Every getter masks the value to
 * its low 32 bits before testing one bit, and every setter reads the value, sets or clears one bit
 * and writes it back with setValue. Combined accessors read an upper "use" bit together with the
 * bit 16 places below it, and their setters always set the use bit before the value bit. isEqualTo
 * compares these eight combined readings rather than the raw value.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

public class LineFlagsStructure extends BitFlagSet
{
	public LineFlagsStructure(long value)
	{
		// Keeps the given value as the starting bits. The property id and flag passed up are the
		// same as in the no-argument constructor.
		super(0x1ff, false, value);
	}

	public LineFlagsStructure()
	{
		// With a starting value of 0, every combined getter that needs both bits returns false,
		// and every getter of the not-use-or-value form returns true.
		super(0x1ff, false, 0l);
	}

	public boolean isUsefLineOpaqueBackColor()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x2000000L) == 0x2000000L);
	}
	public void setUsefLineOpaqueBackColor(boolean value)
	{
		// Because & binds tighter than |, the value is cut to its low 32 bits before the bit
		// changes, so any setter call drops bits above bit 31. For example, setting true on 0x200
		// gives 0x2000200.
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x2000000L : getValue() & 0xFFFFFFFFL & ~0x2000000L));
	}

	public boolean isUnused2()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x1000000L) == 0x1000000L);
	}
	public void setUnused2(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x1000000L : getValue() & 0xFFFFFFFFL & ~0x1000000L));
	}

	public boolean isUnused3()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x800000L) == 0x800000L);
	}
	public void setUnused3(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x800000L : getValue() & 0xFFFFFFFFL & ~0x800000L));
	}

	public boolean isUsefInsetPen()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x400000L) == 0x400000L);
	}
	public void setUsefInsetPen(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x400000L : getValue() & 0xFFFFFFFFL & ~0x400000L));
	}

	public boolean isUsefInsetPenOK()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x200000L) == 0x200000L);
	}
	public void setUsefInsetPenOK(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x200000L : getValue() & 0xFFFFFFFFL & ~0x200000L));
	}

	public boolean isUsefArrowheadsOK()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x100000L) == 0x100000L);
	}
	public void setUsefArrowheadsOK(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x100000L : getValue() & 0xFFFFFFFFL & ~0x100000L));
	}

	public boolean isUsefLine()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x80000L) == 0x80000L);
	}
	public void setUsefLine(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x80000L : getValue() & 0xFFFFFFFFL & ~0x80000L));
	}

	public boolean isUsefHitTestLine()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x40000L) == 0x40000L);
	}
	public void setUsefHitTestLine(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x40000L : getValue() & 0xFFFFFFFFL & ~0x40000L));
	}

	public boolean isUsefLineFillShape()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x20000L) == 0x20000L);
	}
	public void setUsefLineFillShape(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x20000L : getValue() & 0xFFFFFFFFL & ~0x20000L));
	}

	public boolean isUsefNoLineDrawDash()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x10000L) == 0x10000L);
	}
	public void setUsefNoLineDrawDash(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x10000L : getValue() & 0xFFFFFFFFL & ~0x10000L));
	}

	public boolean isLineOpaqueBackColor()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x200L) == 0x200L);
	}
	public void setLineOpaqueBackColor(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x200L : getValue() & 0xFFFFFFFFL & ~0x200L));
	}

	public boolean isReserved1()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x100L) == 0x100L);
	}
	public void setReserved1(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x100L : getValue() & 0xFFFFFFFFL & ~0x100L));
	}

	public boolean isReserved2()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x80L) == 0x80L);
	}
	public void setReserved2(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x80L : getValue() & 0xFFFFFFFFL & ~0x80L));
	}


	/**
	 * The getter for bit 0x40 is named isInsetPenFlag while its setter is setInsetPen.
	 * isInsetPenEnabled reads this bit together with its use bit 0x400000.
	 */
	public boolean isInsetPenFlag()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x40L) == 0x40L);
	}
	public void setInsetPen(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x40L : getValue() & 0xFFFFFFFFL & ~0x40L));
	}

	public boolean isInsetPenOK()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x20L) == 0x20L);
	}
	public void setInsetPenOK(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x20L : getValue() & 0xFFFFFFFFL & ~0x20L));
	}

	public boolean isArrowheadsOK()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x10L) == 0x10L);
	}
	public void setArrowheadsOK(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x10L : getValue() & 0xFFFFFFFFL & ~0x10L));
	}

	public boolean isLine()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x8L) == 0x8L);
	}
	public void setLine(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x8L : getValue() & 0xFFFFFFFFL & ~0x8L));
	}

	public boolean isHitTestLine()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x4L) == 0x4L);
	}
	public void setHitTestLine(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x4L : getValue() & 0xFFFFFFFFL & ~0x4L));
	}

	public boolean isLineFillShape()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x2L) == 0x2L);
	}
	public void setLineFillShape(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x2L : getValue() & 0xFFFFFFFFL & ~0x2L));
	}

	public boolean isNoLineDrawDash()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x1L) == 0x1L);
	}
	public void setNoLineDrawDash(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x1L : getValue() & 0xFFFFFFFFL & ~0x1L));
	}


	// Combined accessors: each pairs a "use" bit with its value bit
	public boolean isOpaqueLine()
	{
		// True only when both 0x2000000 and 0x200 are set; a value of 0x200 alone reads false.
		return isUsefLineOpaqueBackColor() && isLineOpaqueBackColor();
	}
	public void setOpaqueLine(boolean value)
	{
		// The use bit is set even when value is false, so setOpaqueLine(false) on 0 stores
		// 0x2000000. The raw value then differs from 0, although isOpaqueLine reads false for
		// both.
		setUsefLineOpaqueBackColor(true);
		setLineOpaqueBackColor(value);
	}

	public boolean isInsetPenEnabled()
	{
		return isUsefInsetPen() && isInsetPenFlag();
	}
	public void setInsetPenEnabled(boolean value)
	{
		setUsefInsetPen(true);
		setInsetPen(value);
	}

	public boolean isLineOrUnset()
	{
		// Reads true whenever the use bit 0x200000 is clear, whatever bit 0x20 holds. For example,
		// 0 gives true, 0x200000 gives false and 0x200020 gives true.
		return !isUsefInsetPenOK() || isInsetPenOK();
	}
	public void setLineOrUnset(boolean value)
	{
		setUsefInsetPenOK(true);
		setInsetPenOK(value);
	}

	public boolean isLineStyle()
	{
		return isUsefArrowheadsOK() && isArrowheadsOK();
	}
	public void setLineStyle(boolean value)
	{
		setUsefArrowheadsOK(true);
		setArrowheadsOK(value);
	}

	public boolean isFillOrUnset()
	{
		// Same not-use-or-value form, with use bit 0x80000 and value bit 0x8.
		return !isUsefLine() || isLine();
	}
	public void setFillOrUnset(boolean value)
	{
		setUsefLine(true);
		setLine(value);
	}

	public boolean isLineAndHitTest()
	{
		return isUsefHitTestLine() && isHitTestLine();
	}
	public void setLineAndHitTest(boolean value)
	{
		setUsefHitTestLine(true);
		setHitTestLine(value);
	}

	public boolean isLineFillOrUnset()
	{
		// Same form, with use bit 0x20000 and value bit 0x2.
		return !isUsefLineFillShape() || isLineFillShape();
	}
	public void setLineFillOrUnset(boolean value)
	{
		setUsefLineFillShape(true);
		setLineFillShape(value);
	}

	public boolean isNoDrawDash()
	{
		return isUsefNoLineDrawDash() && isNoLineDrawDash();
	}
	public void setNoDrawDash(boolean value)
	{
		setUsefNoLineDrawDash(true);
		setNoLineDrawDash(value);
	}

	@Override
	protected boolean isEqualTo(BitFlagSet other)
	{
		// Only objects of the same type, as reported by TypeUtil.getType, go on to be compared;
		// the cast below relies on this check.
		if (TypeUtil.getType(this) != TypeUtil.getType(other))
		{
			return false;
		}

		LineFlagsStructure flags = (LineFlagsStructure)other;

		// Bits outside the eight pairs (0x1000000, 0x800000, 0x100 and 0x80) play no part in the
		// result, and a value bit whose use bit is clear is ignored. So 0 and 0x8 compare equal,
		// since isFillOrUnset is true for both.
		return (isOpaqueLine() == flags.isOpaqueLine() &&
				isInsetPenEnabled() == flags.isInsetPenEnabled() &&
				isLineOrUnset() == flags.isLineOrUnset() &&
				isLineStyle() == flags.isLineStyle() &&
				isFillOrUnset() == flags.isFillOrUnset() &&
				isLineAndHitTest() == flags.isLineAndHitTest() &&
				isLineFillOrUnset() == flags.isLineFillOrUnset() &&
				isNoDrawDash() == flags.isNoDrawDash());
	}
}
