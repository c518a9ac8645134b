package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.openxml.BinaryVariant;

/**
 * The summary information properties a new presentation starts with, by property id
 * (18 is the name of the application). They are taken from a new {@link DocumentProperties}.
 */
final class DefaultSummaryProperties {
    /** The one shared set. */
    static final DefaultSummaryProperties instance = new DefaultSummaryProperties();

    private final Dictionary<Long, BinaryVariant> properties = new Dictionary<Long, BinaryVariant>();

    private DefaultSummaryProperties() {
        properties.addItem(18L, new BinaryVariant(new DocumentProperties().getNameOfApplication()));
    }

    /** Returns the properties by property id. */
    Dictionary<Long, BinaryVariant> getProperties() {
        return properties;
    }
}
