package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentElement;
import com.aspose.slides.internal.packaging2.Part;

/**
 * Writes the classic comments of a slide into its comments part, as a "cmLst" element with one
 * "cm" per comment: the author's id, the time, the comment's number among its author's comments,
 * the position (in points; the element writes it in EMU) and the text.
 */
class CommentSerializer extends ChartElementBase
{
	CommentSerializer(Part part, ChartLoadContext saveContext)
	{
		super(part, saveContext);
	}

	final void writeComments(IComment[] comments)
	{
		beginWrite();
		getWriter().writeAttribute("p", "cmLst", "http://schemas.openxmlformats.org/presentationml/2006/main");
		for (int i = 0; i < comments.length; i++)
		{
			Comment comment = (Comment) comments[i];
			CommentElement element = new CommentElement();
			element.setAuthorId(((CommentAuthor) comment.getAuthor()).getId());
			comment.getCreatedTimeValue().copyTo(element.getDateTime());
			element.setIndex(comment.getCommentIndex().getValue());
			element.getPositionElement().setX(comment.getPositionValue().getX());
			element.getPositionElement().setY(comment.getPositionValue().getY());
			element.setText(comment.getText());
			element.writeTo("p", getWriter(), "cm");
		}
		getWriter().writeEndElement();
		endWrite();
	}
}
