/*
 * Immutable identity of one listener registration, made of event type, listener object and capture
 * flag. Two keys are equal only when all three match and both are exactly this class, so the same
 * listener for "click" with and without capture gives two distinct keys.
 */
package com.aspose.p7cce53cf.pa2137a2a.events;

import com.aspose.markup.w3c.dom2.events.EventListener;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.BooleanMethods;
import com.aspose.slides.ms.System.IEquatable;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

public class EventListenerKey implements IEquatable<EventListenerKey> {
    private final boolean useCapture;
    private final String type;
    private final EventListener listener;

    /**
     * Null type or listener is rejected, so every constructed key holds both.
     */
    public EventListenerKey(String type, EventListener listener, boolean useCapture) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        if (listener == null) {
            throw new ArgumentNullException("listener");
        }
        this.type = type;
        this.useCapture = useCapture;
        this.listener = listener;
    }

    public String getType() {
        return this.type;
    }

    public EventListener getListener() {
        return this.listener;
    }

    public boolean isUseCapture() {
        return this.useCapture;
    }

    @Override
    public int hashCode() {
        // Folds the capture flag, type and listener together with the multiplier 397 in that
        // order; any field added to equalsKey must be folded in here too, so equal keys keep equal
        // hashes.
        return (((BooleanMethods.getHashCode(this.useCapture) * 397) ^ (this.type != null ? this.type.hashCode() : 0)) * 397) ^ (this.listener != null ? this.listener.hashCode() : 0);
    }

    public static boolean isEqual(EventListenerKey first, EventListenerKey second) {
        return ObjectHelper.areEqual(first, second);
    }

    public static boolean isNotEqual(EventListenerKey first, EventListenerKey second) {
        return !ObjectHelper.areEqual(first, second);
    }

    public boolean equalsKey(EventListenerKey eventListenerKey) {
        if (ObjectHelper.referenceEquals(null, eventListenerKey)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, eventListenerKey)) {
            return true;
        }
        // Types compare through StringHelper.areEqual and listeners through their own equality.
        return BooleanMethods.areEqual(this.useCapture, eventListenerKey.useCapture) && StringHelper.areEqual(this.type, eventListenerKey.type) && ObjectHelper.areEqual(this.listener, eventListenerKey.listener);
    }

    @Override
    public boolean equals(Object object) {
        if (ObjectHelper.referenceEquals(null, object)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, object)) {
            return true;
        }
        // Requires the exact same runtime type, so an instance of a subclass never equals a base
        // key.
        if (ObjectHelper.getType(object) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsKey((EventListenerKey) object);
    }
}
