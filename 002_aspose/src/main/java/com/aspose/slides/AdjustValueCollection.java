package com.aspose.slides;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.runtime.InternalApi;

/**
 * Represents a collection of adjust values.
 */
public final class AdjustValueCollection implements IAdjustValueCollection, ParentComponent {
    /**
     * Holds no values of its own. Every member reads the shape's current geometry, so results
     * follow later geometry changes.
     */
    GeometryShape shape;

    AdjustValueCollection(GeometryShape shape) {
        this.shape = shape;
    }

    /**
     * Gets the number of elements contained in the collections.
     * 
     * @return Returns the number of elements contained in the collections.
     */
    @Override
    public int size() {
        return this.shape.getGeometry().getPoints().length;
    }

    /**
     * Gets the IAdjustValue at the specified index.
     * 
     * @param index The zero-based index of the element to get.
     * @return The IAdjustValue at the specified index.
     */
    @Override
    public IAdjustValue get_Item(int index) {
        // Wraps the raw entry in a new AdjustValue on every call. An index outside 0..size()-1
        // throws from the array access.
        return new AdjustValue(this.shape.getGeometry().getPoints()[index]);
    }

    /**
     * Returns the stored entry itself, not a wrapper.
     */
    AdjustValue getValueAt(int index) {
        return this.shape.getGeometry().getPoints()[index];
    }

    @Override
    public void copyTo(ArrayBase array, int index) {
        ArrayBase.wrap(this.shape.getGeometry().getPoints()).copyTo(array, index);
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    /**
     * Returns an enumerator that iterates through the collection.
     * 
     * @return An IEnumerator that can be used to iterate through the collection.
     */
    @Override
    public IEnumerator iterator() {
        return ArrayBase.wrap(this.shape.getGeometry().getPoints()).iterator();
    }

    @InternalApi
    @Override
    public ParentComponent getParent_Immediate() {
        return this.shape;
    }
}
