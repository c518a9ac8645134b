package com.aspose.slides;

import com.aspose.slides.internal.odf.Direction;

/**
 * Options of a transition that runs to the left or to the right.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class LeftRightDirectionTransitionSerializer {
    static void read(ILeftRightDirectionTransition transition, Direction element) {
        transition.setDirection(element.getDirection());
    }

    static void write(ILeftRightDirectionTransition transition, Direction element) {
        element.setDirection(transition.getDirection());
    }
}
