/*
 * Keeps the object table of a parsed PDF or FDF file: one PdfObjectEntry per object id, byte
 * offsets from the cross-reference sections, the trailer and the header version. parseHeader sets
 * the version and the FDF flag, and mergeXref is called once per cross-reference section, adding
 * offsets on a first-seen basis and replacing the trailer. getOrCreateEntry gives out one shared
 * entry per id, so a reference created before its object is read resolves once
 * resolveObjectStreams or other code sets that entry's object. dispose releases the decoded data
 * of every stream object and sets the loaded flag, which mergeXref clears.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.pdfparser.ObjectStreamParser;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class PdfDocument extends CosObject implements IDisposable {
    /**
     * One entry per id; entries are added by getOrCreateEntry and never removed here.
     */
    private Dictionary<PdfObjectId, PdfObjectEntry> objectTable;
    /**
     * Offsets by id; for an id listed in several sections, the first merged value is kept.
     */
    private final Dictionary<PdfObjectId, Long> objectOffsets = new Dictionary<PdfObjectId, Long>();
    private final List<PdfFilteredStream> streams = new List<PdfFilteredStream>();

    private boolean isFdf;

    public final boolean isFdfFlag() {
        return isFdf;
    }

    private void setFdf(boolean value) {
        isFdf = value;
    }

    private float version;

    public final float getVersion() {
        return version;
    }

    private void setVersion(float value) {
        version = value;
    }

    private String header;

    private void setHeader(String value) {
        header = value;
    }

    private CosDictionary trailer;

    public final CosDictionary getTrailer() {
        return trailer;
    }

    public final void setTrailer(CosDictionary value) {
        trailer = value;
    }

    private boolean loaded;

    public final boolean isLoaded() {
        return loaded;
    }

    private void setLoaded(boolean value) {
        loaded = value;
    }

    /**
     * True only when a trailer exists and its Encrypt entry resolves to a non-null object.
     */
    public final boolean hasTrailerEntry() {
        boolean hasEntry = false;
        if (getTrailer() != null) {
            hasEntry = null != getTrailer().getObject(PdfName.Encrypt);
        }
        return hasEntry;
    }

    public PdfDocument() {
        objectTable = new Dictionary<PdfObjectId, PdfObjectEntry>();
    }

    /**
     * The version is the 3 characters after the 5-character prefix, clipped to the line length:
     * "%PDF-1.7" gives min(8, 8) = 8, so substring(5, 3) = "1.7". "%PDF-2" gives min(6, 8) = 6, so
     * substring(5, 1) = "2". Any other prefix marks the file as FDF and is read the same way, and
     * the invariant culture keeps '.' as the decimal point.
     */
    public final void parseHeader(String line) {
        if (StringExtensions.startsWith(line, "%PDF-")) {

            int lineLength = IndexMath.min(line.length(), "%PDF-".length() + 3);
            setVersion(FloatChecker.parseFloat(
                    StringExtensions.substring(line, "%PDF-".length(),
                            lineLength - "%PDF-".length()),
                    CultureInfo.getInvariantCulture()));
        } else {
            setFdf(true);
            int lineLength = IndexMath.min(line.length(), "%FDF-".length() + 3);
            setVersion(FloatChecker.parseFloat(
                    StringExtensions.substring(line, "%FDF-".length(),
                            lineLength - "%FDF-".length()),
                    CultureInfo.getInvariantCulture()));
        }
        setHeader(line);
    }

    /**
     * The trailer is replaced by each call, while offsets for already-known ids are left
     * unchanged.
     */
    public final void mergeXref(CosDictionary trailer_param, Dictionary<PdfObjectId, Long> xrefOffsets) {

        setTrailer(trailer_param);
        Iterator<KeyValuePair<PdfObjectId, Long>> iterator = xrefOffsets.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfObjectId, Long> item = iterator.next();
                if (objectOffsets.containsKey(item.getKey())) {
                    continue;
                }
                objectOffsets.addItem(item.getKey(), item.getValue());
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        setLoaded(false);
    }

    /**
     * For each object whose dictionary Type is ObjectStream, parses its contents and copies each
     * contained object into the table.
     */
    public final void resolveObjectStreams() {
        Iterator<PdfObjectEntry> iterator = findObjectsWithType(PdfName.ObjectStream).iterator();
        try {
            while (iterator.hasNext()) {
                PdfObjectEntry objectStreamEntry = iterator.next();
                PdfFilteredStream objectStream = (PdfFilteredStream) objectStreamEntry.getObject();
                ObjectStreamParser objectParser = new ObjectStreamParser(objectStream, this);
                objectParser.parse();
                Iterator objectIterator = objectParser.getObjects().iterator();
                try {
                    while (objectIterator.hasNext()) {
                        PdfObjectEntry objectEntry = (PdfObjectEntry) objectIterator.next();
                        PdfObjectId objectId = new PdfObjectId(objectEntry);
                        // && binds tighter than ||, so the object is stored when the id is
                        // unknown, when its entry or the entry's object is null, or when its
                        // recorded offset equals the negated offset of the containing stream's id;
                        // otherwise an object already loaded is kept.
                        if (!objectTable.containsKey(objectId) || objectTable.get_Item(objectId) == null
                                || objectTable.get_Item(objectId).getObject() == null || objectOffsets
                                        .containsKey(objectId)
                                && objectOffsets.get_Item(objectId) == -objectStreamEntry.getId().getOffset()) {
                            // Reuses the existing entry so any reference already pointing at it
                            // sees the new object.
                            getOrCreateEntry(objectId).setObject(objectEntry.getObject());
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(objectIterator, IDisposable.class)) {
                        ((IDisposable) objectIterator).dispose();
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Only dictionary objects (streams included) are examined; Type is read raw with tryGetObject,
     * so a Type held by reference does not match.
     */
    public final List<PdfObjectEntry> findObjectsWithType(PdfName type) {
        List<PdfObjectEntry> retVal = new List<PdfObjectEntry>();
        Iterator iterator = objectTable.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                PdfObjectEntry objectEntry = (PdfObjectEntry) iterator.next();
                CosObject obj = objectEntry.getObject();
                if (ValueConverter.isInstanceOf(obj, CosDictionary.class)) {
                    try {
                        CosObject typeObj = ((CosDictionary) ((obj instanceof CosDictionary) ? obj : null))
                                .tryGetObject(PdfName.Type);
                        if (typeObj != null && ValueConverter.isInstanceOf(typeObj, PdfName.class) &&
                                ((PdfName) ((typeObj instanceof PdfName) ? typeObj : null)).equals(type)) {
                            retVal.addItem(objectEntry);
                        }
                    } catch (RuntimeException ex) {
                        // entries whose type cannot be read are skipped
                        continue;
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return retVal;
    }

    /**
     * A null id yields a fresh entry that is not stored, so each such call returns a different
     * object.
     */
    public final PdfObjectEntry getOrCreateEntry(PdfObjectId id) {
        PdfObjectEntry value;
        if (id == null) {
            return new PdfObjectEntry(null);
        }
        if (objectTable.containsKey(id)) {
            value = objectTable.get_Item(id);
        } else {
            value = new PdfObjectEntry(id.getObjectNumber(), id.getGeneration());
            objectTable.addItem(id, value);
        }

        return value;
    }

    /**
     * Returns a new list of the current entries; the entries themselves are the live table
     * objects.
     */
    public final List<CosObject> getAllEntries() {
        if (objectTable == null) {
            objectTable = new Dictionary<PdfObjectId, PdfObjectEntry>();
        }
        List<CosObject> retVal = new List<CosObject>(objectTable.getValues().size());
        Iterator iterator = objectTable.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                retVal.addItem((PdfObjectEntry) iterator.next());
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return retVal;
    }

    /**
     * Only stream objects are disposed; entries stay in the table with their objects set.
     */
    @Override
    public final void dispose() {
        Iterator iterator = objectTable.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                PdfObjectEntry entry = (PdfObjectEntry) iterator.next();
                if (entry.getObject() != null) {
                    if (ValueConverter.isInstanceOf(entry.getObject(), PdfFilteredStream.class)) {
                        ((PdfFilteredStream) ((entry.getObject() instanceof PdfFilteredStream)
                                ? entry.getObject()
                                : null)).dispose();
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        setLoaded(true);
    }
}
