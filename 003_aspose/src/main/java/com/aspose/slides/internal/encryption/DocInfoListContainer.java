package com.aspose.slides.internal.encryption;

/**
 * The document's information list (DocInfoList, record type 0x07D0): a container of document-wide
 * records such as the document's program tags.
 */
public class DocInfoListContainer extends RecordNode {
    /**
     * Whether the list is being built for writing (it was given its default children): then the
     * program tags and VBA information its writer asks for are made when the list has none.
     */
    private boolean building;

    public DocInfoListContainer() {
        super(0x07D0, true);
    }

    /**
     * The document's program tags (type 0x1388); when the list has none, a new empty container
     * on a list being built, else null.
     */
    public final TagsContainer getTagsContainer() {
        TagsContainer tags = (TagsContainer) findChild(0x1388);
        if (tags == null && building) {
            tags = new TagsContainer();
            tags.building = true;
            addRecord(tags);
        }
        return tags;
    }

    /**
     * The document's VBA information (type 0x03FF); when the document has none, a new container
     * with its atom on a list being built, else null.
     */
    public final VbaInfoContainer getVbaInfo() {
        VbaInfoContainer vbaInfo = (VbaInfoContainer) findChild(0x03FF);
        if (vbaInfo == null && building) {
            vbaInfo = new VbaInfoContainer();
            vbaInfo.addRecord(new VbaInfoAtom());
            addRecord(vbaInfo);
        }
        return vbaInfo;
    }

    /**
     * The normal view settings (type 0x0414), or null when the list has none.
     */
    public final NormalViewInfo getNormalViewInfo() {
        return (NormalViewInfo) findChild(0x0414);
    }

    /**
     * The slide view settings (type 0x03FA, instance 0), or null when the list has none.
     */
    public final SlideViewInfo getSlideViewInfo() {
        return findViewInfo(0);
    }

    /**
     * The notes view settings (type 0x03FA, instance 1), or null when the list has none.
     */
    public final SlideViewInfo getNotesViewInfo() {
        return findViewInfo(1);
    }

    private SlideViewInfo findViewInfo(int instance) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof SlideViewInfo && child.getHeader().getInstance() == instance) {
                return (SlideViewInfo) child;
            }
        }
        return null;
    }

    /**
     * Adds the view settings a new document list starts with: the normal view settings and the
     * slide and notes view settings (instances 0 and 1), each with its view atom; from then on
     * the list is being built.
     */
    public final void createDefaultChildren() {
        building = true;
        NormalViewInfo normalView = new NormalViewInfo();
        normalView.addRecord(new RecordType1045());
        addRecord(normalView);

        SlideViewInfo slideView = new SlideViewInfo();
        slideView.addRecord(new RecordType1022());
        addRecord(slideView);

        SlideViewInfo notesView = new SlideViewInfo();
        notesView.getHeader().setInstance((short) 1);
        notesView.addRecord(new RecordType1022());
        addRecord(notesView);
    }
}
