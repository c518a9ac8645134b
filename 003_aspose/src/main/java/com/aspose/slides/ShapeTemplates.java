package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * The preset geometry templates (guides, adjust values, handles, paths) by preset shape code, as
 * geometry definitions take them as the parent of their own template. The preset definitions
 * are product data that the code does not carry, so the table holds no rows: every lookup finds
 * nothing and callers keep their own geometry. (The preset shape factory of the preset-geometry
 * engine builds drawing shapes, not these formula tables, so it cannot answer these lookups.)
 */
final class ShapeTemplates
{
    private static final Map<Integer, ShapeGeometry2> templates = new HashMap<Integer, ShapeGeometry2>();

    private ShapeTemplates()
    {
    }

    /**
     * The template of the preset shape with the given code, or null when there is none.
     */
    static ShapeGeometry2 forIndex(int presetIndex)
    {
        return templates.get(presetIndex);
    }
}
