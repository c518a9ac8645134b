package com.aspose.slides;

import com.aspose.slides.internal.odf.PatternFill2;

/**
 * Options of a glitter transition, with its direction and piece pattern.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class GlitterTransitionSerializer {
    static void read(IGlitterTransition transition, PatternFill2 element) {
        transition.setDirection(element.getDirection());
        transition.setPattern(element.getPattern());
    }

    static void write(IGlitterTransition transition, PatternFill2 element) {
        element.setDirection(transition.getDirection());
        element.setPattern(transition.getPattern());
    }
}
