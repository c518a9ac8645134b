/*
 * Wraps a page dictionary and lazily builds its parent node, media box and resources, caching each
 * in a field after the first successful lookup. Media box and resources are inherited from the
 * parent node when the page lacks them. A lookup that finds nothing leaves its cache null, so
 * later calls search again. Constructors either wrap an existing dictionary or create a new Page
 * dictionary with a given media box.
 */
package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.internal.cos.CosWrapper;

public class PageTreeReader implements CosWrapper
{
	private final com.aspose.slides.internal.cos.CosDictionary dictionary;
	private PageResources charCache;
	private Rectangle2 nameCache;
	private PageNode byteCache;

	public final PageNode getParentNode()
	{

		if (byteCache == null)
		{
			// The cast requires a found object to be a dictionary; any other type throws
			// ClassCastException.
			com.aspose.slides.internal.cos.CosDictionary d = (com.aspose.slides.internal.cos.CosDictionary)dictionary.getObjectOrFallback(
					com.aspose.slides.internal.cos.PdfName.Parent, com.aspose.slides.internal.cos.PdfName.Permissions);

			if (d != null)
			{
				byteCache = new PageNode(d);
			}
		}
		return byteCache;
	}

	// Falls back to the parent node's entry when the page has none.
	public final Rectangle2 getPageTypeNode()
	{
		if (nameCache == null)
		{

			com.aspose.slides.internal.cos.CosArray mediaBox;

			mediaBox = (com.aspose.slides.internal.cos.CosArray)dictionary.getValue(com.aspose.slides.internal.cos.PdfName.MediaBox);
			if (mediaBox != null)
			{
				nameCache = new Rectangle2(mediaBox);
			}
			else if (getParentNode() != null)
			{
				// Only the direct parent is consulted; entries set further up the tree are not
				// reached here.
				mediaBox =
						(com.aspose.slides.internal.cos.CosArray)getParentNode().getNodeDictionary().getValue(com.aspose.slides.internal.cos.PdfName.MediaBox);
				if (mediaBox != null)
				{
					nameCache = new Rectangle2(mediaBox);
				}
			}
		}
		return nameCache;

	}

	// Falls back to the parent node's resources when the page has none.
	public final PageResources getContentsValue()
	{
		if (charCache == null)
		{

			com.aspose.slides.internal.cos.CosDictionary resources;

			resources = (com.aspose.slides.internal.cos.CosDictionary)dictionary.getValue(com.aspose.slides.internal.cos.PdfName.Resources);
			if (resources != null)
			{
				charCache = new PageResources(resources);
			}

			if (charCache == null && getParentNode() != null)
			{
				// Whatever the parent returns is cached, so later calls skip the parent.
				charCache = getParentNode().getResources();
			}
		}
		return charCache;
	}

	public final FontStream getResourcesValue()
	{
		return FontStream.fromCosObject(dictionary.getValue(com.aspose.slides.internal.cos.PdfName.Contents));
	}

	public PageTreeReader()
	{
		this(Rectangle2.createLetter());
	}

	public PageTreeReader(Rectangle2 rect)
	{
		dictionary = new com.aspose.slides.internal.cos.CosDictionary();
		dictionary.setItem(com.aspose.slides.internal.cos.PdfName.Type, com.aspose.slides.internal.cos.PdfName.Page);
		dictionary.setValue(com.aspose.slides.internal.cos.PdfName.MediaBox, rect);
	}

	public PageTreeReader(com.aspose.slides.internal.cos.CosDictionary dictionary)
	{
		this.dictionary = dictionary;
	}

	@Override
	public final com.aspose.slides.internal.cos.CosObject getCosObject()
	{
		return dictionary;
	}

}
