package com.aspose.slides;

/**
 * A font the fallback rules can name: its family name and the 10 panose bytes of its face (all
 * zero when the face is not installed or has no panose). One instance stands for one name within
 * a FontRuleSource, so candidates are compared by reference.
 */
class FontCandidate2 {
    private final String name;
    private final byte[] panoseBytes;
    private final Panose panose;

    FontCandidate2(String name, byte[] panose) {
        this.name = name;
        this.panoseBytes = panose != null && panose.length == 10 ? panose : new byte[10];
        this.panose = new Panose(panoseBytes);
    }

    final String getName() {
        return name;
    }

    final Panose getPanose() {
        return panose;
    }

    final byte[] getPanoseBytes() {
        return panoseBytes;
    }

    @Override
    public String toString() {
        return name;
    }
}
