package com.aspose.slides.internal.openxml;

/**
 * An attribute met by the markup-compatibility pass: its prefix, local name and value, and the
 * positions where its text starts and ends in the rewritten part.
 */
final class AttributeEntry
{
	final String prefix;
	final String localName;
	final String value;
	final int start;
	final int end;

	AttributeEntry(String prefix, String localName, String value, int start, int end)
	{
		this.prefix = prefix;
		this.localName = localName;
		this.value = value;
		this.start = start;
		this.end = end;
	}
}
