package com.aspose.slides.internal.encryption;

/**
 * A media player container (record type 0x1007) that holds its media part.
 */
public class LayoutAtom extends RecordList {
    public LayoutAtom(int recInstance) {
        super(0x1007);
        getHeader().setRecInstance(recInstance);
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
