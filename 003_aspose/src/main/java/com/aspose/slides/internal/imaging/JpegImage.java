/*
 * Decodes a DCT-filtered stream into a Bitmap on first request and caches it; render writes that
 * bitmap back out in JPEG format. getImage returns null for empty stream data, a null decoder or
 * any RuntimeException. Only a successful decode sets cachedImage, so a failed call is retried the
 * next time.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

public class JpegImage extends Brush
{
    public JpegImage(FontStream source) {
        super(source, "jpg");
    }

    /**
     * Gets the decoded image, loading it from the stream data on first use.
     */


    @Override
    public Bitmap getImage() {
        // Once decoding has succeeded, later calls return the same Bitmap without reading the
        // stream again.
        if (cachedImage != null) {
            return cachedImage;
        }
        try {
            data = getSource().getBytes();
            if (data.length == 0) {
                return null;
            }
            MemoryStream ms = new MemoryStream(data);
            try {
                ImageBase decoder = ImageBase.fromStream(ms);

                try {
                    if (decoder != null) {
                        MemoryStream encoded = new MemoryStream();
                        try {
                            decoder.save(encoded, jpegOptions);
                            // The Bitmap is built inside the try, before the decoder is disposed
                            // in the finally block below.
                            cachedImage = new Bitmap(decoder);
                        }
                        finally {
                            if (encoded != null) encoded.dispose();
                        }
                    }
                }
                finally {
                    if (decoder != null) decoder.dispose();
                }
            }
            finally {
                if (ms != null) ms.dispose();
            }
        } catch (RuntimeException e) {
            // cachedImage stays null here, so the next getImage or render call decodes the stream
            // again.
            return null;
        }
        return cachedImage;
    }



    @Override
    public void render(SeekableStream stream) {
        // getImage is called for its side effect of filling cachedImage. When decoding fails,
        // nothing is written to stream.
        getImage();
        if (cachedImage != null) {
            cachedImage.save(stream, jpegOptions);
        }
    }

    private Bitmap cachedImage;
    private byte[] data;
    private static final ImageFormat jpegOptions = ImageFormat.getJpeg();
}
