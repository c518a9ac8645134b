/*
 * Holds a shape bevel's width, height and bevel type as a changeable value with a version counter:
 * each setter stores its value and bumps the version, so callers can spot edits by comparing
 * getVersion results. A new instance starts unset (NaN sizes, type -1), and copyFrom or
 * copyFromEffective overwrite all three values from another bevel or from effective data. The
 * parent link is used to find the owning presentation component, which is then cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.lang.Operators;

class MutableShapeBevel implements IShapeBevel, IVersionedComponent {

    private double mWidth;
    private double mHeight;
    private int mBevelType;
    private boolean mUseEffective;

    private ParentComponent mParent;
    private IPresentationComponent mPresentationParent;
    private long mVersion;

    /**
     * NaN sizes and type -1 mark the bevel as unset; ShapeBevelConverter.writeData skips a bevel
     * whose type is still -1.
     */
    MutableShapeBevel(boolean useEffective) {
        mUseEffective = useEffective;
        mWidth = Double.NaN;
        mHeight = Double.NaN;
        mBevelType = -1;
    }

    /**
     * An unset bevel held by the given parent.
     */
    MutableShapeBevel(ParentComponent parent, boolean useEffective) {
        this(useEffective);
        mParent = parent;
    }

    @Override
    public final double getWidth() {
        return mWidth;
    }

    @Override
    public final void setWidth(double value) {
        mWidth = value;
        incrementVersion();
    }

    @Override
    public final double getHeight() {
        return mHeight;
    }

    @Override
    public final void setHeight(double value) {
        mHeight = value;
        incrementVersion();
    }

    @Override
    public final int getBevelType() {
        return mBevelType;
    }

    @Override
    public final void setBevelType(int value) {
        mBevelType = value;
        incrementVersion();
    }

    /**
     * Assigns the fields directly, so unlike the setters it leaves the version unchanged; the
     * use-effective flag is read from a ShapeBevel, or else from a MutableShapeBevel.
     */
    final void copyFrom(IShapeBevel shapeBevel) {

        mWidth = shapeBevel.getWidth();
        mHeight = shapeBevel.getHeight();
        mBevelType = shapeBevel.getBevelType();
        if (Operators.is(shapeBevel, ShapeBevel.class)) {
            mUseEffective = ((ShapeBevel)shapeBevel).getUseEffective();
        }
        else {
            mUseEffective = ((MutableShapeBevel)shapeBevel).getUseEffective();
        }
    }

    /**
     * Also copies without bumping the version; the use-effective flag is taken from a
     * ShapeBevelEffectiveData instance.
     */
    final void copyFromEffective(IShapeBevelEffectiveData effectiveData) {
        mWidth = effectiveData.getWidth();
        mHeight = effectiveData.getHeight();
        mBevelType = effectiveData.getBevelType();
        if (Operators.is(effectiveData, ShapeBevelEffectiveData.class)) {
            mUseEffective = ((ShapeBevelEffectiveData) effectiveData).useEffective;
            return;
        }
        throw new NotImplementedException();
    }

    final boolean getUseEffective() {
        return mUseEffective;
    }

    @Override
    public final long getVersion() {
        return mVersion;
    }

    // Every property change bumps the version counter
    private void incrementVersion() {
        mVersion += 1;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return mParent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {

        // The lookup runs only while the cached value is null, so a lookup that finds nothing is
        // tried again on the next call; the one-element array is the out parameter that
        // findAncestor fills.
        if (mPresentationParent == null) {
            IPresentationComponent[] presentationParent = new IPresentationComponent[] {mPresentationParent};
            ComponentLookup.findAncestor(IPresentationComponent.class, mParent, presentationParent);
            mPresentationParent = presentationParent[0];
        }

        return mPresentationParent;
    }

    @Override
    public boolean equals(Object Obj) {
        IShapeBevel other = Operators.<IShapeBevel>as(Obj, IShapeBevel.class);

        if (other == null) {
            return super.equals(Obj);
        }

        boolean useEffectiveFlagOther = false;
        if (Operators.is(Obj, ShapeBevel.class)) {
            useEffectiveFlagOther = ((ShapeBevel)Obj).getUseEffective();
        } else {
            useEffectiveFlagOther = ((MutableShapeBevel)Obj).getUseEffective();
        }

        // Doubles are compared with ==, so a bevel whose width or height is NaN, as a fresh
        // instance's are, equals no bevel, not even itself.
        return (mWidth == other.getWidth()) && (mHeight == other.getHeight())
                && (mBevelType == other.getBevelType()) && (mUseEffective == useEffectiveFlagOther);
    }

    @Override
    public int hashCode() {
        throw new NotImplementedException();
    }
}
