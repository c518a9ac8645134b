package com.aspose.slides.ms.convert;

import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.text.Encodings;

/**
 * The standard output of the process, as the runtime's Console: Out is a text writer over it, and
 * WriteLine writes a value's text and a line end.
 */
public final class Console {

    private static final TextWriter OUT = new StandardOutput();

    private Console() {
    }

    /** The writer of the standard output (Console.Out). */
    public static TextWriter getOut() {
        return OUT;
    }

    /** Console.WriteLine(object): the value's text (nothing for null) and a line end. */
    public static void writeLine(Object value) {
        synchronized (OUT) {
            OUT.write(value);
            OUT.writeLine();
        }
        OUT.flush();
    }

    /** Writes the characters to System.out, which is flushed after every line. */
    private static final class StandardOutput extends TextWriter {

        @Override
        public Encodings getEncoding() {
            return Encodings.getDefault();
        }

        @Override
        public void write(char value) {
            System.out.print(value);
        }

        @Override
        public void write(String value) {
            if (value != null) {
                System.out.print(value);
            }
        }

        @Override
        public void writeLine() {
            System.out.println();
        }

        @Override
        public void flush() {
            System.out.flush();
        }

        /** The standard output stays open: closing this writer only flushes it. */
        @Override
        protected void dispose(boolean disposing) {
            flush();
        }
    }
}
