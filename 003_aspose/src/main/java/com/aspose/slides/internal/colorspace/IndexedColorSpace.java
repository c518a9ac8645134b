/*
 * Implements an indexed (palette) colour space. A single component selects an entry from a lookup
 * table whose colours are given in a base colour space. The main constructor resolves the base
 * space, turns the lookup bytes into a normalised palette, and converts that palette into an RGB
 * table; that order is required because each step reads what the previous one set. convertToRgb
 * and applyPalette then only index into the RGB table, clamping indices to hival.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosInteger;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.internal.conversion.ValueConverter;

public class IndexedColorSpace extends ColorSpace
{
    private CosArray array;
    private ColorSpaceModel baseSpace;
    /**
     * Raw lookup bytes, stored as the palette entries one after another, with base-space component
     * values for each entry.
     */
    private byte lookup[];
    /**
     * Highest usable palette index after clamping. The palette and RGB tables each hold hival + 1
     * entries.
     */
    private int hival;
    private float palette[][];
    private int rgbTable[][];
    private DecodeRanges decodeRanges;

    @Override
    public com.aspose.slides.internal.cos.CosArray getArray()
    {
        return this.array;
    }

    public static String familyName()
    {
        return "Indexed";
    }

    public static String getAbbreviation()
    {
        return "I";
    }

    @Override
    public DecodeRanges getDecodeRanges()
    {
        if (decodeRanges == null)
            decodeRanges = new DecodeRanges(new float[] { 0f }, this);
        return decodeRanges;
    }

    /**
     * Builds only the array [Indexed, DeviceRGB, 255, null], meaning an RGB base, up to 256
     * entries and a null lookup.
     */
    public IndexedColorSpace()
    {
        this.array = new CosArray();
        this.array.add(CosName.Indexed);
        this.array.add(CosName.DeviceRgb);
        this.array.add(CosInteger.valueOf(255L));
        this.array.add(CosObject.nullObject());
    }

    public IndexedColorSpace(CosArray array, PageResources resources)
    {
        this.array = array;
        this.baseSpace = ColorSpaceModel.create(this.array.getObject(1), resources);
        buildPalette();
        buildRgbTable();
    }

    @Override
    public String getName()
    {
        return familyName();
    }

    @Override
    public int getComponentCount()
    {
        return 1;
    }

    /**
     * Parses element 1 afresh without resources or a cache, so the result is a separate object
     * from baseSpace.
     */
    public final ColorSpaceModel getBaseColorSpace()
    {
        return ColorSpaceParser.parse(this.array.get(1));
    }

    private void loadLookup()
    {
        // A string lookup gives its bytes, a stream gives its decoded bytes, and a null gives an
        // empty table. Any other type leaves lookup unset.
        if (this.lookup == null)
        {
            CosObject pdfObject = this.array.get(3);
            if (ValueConverter.isInstanceOf(pdfObject, CosString.class))
                this.lookup = ((CosString)pdfObject).getBytes();
            else if (ValueConverter.isInstanceOf(pdfObject, PdfFilteredStream.class))
                this.lookup = new FontStream((PdfFilteredStream)pdfObject).getBytes();
            else if (pdfObject == null)
                this.lookup = new byte[0];
        }
    }

    private void buildPalette()
    {
        loadLookup();
        // hival is capped at 255 and then lowered to the number of whole entries the lookup holds.
        // For example, hival 255 with an RGB base and 300 bytes gives 300 / 3 = 100 entries, so
        // hival becomes 99. An empty lookup gives hival -1 and an empty palette.
        int hival = com.aspose.slides.ms.System.IndexMath.min(getHival(), (int)255);
        int componentCount = this.baseSpace.getComponentCount();
        if ((this.lookup.length / componentCount) < hival + 1)
            hival = (this.lookup.length / componentCount) - 1;
        this.hival = hival;
        palette = new float[hival + 1][];
        for (int i = 0; i < palette.length; i++)
            this.palette[i] = new float[componentCount];

        for (int i = 0, position = 0; i <= hival; i++)
            for (int j = 0; j < componentCount; j++) {
                // Each byte is read unsigned and scaled to the range 0 to 1; for example, 0x80
                // gives 128 / 255 ≈ 0.502.
                palette[i][j] = (lookup[position++] & 0xFF) / 255f;
            }
    }

    private int getHival()
    {
        return (int)((CosNumber)this.array.get(2)).intValue();
    }

    /**
     * Scales the palette back to integers and writes each entry into a bitmap palette used as
     * scratch space, treating 3 components as RGB and 4 as CMYK. Any other count, such as a
     * 1-component gray base, leaves that entry as the empty colour. The red, green and blue bytes
     * are then copied out as values from 0 to 255.
     */
    private void buildRgbTable()
    {
        int componentCount = this.baseSpace.getComponentCount();

        // 198659 is the 8 bpp indexed pixel format
        CaseOption[] indexedColors = new Bitmap(this.hival + 1, 1, 198659).getPalette().getEntries();
        CaseOption convertedColor;
        int[] intColor = new int[componentCount];

        for (int i = 0; i <= this.hival; i++)
        {
            for (int j = 0; j < componentCount; j++)
                intColor[j] = ValueConverter.toInt32(this.palette[i][j] * 255, 13);

            convertedColor = CaseOption.getEmpty().copy();
            switch (componentCount)
            {
                case 3:
                    CaseOption.fromRgb(intColor[0], intColor[1], intColor[2]).copyTo(convertedColor);
                    break;
                case 4:
                    CaseOption.fromCmyk(intColor[0], intColor[1], intColor[2], intColor[3]).copyTo(convertedColor);
                    break;
                default:
                    break;
            }
            convertedColor.copyTo(indexedColors[i]);
        }

        this.rgbTable = new int[this.hival + 1][];
        for (int i = 0; i < rgbTable.length; i++)
            this.rgbTable[i] = new int[3];

        for (int i = 0; i <= this.hival; i++)
        {
            convertedColor = indexedColors[i].copy();
            this.rgbTable[i] = new int[] { (convertedColor.getRed() & 0xFF), (convertedColor.getGreen() & 0xFF), (convertedColor.getBlue() & 0xFF) };
        }
    }

    /**
     * Each source pixel's red byte is treated as the palette index and clamped to hival. For
     * example, red 200 with hival 99 uses entry 99. The result is a new bitmap of the same size.
     */
    public final Bitmap applyPalette(Bitmap image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        // 139273 is the 32 bpp RGB pixel format
        Bitmap outImage = new Bitmap(width, height, 139273);

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int colId = com.aspose.slides.ms.System.IndexMath.min((image.getPixel(x, y).copy().getRed() & 0xFF), this.hival);
                outImage.setPixel(x, y, CaseOption.fromRgb(this.rgbTable[colId][0], this.rgbTable[colId][1], this.rgbTable[colId][2]).copy().copy());
            }
        }
        return outImage;
    }

    @Override
    public float[] convertToRgb(float[] input)
    {
        // An empty array passes this check but then fails when element 0 is read.
        if (input.length > 1)
            throw new ArgumentException("Indexed color spaces must have one color value");

        // The value is floored and clamped to the range 0 to hival. For example, 3.7 selects entry
        // 3, -2 selects 0, and 500 with hival 255 selects 255.
        int colId = com.aspose.slides.ms.System.IndexMath.min(com.aspose.slides.ms.System.IndexMath.max(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.floor(input[0]), 14), 0), this.hival);
        int[] rgb = this.rgbTable[colId];

        return new float[] { rgb[0] / 255f, rgb[1] / 255f, rgb[2] / 255f };
    }
}
