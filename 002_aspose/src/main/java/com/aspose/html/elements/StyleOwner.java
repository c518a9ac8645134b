package com.aspose.html.elements;

import com.aspose.html.core.api.DocumentNode;

/**
 * Implemented by objects that can report the document node owning them.
 */
public interface StyleOwner {
    DocumentNode getOwner();
}
