/*
 * Hashable key that pairs the StreamDigest state with a Dimension2 value; two keys are equal only
 * when the base contentEquals holds and the dimensions are equal.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class IdKey extends StreamDigest
{
	private Dimension2 key = new Dimension2();

	public boolean isEqualTo(IdKey key) {
		if (TypeUtil.referenceEquals(null, key))
			return false;
		if (TypeUtil.referenceEquals(this, key))
			return true;
		return super.contentEquals(key) && key.key.equals(this.key.copy());
	}

	public boolean equals(Object obj) {
		if (TypeUtil.referenceEquals(null, obj))
			return false;
		if (TypeUtil.referenceEquals(this, obj))
			return true;
		return isEqualTo(TypeConverter.asType(obj, IdKey.class));
	}

	public int hashCode() {
		{
			// Multiplies the base hash by 397 and mixes in the dimension's hash, covering the same
			// two parts that isEqualTo compares.
			return (super.hashCode() * 397) ^ key.hashCode();
		}
	}

	public static boolean isEqual(IdKey left, IdKey right) {
		return TypeUtil.areEqual(left, right);
	}

	public static boolean isNotEqual(IdKey left, IdKey right) {
		return !TypeUtil.areEqual(left, right);
	}

	public IdKey(Dimension2 key, FontSource fs)
	{
		super(fs);
		// Writes the argument into this key's own Dimension2 through copyTo rather than keeping
		// the caller's reference.
		key.copyTo(this.key);
	}
}
