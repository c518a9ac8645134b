package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.packaging2.RelationshipTypes;

/**
 * Named kinds of relationship a slide falls back to when an element names no part of its own.
 */
public final class DefaultParts {
    /**
     * The media relationship whose target is "NULL": what an audio target without sound data
     * points at (the audio frame writer registers it for a frame with no embedded or linked audio).
     */
    public static final DefaultParts FALLBACK = new DefaultParts(RelationshipTypes.MEDIA.getUri());

    private final String name;

    private DefaultParts(String name) {
        this.name = name;
    }

    /**
     * The relationship type URI.
     */
    public final String getName() {
        return name;
    }
}
