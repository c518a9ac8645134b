package com.aspose.slides;

import com.aspose.slides.internal.odf.ShowDirection;

/**
 * Options of a transition that moves from one of the four sides (push, wipe).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class SideDirectionTransitionSerializer {
    static void read(ISideDirectionTransition transition, ShowDirection element) {
        transition.setDirection(element.getDir());
    }

    static void write(ISideDirectionTransition transition, ShowDirection element) {
        element.setDir(transition.getDirection());
    }
}
