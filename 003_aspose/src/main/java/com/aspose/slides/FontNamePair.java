/*
 * Immutable record of a font's text measurer, with the font name asked for and the name actually
 * used.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.System.StringExtensions;

class FontNamePair {
    private final TextMeasurer descriptor;

    private final String sourceName;
    private final String targetName;

    public FontNamePair(TextMeasurer descriptor, String source, String target) {
        this.descriptor = descriptor;
        this.sourceName = source;
        this.targetName = target;
    }

    public final TextMeasurer getDescriptor() {
        return descriptor;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final String getTargetName() {
        return targetName;
    }

    /**
     * Falls back to the source name only when no target name is set.
     */
    public final String getDisplayName() {
        return getTargetName() == null ? getSourceName() : getTargetName();
    }

    @Override
    public String toString() {
        // Equal names print once; otherwise both are joined, so source A and target B print as "A
        // => B".
        if (StringExtensions.isEqual(getSourceName(), getTargetName())) {
            return getSourceName();
        } else {
            return StringExtensions.format("{0} => {1}", getSourceName(), getTargetName());
        }
    }
}
