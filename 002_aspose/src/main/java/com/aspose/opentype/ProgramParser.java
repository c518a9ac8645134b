package com.aspose.opentype;

import com.aspose.slides.internal.fonts.ComponentLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the TrueType instruction programs of a font: a program given as bytes (the font program
 * 'fpgm' or the control value program 'prep') or the instructions of a glyph. {@link #parse()}
 * splits a program into its instructions; {@link #execute()} also records the functions a program
 * defines in {@link #target}, against which the programs of glyphs are then checked (a glyph
 * may only call defined functions).
 */
class ProgramParser
{
    /**
     * The functions defined so far and the glyphs whose programs were run against them.
     */
    final ProgramTarget target;
    private final byte[] code;
    private final ComponentLoader loader;
    private ItemTable program = new ItemTable();

    /**
     * Makes a parser for a program given as bytes; a null program is empty.
     *
     * @param code The program.
     * @param source Where the program was read from.
     */
    ProgramParser(byte[] code, ContextNode source)
    {
        this.code = code != null ? code : new byte[0];
        this.loader = new ComponentLoader(this.code, (com.aspose.slides.internal.fonts.FontFile2) null);
        this.target = new ProgramTarget(loader.state);
    }

    /**
     * Makes a parser for the instructions of a glyph, run against the functions in target.
     *
     * @param glyph The glyph; its outline holds the instructions.
     * @param source Where the glyph was read from.
     * @param target The functions of the font and control value programs.
     */
    ProgramParser(GlyphLayout glyph, ContextNode source, ProgramTarget target)
    {
        GraphicsObject outline = glyph.getGlyphSource();
        byte[] instructions = outline instanceof GlyphOutline ? ((GlyphOutline) outline).rawFlags : null;
        this.code = instructions != null ? instructions : new byte[0];
        this.target = target;
        this.loader = new ComponentLoader(this.code, target.state);
        target.accept(glyph);
    }

    /**
     * Splits the program into its instructions.
     */
    void parse()
    {
        program = new ItemTable(ComponentLoader.decode(code));
    }

    /**
     * Splits the program into its instructions and records the functions it defines; a glyph
     * program is checked to call only defined functions.
     *
     * @throws com.aspose.slides.internal.fonts.InvalidFontException When the program is cut off,
     * a definition is not ended or a glyph calls a function that is not defined.
     */
    void execute()
    {
        loader.load();
        program = new ItemTable(loader.getResult());
    }

    /**
     * Gets the instructions of the program, after {@link #parse()} or {@link #execute()}.
     */
    ItemTable getProgram()
    {
        return program;
    }

    /**
     * The functions defined by the programs of one font, and the glyphs run against them.
     */
    static final class ProgramTarget
    {
        final ComponentLoader.ProgramState state;
        private final List<GlyphLayout> glyphs = new ArrayList<GlyphLayout>();

        ProgramTarget(ComponentLoader.ProgramState state)
        {
            this.state = state;
        }

        /**
         * Adds a glyph whose program is run against these functions.
         */
        void accept(GlyphLayout glyph)
        {
            if (glyph != null && !glyphs.contains(glyph))
            {
                glyphs.add(glyph);
            }
        }
    }
}
