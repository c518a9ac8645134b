/*
 * Loads and saves the presentation's comment authors as an authorLst XML element. Loading walks
 * the reader for authorLst elements and merges each parsed author into the presentation's author
 * collection by name and initials. It then copies id, user id and provider id into the author's
 * extension and registers the author by id. Saving rebuilds the list from the same extension
 * fields, writing only authors that have comments, and both methods wrap their work in the base
 * class's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Author;
import com.aspose.slides.internal.odf.Authors;
import com.aspose.slides.internal.packaging2.Part;

import java.util.Iterator;

class CommentAuthorsPart extends ChartElementBase
{
	final void loadCommentAuthors(IPresentation presentation)
	{
		beginRead();
		while (getReader().moveNext())
		{
			if (getReader().getNodeType() == XmlNodeType.Element) //element
			{
				if ("authorLst".equals(getReader().getLocalName()))
				{
					Authors authorList = new Authors(getReader());

					Author[] authorElements = authorList.getAuthors();

					for (int i = 0; i < authorElements.length; i++)
					{
						java.lang.String parsedName = authorElements[i].getName();
						java.lang.String parsedInitials = authorElements[i].getInitials();
						ICommentAuthor curAuthor = null;

						// Matching on name plus initials merges a parsed author into one already
						// present; a new author is added only when nothing matches, and with
						// several matches the first is reused.
						ICommentAuthor[] existingAuthors = presentation.getCommentAuthors().findByNameAndInitials(parsedName, parsedInitials);
						if (existingAuthors.length == 0)
						{
							curAuthor = presentation.getCommentAuthors().addAuthor(parsedName, parsedInitials);
						}
						else
						{
							curAuthor = existingAuthors[0];
						}

						// The cast requires the collection to hold CommentAuthor instances, since
						// the extension is read through that type.
						applyAuthorProperties((CommentAuthor)curAuthor, authorElements[i]);
					}
				}
			}
		}
		endRead();
	}

	private void applyAuthorProperties(CommentAuthor author, Author authorElement)
	{
		CommentAuthorExtension commentAuthorExtension = author.getExtension();
		CommentAuthorExtension commentAuthorExtension1 = commentAuthorExtension;
		commentAuthorExtension1.setId(authorElement.getId().copy());
		commentAuthorExtension1.setUserId(authorElement.getUserId());
		commentAuthorExtension1.setProviderId(authorElement.getProviderId());
		// The author is registered in the registry's comment-authors-by-key map under its parsed
		// id, whether it was newly added or reused.
		getRegistry().getCommentAuthorsByKey().addItem(authorElement.getId().copy(), author);
	}

	final void saveCommentAuthors(IPresentation presentation)
	{
		beginWrite();
		com.aspose.slides.internal.odf.Authors authorList = new com.aspose.slides.internal.odf.Authors();

		Iterator iterator = presentation.getCommentAuthors().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ICommentAuthor commentAuthor = (ICommentAuthor)iterator.next();
				// Authors with a comment count of zero are left out of the saved list.
				if (((CommentAuthor) commentAuthor).getCommentCount() > 0)
				{
					Author authorElement = authorList.addAuthor();

					authorElement.setName(commentAuthor.getName());
					authorElement.setInitials(commentAuthor.getInitials());
					fillAuthorElement((CommentAuthor) commentAuthor, authorElement);
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements the disposable interface, and the
			// finally block does this even if building an author element throws.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		authorList.writeTo(null, getWriter(), "authorLst");

		endWrite();
	}

	private void fillAuthorElement(CommentAuthor commentAuthor, Author authorElement)
	{
		CommentAuthorExtension extension = commentAuthor.getExtension();

		// Unlike the user and provider ids below, the id is set with no null fallback.
		authorElement.setId(extension.getId());
		// The user id written out is the extension's user id;
		// null becomes an empty string.
		String userId = extension.getUserId();
		if(userId == null)userId = "";
		authorElement.setUserId(userId);
		String providerId = extension.getProviderId();
		if(providerId == null)providerId = "";
		authorElement.setProviderId(providerId);
	}

	public CommentAuthorsPart(Part part, ResourceRegistry resourceRegistry)
	{
		super(part, resourceRegistry);
	}

	public CommentAuthorsPart(Part part, ChartLoadContext loadContext)
	{
		super(part, loadContext);
	}
}
