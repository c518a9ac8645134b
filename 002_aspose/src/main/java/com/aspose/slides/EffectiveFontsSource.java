package com.aspose.slides;

/**
 * Marks effective (resolved) formatting data under the name the 002 effective-data classes use;
 * it is the same marker as BackgroundDataSource.
 */
interface EffectiveFontsSource extends BackgroundDataSource
{
}
