/*
 * Exercises four small utilities through their public calls: an int buffer's flip and compact
 * cycle, a char buffer copied into another, a list cursor that edits through the element it last
 * returned, and image metrics that turn pixel size and resolution into inches. Each test builds
 * its object, drives it in a fixed order and then checks counts or values.
 */
package com.aspose.p6a2feef8;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.aspose.slides.Collections.Generic.List;
import org.junit.jupiter.api.Test;

class BufferCursorTest {

    @Test
    void intBufferCountsEveryValueAndCompactsTheOneJustRead() {
        IntBuffer buf = IntBuffer.allocate(5);
        buf.putArray(new int[] { 10, 20, 30, 40, 50 });
        // flip makes the five written values readable, so all five count as remaining.
        buf.flip();
        assertEquals(5, buf.getRemaining());

        buf.getInt();
        buf.getInt();
        buf.compact();                          // drops 20, the value just read
        // Two reads and then compact: reading resumes at 30, with 40 and 50 still after it.
        assertEquals(30, buf.getInt());
        assertEquals(2, buf.getRemaining());
    }

    @Test
    void charBufferCopyLeavesNothingInTheSource() {
        CharBuffer src = CharBuffer.allocate(3);
        src.putChars(new char[] { 'a', 'b', 'c' }, 0, 3);
        // rewind moves the source back to its start, so putBuffer copies all three chars.
        src.rewind();
        CharBuffer dst = CharBuffer.allocate(3);
        dst.putBuffer(src);
        // putBuffer consumes the source, leaving its position at the end.
        assertFalse(src.hasRemaining());
        assertEquals("abc", dst.asString());
    }

    @Test
    void listCursorEditsTheElementPreviousReturned() {
        List<String> list = new List<String>();
        list.addItem("a");
        list.addItem("b");
        list.addItem("c");
        ListCursor<String> cursor = new ListCursor<String>(list);
        cursor.next();
        cursor.next();
        // After two next calls the cursor stands past "b"; previous steps back over it, and set
        // and remove then act on that element.
        assertEquals("b", cursor.previous());
        cursor.set("B");
        assertEquals("B", list.get_Item(1));
        cursor.remove();
        // remove deleted index 1, so the list now holds "a" and "c".
        assertEquals("c", cursor.next());
        assertEquals(2, list.size());
    }

    @Test
    void imageOf96PixelsAt96DpiIsOneInch() {
        // Worked: 96 pixels wide at 96 per inch is 1 inch, and 48 pixels high is 48 / 96 = 0.5
        // inch.
        ImageMetrics metrics = new ImageMetrics(96, 48, 96, 96, 96f);
        assertEquals(1.0f, metrics.getSizeInches().getWidth(), 1e-6f);
        assertEquals(0.5f, metrics.getSizeInches().getHeight(), 1e-6f);
    }
}
