package com.aspose.slides.internal.openxml;

/**
 * The little-endian integer helpers of {@link BinaryConverter} under the name the property
 * variant and compound file readers use.
 */
public final class ResultInfo extends BinaryConverter {

    private ResultInfo() {
    }
}
