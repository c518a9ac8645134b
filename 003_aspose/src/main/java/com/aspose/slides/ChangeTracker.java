package com.aspose.slides;

/**
 * Holds the custom data (tags) registered for a slide background, which its snapshots share and
 * the writer stores with the background's shape properties.
 */
class ChangeTracker {
    private CustomData customData;

    /**
     * Makes the given custom data the one this tracker holds; a later call replaces it.
     */
    final void register(CustomData data) {
        customData = data;
    }

    /**
     * The registered custom data, or null when none was registered.
     */
    final ICustomData getCustomData() {
        return customData;
    }
}
