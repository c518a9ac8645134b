package com.aspose.slides;

/**
 * Common base of the plain holders that carry the parsed settings of a document part between its
 * reader and its writer. It adds no state of its own.
 */
abstract class SerializationContextBase
{
}
