package com.aspose.opentype;

/**
 * Reports readiness and closure, and is told of each path opened or closed.
 */
interface FontListener {
    boolean isReady();
    boolean isClosed();
    void onOpen(String path);
    void onClose(String path);
}
