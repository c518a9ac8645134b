package com.aspose.slides;

import com.aspose.slides.internal.encryption.ExternalOleStorage;
import com.aspose.slides.internal.encryption.RecordList;

/**
 * Reading context for a shape that refers to an OLE container of the document (an embedded or
 * linked object, or an ActiveX control): keeps the container record the shape's id resolved to
 * and the storage that holds the object's data.
 */
class ExternalObjectShape extends DrawingWriteContext {
    private RecordList record;
    private ExternalOleStorage storage;

    ExternalObjectShape(ContextLink link) {
        super(link);
    }

    /** Binds the OLE container record and its storage found for the shape. */
    final void process(RecordList record, ExternalOleStorage storage) {
        this.record = record;
        this.storage = storage;
    }

    /** The OLE container record, or null when none was bound. */
    final RecordList getRecord() {
        return record;
    }

    /** The storage of the object's data, or null when none was bound. */
    final ExternalOleStorage getStorage() {
        return storage;
    }
}
