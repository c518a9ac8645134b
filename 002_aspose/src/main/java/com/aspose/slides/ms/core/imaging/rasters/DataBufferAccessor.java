/*
 * Unwraps a java.awt DataBuffer into its primitive backing array, either as an Object by probing
 * each concrete buffer class, or through typed getters that return null when the class does not
 * match.
 */
package com.aspose.slides.ms.core.imaging.rasters;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferDouble;
import java.awt.image.DataBufferFloat;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;

/**
 * This class provides access to all known data buffer types.
 * As there is no common interfaces or superclasses, it uses instanceof
 * to check available data buffer type.
 */
class DataBufferAccessor {

  /**
   * A null buffer fails every instanceof test and then throws NullPointerException at the
   * message's getClass call; an unrecognised subclass throws IllegalArgumentException.
   */
  public Object getAnyArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferByte)
      return ((DataBufferByte) buffer).getData();
    if (buffer instanceof DataBufferUShort)
      return ((DataBufferUShort) buffer).getData();
    if (buffer instanceof DataBufferShort)
      return ((DataBufferShort) buffer).getData();
    if (buffer instanceof DataBufferInt)
      return ((DataBufferInt) buffer).getData();
    if (buffer instanceof DataBufferFloat)
      return ((DataBufferFloat) buffer).getData();
    if (buffer instanceof DataBufferDouble)
      return ((DataBufferDouble) buffer).getData();

    throw new IllegalArgumentException("Wrong Data Buffer type :  " + buffer.getClass());
  }

  /**
   * Only a DataBufferInt or a subclass of it returns its array; any other buffer yields null
   * rather than an exception, so callers must null-check.
   */
  public int[] getIntArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferInt)
      return ((DataBufferInt) buffer).getData();
    return null;
  }

  public byte[] getByteArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferByte)
      return ((DataBufferByte) buffer).getData();
    return null;
  }

  public short[] getShortArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferShort)
      return ((DataBufferShort) buffer).getData();
    return null;
  }

  /**
   * Returns the same short[] type as getShortArray but only for DataBufferUShort, so a caller must
   * pick the getter matching the buffer class; these values are unsigned 16-bit.
   */
  public short[] getUnsignedShortArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferUShort)
      return ((DataBufferUShort) buffer).getData();
    return null;
  }

  public double[] getDoubleArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferDouble)
      return ((DataBufferDouble) buffer).getData();
    return null;
  }

  public float[] getFloatArray(DataBuffer buffer) {
    if (buffer instanceof DataBufferFloat)
      return ((DataBufferFloat) buffer).getData();
    return null;
  }
}
