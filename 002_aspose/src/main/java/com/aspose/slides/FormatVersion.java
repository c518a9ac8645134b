package com.aspose.slides;

/**
 * The version record an axis format keeps beside its fill, line and effect formats; created with
 * the format.
 */
class FormatVersion {
}
