package com.aspose.slides;

import com.aspose.slides.internal.odf.BuildList;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TimeNodeList;

/**
 * What a slide keeps from its file form beyond the object model: the timing element as read with
 * its time node and build lists, the slide's extension list and whether master placeholder
 * animations are shown. The writer puts these back next to the timeline it writes.
 */
final class SlideData extends SlideElementBase
{
    private TimeNodeList timeNodeList;
    private BuildList buildList;
    private Extension extensionList;
    private boolean showMasterPlaceholderAnimations = true;

    final SlideTiming getTiming()
    {
        return getSlideTiming();
    }

    final void setTiming(SlideTiming value)
    {
        setSlideTiming(value);
    }

    /**
     * The part of the read timing element the timeline does not carry: its extension list, or
     * null when no timing was read.
     */
    final Extension getTimingData()
    {
        return getSlideTiming() == null ? null : getSlideTiming().getExtLst();
    }

    final TimeNodeList getTimeNodeList()
    {
        return timeNodeList;
    }

    final void setTimeNodeList(TimeNodeList value)
    {
        timeNodeList = value;
    }

    final BuildList getBuildList()
    {
        return buildList;
    }

    final void setBuildList(BuildList value)
    {
        buildList = value;
    }

    final Extension getExtensionList()
    {
        return extensionList;
    }

    final void setExtensionList(Extension value)
    {
        extensionList = value;
    }

    /**
     * Whether animations of the master's placeholders play on the slide; on unless the file says
     * otherwise.
     */
    final boolean getShowMasterPlaceholderAnimations()
    {
        return showMasterPlaceholderAnimations;
    }

    final void setShowMasterPlaceholderAnimations(boolean value)
    {
        showMasterPlaceholderAnimations = value;
    }
}
