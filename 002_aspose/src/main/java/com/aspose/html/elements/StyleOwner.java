/*
 * Implemented by types that report the DocumentFragment owning them.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom2.DocumentFragment;

public interface StyleOwner {
    DocumentFragment getOwner();
}
