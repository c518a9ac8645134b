package com.aspose.p6a2feef8.pafdec700.layout2;

/**
 * The state of a pass that goes back over laid-out elements, such as a word-splitting pass. A
 * host hands it on, with the context of the element, to the host that made that element; the
 * host that owns the content reads and advances it.
 */
public interface LayoutPass {
}
