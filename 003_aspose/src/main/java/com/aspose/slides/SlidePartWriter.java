package com.aspose.slides;

import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordList;

/**
 * Writes the records of one slide being saved to a binary presentation into the slide's
 * container, and keeps what the slide writers share while the slide is written: the slide whose
 * layout the slide follows and whether the slide's own content is being written.
 */
class SlidePartWriter {
    private final ColorMapOwner owner;
    private BaseSlide layoutSource;
    private boolean writingSlide;

    SlidePartWriter(ColorMapOwner owner) {
        this.owner = owner;
    }

    final void setLayoutSource(BaseSlide value) {
        layoutSource = value;
    }

    final void setWritingSlide(boolean value) {
        writingSlide = value;
    }

    /**
     * Puts the record into the slide's container. A record already there stays where it is; a
     * record of the same type is replaced in place; otherwise the record is appended, or put first
     * when append is false (the atoms that open a container).
     */
    final void writeRecord(Record record, boolean append) {
        RecordList container = owner.getImportState();
        if (container.getChildren().indexOf(record) >= 0) {
            return;
        }
        Record existing = container.findChild(record.getHeader().getType());
        record.setParent(container);
        if (existing != null) {
            container.getChildren().set_Item(container.getChildren().indexOf(existing), record);
        } else if (append) {
            container.getChildren().addItem(record);
        } else {
            container.getChildren().insertItem(0, record);
        }
    }
}
