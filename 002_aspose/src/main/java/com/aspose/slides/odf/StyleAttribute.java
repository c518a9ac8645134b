/*
 * A named style attribute whose value sits in a ValueHolder and is built through static factories.
 * Primitive and string factories box the argument into a ValueStyleAttribute. The DateTime,
 * Duration and Guid factories store the result of copy(). ofValueSource hands the holder to a
 * HolderStyleAttribute, and ofElement wraps an element. The accessors read and write through the
 * holder, and StyleAttributeSource produces attributes through a begin and end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.gradientfill.ValueHolder;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.AsyncResult;

public abstract class StyleAttribute {
    /**
     * Defaults to an empty string, not null.
     */
    protected String name = StringHelper.EMPTY;
    /**
     * Starts null; readValue, tryGetValue, setValue and isValueType dereference it, so it must be
     * assigned before they are called.
     */
    protected ValueHolder value = null;

    public static <T extends ElementBase2> StyleAttribute ofElement(String name, T value)
    {
        return new ElementStyleAttribute<>(name, value);
    }

    public static StyleAttribute ofBoolean(String name, boolean value)
    {
        // The boolean is autoboxed, so the diamond infers ValueStyleAttribute<Boolean>; the other
        // primitive factories work the same way.
        return new ValueStyleAttribute<>(name, value);
    }

    public static StyleAttribute ofInt(String name, int value)
    {
        return new ValueStyleAttribute<>(name, value);
    }

    public static StyleAttribute ofLong(String name, long value)
    {
        return new ValueStyleAttribute<>(name, value);
    }

    public static StyleAttribute ofFloat(String name, float value)
    {
        return new ValueStyleAttribute<>(name, value);
    }

    public static StyleAttribute ofDouble(String name, double value)
    {
        return new ValueStyleAttribute<>(name, value);
    }

    public static StyleAttribute ofString(String name, String value)
    {
        return new ValueStyleAttribute<>(name, value);
    }

    /**
     * copy() is called on the argument, so a null value throws NullPointerException; what is
     * stored is the result of that call.
     */
    public static StyleAttribute ofDefaultValue(String name, DateTime value)
    {
        return new ValueStyleAttribute<>(name, value.copy());
    }

    public static StyleAttribute ofVoidValue(String name, Duration value)
    {
        return new ValueStyleAttribute<>(name, value.copy());
    }

    public static StyleAttribute ofStyleValue(String name, Guid source)
    {
        return new ValueStyleAttribute<>(name, source.copy());
    }

    public static StyleAttribute ofValueSource(String name, ValueHolder source)
    {
        return new HolderStyleAttribute(name, source);
    }

    public abstract ElementBase2 getElement();

    public String getName()
    {
        return this.name;
    }

    public ValueHolder getValue()
    {
        return this.value;
    }

    /**
     * The cast to T is unchecked, so a wrong type surfaces as ClassCastException where the caller
     * uses the result.
     */
    public <T extends Object> T readValue()
    {
        return (T)this.value.get();
    }

    /**
     * The array works as an out parameter and needs at least one slot. When isTypeOf accepts the
     * array, slot 0 receives the value and true is returned; otherwise the array is left unchanged
     * and false is returned.
     */
    public <T extends Object> boolean tryGetValue(T[] value)
    {
        if (this.value.isTypeOf(value))
        {
            value[0] = (T)this.value.get();
            return true;
        }

        return false;
    }

    public <T extends Object> void setValue(T value)
    {
        this.value.set(value);
    }

    public <T extends Object> boolean isValueType(T value)
    {
        return this.value.isTypeOf(value);
    }

    public abstract static class StyleAttributeSource extends MulticastDelegate
    {
        public abstract StyleAttribute createStyle(String name);

        /**
         * The call passed to beginInvoke pushes the createStyle result; end reads it back with
         * peekResult after calling endInvoke on the same handle.
         */
        public final AsyncResult begin(final String name, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke()
                {
                    StyleAttributeSource.this.pushResult(StyleAttributeSource.this.createStyle(name));
                }
            });
        }

        public final StyleAttribute end(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
            return (StyleAttribute) peekResult();
        }
    }
}
