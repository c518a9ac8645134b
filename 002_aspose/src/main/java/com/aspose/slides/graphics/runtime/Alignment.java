package com.aspose.slides.graphics.runtime;

/**
 * Where text sits inside its box along one direction: at the start edge, centred, or at the end
 * edge.
 */
public enum Alignment {
    START,
    CENTER,
    END
}
