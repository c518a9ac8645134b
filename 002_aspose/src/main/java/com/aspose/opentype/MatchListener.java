package com.aspose.opentype;

/**
 * Told when a parser node has finished matching; the node passes itself.
 */
interface MatchListener
{
    void accept(Object source);
}
