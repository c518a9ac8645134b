/*
 * Encodes content segment by segment: each segment's offset and length come from describeSegment,
 * its bytes run through a new pipeline into a stream set up with the given options, and the
 * stream's result is added to a LengthTable. The table is then written through LengthTableWriter
 * into a second stream, whose result is returned.
 */
package com.aspose.opentype;

class SegmentTableEncoder {
    public SegmentTableEncoder() {
    }

    public byte[] encode(EncodingOptions options, ContentSource content) {
        int location = 0;
        int length = 0;

        LengthTable format = new LengthTable(content.getCount());
        for (int index = 0; index < content.getSegmentCount(); index++) {
            // describeSegment reports offset and length through one-element arrays, each seeded
            // with the previous segment's values.
            int[] l = new int[] { location };
            int[] l2 = new int[] { length };
            content.describeSegment(index, l, l2);
            location = l[0];
            length = l2[0];
            Pipeline pipeline = new Pipeline();
            PipeStream append = new PipeStream(pipeline, new FontDefaults(), true);
            append.setOptions(options);

            pipeline.setSink(append);
            pipeline.setSource(new ShapePathStop(content.getBytes(), location, length));
            // The stream is rewound and closed before its result is taken for the table.
            append.getStream().seek(0, 0);
            append.getStream().close();

            format.add(append.getStream().int_());
        }

        com.aspose.slides.ms.pbdb106a0.p7cce53cf.af stream = new com.aspose.slides.ms.pbdb106a0.p7cce53cf.af();
        try {
            StreamWriter writer = new StreamWriter(stream);
            new LengthTableWriter(writer).write(format.toArray(), 0L);
            stream.close();
            return stream.int_();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
}
