package com.aspose.slides;

import com.aspose.slides.internal.odf.DirectionTransition;

/**
 * Options of a transition that runs horizontally or vertically (blinds, checker, comb, random bars, doors, window).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class OrientationTransitionSerializer {
    static void read(IOrientationTransition transition, DirectionTransition element) {
        transition.setDirection(element.getDirection());
    }

    static void write(IOrientationTransition transition, DirectionTransition element) {
        element.setDirection((byte) transition.getDirection());
    }
}
