/*
 * Holds the line flags for property 447 in the same layout as the fill flags: seven value bits, 1
 * to 64, each with a use bit 16 positions higher, read and written through the low 32 bits of
 * getBits. Four combined getters need both bits set, while the three isLineNot getters read true
 * unless the use bit is set and the value bit is clear. Every combined setter turns the use bit on
 * and then writes the value bit. isEqualTo compares only the seven combined readings.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

/** 
 Boolean property bit flags; each value bit has a matching use bit.
*/
public class LineFlags extends com.aspose.slides.records.BitFlagSet
{
	public LineFlags(long bits)
	{
		// 447 is the property id handed to BitFlagSet along with the starting bits.
		super(447, false, bits);
	}

	public LineFlags()
	{
		// Starts from zero bits, where the three isLineNot getters read true and the other four
		// read false.
		super(447, false, 0L);
	}

	public boolean isLineRecolorPicture()
	{
		long num;
		num = 4194304L;
		// Only the low 32 bits of getBits take part in the test of use bit 4194304.
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineRecolorPicture(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 4194304L;
			// Writing any flag keeps only the low 32 bits of the current word and then sets or
			// clears the one bit.
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 4194304L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineUseShapeAnchor()
	{
		long num;
		num = 2097152L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineUseShapeAnchor(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 2097152L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 2097152L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineFilled()
	{
		long num;
		num = 1048576L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineFilled(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 1048576L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 1048576L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineHitTest()
	{
		long num;
		num = 524288L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineHitTest(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 524288L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 524288L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineFillShape()
	{
		long num;
		num = 262144L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineFillShape(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 262144L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 262144L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineFillUseRect()
	{
		long num;
		num = 131072L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineFillUseRect(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 131072L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 131072L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineNoFillHitTest()
	{
		long num;
		num = 65536L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineNoFillHitTest(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 65536L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 65536L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineRecolor()
	{
		long num;
		num = 64L;
		// Value bit 64 is paired with use bit 4194304 in isLineRecolorAndUse.
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineRecolor(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 64L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 64L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineUseShape()
	{
		long num;
		num = 32L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineUseShape(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 32L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 32L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineFillFlag()
	{
		long num;
		num = 16L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineFillFlag(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 16L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 16L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineShade()
	{
		long num;
		num = 8L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineShade(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 8L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 8L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineShadeFlag()
	{
		long num;
		num = 4L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineShadeFlag(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 4L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 4L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineFillEnabled()
	{
		long num;
		num = 2L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineFillEnabled(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 2L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 2L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineEnabled()
	{
		long num;
		num = 1L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setLineEnabled(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 1L;
			shiftedValue = (getBits() & 4294967295L | num);
		}
		else
		{
			long num;
			num = 1L;
			shiftedValue = (getBits() & 4294967295L & ~num);
		}
		setBits(shiftedValue);
	}

	public boolean isLineRecolorAndUse()
	{
		// True only when both 4194304 and 64 are set.
		return isLineRecolorPicture() && isLineRecolor();
	}

	public void setLineRecolorAndUse(boolean value)
	{
		// The use bit is set even for false, so afterwards only the value bit decides the getter.
		setLineRecolorPicture(true);
		setLineRecolor(value);
	}
	public boolean isLineFilledAndUse()
	{
		// Pairs use bit 2097152 with value bit 32 (32 << 16 = 2097152).
		return isLineUseShapeAnchor() && isLineUseShape();
	}

	public void setLineFilledAndUse(boolean value)
	{
		setLineUseShapeAnchor(true);
		setLineUseShape(value);
	}
	public boolean isLineNotFilledOrHit()
	{
		// Reads true whenever use bit 1048576 is clear, whatever value bit 16 holds, so an
		// all-zero set returns true here.
		return !isLineFilled() || isLineFillFlag();
	}

	/**
	 * Counterpart of isLineNotFilledOrHit: after setLineFilledOrHit(false) the use bit is on and
	 * the value bit off, so that getter returns false.
	 */
	public void setLineFilledOrHit(boolean value)
	{
		setLineFilled(true);
		setLineFillFlag(value);
	}
	public boolean isLineNotShapeOrShade()
	{
		// Same unless-form, pairing use bit 524288 with value bit 8.
		return !isLineHitTest() || isLineShade();
	}

	public void setLineShapeOrShade(boolean value)
	{
		setLineHitTest(true);
		setLineShade(value);
	}
	public boolean isLineNotRectOrFlag()
	{
		// Same unless-form, pairing use bit 262144 with value bit 4.
		return !isLineFillShape() || isLineShadeFlag();
	}

	public void setLineRectOrFlag(boolean value)
	{
		setLineFillShape(true);
		setLineShadeFlag(value);
	}
	public boolean isLineNoFillAndEnabled()
	{
		// Needs both use bit 131072 and value bit 2.
		return isLineFillUseRect() && isLineFillEnabled();
	}

	public void setLineNoFillAndEnabled(boolean value)
	{
		setLineFillUseRect(true);
		setLineFillEnabled(value);
	}
	public boolean isLineFlagAndEnabled()
	{
		// Needs both use bit 65536 and value bit 1.
		return isLineNoFillHitTest() && isLineEnabled();
	}

	public void setLineFlagAndEnabled(boolean value)
	{
		setLineNoFillHitTest(true);
		setLineEnabled(value);
	}
	@Override
	protected boolean isEqualTo(BitFlagSet other)
	{
		// Different runtime classes never compare equal.
		if (TypeUtil.getType(this) != TypeUtil.getType(other))
		{
			return false;
		}

		LineFlags otherFlags = (LineFlags)other;
		// Example: an empty set and one holding only value bit 16 compare equal, because use bit
		// 1048576 is clear in both, so isLineNotFilledOrHit is true for each and every other
		// reading also matches.
		return this.isLineRecolorAndUse() == otherFlags.isLineRecolorAndUse() && this.isLineFilledAndUse() == otherFlags.isLineFilledAndUse() && this.isLineNotFilledOrHit() == otherFlags.isLineNotFilledOrHit() && this.isLineNotShapeOrShade() == otherFlags.isLineNotShapeOrShade() && this.isLineNotRectOrFlag() == otherFlags.isLineNotRectOrFlag() && this.isLineNoFillAndEnabled() == otherFlags.isLineNoFillAndEnabled() && this.isLineFlagAndEnabled() == otherFlags.isLineFlagAndEnabled();
	}
}
