package com.aspose.slides.internal.formats;

import com.aspose.slides.internal.fonts.FeatureReaderFactory;
import com.aspose.slides.internal.fonts.TrueTypeFont;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.DocumentPasswordInfo;
import com.aspose.slides.internal.packaging.PackagePart;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.Guid;

public class ObfuscatedFontPart
{
    public static PackagePart createObfuscatedFontPart(FeatureReaderFactory font, String fontName)
    {
        byte[] fontData;
        MemoryStream tmpf = new MemoryStream();
        try
        {
            // The cast requires the argument to be a TrueTypeFont at run time.
            if (((TrueTypeFont)font).getParentFont() == null)
            {
                font.writeTo(tmpf);
                fontData = BinaryUtils.streamToBytes(tmpf);
            }
            else
            {
                fontData = BinaryUtils.streamToBytes(font.getFont().getTables().getItems()[0].getData().getStream());
            }
        }
        finally
        {
            if (tmpf != null) tmpf.dispose();
        }
        return createFontPart(fontData, fontName);
    }

    private static PackagePart createFontPart(byte[] fontData, String fontName)
    {
        // Obfuscate the font data
        byte[] obfuscatedData = obfuscate(fontData, fontName);

        PackagePart fontPart = new PackagePart(fontName,
            "application/vnd.ms-package.obfuscated-opentype");
        fontPart.getStream().write(obfuscatedData, 0, obfuscatedData.length);

        return fontPart;
    }

    private static byte[] obfuscate(byte[] fontData, String fontName)
    {
        byte[] key = getObfuscationKey(fontName);
        // XOR the first 32 bytes with the key, read from its end backwards
        for (int i = 0; i < 32; i++)
        {
            int p = key.length - (i % key.length) - 1;
            // The array is changed in place and must hold at least 32 bytes. For example, with a
            // 16-byte key, bytes 0 and 16 both use key[15], and byte 31 uses key[0].
            fontData[i] = (byte) ((fontData[i] & 0xFF) ^ (key[p] & 0xFF));
        }

        return fontData;
    }

    private static byte[] getObfuscationKey(String fontName)
    {
        String guid = DocumentPasswordInfo.getFileNameWithoutExtension(fontName);
        return BinaryUtils.normalizeHeader(new Guid(guid));
    }

}
