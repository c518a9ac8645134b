/*
 * Copies a trace context between the native channels element and the model TraceContext, in both
 * directions. Each native ChannelDefinition becomes one TraceElement through
 * TraceElementConverter, and each TraceElement becomes a ChannelDefinition on the way back. Plain
 * channels map to getElements and the intermittent group maps to getSecondaryElements, and both
 * keep their order. Order matters because InkTrace.buildPoints reads the n-th value of a row
 * against the n-th element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChannelDefinition;
import com.aspose.slides.internal.odf.ChannelsElement;
import com.aspose.slides.internal.odf.TraceChannels;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ContextConverter
{
    public static void copyFromNative(Ink ink, TraceContext context, ChannelsElement context2)
    {
        // A null native element leaves the context untouched, so it keeps whatever name and
        // elements it already had.
        if (context2 == null)
            return;
        
        context.setName(context2.getXmlId());

        for(ChannelDefinition elem : context2.getChannels())
        {
            TraceElement chEl = new TraceElement();
            TraceElementConverter.copyFromNative(ink, chEl, elem);

            context.getElements().addItem(chEl);
        }

        // Intermittent channels are optional in the native form. When present, they fill the
        // secondary list instead of the primary one, so TraceContext.findElement never sees them.
        if (context2.getIntermittentChannels() != null)
        {
            for(ChannelDefinition elem : context2.getIntermittentChannels().getChannels())
            {
                TraceElement chEl = new TraceElement();
                TraceElementConverter.copyFromNative(ink, chEl, elem);

                context.getSecondaryElements().addItem(chEl);
            }
        }
    }

    /**
     * Writes the context into context2; here ink is the model TraceContext. Empty lists write
     * nothing, so an empty secondary list leaves the intermittent channels unset instead of
     * setting an empty holder.
     */
    public static void copyToNative(TraceContext ink, ChannelsElement context2)
    {
        context2.setXmlId(ink.getName());

        if (ink.getElements() != null && ink.getElements().size() > 0)
        {
            Iterator<TraceElement> iterator = ink.getElements().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    TraceElement elem = iterator.next();
                    ChannelDefinition chEl = new ChannelDefinition();
                    TraceElementConverter.copyToNative(elem, chEl);

                    context2.addChannel(chEl);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (ink.getSecondaryElements() != null && ink.getSecondaryElements().size() > 0)
        {
            TraceChannels channels = new TraceChannels();

            Iterator<TraceElement> iterator = ink.getSecondaryElements().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    TraceElement elem = iterator.next();
                    ChannelDefinition chEl = new ChannelDefinition();
                    TraceElementConverter.copyToNative(elem, chEl);

                    channels.addChannel(chEl);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            context2.setIntermittentChannels(channels);
        }
    }
}
