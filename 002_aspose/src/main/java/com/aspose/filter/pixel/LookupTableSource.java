package com.aspose.filter.pixel;

/**
 * Source of a byte lookup table.
 */
public interface LookupTableSource
{
	/**
	 * IdentityLookup returns a shared array; GammaLookup rebuilds its table on every call.
	 */
	byte[] getTable();
}
