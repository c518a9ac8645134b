package com.aspose.slides;

/**
 * Marks effective-data objects, which track their own changes; TrackedValue refuses to wrap them.
 */
interface EffectiveDataMarker {
}
