/*
 * Receives each finished validation message as one string.
 */
package com.aspose.xslfo.events;

public interface MessageSink
{
    void accept(String message);
}
