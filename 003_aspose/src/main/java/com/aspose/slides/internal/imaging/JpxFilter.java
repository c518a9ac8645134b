/*
 * Treats a "jpx" image stream as a Brush. The raw stream bytes are decoded into a Bitmap on first
 * request and cached, and render writes that bitmap out in PNG format. Decoding failures are
 * swallowed, so getImage can return null, in which case render writes nothing.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;

/**
    Represents a JPX picture.
*/
public class JpxFilter extends Brush
{

    /**
     * The cache stays null after a failed decode, so every later call tries again.
     */
    private Bitmap bitmap;
    private static final ImageFormat DefaultFlags
        = ImageFormat.getPng();

    /**
        Initializes a new instance of the JpxFilter class.
                
        @param stream   Image stream.
    */
    public JpxFilter(FontStream stream)
    {
        super(stream, "jpx");
    }

    @Override
    public Bitmap getImage()
    {
        if (bitmap != null)
            return bitmap;
        
        try
        {
            // The stream data is copied into a new in-memory stream, which is disposed once the
            // Bitmap constructor returns or throws.
            MemoryStream stream = new MemoryStream(getStreamData().toArray());
            try
            {
                this.bitmap = new Bitmap(stream);

                return this.bitmap;
            }
            finally
            {
                stream.dispose();
            }
        }
        catch (RuntimeException ex)
        {
            // Any runtime exception, including a decoding error, turns into null here instead of
            // propagating.
            return null;
        }
    }

    @Override
    public void render(final SeekableStream stream)
    {
        // Called for its caching effect; when decoding failed the bitmap is still null and nothing
        // is written to the stream.
        this.getImage();
        if (this.bitmap != null)
        {
            this.bitmap.save(stream, DefaultFlags);
        }
    }
    
}
