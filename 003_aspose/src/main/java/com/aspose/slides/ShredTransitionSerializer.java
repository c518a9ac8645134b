package com.aspose.slides;

import com.aspose.slides.internal.odf.PatternFill3;

/**
 * Options of a shred transition, with its in/out direction and piece shape.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class ShredTransitionSerializer {
    static void read(IShredTransition transition, PatternFill3 element) {
        transition.setDirection(element.getDirection());
        transition.setPattern(element.getPattern());
    }

    static void write(IShredTransition transition, PatternFill3 element) {
        element.setDirection(transition.getDirection());
        element.setPattern(transition.getPattern());
    }
}
