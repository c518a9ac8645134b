/*
 * Applies imported control data to a control collection. One pass adds child controls taken from a
 * control list. Another pass applies styles from a factory's style table to each control already
 * in the collection.
 */
package com.aspose.slides;

import com.aspose.slides.odf.OleObjectFrame;
import com.aspose.slides.odf.ControlList;

import java.util.Iterator;

class ControlFormatter
{
    public static void applyChildren(final IControlCollection controls, final ControlList controlList, final ShapeTreeContext context) {
        // A null control list means there is nothing to add.
        if (controlList == null) {
            return;
        }
        for (final OleObjectFrame control : controlList.getControlsArray()) {
            ControlApplier.applyControl(((ControlCollection)controls).getChildren(), control, context);
        }
    }
    
    public static void applyStyle(final IControlCollection controls, final ControlList.ControlFactory controlFactory, final ShapeReadContext context) {
        if (controls.size() == 0) {
            return;
        }
        // The style table comes from the factory of the list returned by controlFactory, and it is
        // fetched again for every control.
        final ControlList controlList = controlFactory.getControlList();
        final Iterator iterator = controls.iterator();
        while (iterator.hasNext()) {
            ControlApplier.applyControlStyle((IControl)iterator.next(), controlList.getControlFactory().getStyleTable(), context);
        }
    }
}
