/*
 * Registers an export handler for the one MIME type it lists: each request gets an
 * ApsExportContext built from the request, its format and its options, plus a plain ExportRecord
 * entry, and the handler reports itself as streamable.
 */
package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.export.ExportEntry;
import com.aspose.slides.internal.export.ExportHandler;
import com.aspose.slides.internal.export.ExportRecord;
import com.aspose.slides.internal.codecs.ImageExportContext;
import com.aspose.slides.internal.request.RequestInfo;

public class ApsHandler extends ExportHandler {
    private static final String[] mimeTypes = new String[] { "application/X-fop-aps" };

    @Override
    public ImageExportContext createContext(RequestInfo request) {
        return new ApsExportContext(request, request.format, request.getOptions());
    }

    @Override
    public ExportEntry createEntry(RequestInfo info) {
        return new ExportRecord(info);
    }

    @Override
    public boolean isStreamable() {
        return true;
    }

    @Override
    public String[] getMimeTypes() {
        // Returns the shared static array itself, so any change a caller makes to it is seen by
        // every later call.
        return mimeTypes;
    }
}
