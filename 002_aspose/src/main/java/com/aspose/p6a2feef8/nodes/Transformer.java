/*
 * Declares one operation that maps a Node2 and input Attributes to resulting Attributes.
 */
package com.aspose.p6a2feef8.nodes;

public interface Transformer {
    Attributes transform(Node2 node, Attributes args);
}
