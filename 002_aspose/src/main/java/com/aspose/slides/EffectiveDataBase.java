/*
 * Base for effective-data snapshots, typed by the source object T and by the subclass itself, so
 * copyFrom and isEqualTo receive the concrete subtype. equals routes to isEqualTo. load is a no-op
 * here and is reached either directly or through loadIf.
 */
package com.aspose.slides;

abstract class EffectiveDataBase<T, TEffectiveData extends EffectiveDataBase<T, TEffectiveData>>
    implements EffectiveDataMarker {

    abstract void copyFrom(TEffectiveData effectiveData);

    abstract void applySlide(IBaseSlide slide, SlideContext2 context);

    abstract void releaseSlide(IBaseSlide slide);

    abstract boolean isEqualTo(TEffectiveData other);

    void loadIf(boolean ifCondition, T object) {
        if (ifCondition) {
            load(object);
        }
    }

    void load(T object) {
    }

    @Override
    public final boolean equals(Object obj) {
        TEffectiveData casted = null;
        try {
            // The cast is checked only against the erased bound, EffectiveDataBase. Null, or an
            // object of an unrelated class, ends in false.
            casted = (TEffectiveData) obj;
        } catch (ClassCastException ex) {
            com.aspose.slides.gradientfill.Util.ignoreException(ex);
        }

        if (casted == null) {
            return false;
        }

        return isEqualTo(casted);
    }

    // Constant hash; equality is decided by isEqualTo.
    @Override
    public final int hashCode() {
        // Every instance shares this hash, so hash-based collections put them all in one bucket.
        return 23454;
    }
}
