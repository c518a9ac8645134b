package com.aspose.slides.internal.runtime;

import com.aspose.slides.internal.conversion.Event;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A change event whose owner raises it by walking its listeners, and which knows while such a
 * walk is under way, so that a change made by a listener does not raise the event again.
 */
public class ChangeEvent<T> extends Event<T>
{
    private int invoking;

    /**
     * The subscribed listeners, in the order they were added, for the owner to call. From the
     * start of a walk until it has passed the last listener, isInvoking is true.
     */
    protected final Iterable<T> listeners = new Iterable<T>()
    {
        @Override
        public Iterator<T> iterator()
        {
            return new InvokingIterator(handlers.iterator());
        }
    };

    /**
     * True while listeners are being walked.
     */
    public boolean isInvoking()
    {
        return invoking > 0;
    }

    private final class InvokingIterator implements Iterator<T>
    {
        private final Iterator<T> inner;
        private boolean done;

        InvokingIterator(Iterator<T> inner)
        {
            this.inner = inner;
            invoking++;
        }

        @Override
        public boolean hasNext()
        {
            boolean more = inner.hasNext();
            if (!more && !done)
            {
                done = true;
                invoking--;
            }
            return more;
        }

        @Override
        public T next()
        {
            if (!hasNext())
                throw new NoSuchElementException();
            return inner.next();
        }
    }
}
