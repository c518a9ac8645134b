/*
 * Unpacks the objects stored in an object stream. The constructor takes the stream's decoded data
 * as input. parse reads the count from ComponentCount and the base offset from First, then reads
 * that many pairs of object number and offset from the start of the data. It then seeks to First
 * plus each offset and parses one object there. readEntries runs parse and puts each object into
 * the document's table under its id, so references elsewhere in the file reach it. References
 * inside the packed objects resolve against the document's entries as they stand when parse
 * starts.
 */
package com.aspose.slides.internal.pdfparser;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfDocument;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.cos.PdfObjectId;

/**
 * Reads the objects packed in an object stream (Type ObjStm): N pairs of object number and
 * offset, then the objects themselves from the First byte on.
 */
public class ObjectStreamParser extends PdfParserBase {
    private final PdfFilteredStream objectStream;
    private final List<PdfObjectEntry> objects = new List<PdfObjectEntry>();

    public ObjectStreamParser(PdfFilteredStream objectStream, PdfDocument document) {
        // The base class reads the decoded bytes into memory, so offsets below count from the
        // start of the unpacked data, not from the file.
        super(objectStream.getDecodedStream());
        this.objectStream = objectStream;
        setDocument(document);
    }

    /**
     * The objects read by parse, each as an entry holding its number and object.
     */
    public final List<PdfObjectEntry> getObjects() {
        return objects;
    }

    public final void parse() {
        int count = objectStream.getInt(PdfName.ComponentCount, 0);
        int first = objectStream.getInt(PdfName.First, 0);
        // Built from the document's current entries, so a reference such as "12 0 R" inside a
        // packed object becomes the same entry the rest of the file uses.
        ParserContext context = new ParserContext(getInput(), PdfFileParser.referenceTable(getDocument()));
        PdfObjectParser parser = new PdfObjectParser(context);
        long[] numbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            // nextObject gives null for a keyword or the end, so a header that runs short or holds
            // a non-number fails here rather than being skipped.
            numbers[i] = ((CosNumber) PdfFileParser.nextObject(parser)).intValue();
            offsets[i] = ((CosNumber) PdfFileParser.nextObject(parser)).intValue();
        }
        for (int i = 0; i < count; i++) {
            // Offsets count from First: with First 40 and an offset of 15, the object is parsed
            // from byte 55.
            getInput().seek(first + offsets[i]);
            CosObject obj = PdfFileParser.nextObject(parser);
            // Objects in an object stream always have generation 0, so no generation is stored in
            // the header.
            PdfObjectEntry entry = new PdfObjectEntry((int) numbers[i], 0);
            entry.setObject(obj);
            objects.addItem(entry);
        }
    }

    @Override
    public PdfDocument readEntries() {
        parse();
        for (PdfObjectEntry entry : objects) {
            // getOrCreateEntry reuses an entry that references already point at, so setting its
            // object makes those references resolve.
            getDocument().getOrCreateEntry(new PdfObjectId(entry)).setObject(entry.getObject());
        }
        return getDocument();
    }
}
