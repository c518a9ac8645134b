package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The run-length compression of VBA project streams: a signature byte 1 and then chunks of at
 * most 4096 decompressed bytes, each with a two-byte header and either token sequences or, when
 * compression would not make it smaller, the 4096 bytes as they are.
 */
class Compressor {
    private static final int CHUNK_SIZE = 4096;

    private Compressor() {
    }

    static byte[] decompress(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        // a container with no chunk holds no data
        if (data.length == 1 && data[0] == 1) {
            return new byte[0];
        }

        ModuleRecordList container = new ModuleRecordList();
        ByteStream input = new ByteStream(data);
        try {
            BinaryReader reader = new BinaryReader(input);
            try {
                container.read(reader);
            } finally {
                reader.dispose();
            }
        } finally {
            input.dispose();
        }

        ByteStream output = new ByteStream();
        try {
            for (ModuleRecord chunk : container.getModules()) {
                byte[] bytes = decompressChunk(chunk);
                output.write(bytes, 0, bytes.length);
            }

            return output.toArray();
        } finally {
            output.dispose();
        }
    }

    static byte[] compress(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        ModuleRecordList container = new ModuleRecordList();
        for (int start = 0; start < data.length; start += CHUNK_SIZE) {
            container.getModules().addItem(compressChunk(data, start, Math.min(start + CHUNK_SIZE, data.length)));
        }

        ByteStream output = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(output);
        try {
            container.write(writer);
            return output.toArray();
        } finally {
            writer.dispose();
        }
    }

    private static byte[] decompressChunk(ModuleRecord chunk) {
        // the three signature bits of a chunk header are always 0b011
        if (chunk.getHeader().getKind() != 3) {
            throw new InvalidRecordException();
        }

        if (chunk.getHeader().getFlag() == 0) {
            return chunk.getStream().getData();
        }

        // copy tokens are decoded against the position in the chunk, so each chunk gets its own
        // output
        ByteStream output = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(output);
        try {
            for (TokenGroup group : chunk.getStream().getRecords()) {
                group.expand(writer);
            }

            return output.toArray();
        } finally {
            writer.dispose();
        }
    }

    private static ModuleRecord compressChunk(byte[] data, int start, int end) {
        List<TokenGroup> groups = new List<TokenGroup>();
        TokenGroup group = null;
        int size = 0;
        int current = start;
        while (current < end) {
            if (group == null || group.isFull()) {
                if (group != null) {
                    size += group.getSize();
                }

                group = new TokenGroup();
                groups.addItem(group);
            }

            int bestLength = 0;
            int bestCandidate = 0;
            int maximumLength = (0xFFFF >> bitCount(current - start)) + 3;
            for (int candidate = current - 1; candidate >= start && bestLength < maximumLength; candidate--) {
                int length = 0;
                while (current + length < end && length < maximumLength
                        && data[candidate + length] == data[current + length]) {
                    length++;
                }

                if (length > bestLength) {
                    bestLength = length;
                    bestCandidate = candidate;
                }
            }

            if (bestLength >= 3) {
                CompressedChunk token = new CompressedChunk();
                current += token.compress(bestLength, current - bestCandidate, current - start);
                group.addToken(token);
            } else {
                group.addToken(new LiteralToken(data[current]));
                current++;
            }
        }

        if (group != null) {
            size += group.getSize();
        }

        RecordHeader header = new RecordHeader();
        header.setKind((byte) 3);
        ModuleStream stream;
        if (size <= CHUNK_SIZE) {
            // the size field is the chunk size (two header bytes plus the tokens) minus 3
            header.setSize(size - 1);
            header.setFlag((byte) 1);
            stream = new ModuleStream(size + 2, true);
            stream.setRecords(groups);
        } else {
            // an uncompressed chunk always holds 4096 bytes, padded with zeros
            header.setSize(CHUNK_SIZE - 1);
            header.setFlag((byte) 0);
            stream = new ModuleStream(CHUNK_SIZE + 2, false);
            byte[] raw = new byte[CHUNK_SIZE];
            System.arraycopy(data, start, raw, 0, end - start);
            stream.setData(raw);
        }

        ModuleRecord chunk = new ModuleRecord();
        chunk.setHeader(header);
        chunk.setStream(stream);
        return chunk;
    }

    // offset bits of a copy token at this position in the chunk: enough for the position, at
    // least 4
    private static int bitCount(int position) {
        int bitCount = 4;
        while ((1 << bitCount) < position) {
            bitCount++;
        }

        return bitCount;
    }
}
