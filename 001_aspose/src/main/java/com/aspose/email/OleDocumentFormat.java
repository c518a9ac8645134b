package com.aspose.email;

/**
 * The document format an OleDocumentWriter serializes MAPI properties in, as getFormat reports it.
 */
interface OleDocumentFormat
{
}
