/*
 * A value pair of LayoutSettings and Point3F with member-wise equality and hashing. copyFrom
 * writes this pair's values into its argument. copy and both clone methods make a new pair through
 * it, and CloneTo fills an existing one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCombiner;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.System.ObjectEquality;

class SettingsPair extends StructBase
{
	public LayoutSettings first;
	public Point3F second;
	public SettingsPair()
	{
		first = new LayoutSettings();
		second = new Point3F();
	}

	public void copyFrom(SettingsPair dest)
	{
		// Data flows from this pair into the argument, with each member using its own transfer
		// method.
		first.registerHolder(dest.first);
		second.copyFieldsTo(dest.second);
	}

	public SettingsPair copy()
	{
		SettingsPair dst = new SettingsPair();
		copyFrom(dst);
		return dst;
	}
	@Override
	public Object clone()
	{
		return copy();
	}
	private boolean isEqualTo(SettingsPair other)
	{
		// Both members must match, the same two that hashCode combines.
		return ObjectEquality.areEqual(other.first, first) && ObjectEquality.areEqual(other.second, second);
	}

	@Override
	public int hashCode()
	{
		return HashCombiner.combine(first, second);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj)) return false;
		if (ObjectEquality.referenceEquals(this, obj)) return true;
		if (!(obj instanceof SettingsPair)) return false;
		return isEqualTo((SettingsPair)obj);
	}
	@Override
	public Object Clone()
	{
		return copy();
	}
	@Override
	public void CloneTo(Object dst)
	{
		// Any argument that is not a SettingsPair raises ClassCastException.
		copyFrom((SettingsPair)dst);
	}
}
