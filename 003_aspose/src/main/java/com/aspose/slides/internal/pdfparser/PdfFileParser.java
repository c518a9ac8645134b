/*
 * Loads a PDF file into a PdfDocument. readEntries finds the %PDF- header and the last startxref,
 * then walks the cross-reference sections from newest to oldest through Prev (and XRefStm in
 * hybrid files), merging their offsets so the newest section wins for each id. It then creates an
 * entry for every listed id, parses each object at its offset with a parser that points references
 * at those entries, and rewires the trailer the same way. Stream data is cut by Length when Length
 * is confirmed by an endstream keyword, otherwise by searching for endstream. Objects inside
 * object streams are left for the document to resolve at the end.
 */
package com.aspose.slides.internal.pdfparser;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfDocument;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.cos.PdfObjectId;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfio.XmlSource;

/**
 * Reads a whole PDF file into a PdfDocument: the header, the cross-reference sections (tables
 * and xref streams, following Prev), then every object they list, streams included, and the
 * objects packed in object streams.
 */
public class PdfFileParser extends PdfParserBase {
    /**
     * Offsets by id, merged across all sections; an id keeps the offset from the first section
     * that lists it, which is the newest.
     */
    private final Dictionary<PdfObjectId, Long> offsets = new Dictionary<PdfObjectId, Long>();
    private Dictionary<PdfObjectId, PdfObjectEntry> references;
    /**
     * Replaced for each xref section and then for the object pass; readIndirectObject always uses
     * the current one.
     */
    private PdfObjectParser parser;

    public PdfFileParser(SeekableStream stream) {
        super(stream);
        setDocument(new PdfDocument());
    }

    /**
     * The entries of the document's object table by id, for the references a parser makes to
     * point at.
     */
    static Dictionary<PdfObjectId, PdfObjectEntry> referenceTable(PdfDocument document) {
        // Maps each entry's id to the entry itself, so every parsed reference to an id becomes the
        // same shared entry.
        Dictionary<PdfObjectId, PdfObjectEntry> table = new Dictionary<PdfObjectId, PdfObjectEntry>();
        for (CosObject obj : document.getAllEntries()) {
            PdfObjectEntry entry = (PdfObjectEntry) obj;
            table.set_Item(entry.getId(), entry);
        }
        return table;
    }

    /**
     * The next object of the parser; operators (keywords) and the end give null.
     */
    static CosObject nextObject(PdfObjectParser parser) {
        if (!parser.hasNext()) {
            return null;
        }
        Object obj = parser.next();
        // Keywords come back from the parser as non-COS values, so they are turned into null here.
        return obj instanceof CosObject ? (CosObject) obj : null;
    }

