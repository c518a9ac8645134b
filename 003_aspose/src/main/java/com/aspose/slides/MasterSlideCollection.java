package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The master slides of a presentation.
 */
public final class MasterSlideCollection implements IMasterSlideCollection, ParentComponent
{
    private final Presentation presentation;
    private final List<IMasterSlide> masters = new List<IMasterSlide>();

    MasterSlideCollection(Presentation presentation)
    {
        this.presentation = presentation;
    }

    public ParentComponent getParent_Immediate()
    {
        return presentation;
    }

    public int size()
    {
        return masters.size();
    }

    public IMasterSlide get_Item(int index)
    {
        return masters.get_Item(index);
    }

    public IGenericEnumerator<IMasterSlide> iterator()
    {
        return masters.iterator();
    }

    /**
     * The first master, which new layouts and slides fall back on; null when there is none.
     */
    final IMasterSlide getDefaultMaster()
    {
        return masters.size() == 0 ? null : masters.get_Item(0);
    }

    /**
     * Appends a master made for this collection; a master without an id gets a new one.
     */
    final void add(MasterSlide master)
    {
        if (master.getSlideId() == 0)
        {
            master.setSlideId(presentation.getIdManager().nextLayoutId());
        }
        else
        {
            presentation.getIdManager().reserveMasterId(master.getSlideId());
        }
        masters.addItem(master);
    }

    /**
     * Appends a new empty master, for a reader to fill.
     */
    final MasterSlide addMasterSlide()
    {
        MasterSlide master = new MasterSlide(this);
        masters.addItem(master);
        return master;
    }

    /**
     * Adds a copy of the master (with its layouts) from this or another presentation.
     */
    public IMasterSlide addClone(IMasterSlide source)
    {
        return SlideCopyUtil.cloneMasterSlide(presentation, source, true);
    }

    /**
     * A master of this presentation for the source master: the source itself when it is one of
     * these masters, else a copy (with or without its layouts).
     */
    final IMasterSlide getOrCloneMaster(IMasterSlide source, boolean cloneLayouts)
    {
        if (masters.containsItem(source))
        {
            return source;
        }
        return SlideCopyUtil.cloneMasterSlide(presentation, source, cloneLayouts);
    }
}
