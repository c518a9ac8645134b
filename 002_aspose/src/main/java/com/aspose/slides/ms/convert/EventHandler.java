package com.aspose.slides.ms.convert;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;
import com.aspose.slides.ms.System.ChangeListener;

/**
 * The delegate that handles an event, like the .NET EventHandler and EventHandler&lt;TEventArgs&gt;:
 * it receives the object that raised the event and the event data. Used without a type argument
 * it takes plain EventArgs.
 */
public abstract class EventHandler<TEventArgs extends EventArgs> extends IdentifiedDelegate implements ChangeListener {
    /**
     * Handles the event raised by sender with the data e.
     */
    public abstract void invoke(Object sender, TEventArgs e);

    /**
     * As a change listener: handles the change of sender with the data e, which must be of the
     * event data type of this handler.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object sender, EventArgs e) {
        invoke(sender, (TEventArgs) e);
    }
}
