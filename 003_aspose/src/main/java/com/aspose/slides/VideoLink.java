package com.aspose.slides;

import com.aspose.slides.internal.encryption.ExternalObjectContainer;

/**
 * Reading context for a shape that refers to an external object of the document (a movie, a
 * sound file, a CD track, embedded or linked audio): keeps the external object record the
 * shape's id resolved to, for the media frame loaders.
 */
class VideoLink extends DrawingWriteContext {
    private ExternalObjectContainer exObject;

    VideoLink(ContextLink link) {
        super(link);
    }

    /** Binds the external object record found for the shape. */
    final void attach(ExternalObjectContainer exObject) {
        this.exObject = exObject;
    }

    /** The external object record, or null when none was bound. */
    final ExternalObjectContainer getExObject() {
        return exObject;
    }
}
