/*
 * Callback contract: each handle call receives one HuffmanDecoder node.
 */
package com.aspose.xslfo.events;

public interface FoNodeListener
{
    void handle(HuffmanDecoder n);
}
