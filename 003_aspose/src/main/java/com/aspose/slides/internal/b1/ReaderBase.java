package com.aspose.slides.internal.b1;

import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Base of the readers that fill in the body of one EMF+ record: a reader takes the generic record
 * read so far in data[0], reads the record's data from the stream and puts the typed record back
 * into data[0].
 */
public abstract class ReaderBase {

    /**
     * Reads the data of the record in data[0] and replaces it with the typed record; returns
     * whether the record was read.
     */
    public abstract boolean read(RecordBase[] data, SeekableStream ser);
}
