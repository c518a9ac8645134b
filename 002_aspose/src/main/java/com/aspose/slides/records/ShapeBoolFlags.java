/*
 * Holds the shape flags for property 383 using the masks from ShapeBoolProperties: six value bits,
 * 1 to 32, each paired with a use bit 16 positions higher. Single-bit accessors go through
 * hasAnyFlag and setFlag, which work on the low 32 bits of getBits. Shadow, 3D, line and fill
 * combine as use bit clear or value bit set, while gtext and fill-shade need both bits. Each
 * combined setter turns the use bit on first, and isEqualTo compares only the six combined
 * readings.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

/** 
 Shape Boolean flags
*/
public class ShapeBoolFlags extends BitFlagSet
{
	public ShapeBoolFlags(long bits)
	{
		// Uses the two-argument BitFlagSet constructor with property id 383.
		super(383, bits);
	}

	public ShapeBoolFlags()
	{
		super(383, 0L);
	}

	public boolean isUsefShadowOk()
	{
		int shiftedValue = ShapeBoolProperties.usefShadowOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setUsefShadowOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.usefShadowOk;
		// The int constant is widened to long and cast back to int, and it fits in an int, so the
		// mask is unchanged.
		setFlag((int)shiftedValue, value);
	}

	public boolean isUsef3dOk()
	{
		int shiftedValue = ShapeBoolProperties.usef3dOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setUsef3dOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.usef3dOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isUsefLineOk()
	{
		int shiftedValue = ShapeBoolProperties.usefLineOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setUsefLineOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.usefLineOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isUsefGtextOk()
	{
		int shiftedValue = ShapeBoolProperties.usefGtextOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setUsefGtextOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.usefGtextOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isUsefFillShadeShapeOk()
	{
		int shiftedValue = ShapeBoolProperties.usefFillShadeShapeOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setUsefFillShadeShapeOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.usefFillShadeShapeOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isUsefFillOk()
	{
		int shiftedValue = ShapeBoolProperties.usefFillOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setUsefFillOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.usefFillOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isShadowOk()
	{
		// Value bit 32 pairs with use bit 2097152 (32 << 16).
		int shiftedValue = ShapeBoolProperties.shadowOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setShadowOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.shadowOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean is3dOk()
	{
		int shiftedValue = ShapeBoolProperties.threeDOk;
		return hasAnyFlag(shiftedValue);
	}

	public void set3dOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.threeDOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isLineOk()
	{
		int shiftedValue = ShapeBoolProperties.lineOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setLineOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.lineOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isGtextOk()
	{
		int shiftedValue = ShapeBoolProperties.gtextOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setGtextOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.gtextOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isFillShadeShapeOk()
	{
		int shiftedValue = ShapeBoolProperties.fillShadeShapeOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setFillShadeShapeOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.fillShadeShapeOk;
		setFlag((int)shiftedValue, value);
	}

	public boolean isFillOk()
	{
		int shiftedValue = ShapeBoolProperties.fillOk;
		return hasAnyFlag(shiftedValue);
	}

	public void setFillOk(boolean value)
	{
		long shiftedValue = ShapeBoolProperties.fillOk;
		setFlag((int)shiftedValue, value);
	}

	/** 
	 True unless the use bit is set and the shadow bit is cleared.
	*/
	public boolean isShadowCompatible()
	{
		return !isUsefShadowOk() || isShadowOk();
	}

	public void setShadowCompatible(boolean value)
	{
		// Always marks the use bit, so after setShadowCompatible(false) the getter returns false.
		setUsefShadowOk(true);
		setShadowOk(value);
	}

	public boolean is3dCompatible()
	{
		return !isUsef3dOk() || is3dOk();
	}

	public void set3dCompatible(boolean value)
	{
		setUsef3dOk(true);
		set3dOk(value);
	}

	public boolean isLineCompatible()
	{
		return !isUsefLineOk() || isLineOk();
	}

	public void setLineCompatible(boolean value)
	{
		setUsefLineOk(true);
		setLineOk(value);
	}

	/** 
	 usefGtextOk &amp;&amp; gtextOk
	*/
	public boolean isGtextBoth()
	{
		return isUsefGtextOk() && isGtextOk();
	}

	public void setGtextBoth(boolean value)
	{
		// With false, isGtextBoth reads false just as for an untouched set, although bit 262144 is
		// now on.
		setUsefGtextOk(true);
		setGtextOk(value);
	}

	public boolean isFillShadeBoth()
	{
		return isUsefFillShadeShapeOk() && isFillShadeShapeOk();
	}

	public void setFillShadeBoth(boolean value)
	{
		setUsefFillShadeShapeOk(true);
		setFillShadeShapeOk(value);
	}

	public boolean isFillCompatible()
	{
		// Same unless-form as shadow: use bit 65536 clear, or value bit 1 set.
		return !isUsefFillOk() || isFillOk();
	}

	public void setFillCompatible(boolean value)
	{
		setUsefFillOk(true);
		setFillOk(value);
	}

	@Override
	protected boolean isEqualTo(BitFlagSet other)
	{
		// Different runtime classes never compare equal.
		if (TypeUtil.getType(this) != TypeUtil.getType(other))
		{
			return false;
		}

		ShapeBoolFlags otherFlags = (ShapeBoolFlags)other;
		// Example: an empty set and one with only bit 262144 on compare equal, since isGtextBoth
		// is false for both and every compatible reading stays true.
		return this.isShadowCompatible() == otherFlags.isShadowCompatible() && this.is3dCompatible() == otherFlags.is3dCompatible() && this.isLineCompatible() == otherFlags.isLineCompatible() && this.isGtextBoth() == otherFlags.isGtextBoth() && this.isFillShadeBoth() == otherFlags.isFillShadeBoth() && this.isFillCompatible() == otherFlags.isFillCompatible();
	}

	private boolean hasAnyFlag(int i)
	{
		// Both operands are masked to 32 bits, so a negative int mask is not sign-extended into
		// the upper word.
		return (getBits() & 4294967295L & (i & 4294967295L)) != 0L;
	}

	private void setFlag(int i, boolean value)
	{
		long shiftedValue;
		if (value)
		{
			// Rebuilding from the low 32 bits drops any upper bits in getBits, whether the flag is
			// set or cleared.
			shiftedValue = (getBits() & 4294967295L | (i & 4294967295L));
		}
		else
		{
			shiftedValue = (getBits() & 4294967295L & ~(i & 4294967295L));
		}
		setBits(shiftedValue);
	}
}
