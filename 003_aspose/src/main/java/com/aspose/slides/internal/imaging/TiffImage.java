/*
 * Loads the stream's raw bytes into a Bitmap on first request; ImageLoader chooses this class for
 * CCITT fax streams. render writes the cached bitmap out in TIFF format. A RuntimeException while
 * reading or decoding returns null and leaves nothing cached, so the next call tries again.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

public class TiffImage extends Brush
{
    public TiffImage(FontStream source) {
        super(source, "tiff");
    }

    /**
     * Gets the decoded image, loading it from the stream data on first use.
     */
    @Override
    public Bitmap getImage() {
        if (cachedImage != null) {
            return cachedImage;
        }
        try {
            // Unlike JpegImage there is no empty-data check, so empty bytes reach the Bitmap
            // constructor, and any RuntimeException it throws gives null.
            byte[] data = getSource().getBytes();
            MemoryStream ms = new MemoryStream(data);
            try {
                cachedImage = new Bitmap(ms);
            }
            finally {
                if (ms != null) ms.dispose();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return cachedImage;
    }

    @Override
    public void render(SeekableStream stream) {
        getImage();
        // When decoding failed, nothing is written.
        if (cachedImage != null) {
            cachedImage.save(stream, tiffOptions);
        }
    }

    private Bitmap cachedImage;
    private static final ImageFormat tiffOptions = ImageFormat.getTiff();
}
