/*
 * Maps an int index to another int, with a FontLookup as context.
 */
package com.aspose.p6a2feef8.fontlookup;

public interface IndexMapper {

	int mapIndex(int i, FontLookup fl);
}
