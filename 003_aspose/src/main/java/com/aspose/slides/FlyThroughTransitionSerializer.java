package com.aspose.slides;

import com.aspose.slides.internal.odf.BounceDirection;

/**
 * Options of a fly-through transition, with its in/out direction and bounce.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class FlyThroughTransitionSerializer {
    static void read(IFlyThroughTransition transition, BounceDirection element) {
        transition.setDirection(element.getDirection());
        transition.setHasBounce(element.isHasBounce());
    }

    static void write(IFlyThroughTransition transition, BounceDirection element) {
        element.setDirection(transition.getDirection());
        element.setHasBounce(transition.hasBounce());
    }
}
