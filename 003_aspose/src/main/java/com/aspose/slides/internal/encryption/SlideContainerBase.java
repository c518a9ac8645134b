package com.aspose.slides.internal.encryption;

/**
 * Base of the containers that the persist directory holds for each slide: slides, main masters,
 * notes and handouts. Each keeps its drawing (the PPDrawing record) and may keep program tags.
 */
public abstract class SlideContainerBase extends RecordList {
    protected SlideContainerBase(int recordType) {
        super(recordType);
    }

    /**
     * The slide atom (type 0x03EF) of a slide or master, or null when the container has none.
     */
    public final SlideCommonAtom getSlideAtom() {
        return (SlideCommonAtom) findChild(0x03EF);
    }

    /**
     * The headers and footers of the slide or master, or null when it has none of its own.
     */
    public final HeadersFootersContainer getHeadersFooters() {
        return (HeadersFootersContainer) findChild(0x0FD9);
    }

    /**
     * The PPDrawing record (type 0x040C) holding the slide's drawing, or null when it has none.
     */
    public final RecordType1036 getDrawing() {
        Record record = findChild(0x040C);
        return record instanceof RecordType1036 ? (RecordType1036) record : null;
    }

    /**
     * The program tags of the slide (type 0x1388), which hold its extended data, or null.
     */
    public final RecordType5000Sub getDocumentStyle() {
        Record record = findChild(0x1388);
        return record instanceof RecordType5000Sub ? (RecordType5000Sub) record : null;
    }

    /**
     * The slide's own colour scheme (type 0x07F0), or null when it follows the master's scheme.
     */
    public final ColorSchemeAtom getStyleIndex() {
        Record record = findChild(0x07F0);
        return record instanceof ColorSchemeAtom ? (ColorSchemeAtom) record : null;
    }

    /**
     * The master text styles package kept for round trip (type 0x0423), or null when it has none.
     */
    public final RecordType1059 getPackage() {
        Record record = findChild(0x0423);
        return record instanceof RecordType1059 ? (RecordType1059) record : null;
    }

    /**
     * The theme package kept for round trip (type 0x040E), or null when it has none.
     */
    public final RecordType1038 getThemePackage() {
        Record record = findChild(0x040E);
        return record instanceof RecordType1038 ? (RecordType1038) record : null;
    }

    /**
     * The colour map kept for round trip (type 0x040F), or null when it has none.
     */
    public final RecordType1039 getClrMapPart() {
        Record record = findChild(0x040F);
        return record instanceof RecordType1039 ? (RecordType1039) record : null;
    }

    /**
     * Stores a round-trip package record (master text styles, theme or layout), replacing a
     * child of the same type and instance; otherwise it is added at the end.
     */
    public final void setPackage(RecordNode record) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child.getHeader().getType() == record.getHeader().getType()
                    && child.getHeader().getInstance() == record.getHeader().getInstance()) {
                record.setParent(this);
                getChildren().set_Item(i, record);
                return;
            }
        }
        addRecord(record);
    }
}
