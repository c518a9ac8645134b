package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * Hands out what can be learnt of a presentation file without opening it as a Presentation:
 * its format and whether it is encrypted (PresentationInfo), and the text of its slides
 * (PresentationText, read from an XML package or from a binary presentation, arranged by a
 * TextExtractionArrangingMode).
 */
public final class PresentationFactory
{
    private PresentationFactory()
    {
    }

    /**
     * The format (load format code: 1 binary presentation, 3 XML presentation, 5 OpenDocument
     * presentation, 255 unknown) and the encrypted flag of the presentation in the stream.
     */
    public static IPresentationInfo getPresentationInfo(java.io.InputStream stream)
    {
        return new PresentationInfo(new MemoryStream(Presentation.readAll(stream)));
    }

    public static IPresentationInfo getPresentationInfo(String path)
    {
        return new PresentationInfo(new MemoryStream(Presentation.readFile(path)));
    }

    /**
     * The text of each slide of the presentation in the stream, an XML package or a binary
     * presentation, in the arranging mode (TextExtractionArrangingMode).
     */
    public static PresentationText getPresentationText(java.io.InputStream stream, int mode)
    {
        return getPresentationText(Presentation.readAll(stream), mode);
    }

    public static PresentationText getPresentationText(String path, int mode)
    {
        return getPresentationText(Presentation.readFile(path), mode);
    }

    /**
     * Picks the text reader by the format found in the content; other formats (an OpenDocument
     * presentation, an encrypted package, anything unknown) have no text reader.
     */
    private static PresentationText getPresentationText(byte[] data, int mode)
    {
        PresentationInfo info = new PresentationInfo(new MemoryStream(data));
        if (info.isEncrypted() || (info.getLoadFormat() != 1 && info.getLoadFormat() != 3))
        {
            throw new PptxUnsupportedFormatException("The text of this presentation format cannot be read.");
        }
        if (info.getLoadFormat() == 3)
        {
            return new PresentationLoader(new MemoryStream(data), mode, null).load();
        }
        return new PresentationText(new PptTextExtractor(PptBinaryReader.openFileSystem(new MemoryStream(data)), null).extractText(mode));
    }
}
