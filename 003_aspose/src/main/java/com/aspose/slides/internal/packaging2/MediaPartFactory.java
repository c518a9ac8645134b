package com.aspose.slides.internal.packaging2;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * Gives the media content type a new audio, video or image part is created with, from the media
 * type of its data.
 */
public final class MediaPartFactory {
    private MediaPartFactory() {
    }

    /**
     * The registered media content type for the media type; for one that is not registered as
     * media, the unknown audio, video or image type by its top-level type (image when it is
     * neither audio nor video).
     */
    public static MediaPart fromContentType(String contentType) {
        if (contentType != null) {
            ContentType registered = ContentTypeRegistry.getHandler(contentType);
            if (registered instanceof MediaPart) {
                return (MediaPart) registered;
            }
            if (StringExtensions.startsWith(contentType, "audio/")) {
                return new UnknownAudioContentType();
            }
            if (StringExtensions.startsWith(contentType, "video/")) {
                return new UnknownVideoContentType();
            }
        }
        return new UnknownImageContentType();
    }
}
