/*
 * Tracks a settable long offset and reports an int size.
 */
package com.aspose.email;

interface PositionTracker
{
	long getOffset();

	void setOffset(long value);

	int getSize();
}
