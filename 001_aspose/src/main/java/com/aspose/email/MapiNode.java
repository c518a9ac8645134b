/*
 * A MAPI node with an id and a parent that writes itself through a MapiWriter.
 */
package com.aspose.email;

interface MapiNode
{
	void write(MapiWriter writer, MapiProperties properties, MapiWriteContext options);

	long getId();

	MapiNode getParent();
}
