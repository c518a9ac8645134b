package com.aspose.slides.gradientfill;

import com.aspose.slides.exceptions.IndexOutOfRangeException;

import java.util.HashMap;

/**
 * A fixed table of names for consecutive integer values, as used for enumerations written by name
 * in markup. The first name stands for the first value (0 unless given), the next for the value
 * after it, and so on; names are matched exactly (ordinal, case sensitive).
 */
public class NameArray {
	private final int firstValue;
	private final String[] names;
	private final HashMap<String, Integer> values;

	public NameArray(String[] names) {
		this(0, names);
	}

	public NameArray(int firstValue, String[] names) {
		this.firstValue = firstValue;
		this.names = names;
		this.values = new HashMap<String, Integer>(names.length * 2);
		for (int i = 0; i < names.length; i++) {
			// A repeated name keeps the value of its first position.
			if (!this.values.containsKey(names[i])) {
				this.values.put(names[i], firstValue + i);
			}
		}
	}

	/**
	 * The value of name, or -1 when the table does not hold it (null included).
	 */
	public int indexOf(String name) {
		if (name == null) {
			return -1;
		}
		Integer value = this.values.get(name);
		return value == null ? -1 : value;
	}

	public boolean contains(String name) {
		return name != null && this.values.containsKey(name);
	}

	/**
	 * The name of value; a value outside getMinValue..getMaxValue throws IndexOutOfRangeException.
	 */
	public String getName(int value) {
		int position = value - this.firstValue;
		if (position < 0 || position >= this.names.length) {
			throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
		}
		return this.names[position];
	}

	public int getMinValue() {
		return this.firstValue;
	}

	public int getMaxValue() {
		return this.firstValue + this.names.length - 1;
	}
}
