package com.aspose.render.common;

/**
 * An element of the structure tree of tagged output, as the renderer hands it out: rendering
 * contexts and actions keep it to tie what they produce to that element. It declares no methods.
 */
public interface Proxy {
}
