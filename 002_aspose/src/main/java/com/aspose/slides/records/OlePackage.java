package com.aspose.slides.records;

import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.CoefficientInfo;
import com.aspose.slides.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compression.Compressor;
import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.io.File;
import java.util.Iterator;

public class OlePackage extends RawAtom implements IdentifiedRecord {
    public static final int DIR_ENTRY_FLAGS = 4113;
    private static final String[] packageStreamNames = new String[]{"package", "package_stream"};
    private static byte[] defaultHeader = new byte[]{(byte) 0, (byte) 3, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) -64, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 70};
    private static final byte[] packageHeader = new byte[]{(byte) 3, (byte) 3, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) -64, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 70};

    private static final byte[] emptyBytes = new byte[0];
    private long offset;

    public OlePackage() {
        getHeader().setVersionAndInstance(TypeConverter.toUInt16(DIR_ENTRY_FLAGS, 9));
        getHeader().setType((short) 1);
    }

    public byte[] getPackageData() {
        if (data == null) {
            return new byte[0];
        }
        try {
            // the first four bytes hold the uncompressed size
            long decompressedSize = TypeConverter.toLong(BinaryUtils.readInt32(data, 0), 9);
            ByteStream stream = new ByteStream(data, 4, getHeader().getLength() - 4);
            return Compressor.decompressStream(stream, TypeConverter.toInt32(decompressedSize, 10), 1);
        } catch (RuntimeException watch) {
            Util.ignoreException(watch);
        }
        return new byte[0];
    }

    public void setPackageData(byte[] value) {
        byte[] compressed = Compressor.compress(value, 1);
        data = new byte[compressed.length + 4];
        BinaryUtils.writeInt32(data, 0, value.length);
        for (int i = 0; i < compressed.length; i++) {
            data[i + 4] = compressed[i];
        }
        getHeader().setLength(data.length);
    }

    public byte[] extractEmbedded() {
        byte[] result = getPackageData();
        try {
            ByteStream stream = new ByteStream(result, false);
            CoefficientInfo compound = new CoefficientInfo(stream);
            if (!isOlePackage(compound)) {
                return result;
            }

            byte[] extracted = extractContent(compound);
            return extracted == null ? result : extracted;
        } catch (RuntimeException watch) {
            Util.ignoreException(watch);
            return null;
        }
    }

    static byte[] extractContent(CoefficientInfo compound) {
        if (isOlePackage(compound)) {
            if (hasContentsEntry(compound)) {
                return readContentsStream(compound);
            }

            if (hasOle10Native(compound)) {
                return extractOle10Native(compound);
            }

            if (hasPackageEntry(compound)) {
                return extractPackageStream(compound);
            }
        }

        return null;
    }

    private static byte[] getNativeBytes(CoefficientInfo compound) {
        compound.getRoot().remove("\u0001CompObj");
        compound.getRoot().remove("\u0001Ole");
        ByteStream stream = new ByteStream();
        compound.save(stream);
        return stream.toArray();
    }

    static boolean isOlePackage(CoefficientInfo compound) {
        boolean ole10 = false;
        boolean compObj = false;

        Iterator iterator = compound.getRoot().getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                DirectoryEntry entry = (DirectoryEntry) iterator.next();
                if (TypeConverter.isInstance(entry, ByteStreamBuffer.class)) {
                    if (StringHelper.equals(entry.getName(), "\u0001Ole")) {
                        return true;
                    } else if (StringHelper.equals(entry.getName(), "\u0001Ole10Native")) {
                        ole10 = true;
                    } else if (StringHelper.equals(entry.getName(), "\u0001CompObj")) {
                        compObj = true;
                    }
                }
            }
        } finally {
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return ole10 && compObj;
    }

    static boolean hasContentsEntry(CoefficientInfo compound) {
        Iterator iterator = compound.getRoot().getChildren().iterator();
        try {
            DirectoryEntry entry;
            while (iterator.hasNext()) {
                entry = (DirectoryEntry) iterator.next();
                if (TypeConverter.isInstance(entry, ByteStreamBuffer.class) && StringHelper.equals(StringHelper.toUpperCase(entry.getName()), "CONTENTS")) {
                    return true;
                }
            }

            return false;
        } finally {
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    static byte[] readContentsStream(CoefficientInfo compound) {
        Iterator iterator = compound.getRoot().getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                DirectoryEntry entry = (DirectoryEntry) iterator.next();
                if (TypeConverter.isInstance(entry, ByteStreamBuffer.class)) {
                    String s = entry.getName();
                    if (StringHelper.equals(StringHelper.toUpperCase(s), "CONTENTS")) {
                        return ((ByteStreamBuffer) compound.getRoot().getEntry(s)).toArray();
                    }
                }
            }

            return null;
        } finally {
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    static boolean hasOle10Native(CoefficientInfo compound) {
        Iterator iterator = compound.getRoot().getChildren().iterator();
        try {
            DirectoryEntry entry;
            while (iterator.hasNext()) {
                entry = (DirectoryEntry) iterator.next();
                if (TypeConverter.isInstance(entry, ByteStreamBuffer.class) && StringHelper.equals(entry.getName(), "\u0001Ole10Native")) {
                    return true;
                }
            }

            return false;
        } finally {
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    static boolean hasPackageEntry(CoefficientInfo compound) {
        Iterator iterator = compound.getRoot().getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                DirectoryEntry entry = (DirectoryEntry) iterator.next();
                if (TypeConverter.isInstance(entry, ByteStreamBuffer.class)) {
                    String n = StringHelper.toLowerCase(entry.getName());
                    for (int i = 0; i < packageStreamNames.length; i++) {
                        if (StringHelper.equals(n, packageStreamNames[i])) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } finally {
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private static boolean bytesEqual(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (TypeConverter.toInt32(Byte.valueOf(a[i]), 6) != TypeConverter.toInt32(Byte.valueOf(b[i]), 6)) {
                return false;
            }
        }
        return true;
    }

    static byte[] extractOle10Native(CoefficientInfo compound) {
        try {
            FontSource compObjStm = new ByteStream(((ByteStreamBuffer) compound.getRoot().getEntry("\u0001CompObj")).getData());
            byte[] compObjHeader = new byte[16];
            compObjStm.read(compObjHeader, 0, 12);
            compObjStm.read(compObjHeader, 0, 16);
            byte[] compObjStandardHeader = new byte[]{(byte) 12, (byte) 0, (byte) 3, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) -64, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 70};

            FontSource stm = new ByteStream(((ByteStreamBuffer) compound.getRoot().getEntry("\u0001Ole10Native")).getData());
            byte[] result = null;
            if (bytesEqual(compObjHeader, compObjStandardHeader)) {
                byte[][] resultArray = new byte[][]{result};
                if (tryReadOleNative(stm, true, resultArray)) {
                    return resultArray[0];
                }
                result = resultArray[0];
            }

            stm.setPosition(0);
            byte[][] resultArray = new byte[][]{result};
            if (tryReadOleNative(stm, false, resultArray)) {
                return resultArray[0];
            }
            result = resultArray[0];

            stm = new ByteStream(((ByteStreamBuffer) compound.getRoot().getEntry("\u0002OlePres000")).getData());
            if (bytesEqual(compObjHeader, compObjStandardHeader)) {
                resultArray[0] = result;
                if (tryReadOleNative(stm, true, resultArray)) {
                    return resultArray[0];
                }
                result = resultArray[0];
            }

            stm.setPosition(0);
            resultArray[0] = result;
            if (tryReadOleNative(stm, false, resultArray)) {
                return resultArray[0];
            }
        } catch (RuntimeException watch) {
            Util.ignoreException(watch);
        }

        return null;
    }

    static byte[] extractPackageStream(CoefficientInfo compound) {
        try {
            Iterator iterator = compound.getRoot().getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    DirectoryEntry entry = (DirectoryEntry) iterator.next();

                    if (TypeConverter.isInstance(entry, ByteStreamBuffer.class)) {
                        String n = StringHelper.toLowerCase(entry.getName());
                        for (int i = 0; i < packageStreamNames.length; i++) {
                            if (StringHelper.equals(n, packageStreamNames[i])) {
                                return ((ByteStreamBuffer) entry).toArray();
                            }
                        }
                    }
                }
            } finally {
                if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } catch (RuntimeException watch) {
            Util.ignoreException(watch);
        }

        return null;
    }

    static boolean tryReadOleNative(FontSource stm, boolean analyzeObjectHeader, byte[][] result) {
        result[0] = new byte[0];
        BinaryReader reader = new BinaryReader(stm);
        if (analyzeObjectHeader) {
            try {
                reader.readInt32();
                if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 2) {
                    return false;
                }

                // skip two zero-terminated strings
                while (TypeConverter.toInt32(Byte.valueOf(reader.readByte()), 6) != 0) {
                }
                while (TypeConverter.toInt32(Byte.valueOf(reader.readByte()), 6) != 0) {
                }

                if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 0) {
                    return false;
                }

                if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 3) {
                    return false;
                }

                reader.readBytes(reader.readInt32());
                result[0] = reader.readBytes(reader.readInt32());
                return true;
            } catch (RuntimeException watch) {
                Util.ignoreException(watch);
            }
        } else {
            try {
                byte[] bytes = reader.readBytes(8);
                if (TypeConverter.toInt32(Byte.valueOf(bytes[0]), 6) == 0xff && TypeConverter.toInt32(Byte.valueOf(bytes[1]), 6) == 0xff && TypeConverter.toInt32(Byte.valueOf(bytes[2]), 6) == 0xff && TypeConverter.toInt32(Byte.valueOf(bytes[3]), 6) == 0xff && (TypeConverter.toInt32(Byte.valueOf(bytes[4]), 6) == 2 || TypeConverter.toInt32(Byte.valueOf(bytes[4]), 6) == 3) && TypeConverter.toInt32(Byte.valueOf(bytes[5]), 6) == 0 && TypeConverter.toInt32(Byte.valueOf(bytes[6]), 6) == 0 && TypeConverter.toInt32(Byte.valueOf(bytes[7]), 6) == 0) {
                    stm.setPosition(40);
                    result[0] = reader.readBytes(TypeConverter.toInt32(stm.getLength() - stm.getPosition(), 11));
                    return true;
                }

                int size = BinaryUtils.readInt32(bytes, 0);
                stm.setPosition(4);
                if (size == stm.getLength() - stm.getPosition()) {
                    result[0] = reader.readBytes(size);
                    return true;
                }
            } catch (RuntimeException watch) {
                Util.ignoreException(watch);
            }
        }

        return false;
    }

    public void readFileNames(EncodingHolder pathEncoding, String[] path, String[] fileName, String[] unicodeLinkPath, String[] ansiLinkPath, byte[] classId) {
        unicodeLinkPath[0] = null;
        ansiLinkPath[0] = null;
        fileName[0] = null;
        path[0] = null;
        byte[] bytes = getPackageData();
        try {
            ByteStream stm = new ByteStream(bytes, false);
            CoefficientInfo compound = new CoefficientInfo();
            compound.load(stm);
            if (!isOlePackage(compound)) {
                return;
            }

            if (hasOle10Native(compound)) {
                return;
            }
            ByteStreamBuffer entry = (ByteStreamBuffer) compound.getRoot().getEntry("\u0001Ole");
            if (entry == null) {
                return;
            }

            byte[] bfr = entry.getData();
            int i = 0;
            if (BinaryUtils.readInt32(bfr, 0) == 0x02000001) {
                i = 16;
                int monikerLength = BinaryUtils.readInt32(bfr, i);
                i += monikerLength == 0 ? 4 : monikerLength;
                monikerLength = BinaryUtils.readInt32(bfr, i);
                if (monikerLength >= 20) {
                    readPathEntry(bfr, i + 4 + 16, monikerLength - 4 - 16, pathEncoding, ansiLinkPath, unicodeLinkPath);
                    i += monikerLength;
                } else {
                    i += monikerLength == 0 ? 4 : monikerLength;
                }

                monikerLength = BinaryUtils.readInt32(bfr, i);
                if (monikerLength >= 20) {
                    readPathEntry(bfr, i + 4 + 16, monikerLength - 4 - 16, pathEncoding, fileName, path);
                    i += monikerLength;
                } else {
                    i += monikerLength == 0 ? 4 : monikerLength;
                }

                i += 4;
                int sz = 16;
                if (classId != null) {
                    for (int m = 0; m < sz; m++) {
                        classId[m] = bfr[i++];
                    }
                }
            }
        } catch (RuntimeException watch) {
            Util.ignoreException(watch);
        }
    }

    private void readPathEntry(byte[] data, int offset, int length, EncodingHolder encoding, String[] ansiPath, String[] unicodePath) {
        short level = BinaryUtils.readInt16(data, offset);
        offset += 2;
        int pathSegmentLength = BinaryUtils.readInt32(data, offset);
        offset += 4;
        if (pathSegmentLength > 0) {
            StreamReader reader = new StreamReader(new ByteStream(data, offset, pathSegmentLength - 1), encoding);
            ansiPath[0] = reader.readLine();
            while (!reader.isEnd()) {
                ansiPath[0] = StringHelper.concat(ansiPath[0], reader.readLine());
            }

            if (ansiPath[0] != null && level > 1 && !PathUtil.isPathRooted(ansiPath[0])) {
                int levelLeft = level - 1;

                while (levelLeft-- > 0) {
                    ansiPath[0] = PathUtil.combine("..", ansiPath[0]);
                }
            }
        } else {
            ansiPath[0] = null;
        }

        int offsetLength = offset + pathSegmentLength;
        offsetLength += 4;
        int marker = BinaryUtils.readUInt16(data, offsetLength - 2);
        if (marker != 0xDEAD) {
            unicodePath[0] = null;
            return;
        }
        offsetLength += 16;
        offsetLength += 4;
        int v = BinaryUtils.readInt32(data, offsetLength);
        if (v <= 6) {
            unicodePath[0] = null;
            return;
        }
        offsetLength += 4;
        int unicodeLength = BinaryUtils.readInt32(data, offsetLength);
        offsetLength += 4;
        if (unicodeLength > 0) {
            offsetLength += 2;
            char[] chars = new char[unicodeLength / 2];
            // little-endian UTF-16 code units
            for (int i = 0, j = offsetLength; i < chars.length; i++, j += 2) {
                chars[i] = TypeConverter.toChar(TypeConverter.toInt32(data[j], 6) + TypeConverter.toInt32(data[j + 1], 6) * 256, 9);
            }

            unicodePath[0] = StringHelper.fromChars(chars);
            offsetLength += unicodeLength;

            if (unicodePath[0] != null && level > 1 && !PathUtil.isPathRooted(unicodePath[0])) {
                int levelLeft = level - 1;

                while (levelLeft-- > 0) {
                    unicodePath[0] = PathUtil.combine("..", unicodePath[0]);
                }
            }
        } else {
            unicodePath[0] = null;
        }
    }

    public void embedFile(String path, String fileName, String linkPath) {
        EncodingHolder pathEncoding = EncodingHolder.getDefault();
        String fhsPath = null;
        String fhsFileName = null;
        String fhsUnicodeLinkPath = null;
        String fhsAnsiLinkPath = null;
        byte[] fhsTmp = new byte[16];
        String[] pathArray = new String[]{fhsPath};
        String[] fileNameArray = new String[]{fhsFileName};
        String[] unicodeLinkPathArray = new String[]{fhsUnicodeLinkPath};
        String[] ansiLinkPathArray = new String[]{fhsAnsiLinkPath};
        readFileNames(pathEncoding, pathArray, fileNameArray, unicodeLinkPathArray, ansiLinkPathArray, fhsTmp);
        fhsPath = pathArray[0];
        fhsFileName = fileNameArray[0];
        fhsUnicodeLinkPath = unicodeLinkPathArray[0];
        fhsAnsiLinkPath = ansiLinkPathArray[0];
        writeOlePackage(pathEncoding, path, fileName, linkPath, fhsTmp);
    }

    public void writeOlePackage(EncodingHolder pathEncoding, String path, String fileName, String linkPath, byte[] fhsTmp) {
        byte[] packageData = getPackageData();
        CoefficientInfo compound = new CoefficientInfo();
        try {
            ByteStream mem = new ByteStream(packageData, false);
            compound.load(mem);
        } catch (RuntimeException watch) {
            Util.ignoreException(watch);
            compound = new CoefficientInfo();
        }

        ByteStream fhsOlestream = new ByteStream();
        CipherOutputStream bw = new CipherOutputStream(fhsOlestream);
        bw.writeInt32(0x02000001);
        bw.writeInt32(1);
        bw.writeInt32(0);
        bw.writeInt32(0);
        bw.writeInt32(0);
        writeFileMoniker(bw, linkPath, null, pathEncoding);
        writeFileMoniker(bw, fileName != null ? fileName : "", path, pathEncoding);
        bw.writeInt32(-1);
        bw.writeBytes(fhsTmp);
        bw.writeInt32(0);
        bw.writeInt32(0);

        // times are written relative to 1601-01-01
        Duration fhsTimeSpan = DateTime.subtract(DateTime.getNow(), new DateTime(1601, 1, 1)).copy();
        long fec = fhsTimeSpan.getTicks();
        bw.writeFileTime(fec);
        bw.writeFileTime(fec);

        if (FileUtil.exists(path)) {
            DateTime.subtract(DateTime.fromMillis(new File(path).lastModified()), new DateTime(1601, 1, 1)).copyTo(fhsTimeSpan);
            fec = fhsTimeSpan.getTicks();
            bw.writeFileTime(fec);
        } else {
            bw.writeFileTime(TypeConverter.toInt64(0, 9));
        }

        String entryName = "\u0001Ole";
        ByteStreamBuffer oldestream = new ByteStreamBuffer(entryName);
        oldestream.appendAll(fhsOlestream.toArray());
        if (compound.getRoot().contains(entryName)) {
            compound.getRoot().remove(entryName);
        }

        compound.getRoot().addEntry(oldestream);
        compound.getRoot().setClassId(defaultHeader);
        ByteStream stm = new ByteStream();
        compound.save(stm);
        setPackageData(stm.toArray());
    }

    private static void writeFileMoniker(CipherOutputStream w, String ansiPath, String unicodeName, EncodingHolder textEncoding) {
        if (ansiPath == null && unicodeName == null) {
            w.writeInt32(0);
            return;
        }

        int ansiLevel = 0;
        int unicodeLevel = 0;
        if (ansiPath != null) {
            int[] ansiLevelArray = new int[]{ansiLevel};
            ansiPath = stripParentDirs(ansiPath, ansiLevelArray);

            ansiLevel = ansiLevelArray[0];
        }

        if (unicodeName != null) {
            int[] unicodeLevelArray = new int[]{unicodeLevel};
            unicodeName = stripParentDirs(unicodeName, unicodeLevelArray);

            unicodeLevel = unicodeLevelArray[0];
        }

        int level = MathHelper.combine(ansiLevel, unicodeLevel);
        byte[] ansiName = ansiPath != null ? textEncoding.getBytes(ansiPath) : emptyBytes;
        w.getStream().getPosition();
        w.writeInt32(26 + (ansiName.length + 1) + 2 + 2 + 16 + 4 + 4 + (unicodeName != null ? 6 + unicodeName.length() * 2 : 0));
        w.writeBytes(packageHeader);
        w.writeUInt32(TypeConverter.toUInt32(level, 9));
        w.writeInt32(ansiName.length + 1);
        w.writeBytes(ansiName);
        w.writeInt64(TypeConverter.toLong(0, 9));
        w.writeUInt32(TypeConverter.toUInt32(0xFFFFFFFF, 9));
        w.writeUInt16(TypeConverter.toUInt16(0xDEAD, 9));
        w.writeInt32(0);
        w.writeInt32(0);
        w.writeInt32(0);
        w.writeInt32(0);
        w.writeInt32(0);
        if (unicodeName != null) {
            w.writeInt32(4 + unicodeName.length() * 2 + 2);
            w.writeInt32(unicodeName.length() * 2);
            w.writeUInt32(TypeConverter.toUInt32(3, 9));
            w.writeBytes(EncodingHolder.getUnicode().getBytes(unicodeName));
        } else {
            w.writeInt32(0);
        }
    }

    private static String stripParentDirs(String path, int[] parentDirLevel) {
        parentDirLevel[0] = 0;
        if (!PathUtil.isPathRooted(path)) {
            parentDirLevel[0] = 1;
            int index = 0;
            while (index + 3 < path.length() && path.charAt(index) == '.' && path.charAt(index + 1) == '.' && (path.charAt(index + 2) == PathUtil.DIRECTORY_SEPARATOR || path.charAt(index + 2) == PathUtil.ALT_DIRECTORY_SEPARATOR)) {
                index += 3;
                parentDirLevel[0]++;
            }

            return index > 0 ? StringHelper.substring(path, index) : path;
        }

        return path;
    }

    public String getFileName() {
        String fhsPath = null;
        String fhsFileName = null;
        String fhsUnicodeLinkPath = null;
        String fhsAnsiLinkPath = null;
        String[] pathArray = new String[]{fhsPath};
        String[] fileNameArray = new String[]{fhsFileName};
        String[] unicodeLinkPathArray = new String[]{fhsUnicodeLinkPath};
        String[] ansiLinkPathArray = new String[]{fhsAnsiLinkPath};
        readFileNames(EncodingHolder.getDefault(), pathArray, fileNameArray, unicodeLinkPathArray, ansiLinkPathArray, null);
        fhsFileName = fileNameArray[0];
        return fhsFileName != null ? fhsFileName : "";
    }

    public String getPath() {
        String fhsPath = null;
        String fhsFileName = null;
        String fhsUnicodeLinkPath = null;
        String fhsAnsiLinkPath = null;
        String[] pathArray = new String[]{fhsPath};
        String[] fileNameArray = new String[]{fhsFileName};
        String[] unicodeLinkPathArray = new String[]{fhsUnicodeLinkPath};
        String[] ansiLinkPathArray = new String[]{fhsAnsiLinkPath};
        readFileNames(EncodingHolder.getDefault(), pathArray, fileNameArray, unicodeLinkPathArray, ansiLinkPathArray, null);
        fhsPath = pathArray[0];
        return fhsPath != null ? fhsPath : "";
    }

    public String getLinkPath() {
        String fhsPath = null;
        String fhsFileName = null;
        String fhsUnicodeLinkPath = null;
        String fhsAnsiLinkPath = null;
        String[] pathArray = new String[]{fhsPath};
        String[] fileNameArray = new String[]{fhsFileName};
        String[] unicodeLinkPathArray = new String[]{fhsUnicodeLinkPath};
        String[] ansiLinkPathArray = new String[]{fhsAnsiLinkPath};
        readFileNames(EncodingHolder.getDefault(), pathArray, fileNameArray, unicodeLinkPathArray, ansiLinkPathArray, null);
        fhsUnicodeLinkPath = unicodeLinkPathArray[0];
        fhsAnsiLinkPath = ansiLinkPathArray[0];
        return fhsUnicodeLinkPath != null ? fhsUnicodeLinkPath : fhsAnsiLinkPath != null ? fhsAnsiLinkPath : "";
    }

    @Override
    public long getPersistId() {
        return offset;
    }

    @Override
    public void setPersistId(long value) {
        offset = value;
    }
}
