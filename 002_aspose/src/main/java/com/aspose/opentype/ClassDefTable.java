/*
 * Maps glyph IDs to class values read from a class definition table in one of two layouts. The
 * constructor installs two reader callbacks, and the inherited read step picks one by the format
 * word. Each callback fills the shared sorted glyph map through putGlyph, which throws on a
 * repeated glyph ID unless lenient mode is on. Queries then look up that map, and a glyph absent
 * from it is reported as class 0.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Collection;
import java.util.Set;

public class ClassDefTable extends IndexedTable {
    ClassDefTable(long dataSource, long startOffset) {
        super(dataSource, startOffset);

        // Registering the callback here lets the base read step reach it when the format word is
        // 1; the format 2 callback below is wired the same way.
        this.setFormat1Reader(new Format1Reader() {
            @Override
            public void read(BinaryReader reader) {
                ClassDefTable.this.readClassDefFormat1(reader);
            }

        });


        this.setFormat2Reader(new Format2Reader() {
            @Override
            public void read(BinaryReader reader) {
                ClassDefTable.this.readClassDefFormat2(reader);
            }
        });

    }

    public int getFormat() {
        return format;
    }

    public boolean containsGlyph(ValueBase gid) {
        return glyphIndices.containsKey(gid);
    }

    public boolean containsClass(int classIdx) {
        // Scans every stored class value, so the cost grows with the number of glyphs.
        return glyphIndices.containsValue(TypeConverter.toInt(classIdx, 8));
    }

    public int getClassValue(ValueBase gid) {

        int classVal = getIndex(gid);

        // getIndex reports an absent glyph as -1, which is turned into the default class 0.
        if (classVal == -1) {
            classVal = 0;
        }

        return classVal;
    }

    public Set<ValueBase> getGlyphs() {
        return glyphIndices.keySet();
    }

    public Collection<Integer> getClassValues() {
        return glyphIndices.values();
    }

    @Override
    protected String getTableName() {
        return "ClassDef";
    }

    /**
     * Each class belongs to the next consecutive glyph from startGlyph: with startGlyph 50 and
     * classes 2, 0, 7, glyphs 50, 51 and 52 receive 2, 0 and 7.
     */
    private void readClassDefFormat1(BinaryReader reader) {
        int startGlyph = reader.readUInt16Value();

        int glyphCount = TypeConverter.toInt(reader.readUInt16Value(), 8);

        for (int i = 0; i < glyphCount; i++) {
            int glyphId = TypeConverter.toInt(TypeConverter.toInt(startGlyph,8) + i,9);
            int classIdx = TypeConverter.toInt(reader.readUInt16Value(), 8);

            putGlyph(new IntValue(TypeConverter.toInt(glyphId, 8)), classIdx);
        }
    }

    private void readClassDefFormat2(BinaryReader reader) {
        int rangeCount = TypeConverter.toInt(reader.readUInt16Value(), 8);

        for (int i = 0; i < rangeCount; i++) {
            int startGlyph = TypeConverter.toInt(reader.readUInt16Value(), 8);
            int endGlyph = TypeConverter.toInt(reader.readUInt16Value(), 8);
            int classIdx = TypeConverter.toInt(reader.readUInt16Value(), 8);

            // The range end is inclusive: start 10, end 12 and class 3 give glyphs 10, 11 and 12
            // class 3.
            for (int gid = startGlyph; gid < endGlyph + 1; gid++) {
                this.putGlyph(new IntValue(gid), classIdx);
            }
        }
    }
}
