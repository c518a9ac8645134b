package com.aspose.opentype;

import com.aspose.slides.internal.fonts.ScriptListTable;

/**
 * The ScriptList of a GSUB or GPOS table under the name the layout code uses: the same thing as
 * {@link ScriptListTable} (scripts by tag, {@link ScriptListTable#findScript}).
 */
public class ScriptsTable extends ScriptListTable
{
    /**
     * @param offset The position of the ScriptList in the font file.
     */
    public ScriptsTable(long offset)
    {
        super(offset);
    }
}
