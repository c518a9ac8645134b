/*
 * Tests whether a string matches the pattern at a given index.
 */
package com.aspose.email;

interface StringMatcher
{
	boolean matchesAt(String value, int index);
}
