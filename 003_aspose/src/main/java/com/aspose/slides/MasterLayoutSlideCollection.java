package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The layout slides of one master slide, in the order they were added.
 */
class MasterLayoutSlideCollection implements ILayoutSlideCollection, ParentComponent
{
    private final MasterSlide master;
    private final List<ILayoutSlide> layouts = new List<ILayoutSlide>();

    MasterLayoutSlideCollection(MasterSlide master)
    {
        this.master = master;
    }

    public ParentComponent getParent_Immediate()
    {
        return master;
    }

    public int size()
    {
        return layouts.size();
    }

    public ILayoutSlide get_Item(int index)
    {
        return layouts.get_Item(index);
    }

    /**
     * The first layout of the given type, or null.
     */
    public ILayoutSlide getByType(byte layoutType)
    {
        for (int i = 0; i < layouts.size(); i++)
        {
            if (layouts.get_Item(i).getLayoutType() == layoutType)
            {
                return layouts.get_Item(i);
            }
        }
        return null;
    }

    public IGenericEnumerator<ILayoutSlide> iterator()
    {
        return layouts.iterator();
    }

    final void add(LayoutSlide layout)
    {
        layouts.addItem(layout);
    }

    /**
     * Makes a new layout of the given type on the master; it joins the end of this list.
     */
    final LayoutSlide add(byte layoutType)
    {
        return new LayoutSlide(master, layoutType);
    }
}
