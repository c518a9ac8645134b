package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * How the text of one shape is built on the slide: the build type, the sequence that runs it and
 * the build parameters (its effects, target shape, delay and direction).
 */
public class TextAnimation implements ITextAnimation {
    /**
     * True for an animation made from an effect that had no build entry of its own.
     */
    boolean isPreset;

    /**
     * How the text is built: 0 as one object, 1 all at once, 2 to 6 by paragraph level 1 to 5.
     */
    int buildType;

    /**
     * The paragraph level the text is built to; 0 when the text is built as one object.
     */
    private int buildLevel;

    private Sequence sequence;
    private final BuildParams buildParams = new BuildParams();

    @Override
    public int getBuildType() {
        return buildType;
    }

    /**
     * The sequence whose effects build this text, or null.
     */
    final Sequence getSequence() {
        return sequence;
    }

    final void setSequence(Sequence value) {
        sequence = value;
    }

    final void setBuildLevel(int value) {
        buildLevel = value;
    }

    final BuildParams getBuildParams() {
        return buildParams;
    }

    /**
     * Completes a text animation whose build parameters are filled: each of its effects is
     * linked back to it, so that writing an effect can read the build type.
     */
    final void finish() {
        for (Effect effect : buildParams.getEffects()) {
            effect.setTextAnimation(this);
        }
    }

    /**
     * The effects, shape, delay and direction of a text build.
     */
    static final class BuildParams {
        private final List<Effect> effects = new List<Effect>();
        private final List<Effect> triggerEffects = new List<Effect>();
        private Effect effect;
        private IShape targetShape;
        private int delay = Integer.MIN_VALUE;
        private boolean reverse;

        /**
         * The effects that build the text, in order.
         */
        List<Effect> getEffects() {
            return effects;
        }

        /**
         * Registers an effect that is started by a trigger.
         */
        void addEffect(Effect effect) {
            triggerEffects.addItem(effect);
        }

        /**
         * The first effect registered through addEffect (an effect that animates the shape's
         * background), or null when there is none; a text build with one is written with its
         * background animated.
         */
        Effect getSound() {
            return triggerEffects.size() == 0 ? null : triggerEffects.get_Item(0);
        }

        /**
         * The effect the build was made from.
         */
        void setEffect(Effect value) {
            effect = value;
        }

        IShape getTargetShape() {
            return targetShape;
        }

        void setTargetShape(IShape value) {
            targetShape = value;
        }

        /**
         * The automatic advance delay; Integer.MIN_VALUE means "indefinite" (on click).
         */
        int getDelay() {
            return delay;
        }

        void setDelay(int value) {
            delay = value;
        }

        /**
         * Whether the text is built in reverse order.
         */
        boolean isReverse() {
            return reverse;
        }

        void setStopOnEnd(boolean value) {
            reverse = value;
        }
    }
}
