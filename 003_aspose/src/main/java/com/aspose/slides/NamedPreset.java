package com.aspose.slides;

/**
 * An ODF animation preset name (presentation:preset-id) with the preset id it stands for in the
 * PresentationML timing (the p:cTn presetID).
 */
class NamedPreset {
    private final String name;
    private final long id;

    NamedPreset(String name, long id) {
        this.name = name;
        this.id = id;
    }

    /**
     * The ODF preset name.
     */
    final String getName() {
        return name;
    }

    /**
     * The PresentationML preset id of this preset.
     */
    final long getId() {
        return id;
    }
}
