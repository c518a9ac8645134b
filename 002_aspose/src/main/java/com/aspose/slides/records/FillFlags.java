/*
 * Holds the fill flags for property 319 as one bit set, in which seven value bits, 1 to 64, each
 * pair with a use bit 16 positions higher. Each single is/set method tests or changes one bit of
 * the low 32 bits through getBits and setBits. The combined methods read a use bit and its value
 * bit together, and their setters always turn the use bit on before writing the value. isEqualTo
 * compares two sets only through these combined readings, not through the raw bits.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

/** 
 Fill boolean property bit flags; each value bit has a matching use bit.
*/
public class FillFlags extends com.aspose.slides.records.BitFlagSet
{
	public FillFlags(long bits)
	{
		// Property id 319 is passed to BitFlagSet together with the initial bits.
		super(319, false, bits);
	}

	public FillFlags()
	{
		// Starts with every flag cleared, so every combined getter reads false.
		super(319, false, 0L);
	}

	public boolean isRecolorFillAsPicture()
	{
		long num;
		num = 4194304L;
		// Masking with 4294967295L (0xFFFFFFFF) keeps only the low 32 bits before testing use bit
		// 4194304.
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setRecolorFillAsPicture(boolean value)
	{
		long shiftedValue;
		if (value)
		{
			long num;
			num = 4194304L;
			// Setters rebuild the word from the low 32 bits, so any bits above bit 31 in getBits
			// are dropped whichever way the flag is written.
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

	public boolean isUseShapeAnchor()
	{
		long num;
		num = 2097152L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setUseShapeAnchor(boolean value)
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

	public boolean isFilled()
	{
		long num;
		num = 1048576L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFilled(boolean value)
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

	public boolean isHitTestFill()
	{
		long num;
		num = 524288L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setHitTestFill(boolean value)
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

	public boolean isFillShape()
	{
		long num;
		num = 262144L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFillShape(boolean value)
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

	public boolean isFillUseRect()
	{
		long num;
		num = 131072L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFillUseRect(boolean value)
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

	public boolean isNoFillHitTest()
	{
		long num;
		num = 65536L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setNoFillHitTest(boolean value)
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

	public boolean isRecolorFill()
	{
		long num;
		num = 64L;
		// Value bit 64 pairs with use bit 4194304 (64 << 16) in the combined accessors.
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setRecolorFill(boolean value)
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

	public boolean isUseShape()
	{
		long num;
		num = 32L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setUseShape(boolean value)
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

	public boolean isFillFlag()
	{
		long num;
		num = 16L;
		// Value bit 16 pairs with use bit 1048576 (16 << 16).
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFillFlag(boolean value)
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

	public boolean isShadeFill()
	{
		long num;
		num = 8L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setShadeFill(boolean value)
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

	public boolean isFillUseFlag()
	{
		long num;
		num = 4L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFillUseFlag(boolean value)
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

	public boolean isFillRect()
	{
		long num;
		num = 2L;
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFillRect(boolean value)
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

	public boolean isFillEnabled()
	{
		long num;
		num = 1L;
		// Value bit 1 pairs with use bit 65536, the lowest pairing.
		return ((getBits() & 4294967295L & num) != 0L);
	}

	public void setFillEnabled(boolean value)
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

	public boolean isRecolorPictureAndFill()
	{
		// True only when both bits are set: with 4194304 on and 64 off it reads false, the same as
		// when neither bit is set.
		return isRecolorFillAsPicture() && isRecolorFill();
	}

	public void setRecolorPictureAndFill(boolean value)
	{
		// The use bit is set whatever value is passed, so setRecolorPictureAndFill(false) leaves
		// 4194304 on and only clears 64.
		setRecolorFillAsPicture(true);
		setRecolorFill(value);
	}
	public boolean isShapeAnchorAndFill()
	{
		return isUseShapeAnchor() && isUseShape();
	}

	public void setShapeAnchorAndFill(boolean value)
	{
		setUseShapeAnchor(true);
		setUseShape(value);
	}
	public boolean isFilledAndFlag()
	{
		return isFilled() && isFillFlag();
	}

	public void setFilledAndFlag(boolean value)
	{
		setFilled(true);
		setFillFlag(value);
	}
	public boolean isHitTestAndFill()
	{
		// Pairs use bit 524288 with value bit 8 (8 << 16 = 524288).
		return isHitTestFill() && isShadeFill();
	}

	public void setHitTestAndFill(boolean value)
	{
		setHitTestFill(true);
		setShadeFill(value);
	}
	public boolean isFillShapeAndFlag()
	{
		// Pairs use bit 262144 with value bit 4.
		return isFillShape() && isFillUseFlag();
	}

	public void setFillShapeAndFlag(boolean value)
	{
		setFillShape(true);
		setFillUseFlag(value);
	}
	public boolean isFillRectAndFlag()
	{
		// Pairs use bit 131072 with value bit 2.
		return isFillUseRect() && isFillRect();
	}

	public void setFillRectAndFlag(boolean value)
	{
		setFillUseRect(true);
		setFillRect(value);
	}
	public boolean isNoFillAndFlag()
	{
		return isNoFillHitTest() && isFillEnabled();
	}

	public void setNoFillAndFlag(boolean value)
	{
		setNoFillHitTest(true);
		setFillEnabled(value);
	}
	@Override
	protected boolean isEqualTo(BitFlagSet other)
	{
		// Objects of different runtime classes never compare equal, even when their bits match.
		if (TypeUtil.getType(this) != TypeUtil.getType(other))
		{
			return false;
		}

		FillFlags otherFlags = (FillFlags)other;
		// Because only the combined readings are compared, a set with only use bit 1048576 on
		// equals an empty set: isFilledAndFlag is false for both, and only pairs with both bits on
		// tell the sets apart.
		return this.isRecolorPictureAndFill() == otherFlags.isRecolorPictureAndFill() && this.isShapeAnchorAndFill() == otherFlags.isShapeAnchorAndFill() && this.isFilledAndFlag() == otherFlags.isFilledAndFlag() && this.isHitTestAndFill() == otherFlags.isHitTestAndFill() && this.isFillShapeAndFlag() == otherFlags.isFillShapeAndFlag() && this.isFillRectAndFlag() == otherFlags.isFillRectAndFlag() && this.isNoFillAndFlag() == otherFlags.isNoFillAndFlag();
	}
}
