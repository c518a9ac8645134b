package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.imaging3.PointF;

import java.util.ArrayList;

/**
 * Base of the metafile record players: holds the drawing state and the current position that
 * sinks read while records play, and the stack of saved states.
 */
public abstract class RecordProcessor {
    private DrawingState state;
    private PointF currentPosition = new PointF();
    private final ArrayList<DrawingState> savedStates = new ArrayList<DrawingState>();
    private final ArrayList<PointF> savedPositions = new ArrayList<PointF>();

    /**
     * Plays the records of the source the processor was set up with.
     */
    protected abstract void processRecords();

    public final DrawingState getState() {
        return state;
    }

    /**
     * Starts playback from the given state, with no saved states.
     */
    protected final void setState(DrawingState value) {
        state = value;
        savedStates.clear();
        savedPositions.clear();
    }

    /**
     * An independent copy of the current position in logical units.
     */
    public final PointF getCurrentPosition() {
        return currentPosition.copy();
    }

    public final void setCurrentPosition(PointF value) {
        currentPosition = value.copy();
    }

    /**
     * Keeps a copy of the state and the current position on the stack.
     */
    protected final void pushState() {
        savedStates.add(state.copy());
        savedPositions.add(currentPosition.copy());
    }

    /**
     * Restores a saved state: a negative index counts back from the latest save (-1 is the
     * latest), a positive one is the number of the save counted from the first (1). The saves
     * after the restored one are dropped; an index outside the stack changes nothing.
     */
    protected final void popState(int savedIndex) {
        int index = savedIndex < 0 ? savedStates.size() + savedIndex : savedIndex - 1;
        if (savedIndex == 0 || index < 0 || index >= savedStates.size()) {
            return;
        }
        state = savedStates.get(index);
        currentPosition = savedPositions.get(index);
        while (savedStates.size() > index) {
            savedStates.remove(savedStates.size() - 1);
            savedPositions.remove(savedPositions.size() - 1);
        }
    }
}
