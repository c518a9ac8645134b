package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentElement;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Reads a slide's classic comments part ("cmLst" of "cm" elements) into the slide: each comment
 * is added to the comments of the author its authorId names (the authors read from the comment
 * authors part), with its time, position (points), text and its number among the author's
 * comments.
 */
class HeaderApplier extends ChartElementBase
{
	HeaderApplier(Part part, ResourceRegistry registry)
	{
		super(part, registry);
	}

	final void apply(Slide slide)
	{
		beginRead();
		// Node type 1 is an element start; each "cm" element is read whole by CommentElement.
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlNodeType.Element && "cm".equals(getReader().getLocalName()))
			{
				CommentElement element = new CommentElement(getReader());
				ICommentAuthor author = getRegistry().getCommentAuthorsById().get_Item(Long.valueOf(element.getAuthorId()));
				Point2 position = new Point2((float) element.getPositionElement().getX(), (float) element.getPositionElement().getY());
				Comment comment = ((CommentCollection) author.getComments()).addComment(element.getText(), slide, position,
						element.getDateTime());
				comment.getCommentIndex().setValue(element.getIndex());
				// The comment keeps its stored number, so the author's counter (its stored last index) is not advanced by it.
				((CommentAuthor) author).getIdValue().setLastTime(Math.max(((CommentAuthor) author).getIdValue().getLastTime() - 1, element.getIndex()));
			}
		}
		endRead();
	}
}
