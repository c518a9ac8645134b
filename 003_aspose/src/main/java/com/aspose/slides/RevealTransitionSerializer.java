package com.aspose.slides;

import com.aspose.slides.internal.odf.BlockDirection;

/**
 * Options of a reveal transition, with its direction and whether it passes through black.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class RevealTransitionSerializer {
    static void read(IRevealTransition transition, BlockDirection element) {
        transition.setDirection(element.getDirection());
        transition.setThroughBlack(element.getThruBlk());
    }

    static void write(IRevealTransition transition, BlockDirection element) {
        element.setDirection(transition.getDirection());
        element.setThruBlk(transition.getThroughBlack());
    }
}
