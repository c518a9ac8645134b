/*
 * Single-getter interface through which an object hands out its FontContext.
 */
package com.aspose.opentype;

interface ContextSource {
    FontContext getContext();
}
