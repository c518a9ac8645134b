/*
 * Writes one font entry. It builds a pipeline from the given slice of buffer into a stream over
 * the entry's defaults. When the defaults allow, it reads a block from the output and may write
 * the entry's segment back at a computed position. It always ends by giving the entry's target an
 * allocated offset.
 */
package com.aspose.opentype;

class FontDataWriter2 {
    private DataStream output;
    private OffsetAllocator writer;

    private SegmentWriter encoder;

    public FontDataWriter2(OffsetAllocator segregator, DataStream stream) {
        output = stream;
        writer = segregator;
        encoder = new SegmentWriter(output);
    }

    void writeData(FontEntry charInfo, byte[] buffer, int index, int size) {
        Pipeline pipeline = new Pipeline();

        PipeStream strip = new PipeStream(pipeline, charInfo.getDefaults(), false);

        pipeline.setSink(strip);
        pipeline.setSource(new ShapePathStop(buffer, index, size));
        // Both must be positive: italicAngle is used as the stream position and descender as the
        // byte count. For example, 100 and 8 read the bytes at 100 through 107.
        if (charInfo.getDefaults().italicAngle > 0 && charInfo.getDefaults().descender > 0) {
            output.seek(charInfo.getDefaults().italicAngle);
            byte[] data = new byte[(int) charInfo.getDefaults().descender];
            for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(data).getLength(); i++) {
                data[i] = output.readUInt8();
            }
            TableReader reader = new TableReader();
            reader.setVersion(new FormatVersion(reader, charInfo.getHeader()));
            reader.setSource(new ShapePathStop(data));
            // Long.MIN_VALUE marks a header with no offset, so the segment is not written.
            if (charInfo.getHeader().offset != Long.MIN_VALUE) {
                output.seek(charInfo.getDefaults().italicAngle + charInfo.getHeader().offset);
                encoder.write(charInfo.getSegment());
            }
        }
        // This runs on every path, including when nothing was read or written above.
        charInfo.getTarget().setOffset(writer.allocate(charInfo.getSegment().getOffset()));
    }
}
