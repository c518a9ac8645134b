package com.aspose.slides.ms.System;

import com.aspose.slides.ms.diagnostics.Debug;

/**
 * The debug output and assertions (Debug.WriteLine ...) under the name some font code uses; every
 * member is the one of {@link Debug}.
 */
public class DebugTrace extends Debug {

    protected DebugTrace() {
    }
}
