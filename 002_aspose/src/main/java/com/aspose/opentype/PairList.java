/*
 * Holds a list of PairRecord entries and returns them as a new array.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

class PairList {

    /**
     * The list passed in replaces the empty one created by the field initializer.
     */
    PairList(List<PairRecord> pairs) {
        this.pairs = pairs;
    }

    private List<PairRecord> pairs = new List<PairRecord>();

    public PairRecord[] getPairs() {
        return pairs.toArray(new PairRecord[0]);
    }
}
