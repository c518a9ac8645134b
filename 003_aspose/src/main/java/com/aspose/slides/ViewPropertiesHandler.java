/*
 * Reads and writes the presentation's view properties part. Reading scans the XML for viewPr
 * elements, keeps the parsed form on the presentation data and turns the outline slide list into a
 * map from slide to collapse state. Writing rebuilds that slide list from the map against the
 * slide parts being saved, then serializes the element. Writing reads the holder that the read
 * path creates.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.SlideList;
import com.aspose.slides.internal.odf.SlideReference;
import com.aspose.slides.internal.odf.ViewProperties2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

class ViewPropertiesHandler extends ChartElementBase
{
    public ViewPropertiesHandler(Part part, ResourceRegistry resourceRegistry)
    {
        super(part, resourceRegistry);
    }

    public ViewPropertiesHandler(Part part, ChartLoadContext context)
    {
        super(part, context);
    }

    final void readViewProperties(IPresentation presentation)
    {
        beginRead();
        while (getReader().read())
        {
            if (getReader().getNodeType() == XmlNodeType.Element)
            {
                if ("http://schemas.openxmlformats.org/presentationml/2006/main".equals(getReader().getNamespaceUri()))
                {
                    // Each viewPr found installs a fresh holder, so only the last one in the part
                    // survives.
                    if ("viewPr".equals(getReader().getLocalName()))
                    {
                        ViewProperties2 viewProperties = new ViewProperties2(getReader());

                        ((Presentation)presentation).getPresentationData().setViewPropertiesHolder(new ViewPropertiesHolder());
                        ViewPropertiesHolder holder = ((Presentation)presentation).getPresentationData().getViewPropertiesHolder();

                        if (viewProperties.getOutlineViewPr() != null && viewProperties.getOutlineViewPr().getSldLst() != null
                                && viewProperties.getOutlineViewPr().getSldLst().getEntries().length > 0)
                        {
                            // Each relationship id is resolved to its target part name and then to
                            // a slide through the registry, so the map is keyed by slide rather
                            // than by this part's relationship ids.
                            holder.setSlideVisibility(new Dictionary<>());
                            for (SlideReference slideRef : viewProperties.getOutlineViewPr().getSldLst().getEntries())
                            {
                                holder.getSlideVisibility().addItem(getRegistry().getSlidesByName()
                                .get_Item(getPart().getRelationships().getById(slideRef.getRelationshipId())
                                        .getTargetPart().getPartName()), Boolean.valueOf(slideRef.isCollapse()));
                            }
                        }

                        holder.setViewProperties2(viewProperties);
                    }
                }
            }
        }
        endRead();
    }

    final void writeViewProperties(IPresentation presentation)
    {
        beginWrite();

        ViewPropertiesHolder holder = ((Presentation)presentation).getPresentationData().getViewPropertiesHolder();
        ViewProperties2 viewProperty = holder.getViewProperties2();

        if (viewProperty.getOutlineViewPr() != null)
        {
            // The loaded slide list is dropped and rebuilt so its relationship ids match this
            // save; if no saved slide is in the map, the list stays null.
            viewProperty.getOutlineViewPr().setSldLst(null);
            Dictionary slideVisibility = holder.getSlideVisibility();

            if (slideVisibility != null)
            {

                // Walks the save context's slide-part pairs. Slides missing from the map get no
                // entry, and the list is created on the first match.
                Iterator iterator = getSaveContext().getSlideParts().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        KeyValuePair p = (KeyValuePair)iterator.next();
                        if (slideVisibility.containsKey(p.getKey()))
                        {

                            if (viewProperty.getOutlineViewPr().getSldLst() == null)
                            {
                                viewProperty.getOutlineViewPr().setSldLst(new SlideList());
                            }
                            SlideReference s = viewProperty.getOutlineViewPr().getSldLst().addEntry();
                            // Adds a relationship from this part to the slide part and stores its
                            // id next to the slide's collapse flag.
                            s.setRelationshipId(getPart().getRelationships().addRelationshipTo((Part)p.getValue()).getId());
                            s.setCollapse((Boolean)slideVisibility.get_Item(p.getKey()));
                        }
                    }
                }
                finally
                {
                    // The iterator is disposed when it supports it, even if writing an entry
                    // throws.
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                    {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
        }

        // Only the outline slide list is rebuilt, so every other loaded view setting is written
        // back as it was read.
        viewProperty.writeTo(null, getWriter(), "viewPr");

        endWrite();
    }
}
