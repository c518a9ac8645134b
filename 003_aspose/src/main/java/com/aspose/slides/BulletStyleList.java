package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

/**
 * The entry of a bullet in a list of bullet styles: the key (index) of the style the bullet was
 * taken from, or no key for a bullet defined on its own. Two bullets with different keys are
 * different bullets even when their characters match.
 */
final class BulletStyleList
{
	private Nullable<Integer> key = new Nullable<Integer>();

	/**
	 * The key of the style, or an empty value when the bullet is not from a style list.
	 */
	Nullable<Integer> getKey()
	{
		return this.key;
	}

	void setKey(Nullable<Integer> value)
	{
		this.key = value == null ? new Nullable<Integer>() : value;
	}
}
