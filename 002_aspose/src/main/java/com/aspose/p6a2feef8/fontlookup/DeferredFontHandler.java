/*
 * Forwards each change-listener callback to an ExtendedChangeListener that
 * FontHandlerFactory.resolve obtains from the processor the first time any callback runs. The
 * resolved listener is cached in a field and reused for every later event. If resolution returns
 * null, the event is dropped and resolution is tried again on the next event.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.convert.SystemException;

/**
 * A <code>ChangeListener</code> that forwards every event to an
 * <code>ExtendedChangeListener</code> which is resolved from the given
 * <code>FoNodeProcessor</code> on first use.
 */
public class DeferredFontHandler implements ChangeListener
{
    /**
     * Read only by getDelegate, to look up the listener on demand.
     */
    private FoNodeProcessor processor;
    private ExtendedChangeListener delegate;

    public DeferredFontHandler(FoNodeProcessor processor)
    {
        this.processor = processor;
    }

    private ExtendedChangeListener getDelegate()
    {
        if (delegate == null) {
            // Resolved here rather than in the constructor, so the processor is asked only once an
            // event arrives; a null result stays uncached and is retried.
            delegate = FontHandlerFactory.resolve(processor);
        }

        return delegate;
    }


    @Override
    public void onKeyChanged(Object sender, LookupKey oldKey, LookupKey newKey)
    {
        ExtendedChangeListener listener = getDelegate();
        // Null means the processor supplied no listener, so the event is discarded.
        if (listener != null) {
            listener.onKeyChanged(sender, oldKey, newKey);
        }
    }

    @Override
    public void onAttributeSet(Object sender, String attr, SystemException interrupted)
    {
        ExtendedChangeListener listener = getDelegate();
        if (listener != null) {
            listener.onAttributeSet(sender, attr, interrupted);
        }
    }

    @Override
    public void onCharAdded(Object sender, char list, String attrName)
    {
        ExtendedChangeListener listener = getDelegate();
        if (listener != null) {
            listener.onCharAdded(sender, list, attrName);
        }
    }

    @Override
    public void onNameChanged(Object sender, String family)
    {
        ExtendedChangeListener listener = getDelegate();
        if (listener != null) {
            listener.onNameChanged(sender, family);
        }
    }

    @Override
    public void onValueChanged(Object sender, String weight)
    {
        ExtendedChangeListener listener = getDelegate();
        if (listener != null) {
            listener.onValueChanged(sender, weight);
        }
    }
}
