package com.aspose.slides.export.render.export.filters.convert;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * Applies PNG row filters, writing a filter type byte before each row.
 */
class PredictorFilter {
  /**
   * PNG predictor filter.
   *
   * <param name="predictor">The PNG predictor type: 10 to 14 use one fixed filter, 15 picks the best filter for each row.</param>
   * <param name="components">The number of interleaved color components per pixel (1 to 4).</param>
   * <param name="columns">The number of columns.</param>
   * <param name="bitsPerComponent">The number of bits per sample (1, 2, 4 or 8).</param>
   */
  public PredictorFilter(int predictor, int components, int columns, int bitsPerComponent) {
    // Only components (1 to 4) and bits per component (1, 2, 4, 8) are checked here. An
    // unsupported predictor fails later, in predictorCode or filterByte.
    checkParameters(components, bitsPerComponent);

    this.colors = components;
    this.columns = columns;
    this.bitsPerComponent = bitsPerComponent;
    predictorType = predictor;
  }


  /**
   * Encode data with the PNG filter types.
   *
   * <param name="source">The byte stream with the raw data to be predicted.</param>
   *
   * <return>A new byte stream where each scanline is preceded by its filter type byte.
   * Using None, Sub, Up, Average and Paeth as filters.</return>
   *
   * <remarks>The PNG filter types written before each scanline are:
   * 0: None 1: Sub 2: Up 3: Average 4: Paeth.</remarks>
   */
  public ByteStream encode(ByteStream source) {
    // The internal data stream of the data encoded
    ByteStream dataStream = new ByteStream((int)(source.getLength() + MathHelper.ceiling((double)source.getLength() / (colors * columns))));

    source.setPosition(0);
    dataStream.setPosition(0);

    // Bits per pixel are rounded up to whole bytes, at least one, so 3 components give 3 bytes per
    // pixel at 8 bits and 2 bytes at 4 bits.
    bytesPerPixel = Math.max(1, (int)MathHelper.ceiling((double)(colors * bitsPerComponent) / 8));

    // Eg, 3 bytesPerPixel (24 bpp) * 651 samples for each row = 1953
    rowBytes = (int)MathHelper.ceiling((double)colors * bitsPerComponent * columns / 8);

    // Bytes of the row ready to be processed
    currentRow = new byte[rowBytes];

    // Bytes of the previous row ready to use as input
    priorRow = new byte[rowBytes];

    // First row is missing a prior row. Fill it with zero at first
    for (int i = 0; i < bytesPerPixel; ++i)
      priorRow[i] = 0;

    // Filtered bytes of the current row
    byte[] writeBuffer = new byte[rowBytes];

    // A short final row is still written at full rowBytes; bytes past the end of the source keep
    // the previous row's values.
    while (source.getPosition() < source.getLength()) {
      // Reading a row from the source stream
      for (int i = 0; i < rowBytes; i++) {
        final int readByte = source.readByte();

        if (readByte == -1)
          break;

        currentRow[i] = (byte)readByte;
      }

      // 15 picks the filter with the best result for each row
      activePredictor = predictorType == 15 ? choosePredictor() : predictorType;

      // Neighbors are read from currentRow and priorRow, which stay unfiltered because output goes
      // to writeBuffer.
      for (int i = 0; i < rowBytes; ++i) {
        writeBuffer[i] = filterByte(activePredictor, (currentRow[i] & 0xff), i);
      }

      // Copy only after filtering, so Up, Average and Paeth see the raw previous row.
      for (int i = 0; i < rowBytes; ++i) {
        priorRow[i] = currentRow[i];
      }

      // predictorCode maps 10 to 14 onto PNG types 0 to 4; 15 was already resolved to one of them.
      dataStream.writeByte(predictorCode(activePredictor));
      dataStream.write(writeBuffer, 0, rowBytes);
    }

    return dataStream;
  }

  private static byte predictorCode(int predictor) {
    switch(predictor) {
      case 10: // None
        return 0;
      case 11: // Sub
        return 1;
      case 12: // Up
        return 2;
      case 13: // Average
        return 3;
      case 14: // Paeth
        return 4;
      default:
        throw new ArgumentException("Unsupported predictor type");
    }
  }

