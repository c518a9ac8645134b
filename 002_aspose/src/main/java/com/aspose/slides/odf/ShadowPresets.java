package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class ShadowPresets
{
    /**
     * Names are in string order, not numeric order, so "shdw2" is index 11 and "shdw9" is 19.
     * Reordering changes every index.
     */
    private static final NameArray shadowPresets = new NameArray(new String[] { "shdw1", "shdw10", "shdw11", "shdw12", "shdw13", "shdw14",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        "shdw15", "shdw16", "shdw17", "shdw18", "shdw19", "shdw2", "shdw20", "shdw3", "shdw4", "shdw5", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
        "shdw6", "shdw7", "shdw8", "shdw9", }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    
    public static int indexOf(final String name)
    {
        return shadowPresets.indexOf(name);
    }
    
    public static String nameOf(final int index)
    {
        return shadowPresets.getName(index);
    }

}
