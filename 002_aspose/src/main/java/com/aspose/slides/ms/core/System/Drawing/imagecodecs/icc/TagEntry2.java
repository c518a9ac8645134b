/*
 * Holds one tag table entry: a signature, an offset and a size. It supports value copying and
 * equality over all three fields, through both the Java clone and the StructBase Clone/CloneTo
 * hooks.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Entry of the TagTable in the <c>IccProfile</c> format.
 */
class TagEntry2 extends com.aspose.slides.internal.conversion.StructBase {
	public int tagSignature;
	public long offset;
	public long size;

	public TagEntry2() {
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.appendFormat("[TagSignature={0};", TypeConverter.box(tagSignature));
		builder.appendFormat(" Offset={0};", TypeConverter.box(offset));
		builder.appendFormat(" Size={0}]", TypeConverter.box(size));
		return builder.toString();
	}

	/**
	 * Overwrites all three fields of target. target must not be null.
	 */
	public void copyTo(TagEntry2 target) {
		target.tagSignature = tagSignature;
		target.offset = offset;
		target.size = size;
	}

	public TagEntry2 copy() {
		TagEntry2 copy = new TagEntry2();
		copyTo(copy);
		return copy;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Two entries match only if signature, offset and size are all equal.
	 */
	private boolean matches(TagEntry2 other) {
		return other.tagSignature == tagSignature && other.offset == offset && other.size == size;
	}

	@Override
	public boolean equals(Object other) {
		// Null is unequal, the same reference is equal, and any other type is unequal. Everything
		// else is compared field by field.
		if (TypeUtil.referenceEquals(null, other))
			return false;
		if (TypeUtil.referenceEquals(this, other))
			return true;
		if (!(other instanceof TagEntry2))
			return false;

		return matches((TagEntry2)other);
	}

	/**
	 * Calls a.equals, so a must be non-null. A null b yields false.
	 */
	public static boolean areEqual(TagEntry2 a, TagEntry2 b) {
		return a.equals(b);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	/**
	 * target must be a TagEntry2, or the cast throws ClassCastException.
	 */
	@Override
	public void CloneTo(Object target) {
		copyTo((TagEntry2)target);
	}
}
