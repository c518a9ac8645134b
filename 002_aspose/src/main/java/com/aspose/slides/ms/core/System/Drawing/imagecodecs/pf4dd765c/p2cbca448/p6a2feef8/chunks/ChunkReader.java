/*
 * Picks which chunk parser handles the next chunk in a stream. A static list of parser instances
 * is built once. findChunk asks each parser, in list order, whether the stream's next chunk
 * carries that parser's signature. It returns the first parser that matches, or null when none
 * does. The parser it returns is a single shared instance, so the length and checksum that its
 * read call stores stay on that object for every later caller.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;

public class ChunkReader {
    /*
    chunk parsers initialization.
     */
    private static final List<Chunk> chunkParsers = new List<Chunk>();

    static {
        chunkParsers.addItem(new TransparencyChunk());
        chunkParsers.addItem(new GammaChunk());
        chunkParsers.addItem(new RawChunk());
        chunkParsers.addItem(new RawData());
        chunkParsers.addItem(new ChromaChunk());
        chunkParsers.addItem(new HeaderChunk());
        chunkParsers.addItem(new ImageHeader());
        chunkParsers.addItem(new DimensionsChunk());
        chunkParsers.addItem(new PaletteChunk());
        chunkParsers.addItem(new ColorSpaceChunk());
        chunkParsers.addItem(new ExtraChunk());
        chunkParsers.addItem(new TextChunk());
        chunkParsers.addItem(new TimeChunk());
        chunkParsers.addItem(new PhysChunk());
    }

    /**
     * Finds chunk that matches the signature of stream.
     */
    public static Chunk findChunk(BigEndianStream stream) {
        Chunk parser = null;
        // Probing goes through a separate BigEndianStream over the same underlying stream, and
        // that wrapper is disposed in the finally block.
        BigEndianStream reader = new BigEndianStream(stream.getStream());

        try {
            int index = 0;
            // Registration order decides priority: the first parser whose matches returns true
            // wins, and the loop stops there.
            while (index < chunkParsers.size()) {
                reader.mark();

                Chunk chunk = chunkParsers.get_Item(index);
                if (chunk.matches(reader)) {
                    parser = chunk;
                    break;
                }

                index++;
            }

            reader.mark();
            return parser;
        } finally {
            if (reader != null) {
                reader.dispose();
            }

        }
    }
}
