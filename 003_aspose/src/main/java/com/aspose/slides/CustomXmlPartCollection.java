package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The custom XML parts of a presentation, slide or shape, in the order they were added.
 */
public class CustomXmlPartCollection implements IGenericEnumerable<ICustomXmlPart>
{
    private final List<ICustomXmlPart> parts = new List<ICustomXmlPart>();

    public final int size()
    {
        return parts.size();
    }

    public final ICustomXmlPart get_Item(int index)
    {
        return parts.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<ICustomXmlPart> iterator()
    {
        return parts.iterator();
    }

    final void add(ICustomXmlPart part)
    {
        parts.addItem(part);
    }
}
