package com.aspose.slides;

import com.aspose.slides.internal.odf.OrientationInfo;

/**
 * Options of a split transition, with its orientation and in/out direction.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class SplitTransitionSerializer {
    static void read(ISplitTransition transition, OrientationInfo element) {
        transition.setOrientation(element.getOrientation());
        transition.setDirection(element.getDirection());
    }

    static void write(ISplitTransition transition, OrientationInfo element) {
        element.setOrientation((byte) transition.getOrientation());
        element.setDirection(transition.getDirection());
    }
}
