/*
 * Serializes MAPI properties to bytes under a named OLE document format.
 */
package com.aspose.email;

interface OleDocumentWriter
{
	OleDocumentFormat getFormat();

	String getName();

	byte[] serialize(MapiProperties properties, MapiOptions options, MapiWriteContext context);
}
