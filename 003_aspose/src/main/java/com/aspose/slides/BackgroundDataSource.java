package com.aspose.slides;

/**
 * Marks effective (resolved) formatting data that can be copied from another object of the same
 * kind: each implementation's copyFrom (or copyState, assignFrom) takes a BackgroundDataSource and
 * casts it to its own type.
 */
interface BackgroundDataSource
{
}
