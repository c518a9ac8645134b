/*
 * Reads and writes a slide's "cmLst" comment list. Reading looks up each record's author by id,
 * adds the comment to that author's collection at a converted position, then copies extra
 * metadata. Writing builds one record per comment, converting positions back.
 */
package com.aspose.slides;

import com.aspose.slides.odf.jvl;

class jm extends avo
{
	void do__4(Slide slide)
	{
		do__3();
		// Only elements named "cmLst" for which import_() returns 1 are read.
		while (else_().case__2())
		{
			if (else_().import_() == 1 && else_().super_().equals("cmLst"))
			{
				com.aspose.slides.p2cbca448.eg list = new com.aspose.slides.p2cbca448.eg(else_());
				for (jvl record : list.try_())
				{
					ICommentAuthor[] authors = new ICommentAuthor[1];
					for_().byte_().tryGetValue(record.try_(), authors);
					ICommentAuthor author = authors[0];
					// An unknown author id stops the load instead of dropping the comment.
					if (author == null)
					{
						// The author id is reported as an unsigned value.
						throw new com.aspose.slides.ms.pbdb106a0.bt(com.aspose.slides.ms.convert.StringHelper.do__54("Comment by nonexistent author. AuthorId = ", Long.valueOf(record.try_() & 0xFFFFFFFFL), "."));
					}
					// Stored coordinates are scaled by 12700/8, so a stored x of 16 becomes 25400.
					do__5(((CommentCollection) author.getComments()).do__2(record.goto__2(), slide, new com.aspose.slides.ms.convert.drawing.Point2(com.aspose.slides.ms.lang.Operators.castToFloat(Double.valueOf(record.else_().int_() * 12700.0 / 8.0), 14), com.aspose.slides.ms.lang.Operators.castToFloat(Double.valueOf(record.else_().new_() * 12700.0 / 8.0), 14)), record.byte_().default_()), record);
				}
			}
		}
		long_();
	}

	private void do__5(IComment comment, jvl record)
	{
		jn metadata = ((Comment) comment).for_();
		metadata.do__3(record.char_());
		metadata.do__4(record.long__2());
	}

	void do__6(IComment[] comments)
	{
		this_();
		com.aspose.slides.p2cbca448.eg list = new com.aspose.slides.p2cbca448.eg();
		for (IComment comment : comments)
		{
			jvl record = list.int_().do__3();
			// Inverse of the read scaling: a position of 25400 is stored as 16.
			record.else_().do__7(comment.getPosition().getX() * 8.0 / 12700.0);
			record.else_().if__4(comment.getPosition().getY() * 8.0 / 12700.0);
			record.do__11(comment.getText());
			record.do__8(((CommentAuthor) comment.getAuthor()).do__2().do__2());
			record.do__9(com.aspose.slides.ms.pbdb106a0.ax.do__17(comment.getCreatedTime()));
			if__2(comment, record);
		}
		list.do__4(null, goto_(), "cmLst");

		// this_() and void_() bracket the write, just as do__3() and long_() bracket the read.
		void_();
	}

	private void if__2(IComment comment, jvl record)
	{
		jn metadata = ((Comment) comment).for_();
		record.if__4(metadata.do__2());
		record.new_().do__3(metadata.if__2());
	}

	public jm(com.aspose.slides.p7cce53cf.as source, avl context)
	{
		super(source, context);
	}

	public jm(com.aspose.slides.p7cce53cf.as source, avp context)
	{
		super(source, context);
	}

}
