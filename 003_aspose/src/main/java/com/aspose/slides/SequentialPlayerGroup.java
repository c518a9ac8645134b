/*
 * Plays an ordered list of animation steps one after another, giving each step an equal slice of a
 * normalized 0..1 position. seek first plays every step from the remembered index up to the target
 * step, then seeks that step locally. play finishes the steps from the remembered index onward,
 * and dispose resets that index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

class SequentialPlayerGroup implements IDisposable, IAnimationStep {
    private final List<IAnimationStep> pField;
    private int indexField = 0;

    public SequentialPlayerGroup() {
        pField = new List<IAnimationStep>();
    }

    @Override
    public final void dispose() {
        if ((pField.size() == 0))
            return;

        // Disposes steps in reverse order of addition; steps that are not IDisposable are skipped.
        for (int i = pField.size() - 1; i >= 0; i--) {
            final IAnimationStep pp = pField.get_Item(i);
            if (pp instanceof IDisposable)
                ((IDisposable) pp).dispose();
        }

        pField.clear();
        indexField = 0;
    }

    public final void addPlayer(IAnimationStep player) {
        if (player == null)
            throw new ArgumentNullException("player");

        pField.addItem(player);
    }

    @Override
    public final void seek(float position) {
        if ((pField.size() == 0))
            return;

        if (position >= 1.0f)
            play();
        else {
            int idx = -1;
            IAnimationStep player = null;

            for (int i = 0; i < pField.size(); i++) {
                final IAnimationStep p = pField.get_Item(i);

                // Each step owns [i/n, (i+1)/n). With 4 steps, a position of 0.6 falls in [0.5,
                // 0.75), so idx is 2. A negative position matches no slice and changes nothing.
                final float b = (float) i / pField.size();
                final float e = (float) (i + 1) / pField.size();

                if (position >= b && position < e) {
                    idx = i;
                    player = p;
                }
            }

            if (player != null) {
                if (idx > indexField) {
                    for (int i = indexField; i < idx; i++) {
                        indexField = i;
                        pField.get_Item(i).play();
                    }
                }

                indexField = idx;
                // Rescales the position to the step's own 0..1 range: 0.6 * 4 - 2 = 0.4.
                player.seek(position * pField.size() - idx);
            }
        }
    }

    @Override
    public final void play() {
        if ((pField.size() == 0))
            return;

        for (int i = indexField; i < pField.size(); i++) {
            indexField = i;
            pField.get_Item(i).play();
        }
    }
}
