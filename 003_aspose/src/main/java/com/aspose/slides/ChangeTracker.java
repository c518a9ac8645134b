package com.aspose.slides;

/**
 * Holds the custom data (tags) registered for a slide background, which its snapshots share and
 * the writer stores with the background's shape properties. Two backgrounds count as coming from
 * the same source when their tags are the same.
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

    /**
     * A key naming the tracked source: the tag names and values in order, each as name=value
     * followed by a line break; empty when no custom data or no tags are held.
     */
    final String getSourceKey() {
        StringBuilder key = new StringBuilder();
        if (customData != null) {
            TagCollection tags = customData.getTags();
            String[] names = tags.getNamesOfTags();
            for (String name : names) {
                key.append(name).append('=').append(tags.get_Item(name)).append('\n');
            }
        }
        return key.toString();
    }
}
