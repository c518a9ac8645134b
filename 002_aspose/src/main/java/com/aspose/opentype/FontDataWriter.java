/*
 * Copies the source font stream of a lazily viewed font face to the output. When the font is a
 * LazyFontFace, save opens a writer that leaves the output open and makes sure GlyphName.NOTDEF is
 * in the face's listener list. It then reads the CFF header and span through a sub-stream reader
 * and runs the content reader, sink and encoder over that reader. Finally it reads the whole font
 * stream and writes those bytes to the output. A font of any other type leaves the output
 * untouched.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;

class FontDataWriter extends FontSaver
{
    @Override
    public void save()
    {
        LazyFontFace lazyFace;
        FontFace face;

        if ((((lazyFace = TypeConverter.tryCast(font, LazyFontFace.class))) != null))
        {
            // Passing false keeps the output stream open when this writer is disposed in the outer
            // finally block.
            StreamWriter writer = new StreamWriter(output, false);
            try
            {
                LazyFontFace lffont = (LazyFontFace)font;
                face = (FontFace)lazyFace.getBaseFace();

                // The check adds NOTDEF only once. The lazy face registered itself for add
                // notifications on this list, so adding it also updates the face's glyph name
                // cache.
                if (!lffont.getListeners().contains(GlyphName.NOTDEF))
                    lffont.getListeners().add(GlyphName.NOTDEF);

                ByteStream glyphData = new ByteStream();
                try
                {

                    SubStreamReader reader = new SubStreamReader(font.getSource().getEntries()[0].getFontSource(), 0);
                    try
                    {
                        ContentBuffer buffer = new ContentBuffer();

                        // The reader was built with base offset 0 and seeks there on construction,
                        // so the header bytes come from the very start of the font source.
                        byte[] headerBytes = reader.readBytes(face.getCffTable().getHeader().getSize());

                        glyphData.write(headerBytes, 0, ArrayBase.wrap(headerBytes).getLength());

                        // The span end is inclusive, so a span from 4 to 103 asks for 100 bytes.
                        // readBytes returns fewer if the stream holds less.
                        byte[] spanBytes = reader.readBytes(((int)(face.getCffTable().getSpan().getEnd() - face.getCffTable().getSpan().getStart() + 1)));

                        glyphData.write(spanBytes, 0, ArrayBase.wrap(spanBytes).getLength());

                        ContentReader contentReader = new ContentReader(reader);
                        ContentSink contentSink = new ContentSink();
                        contentReader.read(contentSink);
                        ContentEncoder encoder = new ContentEncoder();
                        encoder.encode(buffer, contentSink);
                    }
                    finally
                    {
                        if (reader != null)
                        {
                            reader.dispose();
                        }
                    }
                }
                finally
                {
                    if (glyphData != null)
                    {
                        glyphData.dispose();
                    }
                }

                BinaryReader rawReader = new BinaryReader(font.getSource().getEntries()[0].getFontSource().getFontStream());
                byte[] rawData;
                try
                {
                    // The stream length is cast to int and read in one call. These raw bytes are
                    // what the writer puts on the output.
                    rawData = rawReader.readBytes(((int)font.getSource().getEntries()[0].getFontSource().getFontStream().getLength()));
                }
                finally
                {
                    if (rawReader != null)
                    {
                        rawReader.dispose();
                    }
                }
                writer.writeBytes(rawData);
            }
            finally
            {
                if (writer != null)
                {
                    writer.dispose();
                }
            }
        }
    }
}
