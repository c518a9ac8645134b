package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.MasterContainer;

/**
 * The text styles of a binary presentation as its master containers give them: the text master
 * style atoms of each master.
 */
public final class PptDocumentStyle {
    private final ParagraphStyleArray paragraphStyles = new ParagraphStyleArray();

    public PptDocumentStyle(List<MasterContainer> masters) {
        for (int i = 0; i < masters.size(); i++) {
            paragraphStyles.add(new ParagraphStyle(masters.get_Item(i).getTextMasterStyles()));
        }
    }

    /**
     * The text master styles of the masters, the main master's first.
     */
    public ParagraphStyleArray getParagraphStyles() {
        return paragraphStyles;
    }
}
