package com.aspose.slides;

import com.aspose.slides.internal.odf.DirectionViewProperties;

/**
 * Options of a transition that moves from one of the four corners (strips).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class CornerDirectionTransitionSerializer {
    static void read(ICornerDirectionTransition transition, DirectionViewProperties element) {
        transition.setDirection(element.getDirection());
    }

    static void write(ICornerDirectionTransition transition, DirectionViewProperties element) {
        element.setDirection(transition.getDirection());
    }
}
