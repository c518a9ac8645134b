/*
 * Receives events as an integer type together with an arbitrary payload object.
 */
package com.aspose.email;

interface EventSink
{
	void onEvent(int eventType, Object eventData);
}
