package com.aspose.email;

/**
 * Options an OleDocumentWriter serializes MAPI properties with.
 */
interface MapiOptions
{
}
