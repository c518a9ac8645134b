/*
 * Plays child animations back to back on an absolute timeline. addPlayer places each child after
 * the previous one and extends the total duration. seek plays the children from the remembered
 * index up to the one whose interval holds the time, then seeks that child with a start-relative
 * time. play finishes the remaining children.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

class TimedPlayerGroup implements Animation {
    private final List<TimedPlayerEntry> pField;
    private double lengthField;
    private int indexField = 0;

    public TimedPlayerGroup() {
        pField = new List<TimedPlayerEntry>();
        lengthField = 0;
    }

    @Override
    public final void dispose() {
        if ((pField.size() == 0))
            return;

        for (int i = pField.size() - 1; i >= 0; i--) {
            final TimedPlayerEntry pp = pField.get_Item(i);
            pp.player.dispose();
        }

        pField.clear();
        indexField = 0;
    }

    public final void addPlayer(Animation player) {
        if (player == null)
            throw new ArgumentNullException("player");

        final double b = lengthField;
        final TimedPlayerEntry pp = new TimedPlayerEntry(player);
        pp.startTime = b;
        // Each child's duration is read once, when it is added. Children lasting 2 and 3 get
        // intervals [0,2) and [2,5), for a total of 5.
        pp.endTime = b + player.getDuration();
        lengthField = pp.endTime;
        pField.addItem(pp);
    }

    @Override
    public final double getDuration() {
        return lengthField;
    }

    @Override
    public final void seek(double time) {
        if ((pField.size() == 0))
            return;

        if (time >= getDuration())
            play();
        else {
            int idx = -1;
            TimedPlayerEntry player = null;

            for (int i = 0; i < pField.size(); i++) {
                final TimedPlayerEntry p = pField.get_Item(i);

                // Intervals are half-open, so time 2 selects the child in [2,5). A zero-length
                // child or a negative time matches nothing.
                if (p.startTime <= time && time < p.endTime) {
                    idx = i;
                    player = p;
                }
            }

            if (player != null) {
                if (idx > indexField) {
                    for (int i = indexField; i < idx; i++) {
                        indexField = i;
                        pField.get_Item(i).player.play();
                    }
                }

                indexField = idx;
                // Converts to the child's local time: a time of 3.5 becomes 3.5 - 2 = 1.5 in the
                // second child.
                player.player.seek(time - player.startTime);
            }
        }
    }

    @Override
    public final void play() {
        if ((pField.size() == 0))
            return;

        for (int i = indexField; i < pField.size(); i++) {
            indexField = i;
            pField.get_Item(i).player.play();
        }
    }
}
