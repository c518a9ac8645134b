package com.aspose.slides;

/**
 * Common base of the plain data holders that keep values read from a document so they can be
 * written back unchanged (adjustments, effective data, axis and author settings).
 */
abstract class AdjustmentBase
{
}