    /**
     * Throws IOException when the data is not a PDF file (no %PDF- header) or has no
     * cross-reference data to find its objects by.
     */
    @Override
    public PdfDocument readEntries() {
        XmlSource input = getInput();
        long headerAt = input.indexOf("%PDF-");
        // The header must start within the first 1024 bytes; leading junk beyond that is rejected.
        if (headerAt < 0 || headerAt > 1024) {
            throw new IOException("The PDF header is not found: the data is not a PDF file");
        }
        input.seek(headerAt);
        getDocument().parseHeader(input.readLine());

        // The last startxref belongs to the latest incremental update, whose section is read
        // first.
        long startxref = input.lastIndexOf("startxref");
        if (startxref < 0) {
            throw new IOException("startxref is not found: the PDF file is damaged");
        }
        input.seek(startxref + "startxref".length());
        // A startxref not followed by digits throws NumberFormatException.
        long xrefAt = Long.parseLong(input.readWord());

        CosDictionary firstTrailer = null;
        java.util.HashSet<Long> seen = new java.util.HashSet<Long>();
        // seen stops the walk when a Prev points back at a section already read, so a looping
        // chain ends instead of running forever.
        while (xrefAt >= 0 && seen.add(xrefAt)) {
            CosDictionary trailer = readXrefSection(xrefAt);
            if (firstTrailer == null) {
                firstTrailer = trailer;
            }
            CosObject xrefStm = trailer.getObject(PdfName.XRefStm);
            // The XRefStm of a hybrid file is read after its table, so entries the table already
            // gave keep the table's offsets.
            if (ValueConverter.isInstanceOf(xrefStm, CosNumber.class) && seen.add((long) ((CosNumber) xrefStm).intValue())) {
                readXrefSection(((CosNumber) xrefStm).intValue());
            }
            CosObject prev = trailer.getObject(PdfName.Previous);
            // A missing or non-numeric Prev gives -1, which ends the walk.
            xrefAt = ValueConverter.isInstanceOf(prev, CosNumber.class) ? ((CosNumber) prev).intValue() : -1;
        }

        // Every entry exists before any object is parsed, so forward references resolve to the
        // same entries as backward ones.
        for (PdfObjectId id : offsets.getKeys()) {
            getDocument().getOrCreateEntry(id);
        }
        references = referenceTable(getDocument());
        parser = new PdfObjectParser(new ParserContext(input, references));
        for (PdfObjectId id : offsets.getKeys()) {
            loadObject(id);
        }
        // The trailer was read before the object table was made, so its references are pointed
        // at the table's entries.
        for (PdfName key : new List<PdfName>(firstTrailer.getKeys())) {
            // The keys are iterated over a copy because put replaces values while the loop runs.
            CosObject value = firstTrailer.getItemIfPresent(key);
            if (ValueConverter.isInstanceOf(value, PdfObjectEntry.class)) {
                firstTrailer.put(key, getDocument().getOrCreateEntry(((PdfObjectEntry) value).getId()));
            }
        }
        getDocument().setTrailer(firstTrailer);
        // Runs after the trailer is set, so objects held in object streams are filled in once
        // every direct object is loaded.
        getDocument().resolveObjectStreams();
        return getDocument();
    }

    /**
     * Reads the xref table or xref stream at the offset into the offsets, and gives its trailer.
     */
    private CosDictionary readXrefSection(long at) {
        XmlSource input = getInput();
        input.seek(at);
        Dictionary<PdfObjectId, Long> section = new Dictionary<PdfObjectId, Long>();
        CosDictionary trailer;
        String word = input.readWord();
        if ("xref".equals(word)) {
            while (true) {
                input.skipSpaces();
                // The position is saved so that, when the next word is not a subsection header, it
                // can be put back for the "trailer" check.
                long pos = input.getPosition();
                word = input.readWord();
                if (word.length() == 0 || !Character.isDigit(word.charAt(0))) {
                    input.seek(pos);
                    break;
                }
                long first = Long.parseLong(word);
                // A subsection "10 3" lists objects 10, 11 and 12, each as offset, generation and
                // kind.
                int count = Integer.parseInt(input.readWord());
                for (int i = 0; i < count; i++) {
                    long offset = Long.parseLong(input.readWord());
                    int generation = Integer.parseInt(input.readWord());
                    String kind = input.readWord();
                    // Only in-use entries ("n") with a positive offset are kept; free entries
                    // ("f") are dropped.
                    if ("n".equals(kind) && offset > 0) {
                        section.set_Item(new PdfObjectId(first + i, generation), offset);
                    }
                }
            }
            if (!"trailer".equals(input.readWord())) {
                throw new IOException("The trailer of a cross-reference table is not found");
            }
            // The object table does not exist yet, so the trailer's references go into a throwaway
            // cache and are rewired in readEntries.
            parser = new PdfObjectParser(new ParserContext(input, new Dictionary<PdfObjectId, PdfObjectEntry>()));
            trailer = (CosDictionary) nextObject(parser);
        } else {
            // Anything other than "xref" is taken to be an xref stream object, so the position
            // returns to its "N G obj".
            input.seek(at);
            parser = new PdfObjectParser(new ParserContext(input, new Dictionary<PdfObjectId, PdfObjectEntry>()));
            CosObject obj = readIndirectObject();
            if (!ValueConverter.isInstanceOf(obj, PdfFilteredStream.class)) {
                throw new IOException("No cross-reference data is found at the startxref offset");
            }
            Dictionary<PdfObjectId, Long> streamSection = section;
            new XrefStreamParser((PdfFilteredStream) obj, getDocument(), streamSection).readEntries();
            trailer = (CosDictionary) obj;
        }
        // The first section read keeps its offset for an id; older sections fill in only ids not
        // seen yet.
        for (PdfObjectId id : section.getKeys()) {
            if (!offsets.containsKey(id)) {
                offsets.addItem(id, section.get_Item(id));
            }
        }
        getDocument().mergeXref(trailer, section);
        return trailer;
    }

