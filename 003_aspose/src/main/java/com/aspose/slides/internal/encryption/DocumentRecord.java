package com.aspose.slides.internal.encryption;

/**
 * The document container (record type 0x03E8): the first persist object of the document stream,
 * holding the document atom, the external object list, the environment, the drawing group, the
 * slide, master and notes lists and the other document-wide records.
 */
public class DocumentRecord extends RecordList {
    public DocumentRecord() {
        getHeader().setRecordType(1000);
    }

    /**
     * The document atom, or null when the container has none.
     */
    public DocumentAtom getDocumentAtom() {
        return (DocumentAtom) getChildByType(0x03E9);
    }

    /**
     * The sound collection container, or null when the document has no sounds.
     */
    public FormatOptionTable getFormatOptionTable() {
        return (FormatOptionTable) getChildByType(0x07E4);
    }

    /**
     * The environment (document text info) container, or null when the container has none.
     */
    public EnvironmentContainer getEnvironment() {
        return (EnvironmentContainer) getChildByType(0x03F2);
    }

    /**
     * The headers and footers of the slides (the container with instance 3), or null.
     */
    public HeadersFootersContainer getSlideHeadersFooters() {
        return findHeadersFooters(3);
    }

    /**
     * The headers and footers of the notes pages (the container with instance 4), or null.
     */
    public HeadersFootersContainer getNotesHeadersFooters() {
        return findHeadersFooters(4);
    }

    /**
     * The list of the slides (the slide list container with instance 0), or null.
     */
    public SlideListRecord getSlideList() {
        return findSlideList(0);
    }

    /**
     * The list of the main masters (the slide list container with instance 1), or null.
     */
    public SlideListRecord getMasterList() {
        return findSlideList(1);
    }

    /**
     * The list of the notes pages (the slide list container with instance 2), or null.
     */
    public SlideListRecord getNotesList() {
        return findSlideList(2);
    }

    private SlideListRecord findSlideList(int instance) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof SlideListRecord && child.getHeader().getInstance() == instance) {
                return (SlideListRecord) child;
            }
        }
        return null;
    }

    private HeadersFootersContainer findHeadersFooters(int instance) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof HeadersFootersContainer && child.getHeader().getInstance() == instance) {
                return (HeadersFootersContainer) child;
            }
        }
        return null;
    }

    /**
     * The document's list of external objects (type 0x0409: hyperlinks, OLE objects, media), or
     * null when the document has none.
     */
    public DocumentContainer getExObjectList() {
        return (DocumentContainer) getChildByType(0x0409);
    }

    /**
     * The document's list of external objects; a document without one gets a new list, with its
     * atom seeding identifiers from 1, right after the document atom.
     */
    public DocumentContainer getOrCreateExObjectList() {
        DocumentContainer list = getExObjectList();
        if (list != null) {
            return list;
        }
        list = new DocumentContainer();
        DocumentInfo atom = new DocumentInfo();
        atom.setObjectIdSeed(1);
        list.addRecord(atom);
        Record documentAtom = getChildByType(0x03E9);
        list.setParent(this);
        getChildren().insertItem(documentAtom != null ? getChildren().indexOf(documentAtom) + 1 : 0, list);
        return list;
    }

    /**
     * The document's information list (type 0x07D0), or null when the document has none.
     */
    public DocInfoListContainer getDocumentInfoList() {
        return (DocInfoListContainer) getChildByType(0x07D0);
    }

    /**
     * Puts the given information list in place of the document's current one; a document without
     * one gets it before the slides' headers and footers, which follow it in the container, else
     * before its end atom (type 0x03EA), or last when it has neither.
     */
    public void setDocInfoList(DocInfoListContainer value) {
        Record current = getChildByType(0x07D0);
        value.setParent(this);
        if (current != null) {
            getChildren().set_Item(getChildren().indexOf(current), value);
            return;
        }
        Record end = getSlideHeadersFooters() != null ? getSlideHeadersFooters() : getChildByType(0x03EA);
        if (end != null) {
            getChildren().insertItem(getChildren().indexOf(end), value);
        } else {
            getChildren().addItem(value);
        }
    }

    /**
     * The document's drawing group (type 0x040B), or null when the document has none.
     */
    public PptDrawingGroup getDrawingGroup() {
        return (PptDrawingGroup) getChildByType(0x040B);
    }

    /**
     * The entries of the slide lists whose slide persist atom has the given slide identifier, each
     * gathered with the records after its atom; empty when no list has such an entry.
     */
    public com.aspose.slides.Collections.Generic.List<PropertySetContainer> getGroupsById(long slideId) {
        com.aspose.slides.Collections.Generic.List<PropertySetContainer> groups =
            new com.aspose.slides.Collections.Generic.List<PropertySetContainer>();
        for (int i = 0; i < getChildren().size(); i++) {
            if (!(getChildren().get_Item(i) instanceof SlideListRecord)) {
                continue;
            }
            PropertySetContainer group = null;
            SlideListRecord list = (SlideListRecord) getChildren().get_Item(i);
            for (int j = 0; j < list.getChildren().size(); j++) {
                Record child = list.getChildren().get_Item(j);
                if (child instanceof SlidePersistAtom) {
                    group = ((SlidePersistAtom) child).getSlideId() == slideId
                        ? new PropertySetContainer((SlidePersistAtom) child) : null;
                    if (group != null) {
                        groups.addItem(group);
                    }
                } else if (group != null) {
                    group.getChildren().addItem(child);
                }
            }
        }
        return groups;
    }

    /**
     * The drawing group atom of the document's drawing group, or null when the document has no
     * drawing group or the group has no atom.
     */
    public DrawingGroupAtom getDrawingGroupData() {
        PptDrawingGroup drawingGroup = getDrawingGroup();
        if (drawingGroup == null || drawingGroup.getContainer() == null) {
            return null;
        }
        return drawingGroup.getContainer().getDrawingGroupAtom();
    }

    /**
     * The custom table styles (type 0x0428), an OPC package kept for the round trip, or null when
     * the document has none.
     */
    public RecordType1064 getEmbeddedPackageRecord() {
        return (RecordType1064) getChildByType(0x0428);
    }
}
