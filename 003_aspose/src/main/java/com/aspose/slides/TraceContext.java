/*
 * Holds a named list of channel elements plus a separate list of secondary ones, and finds a
 * primary element by name. Both lists are created up front and never replaced. ContextConverter
 * fills them, and InkTrace.buildPoints reads the primary list by position.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TraceContext
{
    private String privateName;
    public final String getName()
    {
        return privateName;
    }
    public final void setName(String value)
    {
        privateName = value;
    }

    private List<TraceElement> elements = new List<TraceElement>();
    public final List<TraceElement> getElements()
    {
        return elements;
    }
    private List<TraceElement> secondaryElements = new List<TraceElement>();
    public final List<TraceElement> getSecondaryElements()
    {
        return secondaryElements;
    }

    /**
     * Scans the primary list only, in order, and returns the first element whose name matches, or
     * null. A null name returns null without scanning.
     */
    final TraceElement findElement(String name)
    {
        if (name != null)
        {
            Iterator<TraceElement> iterator = getElements().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    TraceElement elem = iterator.next();
                    if (com.aspose.slides.ms.System.StringExtensions.areEqual(name, elem.getName()))
                    {
                        return elem;
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return null;
    }
}
