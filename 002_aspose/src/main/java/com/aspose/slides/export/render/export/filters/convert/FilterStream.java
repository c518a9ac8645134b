/*
 * Wraps a FontSource as a write-only pass-through: block writes go straight to the base stream,
 * and length and position are read from it. Reads, seeking, single-byte writes and setting
 * position or length throw ImageOutputException. Flush and close do nothing, so the caller keeps
 * ownership of the base stream.
 */
package com.aspose.slides.export.render.export.filters.convert;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class FilterStream extends FontSource {
  /**
   * Protected so that subclasses can send their encoded output to it directly.
   */
  protected final FontSource baseStream;

  
  public FilterStream(FontSource baseStream) {
    this.baseStream = baseStream;
  }

  
  @Override
  public void flush() {
    // The base stream is left untouched.
  }

  
  @Override
  public void close() {
    // The base stream is left open.
  }

  
  @Override
  public long seek(long offset, int origin) {
    throw new ImageOutputException();
  }

  
  @Override
  public void setLength(long value) {
    throw new ImageOutputException();
  }

  
  @Override
  public int readByte() {
    throw new ImageOutputException();
  }

  
  @Override
  public int read(byte[] buffer, int offset, int count) {
    throw new ImageOutputException();
  }

  
  @Override
  public void writeByte(byte value) {
    throw new ImageOutputException();
  }

  
  @Override
  public void write(byte[] buffer, int offset, int count) {
    this.baseStream.write(buffer, offset, count);
  }

  
  @Override
  public boolean canRead() {
    return false;
  }

  
  @Override
  public boolean canSeek() {
    return false;
  }

  
  @Override
  public boolean canWrite() {
    return true;
  }

  
  /**
   * Reports the base stream's whole length, not only the bytes written through this wrapper.
   */
  @Override
  public long getLength() {
    return baseStream.getLength();
  }

  
  @Override
  public long getPosition() {
    return baseStream.getPosition();
  }

  
  @Override
  public void setPosition(long value) {
    throw new ImageOutputException();
  }
}
