package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Options of saving a presentation in the binary format: besides the warning callback, the class
 * identifier written to the root storage of the compound file (empty by default).
 */
public class PptOptions extends SaveOptions implements IPptOptions {

    private Guid rootClsid = new Guid();

    /**
     * Gets the class identifier of the root storage of the written compound file.
     */
    public Guid getRootClsid() {
        return rootClsid;
    }
}
