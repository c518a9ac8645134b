package com.aspose.opentype;

import com.aspose.slides.internal.fonts.GlyphDataReader;
import com.aspose.slides.internal.fonts.GlyphResolver;
import com.aspose.slides.internal.fonts.GlyphSet;

/**
 * Reads a CFF font program (a bare CFF file or an OpenType font with a 'CFF ' table) into a
 * {@link FontFace}: its program, names and font DICTs.
 */
class Type1Parser
{
    private final SubStreamReader reader;
    private final FontFace face;

    /**
     * @param reader Where the program is read from.
     * @param face The face to fill.
     */
    Type1Parser(SubStreamReader reader, FontFace face)
    {
        this.reader = reader;
        this.face = face;
    }

    /**
     * Reads the program and fills the face.
     *
     * @return The face.
     */
    FontFace parse()
    {
        reader.seek(0);
        byte[] data = reader.readBytes((int) reader.getLength());
        face.getCffTable().load(data);
        GlyphResolver program = face.getCffTable().getProgram();
        GlyphDataReader tables = program.getGlyphDataTable();

        String fullName = tables.getFullName() != null ? tables.getFullName() : tables.getName();
        face.setFullName(fullName);
        face.setFamilyName(tables.getFamilyName() != null ? tables.getFamilyName() : fullName);
        face.setStyleName(tables.getWeight() != null ? tables.getWeight() : "Regular");

        boolean cid = tables.isCid();
        face.setDefaultFontDict(new FontDict(program.getDefaultGlyphSet(), tables.getTopDict(), cid));
        GlyphSet[] sets = program.getGlyphSets();
        GlyphDataReader.Dict[] dicts = tables.getFontDicts();
        FontDict[] fontDicts = new FontDict[sets != null ? sets.length : 0];
        for (int i = 0; i < fontDicts.length; i++)
        {
            fontDicts[i] = new FontDict(sets[i], dicts[i], cid);
        }
        face.setFontDicts(fontDicts);
        return face;
    }
}
