/*
 * Reads a GIF-layout stream into a GifImage. The header and the optional global color table come
 * first. Each remaining block then becomes a GifBlock: SegmentFactory picks a reader from the next
 * byte, and when it has none the block is built as an AppSegment from a two-byte introducer and
 * its sub-blocks. The last byte of the stream is checked as the trailer, and the first
 * AdobeSegment found is also passed on separately.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageProcessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.decoding.ImageDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.gif2.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.gif2.JfifSegment;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.formats.gif2.SegmentFactory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.gif.extensions.AdobeSegment;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.AppSegment;

public class JpegDecoder implements ImageDecoder {
    @Override
    public ImageProcessor decode(BlockStream blockStream, BackgroundFill backgroundFill) {
        GifHeader header = GifHeader.read(blockStream, false);

        Palette globalColorTable = null;
        if (header.hasGlobalColorTable())
            globalColorTable = GifUtils.readPalette(blockStream, header.getGlobalColorTableSize());

        List<GifBlock> decoded = new List<GifBlock>();
        boolean hasTrailer = false;
        AdobeSegment adobeMarker = null;
        while (blockStream.getPosition() < blockStream.getLength()) {
            // the last byte of the stream is expected to be the trailer
            if ((blockStream.getPosition() == (blockStream.getLength() - 1))) {
                // Reading the final byte ends the loop, and hasTrailer is true only if that byte
                // is 0x3B.
                hasTrailer = blockStream.readByte() == 0x3B;
                continue;
            }

            JfifSegment segment = SegmentFactory.create(blockStream.peekByte());
            if (segment != null) {
                // Each segment reader receives the global color table, which is null when the
                // header declares none.
                GifBlock s = segment.read(blockStream, globalColorTable);

                if (s instanceof AdobeSegment) {
                    // Only the first Adobe segment is kept aside, but later ones still go into the
                    // block list.
                    if (adobeMarker == null)
                        adobeMarker = (AdobeSegment) s;
                }

                decoded.addItem(s);
            } else {
                byte[] newBuffer = new byte[2];
                // If fewer than two bytes remain, or the first byte is not 0x21, parsing stops.
                // hasTrailer then stays false and the remaining bytes are left unread.
                if (blockStream.read(newBuffer) != 2 || (int) newBuffer[0] != (int) (byte) 0x21)
                    break;

                // The second introducer byte is stored with the sub-block data in the new
                // AppSegment.
                byte[] data = GifUtils.readSubBlocks(blockStream);
                decoded.addItem(new AppSegment((byte) newBuffer[1], data));
            }
        }

        return new GifImage(header, decoded.toArray(new GifBlock[0]),
                globalColorTable,
                hasTrailer,
                adobeMarker);
    }
}
