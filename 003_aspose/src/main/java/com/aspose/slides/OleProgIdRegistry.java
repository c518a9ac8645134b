package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.ole.CompoundStorage;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.p6a2feef8.pafdec700.CompoundFile;

import java.nio.charset.StandardCharsets;

/**
 * The known OLE prog ids: the embedded part (path and file extension) each lower-cased prog id
 * stands for, and the class id each one is registered under; also wraps embedded file bytes in an
 * OLE compound file under a class id. The product's prog-id table is not part of the code, so both
 * tables start empty and every lookup takes its not-found path.
 */
final class OleProgIdRegistry {
    private static final Dictionary<String, EmbeddedPartInfo> registry = new Dictionary<String, EmbeddedPartInfo>();
    private static final SortedList<Guid, String> reverseMap = new SortedList<Guid, String>();

    private OleProgIdRegistry() {
    }

    /**
     * Lower-cased prog id to the embedded part it stands for.
     */
    static Dictionary<String, EmbeddedPartInfo> getRegistry() {
        return registry;
    }

    /**
     * Class id to the lower-cased prog id registered under it.
     */
    static SortedList<Guid, String> getReverseMap() {
        return reverseMap;
    }

    /**
     * A compound file whose root storage carries the class id and holds the data as its
     * "Package" stream, with a CompObj stream that names the prog id.
     */
    static byte[] wrapOleData(byte[] data, String progId, Guid clsid) {
        CompoundStorage storage = new CompoundStorage();
        storage.setLocale(clsid);
        storage.addStream("\u0001CompObj", new MemoryStream(buildCompObj(progId, clsid)));
        storage.addStream("Package", new MemoryStream(data));
        MemoryStream output = new MemoryStream();
        new CompoundFile(storage).save(output);
        return output.toArray();
    }

    // CompObj stream: header with the class id, then user type, clipboard format (none) and prog
    // id as length-prefixed ANSI strings, then the Unicode marker with empty Unicode fields.
    private static byte[] buildCompObj(String progId, Guid clsid) {
        MemoryStream stream = new MemoryStream();
        writeInt(stream, 0xFFFE0001);
        writeInt(stream, 0x00000A03);
        writeInt(stream, -1);
        byte[] id = clsid.toByteArray();
        stream.write(id, 0, id.length);
        writeAnsi(stream, progId);
        writeInt(stream, 0);
        writeAnsi(stream, progId);
        writeInt(stream, 0x71B239F4);
        writeInt(stream, 0);
        writeInt(stream, 0);
        writeInt(stream, 0);
        return stream.toArray();
    }

    private static void writeAnsi(MemoryStream stream, String value) {
        if (value == null || value.length() == 0) {
            writeInt(stream, 0);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(stream, bytes.length + 1);
        stream.write(bytes, 0, bytes.length);
        stream.write(new byte[] { 0 }, 0, 1);
    }

    private static void writeInt(MemoryStream stream, int value) {
        byte[] bytes = { (byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24) };
        stream.write(bytes, 0, 4);
    }
}
