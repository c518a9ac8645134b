package com.aspose.slides;

/**
 * One key/value entry of a PathSegmentTable: the key, kept as an unsigned 32-bit value in a
 * long, and its value. It behaves as a value: the table stores copies.
 */
class ValuePair
{
	long first;
	long second;

	/**
	 * A new pair with the same key and value.
	 */
	final ValuePair copy()
	{
		ValuePair result = new ValuePair();
		result.first = first;
		result.second = second;
		return result;
	}
}
