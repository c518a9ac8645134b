/*
 * Resolves an audio reference string to an IAudio through one of two sources, and the constructor
 * decides which one. A ResourceRegistry reads the string as a relationship id. A ConversionContext
 * reads it as a decimal index into the document record's format option table. The sorted name map
 * is only stored and returned.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encryption.FormatOptionList;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class ComponentResolver
{
    private ConversionContext context;
    private ResourceRegistry lookup;
    private final SortedList<String, ISlideComponent> componentsByName;

    public ComponentResolver (ConversionContext context, SortedList<String, ISlideComponent> componentsByName){
        this.componentsByName = componentsByName;
        this.context = context;
    }
    public ComponentResolver (ResourceRegistry lookup, SortedList<String, ISlideComponent> componentsByName) {
        this.componentsByName = componentsByName;
        this.lookup = lookup;
    }
    public ComponentResolver (SortedList<String, ISlideComponent> componentsByName) {
        this.componentsByName = componentsByName;
    }

    public final SortedList<String, ISlideComponent> getComponentsByName()
    {
        return componentsByName;
    }

    public final ResourceRegistry getLookup()
    {
        return lookup;
    }

    public final ConversionContext getContext()
    {
        return context;
    }

    /**
     * The registry branch wins when both sources are set, and with neither set this throws
     * InvalidOperationException. In the registry branch, a relationship whose target equals the
     * literal "NULL" gives null; otherwise the audio is loaded from the target part of the same
     * relationship.
     */
    final IAudio findAudio(String v)
    {
        if (lookup != null)
        {
            if (StringExtensions.areEqual("NULL", lookup.getRelationships().getById(v).getTarget()))
            {
                return null;
            }
            return lookup.loadAudio(lookup.getRelationships().getById(v).getTargetPart());
        }
        else if (context != null)
        {
            int idx = 0;
            // The one-element array serves as tryParse's out parameter, and the parsed value is
            // read back from it on the next line.
            int[] idxObjectHolder=new int[]{idx};

            // Input such as "a3" fails to parse and returns null before any table access. Input
            // "5" reads the format options at index 5.
            boolean err = !IntegerParser.tryParse(v, idxObjectHolder);

            idx = idxObjectHolder[0];
            if (err) return null;
            FormatOptionList handler = context.getDocumentRecord().getFormatOptionTable().getFormatOptions(idx);
            // Entries without sound data give null; any other entry goes to getOrAddAudio.
            if (handler.getSoundData() == null)
                return null;
            return context.getOrAddAudio(handler);
        }

        throw new InvalidOperationException();
    }
}
