package com.aspose.slides.internal.embedding;

import com.aspose.slides.ILinkEmbedController;

/**
 * The link/embed controller used when the caller gives none: every object is embedded into
 * the output itself, so no external URL is ever handed out.
 */
public final class DefaultLinkEmbedController implements ILinkEmbedController {
    /** The one shared instance. */
    public static final DefaultLinkEmbedController INSTANCE = new DefaultLinkEmbedController();

    /** Storing location 1: embed the object. */
    private static final int EMBED = 1;

    private DefaultLinkEmbedController() {
    }

    /**
     * Always embeds.
     */
    public int getObjectStoringLocation(int id, byte[] entityData, String semanticName, String contentType,
            String recommendedExtension) {
        return EMBED;
    }

    /**
     * Embedded objects have no URL of their own, so there is none to give.
     */
    public String getUrl(int id, int referrer) {
        return null;
    }
}
