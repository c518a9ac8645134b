package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The atom of a CD audio container (record type 0x1012): the start and the end of the played
 * range, each a track number followed by the minute, second and frame within the track.
 */
public class AudioCdInfo extends Record {
    private byte[] start = new byte[4];
    private byte[] end = new byte[4];

    public AudioCdInfo() {
        super(0x1012, (byte) 0);
    }

    /**
     * The track the range starts in, as stored (an unsigned byte).
     */
    public final byte getStartTrack() {
        return start[0];
    }

    /**
     * The start time within the start track in whole seconds (minutes and seconds; frames are
     * dropped).
     */
    public final int getStartTime() {
        return toSeconds(start);
    }

    /**
     * The track the range ends in, as stored (an unsigned byte).
     */
    public final byte getEndTrack() {
        return end[0];
    }

    /**
     * The end time within the end track in whole seconds.
     */
    public final int getEndTime() {
        return toSeconds(end);
    }

    private static int toSeconds(byte[] time) {
        return (time[1] & 0xFF) * 60 + (time[2] & 0xFF);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        start = reader.readBytes(4);
        end = reader.readBytes(4);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeBytes(start);
        writer.writeBytes(end);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
