/*
 * Exposes a settable integer position alongside a read-only length.
 */
package com.aspose.email;

interface IntCounter
{
	int getPosition();

	void setPosition(int value);

	int getLength();
}
