package com.aspose.slides.internal.families;

import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Makes the font family of a name that a system lookup gave: the installed family of the name,
 * or null where there is no name or no such family is installed.
 */
public final class FamilyFactory
{
    private FamilyFactory()
    {
    }

    public static FontEntry create(String name)
    {
        if (name == null)
        {
            return null;
        }
        try
        {
            return new FontEntry(name);
        }
        catch (ArgumentException e)
        {
            return null;
        }
    }
}
