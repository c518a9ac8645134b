/*
 * Creates FontListener instances; NullFontListenerFactory is one implementation of it.
 */
package com.aspose.opentype;

interface FontListenerFactory {
    FontListener createListener();
}
