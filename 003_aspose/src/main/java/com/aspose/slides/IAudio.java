package com.aspose.slides;

/**
 * Audio object; holds the members its callers use.
 */
public interface IAudio {
    byte[] getBinaryData();

    String getContentType();
}
