/*
 * Holds a 3-D format's backdrop settings: an enabled flag, a weight and a backdrop scene. Each
 * setter, and copyFrom, goes through notifyChanged only when a value really changes. notifyChanged
 * bumps a revision, invalidates the owning format when it is a PVIObject and fires the registered
 * change handlers. getVersionKey combines that revision with the scene's own version, so callers
 * can tell when either one changed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;

class BackdropState extends com.aspose.slides.BaseElement {

    private boolean enabled;
    private float weight;
    private Backdrop3DSceneImpl backdrop;
    /**
     * Counts changes made through notifyChanged; only its low 32 bits feed getVersionKey.
     */
    private long revision;
    private IThreeDFormat format;
    private ChangeHandler changeListener;
    final com.aspose.slides.internal.conversion.Event<ChangeHandler> listenerHolder;

    public BackdropState(IThreeDFormat format) {
        // The initializer builds changeListener, which passes one change on to every handler
        // registered on listenerHolder and skips null entries.
        this.listenerHolder = new com.aspose.slides.internal.conversion.Event<ChangeHandler>() {
            {
                changeListener = new ChangeHandler() {
                    @Override
                    public void invoke() {
                        // forwards the change to every registered handler
                        for (ChangeHandler listener : handlers) {
                            if (listener != null) {
                                listener.invoke();
                            }
                        }
                    }
                };
            }
        };

        this.format = format;
        // The cast requires format to be a ParentComponent; otherwise construction throws
        // ClassCastException.
        this.backdrop = new Backdrop3DSceneImpl((ParentComponent) format);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        if (!ValueHelper.objectsEqual(enabled, value)) {
            enabled = value;

            notifyChanged();
        }
    }

    public final float getWeight() {
        return weight;
    }

    public final void setWeight(float value) {
        if (!ValueHelper.floatsEqual(weight, value)) {
            weight = value;

            notifyChanged();
        }
    }

    public final IBackdrop3DScene getBackdrop() {
        return backdrop;
    }

    public final void copyFrom(BackdropState source) {
        // If any of the three values differs, all three are copied and a single notification
        // fires, rather than one per value.
        if (!ValueHelper.objectsEqual(backdrop, source.backdrop)
                || !ValueHelper.objectsEqual(enabled, source.enabled)
                || !ValueHelper.floatsEqual(weight, source.weight)) {
            this.enabled = source.enabled;
            this.weight = source.weight;

            backdrop.copyFrom(source.backdrop);

            notifyChanged();
        }
    }

    private void notifyChanged() {
        this.revision++;
        if (ValueConverter.isInstanceOf(format, PVIObject.class)) {
            ((PVIObject) format).invalidate();
        }

        ChangeHandler listener = this.changeListener;
        if (listener != null && !this.listenerHolder.isEmpty()) {
            listener.invoke();
        }
    }

    final long getVersionKey() {
        // Adds the two counters modulo 2^32, e.g. a revision of 0xFFFFFFFF plus a scene version of
        // 2 gives 1.
        return ((this.revision & 0xffffffffL) + (this.backdrop.getVersion() & 0xffffffffL)) & 0xffffffffL;
    }
}
