/*
 * Reads and writes the custom data of a slide object: its custom XML parts and its tag list, each
 * reached through a relationship from the current part. readCustomData resolves every stored
 * relationship id to its target part, loads custom XML parts through the registry and reads tags
 * through TagListPart. writeCustomData goes the other way: it creates the item and properties
 * parts, or reuses relationships already held by the context, and records the new relationship ids
 * in the CustDataList returned by the supplied factory. Tags go into a new tags part, unless the
 * context reports that it is in progress.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.packaging2.XmlContentType;
import com.aspose.slides.internal.packaging2.CustomXmlPropertiesContentType;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.packaging2.TagsContentType;
import com.aspose.slides.internal.odf.CustomDataRef;
import com.aspose.slides.internal.odf.CustDataList;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CustomDataSerializer
{
	public static void readCustomData(ICustomData customData, CustDataList custData, ResourceRegistry registry)
    {
		if (custData == null)
			return;

		// Every id in the CustDataList is looked up in the relationships of the part being read,
		// so the list and this collection must come from the same part.
		RelationshipCollection rs = registry.getRelationships();

		CustomDataRef[] items = custData.getCustomDataArray();
		if (items != null && items.length > 0)
		{			
			for (CustomDataRef ref : items)
			{
				// Each reference points through its relationship to a custom XML item part; the
				// registry turns that part into a CustomXmlPart, which is then added to the
				// object's collection.
				Part xmlPartPart = rs.getById(ref.getRelationshipId()).getTargetPart();
				CustomXmlPart xmlPart = (CustomXmlPart)registry.loadCustomXmlPart(xmlPartPart);

				xmlPart.addTo(customData.getCustomXmlParts());
			}
		}

		// The relationship lookup is checked before use, so a tag list whose id is not in this
		// part's relationships is skipped rather than failing.
		if (custData.getTagList() != null && rs.getById(custData.getTagList().getRelId()) != null)
		{
			Part itemPart = rs.getById(custData.getTagList().getRelId()).getTargetPart();
            // A relationship with no target part ends the read quietly; the custom XML parts above
            // have already been added by then.
            if (itemPart == null) return;
			TagListPart ts = new TagListPart(itemPart, registry);
			ts.readTagList(customData.getTags());
		}
    }

	public static void writeCustomData(final ICustomData customData, Func<CustDataList> vf, final ChartLoadContext context)
    {
		// With no parts and no tags the method returns before calling vf, so no empty CustDataList
		// is created.
		if (customData.getCustomXmlParts().size() == 0 && customData.getTags().size() == 0)
			return;

        CustDataList custData = vf.invoke();

		if (customData.getCustomXmlParts().size() > 0)
		{
			// Only when the direct parent is a presentation is the stored relationship id reused
			// unchanged.
			boolean isPresentation = ValueConverter.isInstanceOf(((ParentComponent)customData).getParent_Immediate(), IPresentation.class);

			Iterator iterator = customData.getCustomXmlParts().iterator();
			try
			{
				while (iterator.hasNext())
				{
	                CustomXmlPart xmlPart = (CustomXmlPart)iterator.next();

					// A part that already has a relationship reuses it. In a presentation the
					// relationship id is used, and elsewhere a new relationship of this part to it.
					if (context.getCustomXmlPartHandles().containsKey(xmlPart))
					{
	                    Relationship xmlPartRelationship = context.getCustomXmlPartHandles().get_Item(xmlPart);

						String itemId;
						if (isPresentation)
						{
							itemId = xmlPartRelationship.getId();
						}
						else
						{
							itemId = context.getRelationships().addRelationshipTo(xmlPartRelationship.getTargetPart()).getId();
						}

						custData.addCustomData().setRelationshipId(itemId);
					}
					else
					{
						// A new part to hold the raw XML of the item. The anonymous FormatOptions
						// gives an id built from the context's identity hash and a number taken
						// from context.nextStyleNumber().
						Part xmlPartStorage = context.getContext().createPartWithContent("/customXml/item{0}.xml", new DocumentLoader.FormatOptions()
						{
							@Override
							public String getDelegateId()
							{
								return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
							}

							@Override
							public int getFormat()
							{
								return context.nextStyleNumber();
							}
						}, new XmlContentType(), xmlPart.getXmlData());

						// A matching properties part, numbered through context.nextPartNumber(),
						// which receives the datastoreItem written by CustomXmlPartWriter.
						Part xmlPartPropertyStorage = context.getContext().createPart("/customXml/itemProps{0}.xml", new DocumentLoader.FormatOptions()
						{
							@Override
							public String getDelegateId()
							{
								return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
							}

							@Override
							public int getFormat()
							{
								return context.nextPartNumber();
							}
						}, new CustomXmlPropertiesContentType());

						new CustomXmlPartWriter(xmlPartPropertyStorage, context).writeCustomXmlPart(xmlPart);

						// The item part points at its properties part, and the current part points
						// at the item part. The id of that second relationship is what goes into
						// the CustDataList.
						xmlPartStorage.getRelationships().addRelationshipTo(xmlPartPropertyStorage);

						String itemId = context.getRelationships().addRelationshipTo(xmlPartStorage).getId();
						custData.addCustomData().setRelationshipId(itemId);
					}
				}
			}
			finally
			{
				// The iterator is disposed in the finally block, so this happens even when writing
				// a part throws.
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

		// Tags are written only while the context is not in progress; otherwise the CustDataList
		// gets no tag list.
		if (customData.getTags().size() > 0 && !context.isInProgress())
        {
			// The tags part is numbered through context.nextHyperlinkNumber(), and its
			// relationship id becomes the tag list's relId.
			Part tagsPart = context.getContext().createPart("/ppt/tags/tag{0}.xml", new DocumentLoader.FormatOptions()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextTagFileNumber()";
				}

				@Override
				public int getFormat()
				{
					return context.nextHyperlinkNumber();
				}
			}, new TagsContentType());

			TagListPart ts = new TagListPart(tagsPart, context);
			ts.writeTagList(customData.getTags());

			custData.createTagList().setRelId(context.getRelationships().addRelationshipTo(tagsPart).getId());				
        }
    }
}
