/*
 * Declares access to a settings byte stream, a list of items and an enabled flag that can be read
 * and set.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

interface Configurable
{
    ByteStream getSettings ();

    ArrayList getItems ();

    boolean isEnabled ();

    void setEnabled (final boolean p0);
}
