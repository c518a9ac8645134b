package com.aspose.slides.internal.encryption;

/**
 * A movie container (record type 0x1006) that holds its media part.
 */
public class MasterAtom extends RecordList {
    public MasterAtom() {
        super(0x1006);
    }

    /**
     * The media part of this container, or null when it has none.
     */
    public final PageContent getPageContent() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof PageContent) {
                return (PageContent) getChildren().get_Item(i);
            }
        }
        return null;
    }
}
