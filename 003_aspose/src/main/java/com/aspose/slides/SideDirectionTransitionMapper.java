/*
 * Maps the content and inverted flags of a ContentDirection onto transition types 27–30 and back,
 * copying the direction value along with them. The pairs map as follows: false/false is 27,
 * false/true is 28, true/false is 29 and true/true is 30.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.ContentDirection;

class SideDirectionTransitionMapper
{
    /**
     * A null direction leaves the transition unchanged. The four branches cover every flag
     * combination, so a type is always set before the direction is copied onto the value that
     * setType leaves in place. For example, content true and inverted false gives type 29.
     */
    public static void applyTransition(ISlideShowTransition transition, ContentDirection direction)
    {
        if (direction == null)
        {
            return;
        }

        if (!direction.isContent() && !direction.isInverted())
        {
            transition.setType(27);
        }
        else if (!direction.isContent() && direction.isInverted())
        {
            transition.setType(28);
        }
        else if (direction.isContent() && !direction.isInverted())
        {
            transition.setType(29);
        }
        else if (direction.isContent() && direction.isInverted())
        {
            transition.setType(30);
        }

        ((SideDirectionTransition) transition.getValue()).setDirection(direction.getDirection());
    }

    public static void extractTransition(ISlideShowTransition transition,
            ContentDirection direction)
    {
        // Types other than 27–30 throw ArgumentOutOfRangeException before either flag or the
        // direction is changed.
        switch (transition.getType())
        {
            case 27:
                direction.setContent(false);
                direction.setInverted(false);
                break;
            case 28:
                direction.setContent(false);
                direction.setInverted(true);
                break;
            case 29:
                direction.setContent(true);
                direction.setInverted(false);
                break;
            case 30:
                direction.setContent(true);
                direction.setInverted(true);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        direction.setDirection(((SideDirectionTransition) transition.getValue()).getDirection());
    }
}
