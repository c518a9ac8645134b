package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The ActiveX controls of a slide, in the order they were added.
 */
public class ControlCollection implements IControlCollection, ParentComponent
{
    private final ParentComponent parent;
    private final List<IControl> controls = new List<IControl>();

    /**
     * The controls of the given slide.
     */
    ControlCollection(ParentComponent parent)
    {
        this.parent = parent;
    }

    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }

    public int size()
    {
        return controls.size();
    }

    public IControl get_Item(int index)
    {
        return controls.get_Item(index);
    }

    public IGenericEnumerator<IControl> iterator()
    {
        return controls.iterator();
    }

    /**
     * Adds an empty control at the end and returns it, for a reader to fill.
     */
    final Control createControl()
    {
        Control control = new Control(this);
        controls.addItem(control);
        return control;
    }

    public void remove(IControl control)
    {
        controls.removeItem(control);
    }
}
