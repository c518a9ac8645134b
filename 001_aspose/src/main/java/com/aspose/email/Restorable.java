/*
 * State checkpoint contract; MarkupWriter forwards these calls to its output when that output is
 * Restorable.
 */
package com.aspose.email;

interface Restorable
{
	boolean isResettable();

	void saveState();

	void restoreState();
}
