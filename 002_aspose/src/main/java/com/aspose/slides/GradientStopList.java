/*
 * Ordered list of effective gradient stops, kept in the order they are added. Stops are added
 * either new, from a position and a ColorFormat, or as copies of existing stops. They are read by
 * index, by iteration or by copying into an array. The list reports itself as not synchronized and
 * is its own sync root.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class GradientStopList implements IGradientStopCollectionEffectiveData, EffectiveFontsSource {
    private List<IGradientStopEffectiveData> stops = new List<IGradientStopEffectiveData>();

    @Override
    public int size() {
        return stops.size();
    }

    @Override
    public IGradientStopEffectiveData get_Item(int index) {
        return stops.get_Item(index);
    }

    /**
     * Each call appends a fresh stop, so repeated positions give duplicate stops rather than
     * replacing one.
     */
    void addStop(float position, ColorFormat color) {
        GradientStopEffectiveData stop = new GradientStopEffectiveData(position, color);
        stops.addItem(stop);
    }

    void addStopCopy(GradientStopEffectiveData item) {
        GradientStopEffectiveData stop = new GradientStopEffectiveData(item);
        stops.addItem(stop);
    }

    void clearStops() {
        stops.clear();
    }

    @Override
    public IGenericEnumerator<IGradientStopEffectiveData> iterator() {
        return stops.iterator();
    }

    public void copyStopsTo(IGradientStopEffectiveData[] stopsArg, int index) {
        stops.copyToTArray(stopsArg, index);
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
     * The Object array is cast to a stop array, so an array of any other element type fails with
     * ClassCastException.
     */
    @Override
    public void copyTo(Object[] arr, int arrayIndex) {
        copyStopsTo((IGradientStopEffectiveData[]) arr, arrayIndex);
    }
}
