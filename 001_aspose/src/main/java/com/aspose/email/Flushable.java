/*
 * Declares a single no-argument flush operation for output targets.
 */
package com.aspose.email;

interface Flushable
{
	void flush();
}
