/*
 * Loads and saves comment authors for a part. Loading scans the XML for cmAuthorLst elements, adds
 * each author to the presentation and fills its extra data. Saving writes every presentation
 * author into one cmAuthorLst element. Each side wraps its work in the base class's begin and end
 * calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

 class CommentAuthorList extends ChartElementBase
{
	void loadAuthors(IPresentation pres)
	{
		beginRead();
		// Every cmAuthorLst element in the part is read, so authors from several such elements are
		// all added.
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlNodeType.Element && getReader().getLocalName().equals("cmAuthorLst"))
			{
				com.aspose.slides.odf.CommentAuthor[] item = new com.aspose.slides.odf.CommentAuthorListElement(getReader()).getAuthors();
				for (int i = 0; i < item.length; i++)
					loadAuthor(pres.getCommentAuthors().addAuthor(item[i].getName(), item[i].getInitials()), item[i]);
			}
		}
		
		endRead();
	}
	
	private void loadAuthor(ICommentAuthor obj, com.aspose.slides.odf.CommentAuthor item)
	{
		// The id is kept both in the author data and in the registry's id lookup; the index values
		// are masked to their low 32 bits before the int casts.
		CommentAuthorData extItem = ((CommentAuthor)obj).getIdValue();
		extItem.setDateTime(item.getId());
		getRegistry().getCommentAuthorsById().addItem(item.getId(), obj);
		extItem.setIndex((int)(item.getClrIdx() & 0xFFFFFFFFL));
		extItem.setLastTime((int)(item.getLastIdx() & 0xFFFFFFFFL));
		extItem.setExtensionList(item.getExtList());
	}
	
	void saveAuthors(IPresentation pres) 
	{
		beginWrite();
		
		com.aspose.slides.odf.CommentAuthorListElement items = new com.aspose.slides.odf.CommentAuthorListElement();
				
		int idx = 0;				
		for (ICommentAuthor obj : pres.getCommentAuthors()) 
		{
			com.aspose.slides.odf.CommentAuthor item = items.getAuthorList().addNew();
			item.setName(obj.getName());			
			item.setInitials(obj.getInitials());
			int[] pIdx = new int[] {idx};
			saveAuthor(obj, item, pIdx);
			idx = pIdx[0];
		}
		
        items.write(null, getWriter(), "cmAuthorLst");
        endWrite();
	}
	
	private void saveAuthor(ICommentAuthor obj, com.aspose.slides.odf.CommentAuthor item, int[] pIdx)	
	{
		CommentAuthorData itemExt = ((CommentAuthor)obj).getIdValue();
		item.setId(itemExt.getDateTime());
		int idx = itemExt.getIndex();
		// A negative index becomes one past the highest index given so far, and pIdx tracks that
		// highest index; e.g. indices -1, 3 and -1 are saved as 1, 3 and 4.
		if (idx < 0)
			idx = pIdx[0] + 1;
		
		if (idx > pIdx[0])
			pIdx[0] = idx;
			
		item.setClrIdx(idx);
		item.setLastIdx(itemExt.getLastTime());
		item.getExtListSetter().apply(itemExt.getExtensionList());
	}

	public CommentAuthorList(Part part, ResourceRegistry rc){
		super(part , rc);
	}
	public CommentAuthorList(Part part, ChartLoadContext rc){
		super(part , rc);
	}
}
