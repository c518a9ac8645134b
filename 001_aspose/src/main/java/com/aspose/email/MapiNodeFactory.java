/*
 * Creates a MapiNode from a type name string.
 */
package com.aspose.email;

interface MapiNodeFactory
{
	MapiNode createMapiNode(String type);
}
