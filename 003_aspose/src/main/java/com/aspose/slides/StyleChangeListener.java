package com.aspose.slides;

/**
 * Told when a style record changes.
 */
interface StyleChangeListener {
    void onChanged();
}
