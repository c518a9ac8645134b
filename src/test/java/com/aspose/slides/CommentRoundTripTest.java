/*
 * Builds a new presentation with one comment author and a comment on the first slide, then checks
 * it through save and reopen. The comment's text, author name and initials must survive formats 3
 * and 0. After a removal, a save and a reopen, a newly added comment must get an index that
 * differs from the kept one's. Each reopen parses the saved bytes into a separate Presentation.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.drawing.Point2;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** A comment added to a slide of a new presentation, saved and opened again. */
class CommentRoundTripTest {

    @Test
    void commentComesBackWithItsAuthorAndText() {
        Presentation pres = new Presentation();
        ICommentAuthor author = pres.getCommentAuthors().addAuthor("Jane Roe", "JR");
        author.getComments().addComment("Check the figures", pres.getSlides().get_Item(0), new Point2(10, 20), new DateTime(2026, 1, 2));

        // The same deck is saved in each format in turn. The format goes into the first assertion
        // message so that a failure shows which save lost the comment.
        for (int format : new int[] {3, 0}) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, format);
            Presentation back = new Presentation(new ByteArrayInputStream(out.toByteArray()));
            IComment[] comments = back.getSlides().get_Item(0).getSlideComments(null);
            assertEquals(1, comments.length, "format " + format);
            assertEquals("Check the figures", comments[0].getText());
            assertEquals("Jane Roe", comments[0].getAuthor().getName());
            assertEquals("JR", comments[0].getAuthor().getInitials());
        }
    }

    @Test
    void commentAddedAfterReopeningDoesNotReuseAnIdInUse() {
        Presentation pres = new Presentation();
        ICommentAuthor author = pres.getCommentAuthors().addAuthor("Jane Roe", "JR");
        ISlide slide = pres.getSlides().get_Item(0);
        // "first" is removed straight after it is added, so only "second" is written and comes
        // back as the single kept comment.
        author.getComments().addComment("first", slide, new Point2(10, 20), new DateTime(2026, 1, 2)).remove();
        author.getComments().addComment("second", slide, new Point2(10, 20), new DateTime(2026, 1, 2));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);

        Presentation back = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        Comment kept = (Comment) back.getSlides().get_Item(0).getSlideComments(null)[0];
        // The cast to CommentCollection gives a Comment back, whose getCommentIndex is compared
        // below.
        Comment added = ((CommentCollection) kept.getAuthor().getComments()).addComment("third", back.getSlides().get_Item(0),
                new Point2(10, 20), new DateTime(2026, 1, 3));
        // The values are compared rather than the index objects.
        assertNotEquals(kept.getCommentIndex().getValue(), added.getCommentIndex().getValue());
    }
}
