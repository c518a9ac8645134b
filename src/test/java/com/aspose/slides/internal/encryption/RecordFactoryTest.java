package com.aspose.slides.internal.encryption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

/** Binary presentation records read from bytes into the typed records their header codes name. */
class RecordFactoryTest {

    /** A record: header word (version, instance 0, type), body length, body. */
    private static byte[] record(int version, int type, byte[]... body) {
        int length = 0;
        for (byte[] part : body) {
            length += part.length;
        }
        ByteBuffer b = ByteBuffer.allocate(8 + length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(version | type << 16).putInt(length);
        for (byte[] part : body) {
            b.put(part);
        }
        return b.array();
    }

    /** An external media atom (0x1004): object id and four flag bytes. */
    private static byte[] mediaAtom(int id) {
        return record(0, 0x1004, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(id).array());
    }

    /**
     * A document atom (0x03E9): slide 5760 x 3240, notes 3240 x 5760, zoom 1/2, notes and handout
     * masters 4 and 6, first slide 3, size kind 1, title placeholders omitted.
     */
    private static byte[] documentAtom() {
        ByteBuffer b = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(5760).putInt(3240).putInt(3240).putInt(5760).putInt(1).putInt(2).putInt(4).putInt(6)
                .putShort((short) 3).putShort((short) 1).put((byte) 0).put((byte) 1).put((byte) 0).put((byte) 1);
        return record(1, 0x03E9, b.array());
    }

    private static Record read(byte[] bytes) {
        return RecordFactory.readRecord(new BinaryReader(new MemoryStream(bytes, false)));
    }

    @Test
    void documentContainerReadsItsAtomAndMediaContainers() {
        DocumentRecord document = (DocumentRecord) read(record(15, 0x03E8,
                documentAtom(), record(15, 0x0409, record(15, 0x100F, mediaAtom(7)))));
        DocumentAtom atom = document.getDocumentAtom();
        assertInstanceOf(RecordType1001.class, atom);
        assertEquals(5760, atom.getSlideSizeValue().getX());
        assertEquals(3240, atom.getSlideSizeValue().getY());
        assertEquals(3240, atom.getNotesSizeValue().getX());
        assertEquals(4L, atom.getNotesMasterId());
        assertEquals(6L, atom.getHandoutMasterId());
        assertEquals(3, atom.getFirstSlideNumber());
        assertEquals(1, atom.getSlideSizeType());
        assertTrue(atom.isTitlePlaceOmitted());
        RecordList sound = document.getExObjectList().findShapeById(7);
        assertInstanceOf(ShapeGroup.class, sound);
        assertSame(document.getExObjectList(), sound.getParent());
        assertEquals(7L, ((ShapeGroup) sound).getAtomHeader().getId());
    }

    @Test
    void audioContainerCodesMapToTheClassesTheDocumentLooksUp() {
        // 0x100D MIDI, 0x100E CD, 0x100F embedded and 0x1010 linked wave, with ids 1 to 4.
        DocumentContainer document = (DocumentContainer) read(record(15, 0x0409,
                record(15, 0x100D, mediaAtom(1)), record(15, 0x100E, mediaAtom(2)),
                record(15, 0x100F, mediaAtom(3)), record(15, 0x1010, mediaAtom(4))));
        assertEquals(0x100D, document.findTextById(1).getHeader().getType());
        assertEquals(0x100E, document.findPictureById(2).getHeader().getType());
        assertInstanceOf(ShapeGroup.class, document.findShapeById(3));
        assertInstanceOf(ShapeAtom.class, document.findShapeById(4));
    }

    @Test
    void atomReadingPastItsDeclaredLengthIsRefusedWithItsName() {
        // The document atom declares 8 bytes but its fields take 40.
        byte[] bytes = documentAtom();
        bytes[4] = 8;
        Exception e = assertThrows(com.aspose.slides.exceptions.Exception.class, () -> read(bytes));
        assertTrue(e.getMessage().startsWith("Couldn't read [RecordType1001,"));
    }
}
