package com.aspose.slides.internal.delegates;

/**
 * The no-argument action that long-running readers call to let an interruption request stop them;
 * everything is {@link ActionDelegate}'s.
 */
public abstract class InterruptionCallback extends ActionDelegate {
}
