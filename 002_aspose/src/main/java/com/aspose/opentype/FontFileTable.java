/*
 * Public-field holder for an entry array and a Hashtable index.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;

class FontFileTable {
    public FontFileEntry[] entries;
    public Hashtable index;
}
