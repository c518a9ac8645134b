package com.aspose.slides.ms.convert.drawing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The em size (units per em, from the 'head' table) of the TrueType and OpenType font files in
 * the usual font folders of the system and of the Java runtime, by family name (from the 'name'
 * table, family and typographic family, any language). AWT gives font metrics but not the em size
 * of the file a font comes from, so the files are read. Built once, on first use.
 */
final class FontUnitsIndex {
    private static Map<String, Integer> index;

    private FontUnitsIndex() {
    }

    /**
     * The units per em of the family's font file, or 0 when no font file of that family is found.
     */
    static synchronized int unitsPerEm(String family) {
        if (index == null) {
            index = new HashMap<String, Integer>();
            for (File dir : fontDirectories()) {
                scan(dir, 0);
            }
        }
        Integer units = index.get(family.toLowerCase(Locale.ROOT));
        return units == null ? 0 : units;
    }

    private static List<File> fontDirectories() {
        List<File> dirs = new ArrayList<File>();
        String home = System.getProperty("user.home", "");
        String windir = System.getenv("WINDIR");
        if (windir != null) {
            dirs.add(new File(windir, "Fonts"));
        }
        dirs.add(new File("/usr/share/fonts"));
        dirs.add(new File("/usr/local/share/fonts"));
        dirs.add(new File(home, ".fonts"));
        dirs.add(new File(home, ".local/share/fonts"));
        dirs.add(new File("/Library/Fonts"));
        dirs.add(new File("/System/Library/Fonts"));
        dirs.add(new File(home, "Library/Fonts"));
        dirs.add(new File(System.getProperty("java.home", ""), "lib/fonts"));
        return dirs;
    }

    private static void scan(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 8) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, depth + 1);
                continue;
            }
            String n = f.getName().toLowerCase(Locale.ROOT);
            if (n.endsWith(".ttf") || n.endsWith(".otf") || n.endsWith(".ttc")) {
                try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
                    readFile(in);
                } catch (IOException | RuntimeException e) {
                    // an unreadable or malformed file adds nothing to the index
                }
            }
        }
    }

    private static void readFile(RandomAccessFile in) throws IOException {
        in.seek(0);
        int tag = in.readInt();
        if (tag == 0x74746366) { // 'ttcf': a collection
            in.readInt(); // version
            int count = in.readInt();
            long[] offsets = new long[count];
            for (int i = 0; i < count; i++) {
                offsets[i] = in.readInt() & 0xFFFFFFFFL;
            }
            for (long offset : offsets) {
                readFont(in, offset);
            }
        } else {
            readFont(in, 0);
        }
    }

    private static void readFont(RandomAccessFile in, long start) throws IOException {
        in.seek(start + 4);
        int numTables = in.readUnsignedShort();
        long head = -1;
        long name = -1;
        for (int i = 0; i < numTables; i++) {
            in.seek(start + 12 + 16L * i);
            int tag = in.readInt();
            in.readInt(); // checksum
            long offset = in.readInt() & 0xFFFFFFFFL;
            if (tag == 0x68656164) { // 'head'
                head = offset;
            } else if (tag == 0x6E616D65) { // 'name'
                name = offset;
            }
        }
        if (head < 0 || name < 0) {
            return;
        }
        in.seek(head + 18); // version, revision, checksum adjustment, magic, flags
        int unitsPerEm = in.readUnsignedShort();
        if (unitsPerEm < 16 || unitsPerEm > 16384) {
            return;
        }
        in.seek(name + 2);
        int count = in.readUnsignedShort();
        long strings = name + in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            in.seek(name + 6 + 12L * i);
            int platform = in.readUnsignedShort();
            in.readUnsignedShort(); // encoding
            in.readUnsignedShort(); // language
            int nameId = in.readUnsignedShort();
            int length = in.readUnsignedShort();
            int offset = in.readUnsignedShort();
            if ((nameId != 1 && nameId != 16) || length == 0 || (platform != 0 && platform != 1 && platform != 3)) {
                continue;
            }
            byte[] bytes = new byte[length];
            in.seek(strings + offset);
            in.readFully(bytes);
            String family = platform == 1 ? new String(bytes, StandardCharsets.ISO_8859_1)
                    : new String(bytes, StandardCharsets.UTF_16BE);
            String key = family.trim().toLowerCase(Locale.ROOT);
            if (!key.isEmpty() && !index.containsKey(key)) {
                index.put(key, unitsPerEm);
            }
        }
    }
}
