package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentList;
import com.aspose.slides.internal.odf.Paragraph;
import com.aspose.slides.internal.odf.Reply;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextRun2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Guid;

import java.util.HashMap;

/**
 * Writes the threaded comments of a slide into its modern comments part ("p188:cmLst"). A
 * comment whose reply info names another comment of the list is written as a reply inside that
 * comment's replyLst; every other comment is a "cm" of its own, marked with the slide's id, its
 * author's authors-part id, status, time, position and text.
 */
class ModernCommentSerializer extends ChartElementBase
{
	ModernCommentSerializer(Part part, ChartLoadContext saveContext)
	{
		super(part, saveContext);
	}

	final void writeComments(IComment[] comments)
	{
		beginWrite();
		CommentList list = new CommentList();
		HashMap<Guid, com.aspose.slides.internal.odf.Comment> written = new HashMap<Guid, com.aspose.slides.internal.odf.Comment>();
		for (int i = 0; i < comments.length; i++)
		{
			ModernComment comment = (ModernComment) comments[i];
			if (!isReply(comment, comments))
			{
				com.aspose.slides.internal.odf.Comment element = list.addComment();
				element.setId(comment.getId().copy());
				element.setAuthorId(((CommentAuthor) comment.getAuthor()).getExtension().getId().copy());
				element.setStatus(comment.getStatus() != 0 ? comment.getStatus() : com.aspose.slides.internal.odf.Comment.STATUS_ACTIVE);
				element.setCreated(comment.getCreatedTimeValue().copy());
				element.addSldMkLst().getSldMk().setSldId(comment.getSlide().getSlideId());
				element.addPos().setX(comment.getPositionValue().getX());
				element.getPos().setY(comment.getPositionValue().getY());
				writeText(element.addTxBody(), comment.getText());
				written.put(comment.getId(), element);
			}
		}
		for (int i = 0; i < comments.length; i++)
		{
			ModernComment comment = (ModernComment) comments[i];
			if (isReply(comment, comments))
			{
				com.aspose.slides.internal.odf.Comment parent = written.get(comment.getReplyInfo().getReplyId());
				if (parent.getReplyLst() == null)
				{
					parent.addReplyLst();
				}
				Reply reply = parent.getReplyLst().addReply();
				reply.setId(comment.getId().copy());
				reply.setAuthorId(((CommentAuthor) comment.getAuthor()).getExtension().getId().copy());
				reply.setCreated(comment.getReplyInfo().getReplyDate().copy());
				writeText(reply.addTxBody(), comment.getText());
			}
		}
		list.writeTo(null, getWriter(), "cmLst");
		endWrite();
	}

	/**
	 * A comment is a reply when its reply info names another comment of the same list.
	 */
	private static boolean isReply(ModernComment comment, IComment[] comments)
	{
		Guid replyId = comment.getReplyInfo().getReplyId();
		if (Guid.areEqual(replyId, Guid.EMPTY))
		{
			return false;
		}
		for (int i = 0; i < comments.length; i++)
		{
			if (comments[i] != comment && Guid.areEqual(((ModernComment) comments[i]).getId(), replyId))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * One paragraph per line of the text, each holding one run.
	 */
	private static void writeText(TextBody body, String text)
	{
		String[] lines = (text == null ? "" : text).split("\r\n|\r|\n", -1);
		for (int i = 0; i < lines.length; i++)
		{
			Paragraph paragraph = body.addParagraph();
			TextRun2 run = paragraph.addElement("r").getElement();
			run.setText(lines[i]);
		}
	}
}
