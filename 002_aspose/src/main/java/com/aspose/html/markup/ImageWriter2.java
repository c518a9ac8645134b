/*
 * Saves image bytes as numbered files under a base path and returns a reference to each. saveImage
 * asks resolveImageName for a name, which calls detectFormat for a format code and takes a fresh
 * name from the per-instance counter. It then writes the bytes, gzip-compressed for SVGZ, and
 * returns baseDir joined to the name with a forward slash. Because the counter lives in the
 * instance, names repeat across separate ImageWriter2 objects that share a path.
 */
package com.aspose.html.markup;

import com.aspose.xml.rendering.output.imagetypes.ImageMimeTypes;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.internal.compression2.GZipStream;

public class ImageWriter2
{
    /**
     * These are the type values that detectFormat and saveImage accept, registered with EnumBase
     * under the names Image, Svg and Svgz.
     */
    public static final class ImageFormat extends EnumBase
    {
        public static final int IMAGE = 0;
        public static final int SVG = 1;
        public static final int SVGZ = 2;

        static
        {
            EnumBase.register(new EnumBase.PlainEnumInfo(ImageFormat.class, Integer.class)
            {{
                    addConstant("Image", ImageFormat.IMAGE);
                    addConstant("Svg", ImageFormat.SVG);
                    addConstant("Svgz", ImageFormat.SVGZ);
                }});
        }

        private ImageFormat()
        {
        }
    }

    private final String basePath;

    private final String baseDir;

    /**
     * Post-incremented on each name, so the first file is img_01.
     */
    private int imageCounter = 1;

    public ImageWriter2(String value)
    {
        basePath = value;
        // Keeps the text after the last backslash, so "out\doc_files" gives "doc_files". With no
        // backslash, lastIndexOf returns -1, the start index becomes 0 and the whole path is kept.
        // Forward slashes are not considered.
        baseDir = StringHelper.substring(basePath, StringHelper.lastIndexOf(basePath, '\\') + 1);
    }

    public String nextImageName()
    {
        // The "00" pattern pads to two digits: 1 gives "img_01", 12 gives "img_12" and 100 gives
        // "img_100".
        return StringHelper.concat("img_", Int32Converter.format(imageCounter++, "00"));
    }

    /**
     * For type 0 the result depends on the image type detected in data. Any unmatched result, and any type
     * outside 0 to 2, ends in the exception. Types 1 and 2 map straight to 5 and 6 without reading
     * data.
     */
    public int detectFormat(byte[] data, int type)
    {
        if (type == 0)
        {
            final int format = com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageType(data);
            if (format == 5) return 1;
            if (format == 4) return 0;
            if (format == 7) return 3;
            if (format == 6) return 2;
            if (format == 8) return 4;
        }
        else if (type == 1)
        {
            return 5;
        }
        else if (type == 2)
        {
            return 6;
        }
        throw new NotSupportedException("Unsupported image type");
    }

    public String resolveImageName(byte[] rawData, int type, int[] format)
    {
        // The detected format is returned to the caller through the one-element array, and its
        // extension is added to the name.
        format[0] = detectFormat(rawData, type);
        return StringHelper.concat(nextImageName(), ImageMimeTypes.getExtension(format[0]));
    }

    public void saveImage(byte[] rawData, int type, String[] imageRef)
    {
        int[] format = new int[] { 0 };
        String imageName = resolveImageName(rawData, type, format);
        int finalFormat = format[0];
        String fileName = PathUtil.combine(basePath, imageName);
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            if (type == ImageFormat.SVGZ)
            {
                // SVGZ data is compressed through a GZipStream wrapped around the file stream. The
                // inner finally disposes it before the outer finally disposes the file stream.
                final GZipStream zs = new GZipStream(fs, 0);
                try
                {
                    zs.write(rawData, 0, Array.boxing(rawData).getLength());
                }
                finally
                {
                    if (zs != null) zs.dispose();
                }
            }
            else
            {
                fs.write(rawData, 0, Array.boxing(rawData).getLength());
            }
        }
        finally
        {
            if (fs != null) fs.dispose();
        }

        // The returned reference always uses "/" between baseDir and the file name, whatever
        // separator basePath uses.
        imageRef[0] = StringHelper.concat(baseDir, "/", imageName);
    }
}
