package com.aspose.slides;

/**
 * Effective formatting data that other effective data is derived from: its version changes
 * whenever its resolved values change, so derived data can tell when to recompute.
 */
interface FormatDataSource
{
    /**
     * The effective version (a 32-bit counter kept in a long).
     */
    long getVersion();
}
