package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A StyleTextPropAtom record (type 0x0FA1) as the record factory creates it; a new one is an atom
 * whose body is kept as read. The body holds the paragraph runs (character count, indent level and
 * paragraph properties each) and then the character runs (character count and character
 * properties each) of the text it follows; each list of runs covers the text and one character
 * more, the ending paragraph mark.
 */
public class RecordType4001 extends RecordNode {
    public RecordType4001(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA1);
        getHeader().setVersion((byte) 0);
    }

    /**
     * One run of the atom: how many characters it covers, the indent level of a paragraph run,
     * and its properties (TextPFProps for a paragraph run, TextCFProps for a character run).
     */
    public static final class TextRun {
        private final int length;
        private final int level;
        private final MaskedProperties properties;

        public TextRun(int length, int level, TextPFProps properties) {
            this(length, level, (MaskedProperties) properties);
        }

        public TextRun(int length, TextCFProps properties) {
            this(length, 0, properties);
        }

        private TextRun(int length, int level, MaskedProperties properties) {
            this.length = length;
            this.level = level;
            this.properties = properties;
        }

        public int getLength() {
            return length;
        }

        public int getLevel() {
            return level;
        }

        public TextPFProps getParagraphProps() {
            return properties instanceof TextPFProps ? (TextPFProps) properties : null;
        }

        public TextCFProps getCharacterProps() {
            return properties instanceof TextCFProps ? (TextCFProps) properties : null;
        }
    }

    /**
     * The paragraph runs for a text of the given length; empty when the body holds none or ends
     * early.
     */
    public final List<TextRun> getParagraphRuns(int textLength) {
        List<TextRun> paragraphs = new List<TextRun>();
        readRuns(textLength, paragraphs, new List<TextRun>());
        return paragraphs;
    }

    /**
     * The character runs for a text of the given length; empty when the body holds none or ends
     * early.
     */
    public final List<TextRun> getCharacterRuns(int textLength) {
        List<TextRun> characters = new List<TextRun>();
        readRuns(textLength, new List<TextRun>(), characters);
        return characters;
    }

    /**
     * Replaces the body with the given paragraph and character runs.
     */
    public final void setRuns(List<TextRun> paragraphs, List<TextRun> characters) {
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        for (int i = 0; i < paragraphs.size(); i++) {
            TextRun run = paragraphs.get_Item(i);
            writer.writeInt32(run.getLength());
            writer.writeUInt16(run.getLevel() & 0xFFFF);
            run.getParagraphProps().writeTo(writer);
        }
        for (int i = 0; i < characters.size(); i++) {
            TextRun run = characters.get_Item(i);
            writer.writeInt32(run.getLength());
            run.getCharacterProps().writeTo(writer);
        }
        writer.flush();
        setData(stream.toArray());
    }

    private void readRuns(int textLength, List<TextRun> paragraphs, List<TextRun> characters) {
        byte[] data = getData();
        if (data == null || data.length == 0) {
            return;
        }
        BinaryReader reader = new BinaryReader(new MemoryStream(data));
        try {
            int covered = 0;
            while (covered <= textLength) {
                int length = reader.readInt32();
                int level = reader.readUInt16();
                TextPFProps props = new TextPFProps();
                props.readFrom(reader);
                paragraphs.addItem(new TextRun(length, level, props));
                covered += Math.max(length, 1);
            }
            covered = 0;
            while (covered <= textLength) {
                int length = reader.readInt32();
                TextCFProps props = new TextCFProps();
                props.readFrom(reader);
                characters.addItem(new TextRun(length, props));
                covered += Math.max(length, 1);
            }
        } catch (RuntimeException endOfData) {
            // A body that ends early keeps the runs read so far.
        }
    }
}
