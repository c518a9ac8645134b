package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * Callback for schema validation events: readers and schema loaders call invoke for each error or
 * warning instead of throwing.
 */
public abstract class ValidationEventHandler extends IdentifiedDelegate {
    public abstract void invoke(Object sender, ValidationEventArgs e);
}
