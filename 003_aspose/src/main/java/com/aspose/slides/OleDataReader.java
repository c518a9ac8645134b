package com.aspose.slides;

import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.DirectoryEntry;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.io.SeekableStream;

import java.nio.charset.StandardCharsets;

/**
 * Reads the file embedded in the OLE data of an object frame: the OLE data is a compound file, and
 * a packaged file ("\u0001Ole10Native" stream, which gives the file name and bytes) or a document
 * stored as its own contents ("CONTENTS" stream holding a PDF, or "Package" stream holding a
 * package of a kind the prog id registry knows) is taken as the frame's embedded file, with the
 * extension of its type. Data that is not a compound file, or holds none of them, is left
 * to the caller, which then looks the prog id up. A packaged file that cannot be read is reported
 * to the warnings of the load.
 */
final class OleDataReader
{
    private static final String NATIVE_STREAM = "\u0001Ole10Native";
    private static final String CONTENTS_STREAM = "CONTENTS";
    private static final String PACKAGE_STREAM = "Package";
    private static final String CORRUPTED_WARNING = "Embedded OLE-object package is corrupted";

    private OleDataReader()
    {
    }

    /**
     * Reads the embedded file of an object of an OpenDocument presentation; true when the frame's
     * embedded file data and extension were set.
     */
    static boolean tryReadOleData(SeekableStream stream, OleObjectFrame frame, OdpContext context)
    {
        int result = read(stream, frame);
        if (result < 0 && context != null)
        {
            context.addWarning(CORRUPTED_WARNING, 1);
        }
        return result > 0;
    }

    /**
     * Reads the embedded file of an object of a binary presentation; true when the frame's embedded
     * file data and extension were set.
     */
    static boolean tryReadOleData(SeekableStream stream, OleObjectFrame frame, ConversionContext context)
    {
        int result = read(stream, frame);
        if (result < 0 && context != null)
        {
            context.warn(CORRUPTED_WARNING, 1);
        }
        return result > 0;
    }

    /**
     * Reads the embedded file of an object of an XML presentation; true when the frame's embedded
     * file data and extension were set.
     */
    static boolean tryReadOleData(SeekableStream stream, OleObjectFrame frame, ResourceRegistry context)
    {
        int result = read(stream, frame);
        if (result < 0 && context != null)
        {
            context.warn(CORRUPTED_WARNING, 1);
        }
        return result > 0;
    }

    /**
     * 1 when the embedded file was set, 0 when the data holds none, -1 when its packaged file is
     * corrupted.
     */
    private static int read(SeekableStream stream, OleObjectFrame frame)
    {
        StructuredStorage storage;
        try
        {
            stream.setPosition(0);
            storage = new StructuredStorage(stream);
        }
        catch (RuntimeException notCompoundFile)
        {
            return 0;
        }

        byte[] nativeData = streamData(storage, NATIVE_STREAM);
        if (nativeData != null)
        {
            return readNativePackage(nativeData, frame) ? 1 : -1;
        }

        byte[] contents = streamData(storage, CONTENTS_STREAM);
        if (contents != null && contents.length >= 4 && contents[0] == '%' && contents[1] == 'P'
                && contents[2] == 'D' && contents[3] == 'F')
        {
            frame.getFileSettings().setEmbeddedFileData(contents);
            frame.getFileSettings().setEmbeddedFileExtension("pdf");
            return 1;
        }
        EmbeddedPartInfo[] kind = { null };
        byte[] packageData = streamData(storage, PACKAGE_STREAM);
        if (packageData != null && frame.getObjectProgId() != null
                && OleProgIdRegistry.getRegistry().tryGetValue(frame.getObjectProgId().toLowerCase(), kind))
        {
            frame.getFileSettings().setEmbeddedFileData(packageData);
            frame.getFileSettings().setEmbeddedFileExtension(kind[0].getId());
            return 1;
        }
        return 0;
    }

    private static byte[] streamData(StructuredStorage storage, String name)
    {
        DirectoryEntry entry = storage.getRoot().findChild(name);
        return entry instanceof ByteBuffer ? ((ByteBuffer) entry).toByteArray() : null;
    }

    /**
     * A packaged file: total size (32 bits), a 16-bit type, the label and the source path as
     * zero-ended strings, two 32-bit values, the temporary path as a zero-ended string, then the
     * 32-bit size of the file and its bytes. The file extension comes from the label (the file
     * name), else from the source path.
     */
    private static boolean readNativePackage(byte[] data, OleObjectFrame frame)
    {
        int[] position = { 4 + 2 };
        String label = readZeroEnded(data, position);
        String sourcePath = readZeroEnded(data, position);
        position[0] += 8;
        String tempPath = readZeroEnded(data, position);
        if (label == null || sourcePath == null || tempPath == null || position[0] + 4 > data.length)
        {
            return false;
        }
        long size = readUInt32(data, position[0]);
        position[0] += 4;
        if (size > data.length - position[0])
        {
            return false;
        }
        byte[] fileData = new byte[(int) size];
        System.arraycopy(data, position[0], fileData, 0, fileData.length);

        frame.getFileSettings().setEmbeddedFileData(fileData);
        String extension = extensionOf(label);
        frame.getFileSettings().setEmbeddedFileExtension(extension != null ? extension : extensionOf(sourcePath));
        return true;
    }

    private static String readZeroEnded(byte[] data, int[] position)
    {
        for (int i = position[0]; i < data.length; i++)
        {
            if (data[i] == 0)
            {
                String value = new String(data, position[0], i - position[0], StandardCharsets.ISO_8859_1);
                position[0] = i + 1;
                return value;
            }
        }
        return null;
    }

    private static long readUInt32(byte[] data, int offset)
    {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }

    /**
     * The lower-cased extension of a file name or path, without the dot; null when it has none.
     */
    static String extensionOf(String fileName)
    {
        int slash = Math.max(fileName.lastIndexOf('\\'), fileName.lastIndexOf('/'));
        int dot = fileName.lastIndexOf('.');
        if (dot <= slash || dot == fileName.length() - 1)
        {
            return null;
        }
        return fileName.substring(dot + 1).toLowerCase();
    }
}
