/*
 * Decodes a PDF cross-reference stream into the shared xrefTable. The constructor reads the /W
 * field widths and the /Index ranges. readEntries then reads the decoded data as fixed-width
 * binary records and gives each record the next object number from those ranges. Type 1 records
 * store their byte offset and type 0 records are skipped; any other type stores the negated second
 * field under generation 0. readEntries disposes the input when it finishes.
 */
package com.aspose.slides.internal.pdfparser;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.PdfDocument;
import com.aspose.slides.internal.cos.CosInteger;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfObjectId;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.Collections.Generic.Dictionary;

public class XrefStreamParser extends PdfParserBase {

    private PdfFilteredStream xrefStream;
    private Dictionary<PdfObjectId, Long> xrefTable;
    private int[] fieldWidths;
    private final List<Long> objectNumbers;

    public XrefStreamParser(PdfFilteredStream xref, PdfDocument pdfSource,
                            Dictionary<PdfObjectId, Long> xrefTable) {
        // The parser reads the decoded data of the stream, not its raw bytes.
        super(xref.getDecodedStream());
        this.xrefStream = xref;
        this.xrefTable = xrefTable;
        setDocument(pdfSource);
        this.fieldWidths = new int[3];
        this.objectNumbers = new List<Long>();
        // A malformed header disposes the input instead of letting the IOException propagate.
        try {
            parseXrefHeader(xref);
        } catch (IOException exc) {
            if (getInput() != null) {
                getInput().dispose();
            }
        }
    }

    private void parseXrefHeader(PdfFilteredStream xref) {
        CosArray w = xref.getArray(PdfName.W);
        if (w == null) {
            throw new IOException("/W array is missing in Xref stream");
        }
        for (int i = 0; i < 3; i++) {
            int width = w.getIntOr(i, 0);
            // Each width must be 0 to 8 bytes, the size of a long.
            if (width < 0 || width > Long.SIZE / Byte.SIZE) {
                throw new IOException("Xref stream has invalid field width in /W array");
            }
            fieldWidths[i] = width;
        }

        CosArray index = xref.getArray(PdfName.IndexKey);
        // Without /Index, a single range is assumed, starting at the default integer and spanning
        // /Size entries.
        if (index == null) {
            index = new CosArray();
            index.add(CosInteger.defaultValue());
            index.add(CosInteger.valueOf(xref.getInt(
                    PdfName.Size, 0)));
        }

        IGenericEnumerator en = index.iterator();

        // /Index is stored flat in objectNumbers as start/count pairs; [0 5 10 3] keeps 0, 5, 10,
        // 3, so records map to objects 0–4 and then 10–12. Pairs with a count of zero or less are
        // dropped, and an unpaired final start is ignored.
        while (en.hasNext()) {
            CosObject obj = (CosObject) en.next();
            if (!(com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(obj, CosNumber.class))) {
                throw new IOException("Xref stream must have integer in /Index array");
            }

            long objStart = ((CosNumber) obj).intValue();
            if (!en.hasNext()) {
                break;
            }

            obj = (CosObject) en.next();
            if (!(com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(obj, CosNumber.class))) {
                throw new IOException("Xref stream must have integer in /Index array");
            }

            int objCount = ((CosNumber) obj).intValue();
            if (objCount > 0) {
                objectNumbers.addItem(objStart);
                objectNumbers.addItem((long) objCount);
            }
        }
    }

    @Override
    public PdfDocument readEntries() {

        IGenericEnumerator<Long> en = objectNumbers.iterator();

        // One record spans all three widths; /W [1 2 1] gives 4-byte records.
        byte[] buf = new byte[fieldWidths[0] + fieldWidths[1] + fieldWidths[2]];

        long nextObjectNumber = 0;
        long remaining = 0;
        while (!getInput().isEof()) {
            // When the current range is used up, the next start/count pair is taken; reading stops
            // when no pairs remain or the input ends.
            while (remaining == 0 && en.hasNext()) {
                nextObjectNumber = en.next();
                remaining = en.hasNext() ? en.next() : 0;
            }
            if (remaining == 0) {
                break;
            }

            getInput().readBytes(buf);
            long objectNumber = nextObjectNumber++;
            remaining--;

            // A zero-width type field makes every record type 1.
            int field1 = fieldWidths[0] == 0 ? 1 : (int) readBigEndianValue(buf, 0, fieldWidths[0]);
            // A type 0 record still uses up its object number before being skipped.
            if (field1 == 0) {
                continue;
            }

            long field2 = readBigEndianValue(buf, fieldWidths[0], fieldWidths[1]);

            // Generation is read only for type 1; the record 01 00 1A 00 gives offset 26 with
            // generation 0.
            int field3 = field1 == 1 ? (int) readBigEndianValue(buf, fieldWidths[0] + fieldWidths[1],
                    fieldWidths[2]) : 0;

            PdfObjectId key = new PdfObjectId(objectNumber, field3);

            if (field1 == 1) {
                xrefTable.set_Item(key, field2);
            } else {
                xrefTable.set_Item(key, -(field2));
            }
        }
        if (getInput() != null) {
            getInput().dispose();
        }
        return getDocument();
    }

    /**
     * Combines count bytes most significant first, so bytes 01 02 give 258; a count of 0 gives 0.
     */
    private long readBigEndianValue(byte[] buf, int offset, int count) {
        long val = 0;

        for (int i = 0; i < count; i++) {
            val += (buf[i + offset] & 255 & 255) << (8 * (count - i - 1));
        }
        return val;
    }
}
