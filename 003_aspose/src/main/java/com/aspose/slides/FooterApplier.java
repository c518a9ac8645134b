package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentList;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.Paragraph;
import com.aspose.slides.internal.odf.Reply;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextRun2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Reads a slide's modern comments part ("p188:cmLst") into the slide: each "cm" becomes a
 * threaded comment of the author its authorId names (the authors read from the authors part),
 * with its id, status, time, position (points) and text; each reply in its replyLst becomes a
 * threaded comment whose reply info names the comment it answers.
 */
class FooterApplier extends ChartElementBase
{
	FooterApplier(Part part, ResourceRegistry registry)
	{
		super(part, registry);
	}

	final void apply(Slide slide)
	{
		beginRead();
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlNodeType.Element && "cmLst".equals(getReader().getLocalName()))
			{
				com.aspose.slides.internal.odf.Comment[] elements = new CommentList(getReader()).getComments();
				for (int i = 0; i < elements.length; i++)
				{
					addComment(slide, elements[i]);
				}
			}
		}
		endRead();
	}

	private void addComment(Slide slide, com.aspose.slides.internal.odf.Comment element)
	{
		ICommentAuthor author = getRegistry().getCommentAuthorsByKey().get_Item(element.getAuthorId());
		Point2 position = element.getPos() == null ? new Point2()
				: new Point2((float) element.getPos().getX(), (float) element.getPos().getY());
		ModernComment comment = ((CommentCollection) author.getComments()).addModernComment(readText(element.getTxBody()),
				slide, null, position, element.getCreated());
		comment.setId(element.getId());
		comment.setStatus(element.getStatus());
		if (element.getReplyLst() == null)
		{
			return;
		}
		Reply[] replies = element.getReplyLst().getReplies();
		for (int i = 0; i < replies.length; i++)
		{
			ICommentAuthor replyAuthor = getRegistry().getCommentAuthorsByKey().get_Item(replies[i].getAuthorId());
			ModernComment reply = ((CommentCollection) replyAuthor.getComments()).addModernComment(
					readText(replies[i].getTxBody()), slide, null, position, replies[i].getCreated());
			reply.setId(replies[i].getId());
			reply.getReplyInfo().setReplyId(element.getId());
			reply.getReplyInfo().setReplyDate(replies[i].getCreated());
		}
	}

	/**
	 * The text of the runs, with a line break between paragraphs; an absent body gives "".
	 */
	private static String readText(TextBody body)
	{
		StringBuilder text = new StringBuilder();
		if (body == null)
		{
			return "";
		}
		Paragraph[] paragraphs = body.getParagraphs();
		for (int i = 0; i < paragraphs.length; i++)
		{
			if (i > 0)
			{
				text.append('\n');
			}
			for (NamedElement run : paragraphs[i].getRuns())
			{
				if ("r".equals(run.getName()))
				{
					String value = run.<TextRun2>getElement().getText();
					text.append(value == null ? "" : value);
				}
			}
		}
		return text.toString();
	}
}