    /**
     * Reads the object of the id from its offset, once; objects kept in object streams (negative
     * offsets) are read later by the document.
     */
    private void loadObject(PdfObjectId id) {
        PdfObjectEntry entry = getDocument().getOrCreateEntry(id);
        long offset = offsets.get_Item(id);
        // Skipped when the object is already loaded or set as being read, and when the offset is
        // not positive.
        if (entry.getObject() != null || offset <= 0) {
            return;
        }
        // The position is saved and restored because streamLength can call this in the middle of
        // reading another object.
        long pos = getInput().getPosition();
        getInput().seek(offset);
        // Marks the entry as being read, so a Length that refers back to it does not loop.
        entry.setObject(CosObject.nullObject());
        CosObject obj = readIndirectObject();
        entry.setObject(obj == null ? CosObject.nullObject() : obj);
        getInput().seek(pos);
    }

    /**
     * Reads "N G obj", the object, and the stream data when "stream" follows.
     */
    private CosObject readIndirectObject() {
        XmlSource input = getInput();
        // The object number and generation are read past without being checked against the id that
        // was looked up.
        input.readWord();
        input.readWord();
        if (!"obj".equals(input.readWord())) {
            return null;
        }
        CosObject obj = nextObject(parser);
        input.skipSpaces();
        long pos = input.getPosition();
        // Only a dictionary followed by the keyword "stream" has data; otherwise the position goes
        // back so nothing after the object is consumed.
        if (!ValueConverter.isInstanceOf(obj, CosDictionary.class) || !"stream".equals(input.readWord())) {
            input.seek(pos);
            return obj;
        }
        // The end of line after "stream" may be CR LF or LF alone; it is not part of the data.
        if (input.peek() == 13) {
            input.read();
        }
        if (input.peek() == 10) {
            input.read();
        }
        long start = input.getPosition();
        int length = streamLength((CosDictionary) obj);
        long end = start + length;
        // Length is trusted only if "endstream" follows it: with data starting at 100 and Length
        // 50, the word read from 150 must be "endstream", otherwise the keyword is searched for.
        if (length < 0 || end > input.getLength() || !endsStream(end)) {
            input.seek(start);
            end = input.indexOf("endstream");
            if (end < 0) {
                end = input.getLength();
            }
            // The end of line before endstream is not part of the data.
            input.seek(end - 1);
            if (end > start && input.peek() == 10) {
                end--;
                input.seek(end - 1);
            }
            // For "...data\r\nendstream" both bytes are dropped: first the LF, then the CR before
            // it.
            if (end > start && input.peek() == 13) {
                end--;
            }
        }
        input.seek(start);
        byte[] data = input.readBytes((int) (end - start));
        return new PdfFilteredStream((CosDictionary) obj, new MemoryStream(data));
    }

    private int streamLength(CosDictionary dict) {
        CosObject length = dict.getItemIfPresent(PdfName.Length);
        if (ValueConverter.isInstanceOf(length, PdfObjectEntry.class)) {
            PdfObjectEntry entry = (PdfObjectEntry) length;
            // An indirect Length not yet loaded is loaded now; the null marker set by loadObject
            // keeps a Length that points back at the stream from recursing.
            if (entry.getObject() == null && offsets.containsKey(entry.getId())) {
                loadObject(entry.getId());
            }
            length = entry.getObject();
        }
        // A missing or non-numeric Length gives -1, which sends readIndirectObject to the
        // endstream search.
        return ValueConverter.isInstanceOf(length, CosNumber.class) ? ((CosNumber) length).intValue() : -1;
    }

    private boolean endsStream(long end) {
        long pos = getInput().getPosition();
        getInput().seek(end);
        // readWord skips white space and comments first, so blank lines before endstream still
        // match.
        boolean ends = "endstream".equals(getInput().readWord());
        getInput().seek(pos);
        return ends;
    }
}
