/*
 * Binds a script function to the DOM listener interface. When an event fires, handleEvent converts
 * the Event to a script value and invokes the stored handler with the stored target. Equality and
 * hashing use only the handler, so bindings that differ only in target or context compare equal.
 */
package com.aspose.html.scripting.dom.events;

import com.aspose.markup.w3c.dom2.events.Event;
import com.aspose.markup.w3c.dom2.events.EventListener;
import com.aspose.script.ExecutionContext;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

public class ListenerBinding implements EventListener
{
    private final Value handler;
    private final Value target;
    private final ExecutionContext context;

    public ListenerBinding(ExecutionContext context, Value target, Value handler)
    {
        this.handler = handler;
        this.target = target;
        this.context = context;
    }

    @Override
    public void handleEvent(Event event)
    {
        // The event is converted under Event's type descriptor, not its runtime subclass.
        context.invoke(handler, target, context.convert(event, TypeConverter.toParameterType(Event.class)));
    }

    protected boolean isSameHandler(ListenerBinding other)
    {
        return TypeUtil.areEqual(handler, other.handler);
    }

    @Override
    public int hashCode()
    {
        // A null handler hashes to 0. Hashing only the handler keeps hashCode consistent with
        // equals.
        return handler != null ? handler.hashCode() : 0;
    }

    public static boolean equalsHandlers(ListenerBinding b1, ListenerBinding b2)
    {
        return TypeUtil.areEqual(b1, b2);
    }

    public static boolean notEqualHandlers(ListenerBinding b1, ListenerBinding b2)
    {
        return !TypeUtil.areEqual(b1, b2);
    }

    @Override
    public boolean equals(Object o)
    {
        // Null gives false and the same reference gives true. Otherwise both TypeUtil.getType
        // results must match before the cast, so an object of another class returns false instead
        // of failing the cast.
        return !TypeUtil.referenceEquals(null, o) && (TypeUtil.referenceEquals(this, o) || TypeUtil.getType(o) == TypeUtil.getType(this) && isSameHandler((ListenerBinding)o));
    }
}
