package com.aspose.slides;

import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.slides.ms.support.Holder;

/**
 * The event of a paragraph collection: raising it calls the handler currently subscribed in the
 * holder, if any, so subscribers can come and go without the collection knowing them.
 */
final class ParagraphEventHandler extends EventHandler<ParagraphEventArgs> {
    private final Holder<EventHandler<ParagraphEventArgs>> subscribers;

    ParagraphEventHandler(Holder<EventHandler<ParagraphEventArgs>> subscribers) {
        this.subscribers = subscribers;
    }

    @Override
    public void invoke(Object sender, ParagraphEventArgs e) {
        EventHandler<ParagraphEventArgs> handler = subscribers.value;
        if (handler != null) {
            handler.invoke(sender, e);
        }
    }
}
