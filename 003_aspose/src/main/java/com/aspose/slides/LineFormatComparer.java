/*
 * Defines equality and hashing for line formats, so that ComparerBase treats two ILineFormat
 * objects with the same settings as equal. areValuesEqual checks the not-defined flag, width,
 * dash, cap, style, alignment, join, miter limit, all six arrowhead settings and the custom dash
 * pattern. It hands the fill and sketch formats to their own shared comparers. hashValue mixes the
 * same properties, and the single instance is exposed through the comparer field.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.EnumHelper;

class LineFormatComparer extends ComparerBase<ILineFormat, LineFormatComparer>
{
	/**
	 * Shared instance; the class declares no instance fields of its own, so one object can serve
	 * all callers.
	 */
	public static final LineFormatComparer comparer = new LineFormatComparer();

	@Override
	protected boolean areValuesEqual (ILineFormat a, ILineFormat b)
	{
		return a.isFormatNotDefined () == b.isFormatNotDefined () && ValueHelper.doublesEqual (a.getWidth (), b.getWidth ())
			&& a.getDashStyle () == b.getDashStyle () && a.getCapStyle () == b.getCapStyle ()
			&& a.getStyle() == b.getStyle() && a.getAlignment () == b.getAlignment () && a.getJoinStyle () == b.getJoinStyle ()
			&& ValueHelper.floatsEqual (a.getMiterLimit (), b.getMiterLimit ()) && a.getBeginArrowheadStyle () == b.getBeginArrowheadStyle()
			&& a.getEndArrowheadStyle () == b.getEndArrowheadStyle() && a.getBeginArrowheadWidth () == b.getBeginArrowheadWidth()
			&& a.getEndArrowheadWidth () == b.getEndArrowheadWidth() && a.getBeginArrowheadLength () == b.getBeginArrowheadLength()
			&& a.getEndArrowheadLength () == b.getEndArrowheadLength ()
			&& arraysEqual (a.getCustomDashPattern (), b.getCustomDashPattern()) && LineFillFormatComparer.comparer.equals (a.getFillFormat (), b.getFillFormat())
			&& SketchFormatComparer.comparer.equals (a.getSketchFormat(), b.getSketchFormat());
	}

	@Override
	protected int hashValue (ILineFormat obj)
	{
		// Starts from a fixed seed. For each property it multiplies by a large odd constant and
		// then adds that property's hash, so the order of properties affects the result.
		int hash = -324743029 + BooleanHelper.getHashCode (obj.isFormatNotDefined ());
		hash = hash * 486187739 + LineFillFormatComparer.comparer.hashOfObject (obj.getFillFormat());
		hash = hash * 486187739 + SketchFormatComparer.comparer.hashOfObject (obj.getSketchFormat());
		hash = hash * 486187739 + FloatUtil.getHashCode (obj.getWidth ());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getDashStyle ());
		hash = hash * 486187739 + hashDashPattern (obj.getCustomDashPattern());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getCapStyle ());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getStyle());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getAlignment ());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getJoinStyle ());
		hash = hash * 486187739 + FloatChecker.getHashCode (obj.getMiterLimit ());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getBeginArrowheadStyle());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getEndArrowheadStyle());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getBeginArrowheadWidth());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getEndArrowheadWidth());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getBeginArrowheadLength());
		hash = hash * 486187739 + EnumHelper.getHashCode (obj.getEndArrowheadLength ());
		return hash;
	}

	private boolean arraysEqual (float[] a, float[] b)
	{
		// Two null patterns count as equal and exactly one null counts as unequal. Otherwise the
		// lengths must match, and then each element must match under ValueHelper.floatsEqual.
		if (a == null && b == null)
			return true;
		if (a == null | b == null)
			return false;
		if (a.length != b.length)
			return false;

		for (int i = 0; i < a.length; i++)
		{
			if (!ValueHelper.floatsEqual (a[i], b[i]))
				return false;
		}

		return true;
	}

	private int hashDashPattern (float[] a)
	{
		// A null pattern hashes to 0 while an empty one hashes to the seed 17, which keeps the two
		// apart. A one-element pattern gives 17 * 486187739 plus that element's hash, with int
		// overflow wrapping.
		if (a == null)
			return 0;

		int hash = 17;
		for (int i = 0; i < a.length; i++)
			hash = hash * 486187739 + FloatChecker.getHashCode (a[i]);
		return hash;
	}
}