  /**
   * Tries types 10 to 14 and keeps the lowest mean of the filtered bytes read as unsigned; on a
   * tie the earlier type wins.
   */
  private int choosePredictor() {
    // Selecting the filter type with the lowest average filtered byte value.
    double minsum = Double.POSITIVE_INFINITY;
    int minPredictor = 1;

    final byte[] orgrow = new byte[rowBytes];

    for (int filterType = 10; filterType != 15; filterType++) {
      for (int i = 0; i < rowBytes; i++)
        orgrow[i] = currentRow[i];

      for (int i = 0; i < rowBytes; i++)
        orgrow[i] = filterByte(filterType, (orgrow[i] & 0xff), i);

      double sum = 0;
      for (int i = 0; i < rowBytes; i++)
        sum += (orgrow[i] & 0xff);

      sum /= rowBytes;

      if (sum < minsum) {
        minsum = sum;
        minPredictor = filterType;
      }
    }

    return minPredictor;
  }

  private byte filterByte(int predictor, int cur, int pos) {
    switch(predictor) {
      case 1:
        return averageFilter(cur, pos);
      case 10: // None
        return (byte) cur;
      case 11: // Sub
        return subtractLeft(cur, pos);
      case 12: // Up
        return subtractUp(cur, pos);
      case 13: // Average
        return averageFilter(cur, pos);
      case 14: // Paeth
        return paethFilter(cur, pos);
      default:
        throw new ImageOutputException("Please report exception.");
    }
  }

  private byte subtractLeft(int cur, int pos) {
    int left = (pos - bytesPerPixel >= 0) ? (currentRow[pos - bytesPerPixel] & 0xff) : 0;
    // Wraps modulo 256, e.g. cur 5 and left 10 give -5, stored as 0xFB.
    return (byte)((cur - left) % 256);
  }

  private byte subtractUp(int cur, int pos) {
    return (byte)((cur - (priorRow[pos] & 0xff)) % 256);
  }

  private byte averageFilter(int cur, int pos) {
    int left = (pos - bytesPerPixel >= 0) ? (currentRow[pos - bytesPerPixel] & 0xff) : 0;
    int above = priorRow[pos] & 0xff;

    // The average rounds down, e.g. left 3 and above 4 predict 3.
    return (byte)(MathHelper.floor(cur - ((left + above) / 2)) % 256);
  }

  private byte paethFilter(int cur, int pos) {
    int left = (pos - bytesPerPixel >= 0) ? (currentRow[pos - bytesPerPixel] & 0xff) : 0;
    int above = priorRow[pos] & 0xff;
    int upLeft = (pos - bytesPerPixel >= 0) ? (priorRow[pos - bytesPerPixel] & 0xff) : 0;

    return (byte)((cur - paethPredictor(left, above, upLeft)) % 256);
  }

  /**
   * Ties prefer left, then above. For example, left 10, above 20 and upLeft 15 give p 15 with
   * distances 5, 5 and 0, so upLeft is chosen.
   */
  private static int paethPredictor(int left, int above, int upLeft) {
    // Paeth Predictor: a, b, c = left pixel, above pixel, upper left pixel (a corner)
    int p  = left + above - upLeft;  // initial estimate
    int pa = MathHelper.abs(p - left);   // distances to a, b, c
    int pb = MathHelper.abs(p - above);
    int pc = MathHelper.abs(p - upLeft);

    int paeth;  // return estimate

    if (pa <= pb && pa <= pc)
      paeth = left;
    else if (pb <= pc)
      paeth = above;
    else
      paeth = upLeft;

    return paeth;
  }

  /**
   * Check the color components and bits per component.
   *
   * <param name="components">The number of interleaved color components per pixel or samples per pixel (1 to 4).</param>
   * <param name="bitsPerComponent">The number of bits per sample (1, 2, 4 or 8).</param>
   *
   * <exception cref="ArgumentException">Invalid bpp or color.</exception>
   */
  private static void checkParameters(int components, int bitsPerComponent) {
    if (components > 4 || components < 1)
      throw new ArgumentException("Invalid color.");

    switch (bitsPerComponent) {
      case 1:
      case 2:
      case 4:
      case 8:
        break;

      default:
        throw new ArgumentException("Invalid bpp.");
    }
  }

  private int rowBytes;
  private int bytesPerPixel;

  private byte[] currentRow, priorRow;
  private int colors, columns, bitsPerComponent;
  private int predictorType, activePredictor;
}
