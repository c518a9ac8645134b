package com.aspose.slides;

/**
 * An ODF animation preset subtype name (presentation:preset-sub-type) with the preset subtype id
 * it stands for in the PresentationML timing (the p:cTn presetSubtype).
 */
class IndexedPreset {
    private final String name;
    private final long id;

    IndexedPreset(String name, long id) {
        this.name = name;
        this.id = id;
    }

    /**
     * The ODF subtype name.
     */
    final String getName() {
        return name;
    }

    /**
     * The PresentationML preset subtype id of this subtype.
     */
    final long getId() {
        return id;
    }
}
