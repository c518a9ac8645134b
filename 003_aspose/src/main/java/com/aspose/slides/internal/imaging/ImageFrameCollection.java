package com.aspose.slides.internal.imaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The frames of an image in order, one of which is the active frame that the image shows.
 */
public class ImageFrameCollection implements Iterable<ImageFrame> {
    private final List<ImageFrame> frames = new ArrayList<ImageFrame>();
    private int activeIndex;

    public int size() {
        return frames.size();
    }

    public ImageFrame get(int index) {
        return frames.get(index);
    }

    public void add(ImageFrame frame) {
        frames.add(frame);
    }

    /**
     * Removes every frame; the first frame added afterwards is active.
     */
    public void clear() {
        frames.clear();
        activeIndex = 0;
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setActiveIndex(int value) {
        if (value < 0 || value >= frames.size()) {
            throw new IndexOutOfBoundsException("Frame index " + value + " is out of range");
        }
        activeIndex = value;
    }

    /**
     * The active frame, or null when there are no frames.
     */
    public ImageFrame getActive() {
        return frames.isEmpty() ? null : frames.get(activeIndex);
    }

    @Override
    public Iterator<ImageFrame> iterator() {
        return frames.iterator();
    }
}
