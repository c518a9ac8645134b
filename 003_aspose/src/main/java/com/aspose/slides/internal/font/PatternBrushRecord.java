package com.aspose.slides.internal.font;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.objects.GraphicsObject;
import com.aspose.slides.internal.objects.Palette;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * A pattern brush object of a metafile's object table (made by a create-DIB-pattern-brush
 * record): the device-independent bitmap it tiles (header, colour table and pixels) and how its
 * colour table is to be read - as RGB quads (usage 0) or as 16-bit indices into the selected
 * palette (usage 1).
 */
public class PatternBrushRecord implements GraphicsObject
{
    private final byte[] dib;
    private final int usage;

    public PatternBrushRecord(byte[] dib, int usage)
    {
        this.dib = dib;
        this.usage = usage;
    }

    /**
     * The pattern bitmap. With palette indices the colour table is rebuilt from the palette; an
     * index the palette lacks, or any index when no palette is selected, gives black.
     */
    public Bitmap createPattern(Palette palette)
    {
        int headerSize = ByteConverter.toInt32(dib, 0);
        int bitCount = headerSize == 12 ? ByteConverter.toUInt16(dib, 10) : ByteConverter.toUInt16(dib, 14);
        int colors = 0;
        int masks = 0;
        if (headerSize >= 40)
        {
            colors = ByteConverter.toInt32(dib, 32);
            int compression = ByteConverter.toInt32(dib, 16);
            if (headerSize == 40 && (compression == 3 || compression == 6))
            {
                masks = compression == 3 ? 12 : 16;
            }
        }

        if (colors == 0 && bitCount <= 8)
        {
            colors = 1 << bitCount;
        }

        byte[] data = dib;
        int entrySize = headerSize == 12 ? 3 : 4;
        if (usage == 1)
        {
            // The table holds 16-bit palette indices: put the palette's colours in their place.
            int tableStart = headerSize + masks;
            int bitsStart = tableStart + colors * 2;
            data = new byte[tableStart + colors * entrySize + Math.max(0, dib.length - bitsStart)];
            System.arraycopy(dib, 0, data, 0, tableStart);
            for (int i = 0; i < colors; i++)
            {
                int index = ByteConverter.toUInt16(dib, tableStart + i * 2);
                CaseOption color = palette != null && index < palette.getCount() ? palette.getColor(index) : CaseOption.getBlack();
                int entry = tableStart + i * entrySize;
                data[entry] = color.getB();
                data[entry + 1] = color.getG();
                data[entry + 2] = color.getR();
            }

            if (dib.length > bitsStart)
            {
                System.arraycopy(dib, bitsStart, data, tableStart + colors * entrySize, dib.length - bitsStart);
            }
        }

        // Read as a BMP file: a file header with the offset of the pixels goes in front.
        byte[] file = new byte[14 + data.length];
        file[0] = 'B';
        file[1] = 'M';
        putInt32(file, 2, file.length);
        putInt32(file, 10, 14 + headerSize + masks + colors * entrySize);
        System.arraycopy(data, 0, file, 14, data.length);
        return new Bitmap(new MemoryStream(file));
    }

    private static void putInt32(byte[] buffer, int offset, int value)
    {
        buffer[offset] = (byte)value;
        buffer[offset + 1] = (byte)(value >> 8);
        buffer[offset + 2] = (byte)(value >> 16);
        buffer[offset + 3] = (byte)(value >> 24);
    }
}
