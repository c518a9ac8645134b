package com.aspose.slides.internal.encryption;

/**
 * The document's information list (DocInfoList, record type 0x07D0): a container of document-wide
 * records such as the document's program tags.
 */
public class DocInfoListContainer extends RecordNode {
    public DocInfoListContainer() {
        super(0x07D0, true);
    }

    /**
     * The document's program tags (type 0x1388), or null when the list has none.
     */
    public final TagsContainer getTagsContainer() {
        return (TagsContainer) findChild(0x1388);
    }

    /**
     * The document's VBA information (type 0x03FF), or null when the document has none.
     */
    public final VbaInfoContainer getVbaInfo() {
        return (VbaInfoContainer) findChild(0x03FF);
    }
}
