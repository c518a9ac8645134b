package com.aspose.slides;

/**
 * Base of the contexts that carry the state of reading a presentation from its binary records.
 */
abstract class ContextBase {
}
