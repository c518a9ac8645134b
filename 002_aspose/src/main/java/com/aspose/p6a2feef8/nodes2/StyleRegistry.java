package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.DrawElement;
import com.aspose.p6a2feef8.pce5140df.controls.FieldElement;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;

/// <summary>
/// Contains style instances.
/// </summary>
public class StyleRegistry {
    /**
     * Keys are element names or generated keys. A later element with an existing name replaces the
     * earlier one.
     */
    Dictionary<String, Object> entries = new Dictionary<String, Object>();

    /// <summary>
    /// Prefix for unique entries.
    /// </summary>
    public static final String UNIQUE_PREFIX = "_unique_prefix_";

    /// <summary>
    /// Initializes a new instance of the StyleRegistry class.
    /// </summary>
    public StyleRegistry(Subform subform) {
    }

    /// <summary>
    /// Adds a style element.
    /// </summary>
    /// <param name="element">The element.</param>
    public void addStyleEntry(FieldElement element) {
        if (!StringHelper.isNullOrEmpty(element.getName())) {
            entries.set_Item(element.getName(), element);
        } else {
            // The generated key uses the current entry count. For example, with 3 entries the key
            // is "_unique_prefix_3". Because the count only grows, generated keys do not repeat
            // each other.
            entries.set_Item(StringHelper.concat(UNIQUE_PREFIX, Int32Converter.toString(entries.size())), element);
        }
    }

    /// <summary>
    /// Adds an element holder.
    /// </summary>
    /// <param name="element">The holder.</param>
    public void addElementHolder(DrawElement element) {
        if (!StringHelper.isNullOrEmpty(element.getName())) {
            entries.set_Item(element.getName(), element);
        } else {
            entries.set_Item(StringHelper.concat(UNIQUE_PREFIX, Int32Converter.toString(entries.size())), element);
        }
    }
}
