/*
 * Pairs a ParagraphOwner with a TextMasterStyleAtom that the constructor builds and initialises
 * with levels from the index.
 */
package com.aspose.slides;

import com.aspose.slides.records.TextMasterStyleAtom;
import com.aspose.slides.records.TextMasterStyleLevel;

final class StyleHolder {
    private int index;
    private ParagraphOwner owner;
    private TextMasterStyleAtom container;

    StyleHolder(int index, ParagraphOwner owner) {
        this.owner = owner;
        this.index = index;
        container = new TextMasterStyleAtom();
        container.initLevels(this.index, false);


        // The size check keeps get_Item(0) from running on an empty level list; only the first
        // level's properties type is set to 0.
        if (container.getLevels().size() > 0) {
            container.getLevels().get_Item(0).getProperties().setType((byte) 0);
        }

    }

    ParagraphOwner getOwner() {
        return owner;
    }

    TextMasterStyleAtom getContainer() {
        return container;
    }
}
