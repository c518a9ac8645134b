package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfstructurereaders.EmrTextReader;
import com.aspose.slides.internal.objects.RecordItem;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads one text output of a poly-text-out record: an EmrText structure, read as EmrTextReader
 * does, given as a RecordItem.
 */
public class RecordItemReader extends EmrTextReader {
    /**
     * @param recordStart stream position of the first byte of the record
     * @param wide true when the characters are 16-bit (UTF-16LE), false for 8-bit ANSI characters
     */
    public RecordItemReader(long recordStart, boolean wide) {
        super(recordStart, wide);
    }

    @Override
    public RecordItem read(BinaryReader reader) {
        return (RecordItem) super.read(reader);
    }

    @Override
    protected RecordItem create(PointL reference, long options, RectL rectangle, String text,
            int[] dx) {
        return new RecordItem(reference, options, rectangle, text, dx);
    }
}
