/*
 * Represents a stream object as its dictionary plus the raw encoded bytes in sourceStream.
 * getDecodedStream decodes on first use, caching the output in decodedStream and appending each
 * filter's result to filterResults, then returns a fresh MemoryStream copy on every call so
 * callers can read or close it without moving the cached stream. The filters come from the Filter
 * entry, which may be a single name or an array; when an array has several filters and includes
 * DctDecode, that filter runs first.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.filters.StreamFilterRegistry;
import com.aspose.slides.internal.filters.FilteredStream;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class PdfFilteredStream extends CosDictionary implements IDisposable {
    private final List<FilteredStream> filterResults;
    private final SeekableStream sourceStream;
    /**
     * Null until the first decode and again after dispose; a later getDecodedStream then decodes
     * again and appends a second set of results to filterResults.
     */
    private SeekableStream decodedStream;

    public PdfFilteredStream(CosDictionary dict, SeekableStream sourceFilteredStream) {
        super(dict);

        Diagnostics.check(dict != null);
        Diagnostics.check(sourceFilteredStream != null);

        this.sourceStream = sourceFilteredStream;
        this.filterResults = new List<FilteredStream>();
    }

    public SeekableStream getDecodedStream() {

        if (decodedStream == null) {
            List<FilteredStream> decodeResults = decodeAll();
            this.filterResults.addRange(decodeResults);
        }

        Diagnostics.check(decodedStream != null);
        // The cached stream is rewound before copying, and the copy is rewound so the caller reads
        // from its start.
        MemoryStream clonedStream = new MemoryStream();
        decodedStream.seek(0, 0);
        StreamUtils.copy(decodedStream, clonedStream, 2048);
        clonedStream.seek(0, 0);

        return clonedStream;

    }

    public CosObject getFirstFilter() {
        return getObject(PdfName.Filter);
    }

    /**
     * The raw bytes are copied first, so with no Filter entry the decoded stream is the encoded
     * data unchanged; a Filter that is neither a name nor an array throws IOException.
     */
    private List<FilteredStream> decodeAll() {
        decodedStream = new MemoryStream();
        sourceStream.seek(0, 0);
        BinaryUtils.copyStream(sourceStream, decodedStream);
        CosObject filterObj = getFirstFilter();
        List<FilteredStream> decodeResults = new List<FilteredStream>();

        if (filterObj != null) {
            if (ValueConverter.isInstanceOf(filterObj, PdfName.class)) {
                PdfName header = (filterObj instanceof PdfName) ? (PdfName) filterObj : null;
                decodeResults.addItem(decodeFilter(header, 0));
            } else if (ValueConverter.isInstanceOf(filterObj, CosArray.class)) {
                CosArray filterArray = (filterObj instanceof CosArray) ? (CosArray) filterObj : null;
                decodeResults.addRange(decodeArray(filterArray));
            } else {
                throw new IOException(
                        StringExtensions.format("Unknown filter type is encountered: {0}", filterObj));
            }
        }
        return decodeResults;
    }

    /**
     * Example: [/FlateDecode /DctDecode] finds DctDecode at index 1, so it is decoded first and
     * FlateDecode at index 0 follows; a single-element array is decoded from index 0.
     */
    private List<FilteredStream> decodeArray(CosArray filters) {

        if (filters.size() > 1) {
            int dctFilterIndex = findFilterIndex(filters);
            if (dctFilterIndex != -1) {
                return decodeFrom(filters, dctFilterIndex);
            }
        }
        return decodeFrom(filters, 0);
    }

    /**
     * Each call disposes the previous decodedStream and reads sourceStream from its start, so
     * decodedStream holds the output of the last filter run. index is the filter's position in the
     * Filter array, passed on to the filter together with this dictionary.
     */
    private FilteredStream decodeFilter(PdfName filterType, int index) {
        Diagnostics.check(filterType != null);
        StreamFilter filter = new StreamFilterRegistry().getFilter(filterType);
        if (decodedStream != null) {
            decodedStream.dispose();
        }
        decodedStream = new MemoryStream();
        sourceStream.seek(0, 0);
        return filter.decode(sourceStream, decodedStream, this, index);
    }

    private int findFilterIndex(CosArray filters) {
        for (int i = 0; i < filters.size(); i++) {
            // == compares references, so only the PdfName.DctDecode instance itself matches.
            if ((PdfName) filters.getItemOrNull(i) == PdfName.DctDecode) {
                return i;
            }
        }
        return -1;
    }

    private List<FilteredStream> decodeFrom(CosArray filters, int primaryIndex) {
        List<FilteredStream> decodeResults = new List<FilteredStream>();

        // The bounds check makes an empty array decode nothing, leaving decodedStream as the raw
        // copy made in decodeAll.
        if (primaryIndex >= 0 && primaryIndex < filters.size())
            decodeResults.addItem(decodeFilter((PdfName) filters.getItemOrNull(primaryIndex), primaryIndex));

        for (int i = 0; i < filters.size(); i++) {
            if (i == primaryIndex) {
                continue;
            }
            decodeResults.addItem(decodeFilter((PdfName) filters.getItemOrNull(i), i));
        }
        return decodeResults;
    }

    /**
     * Returns FilteredStream.empty() until getDecodedStream has run at least one filter.
     */
    public final FilteredStream getLastResult() {
        if (filterResults.size() < 1)
            return FilteredStream.empty();
        return filterResults.get_Item(filterResults.size() - 1);
    }

    /**
     * Releases only the decoded cache; sourceStream and filterResults are left as they are.
     */
    @Override
    public final void dispose() {
        if (decodedStream != null) {
            decodedStream.dispose();
            decodedStream = null;
        }
    }
}
