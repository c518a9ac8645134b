package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.ListItem;

/**
 * The command strings of a binary document (string atoms of its program tags) that the document
 * settings keep for writing the document back, in the order they were read.
 */
final class CommandList
{
    /**
     * Receives the command atoms one by one.
     */
    interface Handler
    {
        void handle(ListItem commandAtom);
    }

    private final List<ListItem> commands = new List<ListItem>();

    /**
     * Whether the list holds any command.
     */
    boolean hasItems()
    {
        return commands.size() > 0;
    }

    /**
     * Passes each command atom to the handler, in order.
     */
    void forEach(Handler handler)
    {
        for (int i = 0; i < commands.size(); i++)
        {
            handler.handle(commands.get_Item(i));
        }
    }
}
