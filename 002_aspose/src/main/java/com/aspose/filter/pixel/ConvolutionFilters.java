/*
 * Builds Gaussian weight grids and convolves bitmaps with four bytes per pixel using any weight
 * grid. applyKernel copies the source bytes into a managed array, writes each interior pixel's
 * result into a second array, and copies that array into a new bitmap of the same size.
 */
package com.aspose.filter.pixel;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.runtime.interop.MemoryCopy;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.lang.TypeConverter;

public class ConvolutionFilters {
	public static final float UNIT_FLOAT = 1f;
	public static final double UNIT_DOUBLE = 1d;

	public static final int ZERO = 0;

	// Builds a normalized square Gaussian kernel
	public static double[][] gaussianKernel(int size, double sigma) {
		double[][] kernel = new double[size][size];

		double kernelSum = 0;
		int offset = size / 2;

		double base = 0;
		base = 1.0 / (2.0 * Math.PI * MathHelper.pow(sigma, 2));

		for (int y = -offset; y <= offset; y++) {
			for (int x = -offset; x <= offset; x++) {
				kernel[y + offset][x + offset] = base
						* MathHelper.exp(-(x * x + y * y) / (2 * (sigma * sigma)));
				kernelSum += kernel[y + offset][x + offset];
			}
		}

		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				kernel[i][j] = kernel[i][j] * (1d / kernelSum);
			}
		}

		return kernel;
	}

	// Convolves the ARGB bytes with the kernel, then scales by factor, adds bias and clamps to 0..255
	public static Bitmap applyKernel(Bitmap img, double[][] kernel, float opacity, double factor,
			int bias) {

		RasterData inputData = img.lockBits(new Rectangle2(0, 0, img.getWidth(), img.getHeight()), 1, 2498570);

		byte[] inputPixels = new byte[inputData.getStride() * inputData.getHeight()];
		// The output starts zeroed, and only pixels at least kernelCenter away from every edge are
		// written, so a border that wide stays zero in all four bytes.
		byte[] outputPixels = new byte[inputData.getStride() * inputData.getHeight()];

		// The bytes are copied before unlockBits, so the loops below read only this managed copy.
		MemoryCopy.copyFromNative(inputData.getData(), inputPixels, 0, inputPixels.length);

		img.unlockBits(inputData);


		double r = 0d;
		double g = 0d;
		double b = 0d;
		double a = 0d;

		int kernelSize = ArrayBase.wrap(kernel, 2).getDimensionLength(1);
		int maxPos = ArrayBase.wrap(kernel, 2).getDimensionLength(0);
		int kernelCenter = (kernelSize - 1) / 2;

		int x = 0, y = 0;

		// x is the row and y the column, so pos = row*stride + column*4. Kernel rows follow the
		// row offset x1 and kernel columns follow the column offset y1. For a 3x3 kernel,
		// kernelCenter is 1.
		for (x = kernelCenter; x < img.getHeight() - kernelCenter; x++) {
			for (y = kernelCenter; y < img.getWidth() - kernelCenter; y++) {
				r = 0;
				g = 0;
				b = 0;
				a = 0;
				int pos = (x * inputData.getStride()) + (y * 4);
				for (int x1 = -kernelCenter; x1 <= kernelCenter; ++x1) {
					for (int y1 = -kernelCenter; y1 <= kernelCenter; ++y1) {
						int samplePos = pos + (y1 * 4) + (x1 * inputData.getStride());
						r = r + (TypeConverter.toDouble(inputPixels[samplePos], 6) * kernel[x1 + kernelCenter][y1 + kernelCenter]);
						g = g + (TypeConverter.toDouble(inputPixels[samplePos + 1], 6) * kernel[x1 + kernelCenter][y1 + kernelCenter]);
						b = b + (TypeConverter.toDouble(inputPixels[samplePos + 2], 6)	* kernel[x1 + kernelCenter][y1 + kernelCenter]);
						a = a + (TypeConverter.toDouble(inputPixels[samplePos + 3], 6) * kernel[x1 + kernelCenter][y1 + kernelCenter]);
					}
				}

				// For example, a weighted sum of 100 with factor 2 and bias 10 gives 210, and
				// values outside 0..255 are clamped next.
				r = (factor * r) + bias;
				g = (factor * g) + bias;
				b = (factor * b) + bias;
				a = (factor * a) + bias;

				r = (r > 255 ? 255 : (r < 0 ? 0 : r));
				g = (g > 255 ? 255 : (g < 0 ? 0 : g));
				b = (b > 255 ? 255 : (b < 0 ? 0 : b));
				a = (a > 255 ? 255 : (a < 0 ? 0 : a));

				outputPixels[pos] = TypeConverter.toByte(r, 14);
				outputPixels[pos + 1] = TypeConverter.toByte(g, 14);
				outputPixels[pos + 2] = TypeConverter.toByte(b, 14);
				// Opacity scales alpha after clamping, so with opacity 0.5 a clamped 255 becomes
				// 127.5 before conversion.
				outputPixels[pos + 3] = TypeConverter.toByte(a * opacity, 14);
			}
		}


		Bitmap resultImage = new Bitmap(img.getWidth(), img.getHeight());

		RasterData outputData = resultImage.lockBits(new Rectangle2(0, 0, resultImage.getWidth(),resultImage.getHeight()), 2, 2498570);
		MemoryCopy.copyToNative(outputPixels, 0, outputData.getData(), outputPixels.length);
		resultImage.unlockBits(outputData);
		return resultImage;
	}

}
