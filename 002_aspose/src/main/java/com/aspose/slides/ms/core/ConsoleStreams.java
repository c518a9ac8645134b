/*
 * Provides two PrintStreams, out and err, whose text goes to DebugLog rather than to the process
 * console. Each stream passes bytes through MarkerFilterOutputStream, which buffers them. It hands
 * the buffer to DebugLogOutputStream only when the ConsoleMarker sequence has just been written,
 * when the buffer fills, or on close. When DebugLog is enabled, a shutdown hook closes both
 * streams so that text still in the buffer reaches the log at exit.
 */
package com.aspose.slides.ms.core;

import com.aspose.slides.ms.convert.ConsoleMarker;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public final class ConsoleStreams {
    /**
     * Autoflush makes the PrintStream call flush after each println, but the filter ignores that
     * call unless the marker was just completed, so the text stays buffered until then.
     */
    public static final PrintStream out =
            new PrintStream(new MarkerFilterOutputStream(new DebugLogOutputStream()), true);

    public static final PrintStream err =
            new PrintStream(new MarkerFilterOutputStream(new DebugLogOutputStream()), true);

    static {
        // The hook is only registered when debug logging is on, and any failure to register it is
        // swallowed so that class initialization still succeeds.
        if (com.aspose.slides.ms.core.logging.DebugLog.isEnabled()) {
            try {
                Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        out.close();
                        err.close();
                    }
                }, "hook"));
            } catch (Exception e) {
                // ignored
            }
        }
    }

    private ConsoleStreams() {

    }

    // Buffers output and flushes it only when the marker sequence has been written.
    private static class MarkerFilterOutputStream extends BufferedOutputStream {

        private char[] marker = ConsoleMarker.value.toCharArray();
        /**
         * This is the index of the last marker character; matchCount holds the index of the last
         * character matched so far, and -1 means nothing has matched yet.
         */
        private int markerLength = marker.length - 1;
        private int matchCount = -1;
        private boolean pendingFlush = false;

        public MarkerFilterOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public synchronized void write(int b) throws IOException {
            advanceMatch(b);
            // Once the whole marker has matched, its final byte is not buffered, while the earlier
            // marker bytes were already buffered by earlier calls.
            if (matchCount == markerLength) {
                matchCount = -1;
                pendingFlush = true;
                flush();
            } else {
                super.write(b);
            }
        }

        private void advanceMatch(int b) {
            // A mismatch resets the count to -1 without testing the same byte against the first
            // marker character.
            matchCount = (b == marker[matchCount + 1]) ? matchCount + 1 : -1;
        }

        @Override
        public synchronized void write(byte[] bytes, int offset, int length) throws IOException {
            // Bytes are sent one at a time so that each one passes through marker matching;
            // BufferedOutputStream's bulk write would skip it.
            while (--length >= 0) {
                write(bytes[offset++]);
            }
        }

        @Override
        public synchronized void flush() throws IOException {
            // A flush is forwarded only when it was armed by a completed marker or by close.
            if (pendingFlush) {
                pendingFlush = false;
                super.flush();
            }
        }

        @Override
        public void close() throws IOException {
            // Arming the flush first lets the flush inside super.close push out the remaining
            // buffer before the wrapped stream closes.
            pendingFlush = true;
            super.close();
        }
    }

    private static class DebugLogOutputStream extends OutputStream {

        @Override
        public synchronized void write(int b) throws IOException {
            // This logs the decimal value of the byte, not its character; for example, 65 is
            // logged as "65".
            com.aspose.slides.ms.core.logging.DebugLog.log(String.valueOf(b));
        }

        @Override
        public void write(byte[] b) throws IOException {
            // The bytes are decoded with the platform default charset.
            com.aspose.slides.ms.core.logging.DebugLog.log(new String(b));
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            com.aspose.slides.ms.core.logging.DebugLog.log(new String(b, off, len));
        }
    }
}
