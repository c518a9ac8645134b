package com.aspose.slides.internal.imaging3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * A metafile picture (the runtime's Metafile image): the EMF or WMF data it was read from, kept
 * for drawing at any size and for saving in its own format, and one frame drawn at the
 * metafile's own pixel size, which measuring it and drawing it as pixels use. Its raw format is
 * EMF or WMF.
 */
public final class Metafile extends ImageBase {
    private final byte[] data;

    /**
     * Reads the EMF or WMF data; throws when it is not a metafile.
     */
    public Metafile(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.data = data;
        com.aspose.slides.internal.metafile.Metafile metafile =
                com.aspose.slides.internal.metafile.Metafile.open(new MemoryStream(data));
        Bitmap picture;
        try {
            picture = metafile.toBitmap();
        } finally {
            metafile.dispose();
        }
        ImageFormat format = ImageFormatDetector.getImageType(data) == 1 ? ImageFormat.getEmf() : ImageFormat.getWmf();
        addFrame(new ImageFrame(picture.getActiveFrame().getImage(), null, format, picture.getHorizontalResolution(),
                picture.getVerticalResolution(), FrameDimension.page()), false);
    }

    private Metafile(Metafile source) {
        this.data = source.data;
        addFrame(source.getActiveFrame().copy(true), false);
    }

    /**
     * Saved in its own format (EMF or WMF), the data is written as it was read; in any other
     * format, the frame's pixels are encoded.
     */
    @Override
    public void save(SeekableStream stream, ImageFormat format) {
        if (stream != null && format != null && format.equals(getRawFormat())) {
            stream.write(data, 0, data.length);
            return;
        }
        super.save(stream, format);
    }

    @Override
    public Object deepClone() {
        return new Metafile(this);
    }
}
