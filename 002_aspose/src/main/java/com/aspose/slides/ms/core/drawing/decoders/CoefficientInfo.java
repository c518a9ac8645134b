/*
 * Decodes an image stored as one byte per pixel, where each byte indexes a fixed 256-entry color
 * table, and writes the result into the raster or image that DecoderBase exposes. Both fill paths
 * share decodePixels, which walks the byte buffer row by row and skips the padding after each row.
 * fillRaster keeps the raw indices, while fillImage maps each index through the table to an ARGB
 * int. The target position, size, row padding and byte source all come from the base class, so
 * this class keeps no per-instance state.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

/**
 * Indexed-color decoder that turns each source byte into either a raw sample or a table color,
 * depending on which fill method the base class calls.
 */
@Deprecated
public class CoefficientInfo extends DecoderBase {

    /**
     * Lookup table indexed by the unsigned pixel byte. It has exactly 256 entries, so every value
     * from 0 to 255 is in range. The first sixteen entries are opaque. The next twenty-four have
     * alpha zero, so pixels that use them come out fully transparent in the ARGB image. The
     * remaining 216 entries step red, green and blue each through 00, 33, 66, 99, cc and ff, with
     * blue changing fastest. Shrinking the table would make high byte values throw in
     * paletteColor.
     */
    private final static ColorValue[] palette =
            new ColorValue[]{ColorValue.fromArgb(0xff000000), ColorValue.fromArgb(0xff800000),
                    ColorValue.fromArgb(0xff008000), ColorValue.fromArgb(0xff808000),
                    ColorValue.fromArgb(0xff000080), ColorValue.fromArgb(0xff800080),
                    ColorValue.fromArgb(0xff008080), ColorValue.fromArgb(0xff808080),
                    ColorValue.fromArgb(0xffc0c0c0), ColorValue.fromArgb(0xffff0000),
                    ColorValue.fromArgb(0xff00ff00), ColorValue.fromArgb(0xffffff00),
                    ColorValue.fromArgb(0xff0000ff), ColorValue.fromArgb(0xffff00ff),
                    ColorValue.fromArgb(0xff00ffff), ColorValue.fromArgb(0xffffffff),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0x00000000), ColorValue.fromArgb(0x00000000),
                    ColorValue.fromArgb(0xff000000), ColorValue.fromArgb(0xff000033),
                    ColorValue.fromArgb(0xff000066), ColorValue.fromArgb(0xff000099),
                    ColorValue.fromArgb(0xff0000cc), ColorValue.fromArgb(0xff0000ff),
                    ColorValue.fromArgb(0xff003300), ColorValue.fromArgb(0xff003333),
                    ColorValue.fromArgb(0xff003366), ColorValue.fromArgb(0xff003399),
                    ColorValue.fromArgb(0xff0033cc), ColorValue.fromArgb(0xff0033ff),
                    ColorValue.fromArgb(0xff006600), ColorValue.fromArgb(0xff006633),
                    ColorValue.fromArgb(0xff006666), ColorValue.fromArgb(0xff006699),
                    ColorValue.fromArgb(0xff0066cc), ColorValue.fromArgb(0xff0066ff),
                    ColorValue.fromArgb(0xff009900), ColorValue.fromArgb(0xff009933),
                    ColorValue.fromArgb(0xff009966), ColorValue.fromArgb(0xff009999),
                    ColorValue.fromArgb(0xff0099cc), ColorValue.fromArgb(0xff0099ff),
                    ColorValue.fromArgb(0xff00cc00), ColorValue.fromArgb(0xff00cc33),
                    ColorValue.fromArgb(0xff00cc66), ColorValue.fromArgb(0xff00cc99),
                    ColorValue.fromArgb(0xff00cccc), ColorValue.fromArgb(0xff00ccff),
                    ColorValue.fromArgb(0xff00ff00), ColorValue.fromArgb(0xff00ff33),
                    ColorValue.fromArgb(0xff00ff66), ColorValue.fromArgb(0xff00ff99),
                    ColorValue.fromArgb(0xff00ffcc), ColorValue.fromArgb(0xff00ffff),
                    ColorValue.fromArgb(0xff330000), ColorValue.fromArgb(0xff330033),
                    ColorValue.fromArgb(0xff330066), ColorValue.fromArgb(0xff330099),
                    ColorValue.fromArgb(0xff3300cc), ColorValue.fromArgb(0xff3300ff),
                    ColorValue.fromArgb(0xff333300), ColorValue.fromArgb(0xff333333),
                    ColorValue.fromArgb(0xff333366), ColorValue.fromArgb(0xff333399),
                    ColorValue.fromArgb(0xff3333cc), ColorValue.fromArgb(0xff3333ff),
                    ColorValue.fromArgb(0xff336600), ColorValue.fromArgb(0xff336633),
                    ColorValue.fromArgb(0xff336666), ColorValue.fromArgb(0xff336699),
                    ColorValue.fromArgb(0xff3366cc), ColorValue.fromArgb(0xff3366ff),
                    ColorValue.fromArgb(0xff339900), ColorValue.fromArgb(0xff339933),
                    ColorValue.fromArgb(0xff339966), ColorValue.fromArgb(0xff339999),
                    ColorValue.fromArgb(0xff3399cc), ColorValue.fromArgb(0xff3399ff),
                    ColorValue.fromArgb(0xff33cc00), ColorValue.fromArgb(0xff33cc33),
                    ColorValue.fromArgb(0xff33cc66), ColorValue.fromArgb(0xff33cc99),
                    ColorValue.fromArgb(0xff33cccc), ColorValue.fromArgb(0xff33ccff),
                    ColorValue.fromArgb(0xff33ff00), ColorValue.fromArgb(0xff33ff33),
                    ColorValue.fromArgb(0xff33ff66), ColorValue.fromArgb(0xff33ff99),
                    ColorValue.fromArgb(0xff33ffcc), ColorValue.fromArgb(0xff33ffff),
                    ColorValue.fromArgb(0xff660000), ColorValue.fromArgb(0xff660033),
                    ColorValue.fromArgb(0xff660066), ColorValue.fromArgb(0xff660099),
                    ColorValue.fromArgb(0xff6600cc), ColorValue.fromArgb(0xff6600ff),
                    ColorValue.fromArgb(0xff663300), ColorValue.fromArgb(0xff663333),
                    ColorValue.fromArgb(0xff663366), ColorValue.fromArgb(0xff663399),
                    ColorValue.fromArgb(0xff6633cc), ColorValue.fromArgb(0xff6633ff),
                    ColorValue.fromArgb(0xff666600), ColorValue.fromArgb(0xff666633),
                    ColorValue.fromArgb(0xff666666), ColorValue.fromArgb(0xff666699),
                    ColorValue.fromArgb(0xff6666cc), ColorValue.fromArgb(0xff6666ff),
                    ColorValue.fromArgb(0xff669900), ColorValue.fromArgb(0xff669933),
                    ColorValue.fromArgb(0xff669966), ColorValue.fromArgb(0xff669999),
                    ColorValue.fromArgb(0xff6699cc), ColorValue.fromArgb(0xff6699ff),
                    ColorValue.fromArgb(0xff66cc00), ColorValue.fromArgb(0xff66cc33),
                    ColorValue.fromArgb(0xff66cc66), ColorValue.fromArgb(0xff66cc99),
                    ColorValue.fromArgb(0xff66cccc), ColorValue.fromArgb(0xff66ccff),
                    ColorValue.fromArgb(0xff66ff00), ColorValue.fromArgb(0xff66ff33),
                    ColorValue.fromArgb(0xff66ff66), ColorValue.fromArgb(0xff66ff99),
                    ColorValue.fromArgb(0xff66ffcc), ColorValue.fromArgb(0xff66ffff),
                    ColorValue.fromArgb(0xff990000), ColorValue.fromArgb(0xff990033),
                    ColorValue.fromArgb(0xff990066), ColorValue.fromArgb(0xff990099),
                    ColorValue.fromArgb(0xff9900cc), ColorValue.fromArgb(0xff9900ff),
                    ColorValue.fromArgb(0xff993300), ColorValue.fromArgb(0xff993333),
                    ColorValue.fromArgb(0xff993366), ColorValue.fromArgb(0xff993399),
                    ColorValue.fromArgb(0xff9933cc), ColorValue.fromArgb(0xff9933ff),
                    ColorValue.fromArgb(0xff996600), ColorValue.fromArgb(0xff996633),
                    ColorValue.fromArgb(0xff996666), ColorValue.fromArgb(0xff996699),
                    ColorValue.fromArgb(0xff9966cc), ColorValue.fromArgb(0xff9966ff),
                    ColorValue.fromArgb(0xff999900), ColorValue.fromArgb(0xff999933),
                    ColorValue.fromArgb(0xff999966), ColorValue.fromArgb(0xff999999),
                    ColorValue.fromArgb(0xff9999cc), ColorValue.fromArgb(0xff9999ff),
                    ColorValue.fromArgb(0xff99cc00), ColorValue.fromArgb(0xff99cc33),
                    ColorValue.fromArgb(0xff99cc66), ColorValue.fromArgb(0xff99cc99),
                    ColorValue.fromArgb(0xff99cccc), ColorValue.fromArgb(0xff99ccff),
                    ColorValue.fromArgb(0xff99ff00), ColorValue.fromArgb(0xff99ff33),
                    ColorValue.fromArgb(0xff99ff66), ColorValue.fromArgb(0xff99ff99),
                    ColorValue.fromArgb(0xff99ffcc), ColorValue.fromArgb(0xff99ffff),
                    ColorValue.fromArgb(0xffcc0000), ColorValue.fromArgb(0xffcc0033),
                    ColorValue.fromArgb(0xffcc0066), ColorValue.fromArgb(0xffcc0099),
                    ColorValue.fromArgb(0xffcc00cc), ColorValue.fromArgb(0xffcc00ff),
                    ColorValue.fromArgb(0xffcc3300), ColorValue.fromArgb(0xffcc3333),
                    ColorValue.fromArgb(0xffcc3366), ColorValue.fromArgb(0xffcc3399),
                    ColorValue.fromArgb(0xffcc33cc), ColorValue.fromArgb(0xffcc33ff),
                    ColorValue.fromArgb(0xffcc6600), ColorValue.fromArgb(0xffcc6633),
                    ColorValue.fromArgb(0xffcc6666), ColorValue.fromArgb(0xffcc6699),
                    ColorValue.fromArgb(0xffcc66cc), ColorValue.fromArgb(0xffcc66ff),
                    ColorValue.fromArgb(0xffcc9900), ColorValue.fromArgb(0xffcc9933),
                    ColorValue.fromArgb(0xffcc9966), ColorValue.fromArgb(0xffcc9999),
                    ColorValue.fromArgb(0xffcc99cc), ColorValue.fromArgb(0xffcc99ff),
                    ColorValue.fromArgb(0xffcccc00), ColorValue.fromArgb(0xffcccc33),
                    ColorValue.fromArgb(0xffcccc66), ColorValue.fromArgb(0xffcccc99),
                    ColorValue.fromArgb(0xffcccccc), ColorValue.fromArgb(0xffccccff),
                    ColorValue.fromArgb(0xffccff00), ColorValue.fromArgb(0xffccff33),
                    ColorValue.fromArgb(0xffccff66), ColorValue.fromArgb(0xffccff99),
                    ColorValue.fromArgb(0xffccffcc), ColorValue.fromArgb(0xffccffff),
                    ColorValue.fromArgb(0xffff0000), ColorValue.fromArgb(0xffff0033),
                    ColorValue.fromArgb(0xffff0066), ColorValue.fromArgb(0xffff0099),
                    ColorValue.fromArgb(0xffff00cc), ColorValue.fromArgb(0xffff00ff),
                    ColorValue.fromArgb(0xffff3300), ColorValue.fromArgb(0xffff3333),
                    ColorValue.fromArgb(0xffff3366), ColorValue.fromArgb(0xffff3399),
                    ColorValue.fromArgb(0xffff33cc), ColorValue.fromArgb(0xffff33ff),
                    ColorValue.fromArgb(0xffff6600), ColorValue.fromArgb(0xffff6633),
                    ColorValue.fromArgb(0xffff6666), ColorValue.fromArgb(0xffff6699),
                    ColorValue.fromArgb(0xffff66cc), ColorValue.fromArgb(0xffff66ff),
                    ColorValue.fromArgb(0xffff9900), ColorValue.fromArgb(0xffff9933),
                    ColorValue.fromArgb(0xffff9966), ColorValue.fromArgb(0xffff9999),
                    ColorValue.fromArgb(0xffff99cc), ColorValue.fromArgb(0xffff99ff),
                    ColorValue.fromArgb(0xffffcc00), ColorValue.fromArgb(0xffffcc33),
                    ColorValue.fromArgb(0xffffcc66), ColorValue.fromArgb(0xffffcc99),
                    ColorValue.fromArgb(0xffffcccc), ColorValue.fromArgb(0xffffccff),
                    ColorValue.fromArgb(0xffffff00), ColorValue.fromArgb(0xffffff33),
                    ColorValue.fromArgb(0xffffff66), ColorValue.fromArgb(0xffffff99),
                    ColorValue.fromArgb(0xffffffcc), ColorValue.fromArgb(0xffffffff)};

    /**
     * Hands the bitmap, options and raster data to DecoderBase unchanged; everything the decode
     * later reads comes from there.
     */
    public CoefficientInfo(Bitmap imageFormat, DecoderOptions options, RasterData rasterData) {
        super(imageFormat, options, rasterData);
    }

    @Override
    protected void fillRaster() {
        // Passing false leaves each pixel as its 0..255 table index rather than a color, so the
        // raster receives the indices themselves.
        int[] pixels = decodePixels(false);
        // Writes the whole width-by-height block at the offset into band 0, one int sample per
        // pixel in row-major order, matching the array that decodePixels builds.
        getRaster().setSamples(offsetX, offsetY, width, height, 0, pixels);
    }

    @Override
    protected void fillImage() {
        // Passing true turns each index into a packed ARGB int from the table, which is the form
        // setRGB expects.
        int[] pixels = decodePixels(true);
        // The scan size is width, because decodePixels packs rows back to back with no gaps; the
        // source padding has already been dropped.
        getImage().setRGB(offsetX, offsetY, width, height, pixels, 0, width);
    }

    /**
     * Reads one byte per pixel in row-major order and returns width*height ints. When mapPalette
     * is true each int is a table color, otherwise it is the index. The byte buffer must hold each
     * row's width bytes plus rowPadding bytes for every row but the last, since the read for the
     * last pixel happens before that row's padding is skipped.
     */
    private int[] decodePixels(boolean mapPalette) {
        byte[] bytes = readPixelBytes();
        // Read cursor into the byte buffer; it runs ahead of the output index i by the padding
        // skipped so far.
        int pos = 0;
        // Output has no padding, one slot per visible pixel. If width or height is zero the array
        // is empty, the loop body never runs, and the modulo by width is never reached.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; ++i) {
            // Masking with 0xff turns Java's signed byte into 0..255; without it, bytes 0x80 to
            // 0xff would give negative indices into the table.
            int index = bytes[pos] & 0xff;
            // Each pixel consumes one byte, so this decoder handles only the 8-bit-per-pixel
            // layout. For example, byte 0x0c becomes index 12 in raster mode, or that table
            // entry's ARGB value in image mode.
            pixels[i] = mapPalette ? paletteColor(index) : index;
            // skip the row padding after the last pixel of each row
            if ((i + 1) % width == 0) pos += rowPadding + 1;
            else pos += 1;
        }
        // Rows are packed back to back with no padding, so the array length equals width*height.
        // Both fill methods rely on that layout.
        return pixels;
    }

    /**
     * Takes an index already limited to 0..255 by the mask in decodePixels, so it is always within
     * the 256-entry table.
     */
    private int paletteColor(int index) {
        // Converts the stored ColorValue to a packed ARGB int on every call. For example, index 9
        // gives 0xffff0000, and index 16 gives 0x00000000, which is transparent.
        return palette[index].toArgb();
    }
}
