package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * The path of a motion effect: its commands in drawing order.
 */
public class MotionPath implements IMotionPath {
    private final List<IMotionCmdPath> commands = new List<IMotionCmdPath>();

    /**
     * Appends a command and returns it.
     */
    final IMotionCmdPath addCommand(int type, PointF[] points, int pointsType, boolean relative) {
        MotionCmdPath command = new MotionCmdPath(type, points, pointsType, relative);
        commands.addItem(command);
        return command;
    }

    @Override
    public int getCount() {
        return commands.size();
    }

    @Override
    public IMotionCmdPath get_Item(int index) {
        return commands.get_Item(index);
    }

    @Override
    public IGenericEnumerator<IMotionCmdPath> iterator() {
        return commands.iterator();
    }
}
