/*
 * An unchanging pair of a glyph ID and an AnchorTable; PairSetTable builds one per record, and
 * getCoverage returns the AnchorTable.
 */
package com.aspose.opentype;

class PairRecord2 {
    private int glyphId;
    private AnchorTable coverage;

    PairRecord2(int glyphId, AnchorTable coverage) {
        this.glyphId = glyphId;
        this.coverage = coverage;
    }

    public int getGlyphId() {
        return glyphId;
    }

    public AnchorTable getCoverage() {
        return coverage;
    }
}
