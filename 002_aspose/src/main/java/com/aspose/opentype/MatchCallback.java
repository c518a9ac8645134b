package com.aspose.opentype;

/**
 * Called when a parser node starts matching, with the node.
 */
interface MatchCallback
{
    void invoke(ContextMatchNode node);
}
