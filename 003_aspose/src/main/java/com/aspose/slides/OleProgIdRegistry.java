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
 * OLE compound file under a class id. The rows are the object kinds whose class ids the loaders
 * name: the Office document kinds, with the part names and media types their embedded files take
 * in a presentation package, and the OpenDocument kinds; the class ids are those kinds' COM class
 * ids, given only for the package kinds that are wrapped in a compound file.
 */
final class OleProgIdRegistry {
    /**
     * The class id of the packager object, under which a packaged file is wrapped.
     */
    static final String PACKAGER_CLASS_ID = "0003000C-0000-0000-C000-000000000046";

    private static final Dictionary<String, EmbeddedPartInfo> registry = new Dictionary<String, EmbeddedPartInfo>();
    private static final SortedList<Guid, String> reverseMap = new SortedList<Guid, String>();

    static {
        addPackage("excel.sheet.12", "00020830-0000-0000-C000-000000000046", "xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "Microsoft_Excel_Worksheet");
        addPackage("word.document.12", "F4754C9B-64F5-4B40-8AF4-679732AC0607", "docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "Microsoft_Word_Document");
        addPackage("powerpoint.show.12", "CF4F55F4-8F87-4D47-80BB-5808164BB3F8", "pptx",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "Microsoft_PowerPoint_Presentation");
        addPackage("powerpoint.slide.12", "048EB43E-2059-422F-95E0-557DA96038AF", "sldx",
                "application/vnd.openxmlformats-officedocument.presentationml.slide", "Microsoft_PowerPoint_Slide");
        add("excel.sheetmacroenabled.12", "xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12",
                "Microsoft_Excel_Macro-Enabled_Worksheet");
        add("excel.sheetbinarymacroenabled.12", "xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12",
                "Microsoft_Excel_Binary_Worksheet");
        add("excel.sheet.8", "xls", "application/vnd.ms-excel", "Microsoft_Excel_97-2003_Worksheet");
        add("excel.chart.8", "xls", "application/vnd.ms-excel", "Microsoft_Excel_97-2003_Worksheet");
        add("word.document.8", "doc", "application/msword", "Microsoft_Word_97_-_2003_Document");
        add("powerpoint.show.8", "ppt", "application/vnd.ms-powerpoint", "Microsoft_PowerPoint_97-2003_Presentation");
        add("word.opendocumenttext.12", "odt", "application/vnd.oasis.opendocument.text", "OpenDocument_Text");
        add("excel.opendocumentspreadsheet.12", "ods", "application/vnd.oasis.opendocument.spreadsheet",
                "OpenDocument_Spreadsheet");
        add("powerpoint.opendocumentpresentation.12", "odp", "application/vnd.oasis.opendocument.presentation",
                "OpenDocument_Presentation");
    }

    private OleProgIdRegistry() {
    }

    // A kind whose embedded file is an Office Open XML package, registered under its class id.
    private static void addPackage(String progId, String clsid, String extension, String mediaType, String name) {
        add(progId, extension, mediaType, name);
        reverseMap.addItem(new Guid(clsid), progId);
    }

    // The part of an embedded file of this kind: "/ppt/embeddings/<name>.<extension>".
    private static void add(String progId, String extension, String mediaType, String name) {
        registry.addItem(progId, new EmbeddedPartInfo(extension,
                com.aspose.slides.internal.packaging2.ContentType.parse(mediaType), name,
                "/ppt/embeddings/" + name + "." + extension));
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

    /**
     * A packaged file, as the packager object holds it: a compound file under the packager's class
     * id whose "\u0001Ole10Native" stream gives the total size, the type, the label, source and
     * temporary paths (here one name carrying the file's extension), then the file's size and bytes.
     */
    static byte[] wrapPackagedFile(byte[] data, String extension) {
        Guid clsid = new Guid(PACKAGER_CLASS_ID);
        byte[] name = ("oleObject." + extension + "\0").getBytes(StandardCharsets.ISO_8859_1);
        MemoryStream body = new MemoryStream();
        body.write(new byte[] { 2, 0 }, 0, 2);
        body.write(name, 0, name.length);
        body.write(name, 0, name.length);
        writeInt(body, 0x00030000);
        writeInt(body, name.length);
        body.write(name, 0, name.length);
        writeInt(body, data.length);
        body.write(data, 0, data.length);
        MemoryStream nativeStream = new MemoryStream();
        writeInt(nativeStream, (int) body.getLength());
        nativeStream.write(body.toArray(), 0, (int) body.getLength());
        CompoundStorage storage = new CompoundStorage();
        storage.setLocale(clsid);
        storage.addStream("\u0001CompObj", new MemoryStream(buildCompObj("Package", clsid)));
        storage.addStream("\u0001Ole10Native", new MemoryStream(nativeStream.toArray()));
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
