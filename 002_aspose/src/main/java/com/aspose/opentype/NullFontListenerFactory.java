/*
 * Factory that returns a new NullFontListener each time a listener is requested.
 */
package com.aspose.opentype;

class NullFontListenerFactory implements FontListenerFactory {
    @Override
    public FontListener createListener() {
        return new NullFontListener();
    }
}
