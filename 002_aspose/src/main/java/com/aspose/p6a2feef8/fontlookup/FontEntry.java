package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.Collections.Generic.List;

/**
 * A font that may be embedded in the output, with the lookup keys it is registered under. A font
 * source marks it unresolved when a filter accepts one of its keys, so it is referenced and not
 * embedded.
 */
public class FontEntry
{
	private final List<LookupKey> keys;
	private boolean resolved = true;

	public FontEntry(List<LookupKey> keys)
	{
		this.keys = keys;
	}

	public List<LookupKey> getKeys()
	{
		return keys;
	}

	public boolean isResolved()
	{
		return resolved;
	}

	public void setResolved(boolean resolved)
	{
		this.resolved = resolved;
	}
}
