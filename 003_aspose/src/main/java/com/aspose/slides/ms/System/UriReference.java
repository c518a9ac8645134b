package com.aspose.slides.ms.System;

/**
 * A URI (the runtime's Uri) under the name the picture writer uses: everything of {@link Uri},
 * with the text of a relative reference under the callers' name.
 */
public class UriReference extends Uri {

    /** An absolute URI from its text; throws UriFormatException when the text is not one. */
    public UriReference(String uriString) {
        super(uriString);
    }

    /** ToString: the original text of a relative URI, the unescaped text of an absolute one. */
    public String getRelativeUri() {
        return toString();
    }
}
