package com.aspose.slides.ms.System;

/**
 * A URI (the runtime's Uri) under the name some shape writers use; everything is {@link Uri}'s.
 */
public class UriHelper extends Uri {

    /** An absolute URI from its text; throws UriFormatException when the text is not one. */
    public UriHelper(String uriString) {
        super(uriString);
    }
}
