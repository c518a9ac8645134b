package com.aspose.slides.internal.ccitt;

import com.aspose.slides.internal.faxcodec.CcittFaxDecodeStream;
import com.aspose.slides.internal.imaging.FaxImageInfo;
import com.aspose.slides.internal.pdfwriter.XrefWriter;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The CCITT fax filter.
 */
public class CcittFaxFilter extends StreamFilter {
    private final int compression;
    private final FaxImageInfo parameters;

    /**
     * Initializes a new instance of the {@link CcittFaxFilter} class.
     *
     * @param compression The compression type: 6 or 7.
     * @param parameters  The CCITT fax parameters.
     */
    public CcittFaxFilter(int compression, FaxImageInfo parameters) {
        this.compression = compression;
        this.parameters = parameters;
    }

    /**
     * Decodes the specified stream by passing it through current filter.
     *
     * @param stream The stream that has to be decoded.
     * @return The decoded stream.
     */
    @Override
    public SeekableStream decode(SeekableStream stream) {
        // Compression 6 selects decoder mode 3 and every other value selects mode 4; only getK
        // rejects values other than 6 or 7.
        int mode = compression == 6 ? 3 : 4;
        return new CcittFaxDecodeStream(stream, mode, (float)parameters.getResolution(), parameters.getWidth());
    }

    /**
     * Applies current filter parameters to an underlying XRef stream.
     *
     * @param writer The XRef stream writer.
     */
    @Override
    public void applyParameters(XrefWriter writer) {
        writer.writeEntry("/Filter", "/CCITTFaxDecode");
        writer.writeLine("/DecodeParms <<");
        // K is 0 for compression 6 and -1 for compression 7, which are the PDF CCITTFaxDecode
        // codes for Group 3 one-dimensional and Group 4 data.
        writer.writeIntEntry("/K", getK());
        writer.writeIntEntry("/Columns", parameters.getWidth());
        writer.writeIntEntry("/Rows", parameters.getHeight());
        writer.writeLine(">>");
    }

    /**
     * Throws for any compression other than 6 or 7, so applyParameters fails after /Filter and
     * "/DecodeParms <<" have already been written.
     */
    private int getK() {
        switch (compression) {
            case 6:
                return 0;
            case 7:
                return -1;
            default:
                throw new com.aspose.slides.exceptions.InvalidOperationException("Unexpected compression.");
        }
    }
}
