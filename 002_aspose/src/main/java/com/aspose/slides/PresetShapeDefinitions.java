/*
 * Builds one fixed preset shape geometry from literal tables and passes them straight to the
 * PresetGeometry constructor. The tables are a single adjust value, a named list of guide
 * formulas, four guides, one adjust handle, one path and two points. Nothing is computed here;
 * every argument is a literal.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class PresetShapeDefinitions {
    /**
     * Each call allocates new arrays and a new PresetGeometry, so nothing is cached or shared
     * between calls.
     */
    public static com.aspose.slides.PresetGeometry create() {
        // Arguments in order: the adjust value "adj" with default 50000, then thirty-eight
        // GuideFormula entries, each a name, a byte code, three long operands and a flag that is
        // true only for the last four (hd2, 3cd4, cd2, cd4). Next come four Guide triples and one
        // AdjustHandle, whose bounds 0 and 87500 and first long operand match those of formula
        // "a", so the two are edited together. Last are a GeometryPathCommands with four command
        // bytes and ten long operands, and two GeometryPoints. Copy operand values exactly when
        // editing.
        return new com.aspose.slides.PresetGeometry(
                new com.aspose.slides.AdjustValue[]{new com.aspose.slides.AdjustValue("adj", 50000)},
                new com.aspose.slides.GuideFormula[]{new com.aspose.slides.GuideFormula("a", (byte) 11, 0, 27273042316901L, 87500, false),
                        new com.aspose.slides.GuideFormula("g0", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new com.aspose.slides.GuideFormula("g0w", (byte) 0, -27273042329613L, -27273042329602L, -27273042329604L, false),
                        new com.aspose.slides.GuideFormula("g1", (byte) 1, -27273042329604L, 0, -27273042329613L, false),
                        new com.aspose.slides.GuideFormula("g2", (byte) 0, -27273042329613L, -27273042329613L, -27273042329615L, false),
                        new com.aspose.slides.GuideFormula("g3", (byte) 0, -27273042329604L, -27273042329604L, -27273042329615L, false),
                        new com.aspose.slides.GuideFormula("g4", (byte) 0, -27273042329617L, 2, 1, false),
                        new com.aspose.slides.GuideFormula("g5", (byte) 1, -27273042329618L, 0, -27273042329616L, false),
                        new com.aspose.slides.GuideFormula("g6", (byte) 1, -27273042329619L, 0, -27273042329613L, false),
                        new com.aspose.slides.GuideFormula("g6w", (byte) 0, -27273042329620L, -27273042329602L, -27273042329604L, false),
                        new com.aspose.slides.GuideFormula("g7", (byte) 0, -27273042329619L, 1, 2, false),
                        new com.aspose.slides.GuideFormula("g8", (byte) 1, -27273042329622L, 0, -27273042329613L, false),
                        new com.aspose.slides.GuideFormula("dy1", (byte) 0, -27273042329623L, -27273042329646L, -27273042329604L, false),
                        new com.aspose.slides.GuideFormula("g10h", (byte) 1, -27273042329607L, 0, -27273042329624L, false),
                        new com.aspose.slides.GuideFormula("g11h", (byte) 1, -27273042329607L, -27273042329624L, 0, false),
                        new com.aspose.slides.GuideFormula("g12", (byte) 0, -27273042329613L, 9598, 32768, false),
                        new com.aspose.slides.GuideFormula("g12w", (byte) 0, -27273042329627L, -27273042329602L, -27273042329604L, false),
                        new com.aspose.slides.GuideFormula("g13", (byte) 1, -27273042329604L, 0, -27273042329627L, false),
                        new com.aspose.slides.GuideFormula("q1", (byte) 0, -27273042329604L, -27273042329604L, 1, false),
                        new com.aspose.slides.GuideFormula("q2", (byte) 0, -27273042329629L, -27273042329629L, 1, false),
                        new com.aspose.slides.GuideFormula("q3", (byte) 1, -27273042329630L, 0, -27273042329631L, false),
                        new com.aspose.slides.GuideFormula("q4", (byte) 14, -27273042329632L, 0, 0, false),
                        new com.aspose.slides.GuideFormula("dy4", (byte) 0, -27273042329633L, -27273042329646L, -27273042329604L, false),
                        new com.aspose.slides.GuideFormula("g15h", (byte) 1, -27273042329607L, 0, -27273042329634L, false),
                        new com.aspose.slides.GuideFormula("g16h", (byte) 1, -27273042329607L, -27273042329634L, 0, false),
                        new com.aspose.slides.GuideFormula("g17w", (byte) 1, -27273042329621L, 0, -27273042329614L, false),
                        new com.aspose.slides.GuideFormula("g18w", (byte) 0, -27273042329637L, 1, 2, false),
                        new com.aspose.slides.GuideFormula("dx2p", (byte) 1, -27273042329614L, -27273042329638L, -27273042329602L, false),
                        new com.aspose.slides.GuideFormula("dx2", (byte) 0, -27273042329639L, -1, 1, false),
                        new com.aspose.slides.GuideFormula("dy2", (byte) 0, -27273042329646L, -1, 1, false),
                        new com.aspose.slides.GuideFormula("stAng1", (byte) 5, -27273042329640L, -27273042329641L, 0, false),
                        new com.aspose.slides.GuideFormula("enAngp1", (byte) 5, -27273042329640L, -27273042329646L, 0, false),
                        new com.aspose.slides.GuideFormula("enAng1", (byte) 1, -27273042329643L, 0, 21600000, false),
                        new com.aspose.slides.GuideFormula("swAng1", (byte) 1, -27273042329644L, 0, -27273042329642L, false),
                        new com.aspose.slides.GuideFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true),
                        new com.aspose.slides.GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                        new com.aspose.slides.GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new com.aspose.slides.GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true)}, new com.aspose.slides.Guide[]{new com.aspose.slides.Guide(-27273042329610L, -27273042329609L, -27273042329647L),
                new com.aspose.slides.Guide(-27273042329608L, -27273042329607L, -27273042329648L),
                new com.aspose.slides.Guide(-27273042329610L, -27273042329611L, -27273042329649L),
                new com.aspose.slides.Guide(-27273042329614L, -27273042329607L, 0)},
                new com.aspose.slides.AdjustHandle[]{new com.aspose.slides.AdjustHandle(false, 27273042316901L, 0, 87500, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329607L)},
                new com.aspose.slides.GeometryPathCommands[]{new com.aspose.slides.GeometryPathCommands(
                        new byte[]{1, 3, 3, 0},
                        new long[]{-27273042329610L, -27273042329611L, -27273042329602L, -27273042329646L, -27273042329649L, -27273042329648L, -27273042329638L, -27273042329624L, -27273042329642L, -27273042329645L},
                        0, 0, (byte) 1, true, true)}, new com.aspose.slides.GeometryPoint(-27273042329628L, -27273042329635L),
                new com.aspose.slides.GeometryPoint(-27273042329614L, -27273042329636L));
    }
}
