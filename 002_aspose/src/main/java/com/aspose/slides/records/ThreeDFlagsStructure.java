/*
 * Holds a 3-D property as a BitFlagSet value with a getter and setter for each of eight bits, each
 * working on the low 32 bits of the value. Four combined accessors read a use bit together with
 * the value bit 16 places below it, and their setters always set the use bit first. isEqualTo
 * compares only the four combined readings, so raw values that differ in ignored bits can still be
 * equal.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

public class ThreeDFlagsStructure extends BitFlagSet
{
	public ThreeDFlagsStructure(long value)
	{
		super(0x2bf, false, value);
	}

	public ThreeDFlagsStructure()
	{
		super(0x2bf, false, 0l);
	}

	public boolean is3D()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x80000L) == 0x80000L);
	}
	public void set3D(boolean value)
	{
		// Setting true on 0x8 gives 0x80008. Clearing keeps the other low 32 bits and drops any
		// bits above bit 31.
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x80000L : getValue() & 0xFFFFFFFFL & ~0x80000L));
	}

	public boolean isMetallic3D()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x40000L) == 0x40000L);
	}
	public void setMetallic3D(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x40000L : getValue() & 0xFFFFFFFFL & ~0x40000L));
	}

	public boolean isUseExtrusionColor3D()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x20000L) == 0x20000L);
	}
	public void setUseExtrusionColor3D(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x20000L : getValue() & 0xFFFFFFFFL & ~0x20000L));
	}

	public boolean isLightFace3D()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x10000L) == 0x10000L);
	}
	public void setLightFace3D(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x10000L : getValue() & 0xFFFFFFFFL & ~0x10000L));
	}

	public boolean is3DEnabled()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x8L) == 0x8L);
	}
	public void set3DEnabled(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x8L : getValue() & 0xFFFFFFFFL & ~0x8L));
	}

	public boolean isMetallic()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x4L) == 0x4L);
	}
	public void setMetallic(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x4L : getValue() & 0xFFFFFFFFL & ~0x4L));
	}

	public boolean isUseExtrusionColor()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x2L) == 0x2L);
	}
	public void setUseExtrusionColor(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x2L : getValue() & 0xFFFFFFFFL & ~0x2L));
	}

	public boolean isLightFace()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x1L) == 0x1L);
	}
	public void setLightFace(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x1L : getValue() & 0xFFFFFFFFL & ~0x1L));
	}


	// Combined accessors: each pairs a "use" bit with its value bit
	public boolean isEnabledAnd3D()
	{
		// True only when both 0x80000 and 0x8 are set; 0x8 alone reads false.
		return is3D() && is3DEnabled();
	}
	public void setEnabledAnd3D(boolean value)
	{
		// Sets the use bit even for false, so setEnabledAnd3D(false) on 0 stores 0x80000.
		set3D(true);
		set3DEnabled(value);
	}

	public boolean isMetallicEnabled()
	{
		return isMetallic3D() && isMetallic();
	}
	public void setMetallicEnabled(boolean value)
	{
		setMetallic3D(true);
		setMetallic(value);
	}

	public boolean isExtrusionEnabled()
	{
		return isUseExtrusionColor3D() && isUseExtrusionColor();
	}
	public void setExtrusionEnabled(boolean value)
	{
		setUseExtrusionColor3D(true);
		setUseExtrusionColor(value);
	}

	public boolean isLightFaceOff()
	{
		// Unlike the other three, this reads true when the use bit 0x10000 is clear. For example,
		// 0 gives true, 0x10000 gives false and 0x10001 gives true; setLightFaceFlag(false) makes
		// it false.
		return !isLightFace3D() || isLightFace();
	}
	public void setLightFaceFlag(boolean value)
	{
		setLightFace3D(true);
		setLightFace(value);
	}


	@Override
	protected boolean isEqualTo(BitFlagSet other)
	{
		// The cast below relies on this type check passing.
		if (TypeUtil.getType(this) != TypeUtil.getType(other))
		{
			return false;
		}

		ThreeDFlagsStructure flags = (ThreeDFlagsStructure)other;

		// For example, 0 and 0x4 compare equal: with use bit 0x40000 clear, isMetallicEnabled is
		// false for both.
		return isEnabledAnd3D() == flags.isEnabledAnd3D() &&
				isMetallicEnabled() == flags.isMetallicEnabled() &&
				isExtrusionEnabled() == flags.isExtrusionEnabled() &&
				isLightFaceOff() == flags.isLightFaceOff();
	}

}
