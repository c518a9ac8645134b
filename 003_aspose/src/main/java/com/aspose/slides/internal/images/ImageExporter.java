package com.aspose.slides.internal.images;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Exports pictures: encodes a bitmap or picture data in a named image format, and reads the
 * source file of the icon that an OLE icon metafile (a WMF or an EMF) stores in the comment
 * after its "IconOnly" comment, next to the label it draws under the icon.
 */
public final class ImageExporter {
    private static final String ICON_ONLY = "IconOnly";
    /** META_ESCAPE, whose MFCOMMENT (15) escape carries a comment. */
    private static final int META_ESCAPE = 0x0626;
    private static final int MFCOMMENT = 15;
    /** EMR_GDICOMMENT. */
    private static final int EMR_GDICOMMENT = 70;

    private ImageExporter() {
    }

    /**
     * The bitmap encoded in the format (png, jpeg, gif, bmp or tiff, with or without an "image/"
     * prefix; png for any other name), also written to the output stream when one is given.
     */
    public static byte[] exportBitmap(Bitmap bitmap, String format, SeekableStream output) {
        MemoryStream stream = new MemoryStream();
        try {
            bitmap.save(stream, toImageFormat(format));
            byte[] bytes = stream.toArray();
            if (output != null) {
                output.write(bytes, 0, bytes.length);
            }
            return bytes;
        } finally {
            stream.dispose();
        }
    }

    /**
     * The picture in the source stream decoded and encoded again as exportBitmap does.
     */
    public static byte[] exportStream(String format, SeekableStream source, SeekableStream output) {
        ImageBase image = ImageBase.fromStream(source);
        try {
            Bitmap bitmap = image instanceof Bitmap ? (Bitmap) image : new Bitmap(image);
            return exportBitmap(bitmap, format, output);
        } finally {
            image.dispose();
        }
    }

    /**
     * Reads the icon source file of an OLE icon WMF into the first element of the result; the
     * element is left as it is when the metafile has no such comment. Returns the comment's
     * bytes, or null when there is none.
     */
    public static byte[] exportToPdf(SeekableStream wmf, String[] result) {
        Metafile metafile = Metafile.open(wmf);
        try {
            boolean iconOnly = false;
            for (int i = 0; i < metafile.getState().size(); i++) {
                Object record = metafile.getState().get_Item(i);
                if (!(record instanceof WmfRecord) || ((WmfRecord) record).getType() != META_ESCAPE) {
                    continue;
                }
                byte[] parameters = ((WmfRecord) record).getParameters();
                if (parameters.length < 4 || ByteConverter.toUInt16(parameters, 0) != MFCOMMENT) {
                    continue;
                }
                int count = Math.min(ByteConverter.toUInt16(parameters, 2), parameters.length - 4);
                byte[] comment = java.util.Arrays.copyOfRange(parameters, 4, 4 + count);
                if (iconOnly) {
                    result[0] = toText(comment);
                    return comment;
                }
                iconOnly = ICON_ONLY.equals(toText(comment));
            }
            return null;
        } finally {
            metafile.dispose();
        }
    }

    /**
     * Reads the icon source file of an OLE icon EMF as exportToPdf does for a WMF, from its GDI
     * comment records.
     */
    public static byte[] exportToPdfWithFonts(SeekableStream emf, String[] result) {
        Metafile metafile = Metafile.open(emf);
        try {
            boolean iconOnly = false;
            for (int i = 0; i < metafile.getState().size(); i++) {
                Object record = metafile.getState().get_Item(i);
                if (!(record instanceof EmfRecord) || ((EmfRecord) record).getType() != EMR_GDICOMMENT) {
                    continue;
                }
                // The record as read: type, size, the byte count of the comment, the comment.
                byte[] data = ((EmfRecord) record).getRawData();
                if (data == null || data.length < 12) {
                    continue;
                }
                int count = (int) Math.min(ByteConverter.toUInt32(data, 8), data.length - 12);
                byte[] comment = java.util.Arrays.copyOfRange(data, 12, 12 + count);
                if (iconOnly) {
                    result[0] = toText(comment);
                    return comment;
                }
                iconOnly = ICON_ONLY.equals(toText(comment));
            }
            return null;
        } finally {
            metafile.dispose();
        }
    }

    /**
     * A comment's text in the ANSI code page, up to its first zero byte.
     */
    private static String toText(byte[] comment) {
        int length = 0;
        while (length < comment.length && comment[length] != 0) {
            length++;
        }
        return new String(comment, 0, length, Charset.forName("windows-1252"));
    }

    private static ImageFormat toImageFormat(String format) {
        String name = format == null ? "" : format.toLowerCase(Locale.ROOT);
        if (name.startsWith("image/")) {
            name = name.substring(6);
        }
        switch (name) {
            case "jpeg":
            case "jpg":
                return ImageFormat.getJpeg();
            case "gif":
                return ImageFormat.getGif();
            case "bmp":
                return ImageFormat.getBmp();
            case "tiff":
            case "tif":
                return ImageFormat.getTiff();
            default:
                return ImageFormat.getPng();
        }
    }
}
