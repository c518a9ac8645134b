/*
 * Renders a lighting pass over a bitmap in place. process replaces every pixel with an ARGB value
 * whose RGB is the light color, scaled so its largest channel is 255, and whose alpha is a 0..255
 * intensity. That intensity is a dot product of per-pixel vectors with light vectors, raised to
 * the shininess and scaled by diffuse. A light with isActive false, a SpotLight, and any other
 * light each take their own branch.
 */
package com.aspose.filter.pixel;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;

public class LightingRenderer
{
	private Bitmap source;
	/**
	 * These give the spacing of sample coordinates per pixel: stepX is passed to convertLine as
	 * the x increment, and stepY offsets each row's y.
	 */
	private double stepX;
	private double stepY;
	private double diffuse;
	private double shininess;
	private AbstractColorSpace light;
	private Rectangle2 bounds = new Rectangle2();
	private boolean useAlpha;
	private static final float HALF_VALUE = 0.5f;

	public LightingRenderer(Bitmap source, Rectangle2 region, double diffuse, double shininess,
			AbstractColorSpace light, double stepX, double stepY, boolean useAlpha)
	{
		this.source = source;
		region.copyTo(bounds);
		this.stepX = stepX;
		this.diffuse = diffuse;
		this.shininess = shininess;
		this.light = light;
		this.stepY = stepY;
		this.useAlpha = useAlpha;

		// The region size is capped at 8; the capped values are not used further
		int width = region.getWidth();
		int height = region.getHeight();

		int maxNumRows = 8;
		int maxNumCols = 8;

		int useWidth = (width > maxNumCols ? maxNumCols : width);
		int useHeight = (height > maxNumRows ? maxNumRows : height);

	}


	// Computes an ARGB value per pixel from the light color and the light intensity and writes it
	// back into input
	public void process(Bitmap input)
	{
		// The first three returned entries are used as red, green and blue.
		float[] lightColor = this.light.getRgb(this.useAlpha);

		int width = input.getWidth();
		int height = input.getHeight();

		int offsetX = 0;
		int offsetY = 0;

		// Pixels are buffered row-major at index row*width+column.
		int[] pixels = new int[width * height];
		for (int i = 0; i < height; i++)
		{
			for (int j = 0; j < width; j++)
			{
				pixels[i * width + j] = input.getPixel(j, i).toArgb();
			}
		}
		int pixelOffset = 0;
		int normalOffset = 0;
		int pixelX = 0;
		// width is the input width, so stride is zero and pixelOffset simply runs through
		// consecutive rows.
		int stride = input.getWidth() - width;

		int pixelY = 0;
		double currentStartX = (offsetX * this.stepX);
		double currentStartY = (offsetY * this.stepY);
		float[][][] normalPixels = null;
		int end = 0;
		float[] lightPosition;

		double maxValue = (lightColor[0] > lightColor[1] ? lightColor[0] : lightColor[1]);
		maxValue = (maxValue > lightColor[2] ? maxValue : lightColor[2]);
		// Scales the light so its largest channel maps to 255, then packs RGB into the low 24
		// bits. Example: (0.5, 0.25, 0) gives ratio 510 and channels 255, 128 and 0, which packs
		// to 0xFF8000.
		double ratio = 255 / maxValue;
		int lightColorValue = (int) (lightColor[0] * ratio + 0.5);
		lightColorValue <<= 8;
		lightColorValue |= (int) (lightColor[1] * ratio + 0.5);
		lightColorValue <<= 8;
		lightColorValue |= (int) (lightColor[2] * ratio + 0.5);

		// This is the peak intensity before clamping; for example, maxValue 0.5 with diffuse 1
		// gives 127.5.
		double diffuseColorValue = maxValue * (255 * this.diffuse);

		// Every pixel gets a three-float vector starting at zero, and the first branch replaces
		// each row with four-float arrays before passing it to convertLine.
		normalPixels = new float[height][][];
		for (int i = 0; i < height; i++)
		{
			normalPixels[i] = new float[width][];
			for (int j = 0; j < width; j++)
			{
				normalPixels[i][j] = new float[3];
			}
		}

		if (!this.light.isActive())
		{
			float[][] pixelDataArray = new float[width][];
			for (int i = 0; i < width; i++)
			{
				pixelDataArray[i] = new float[4];
			}

			for (int normalHeight = 0; normalHeight < height; normalHeight++)
			{

				float[][] pixelDataLine = normalPixels[normalHeight];
				for (int i = 0; i < width; i++)
				{
					pixelDataLine[i] = new float[4];
				}

				this.light.convertLine((float) currentStartX, (float) (currentStartY + normalHeight * this.stepY),
						(float) this.stepX, width, pixelDataLine, pixelDataArray);
				for (int normalWidth = 0; normalWidth < width; normalWidth++)
				{

					float[] colorData = pixelDataLine[normalWidth];
					float[] pixelDataValue = pixelDataArray[normalWidth];

					// Adds 1 to the z of the convertLine output, then divides its dot product with
					// the row vector by that output vector's length.
					pixelDataValue[2] += 1.0f;

					float lengthSquared = MathHelper.sqrt(pixelDataValue[0] * pixelDataValue[0]
							+ pixelDataValue[1] * pixelDataValue[1] + pixelDataValue[2] * pixelDataValue[2]);
					double dotProduct = (double) (colorData[0] * pixelDataValue[0] + colorData[1] * pixelDataValue[1]
							+ colorData[2] * pixelDataValue[2]) / lengthSquared;
					float intensityFactor = (float) MathHelper.pow(dotProduct, this.shininess);
					int intensity = (int) (diffuseColorValue * intensityFactor + HALF_VALUE);
					// Any bit above the low byte means the value lies outside 0..255. A set sign
					// bit gives 0 and anything else gives 255, so 300 becomes 255 and -5 becomes
					// 0.
					if ((intensity & 0xFFFFFF00) != 0)
					{
						intensity = (intensity & 0x80000000) != 0 ? 0 : 255;
					}


					// The clamped intensity becomes the alpha byte above the packed light color.
					pixels[pixelOffset++] = (intensity << 24) | lightColorValue;
				}
				pixelOffset += stride;

			}
		}
		else if (this.light instanceof SpotLight)
		{
			SpotLight LightSpot = (SpotLight) this.light;

			float[][] pixelDataArray = new float[width][];
			for (int i = 0; i < height; i++)
			{
				float[][] normalLine = (float[][]) ArrayBase.unwrap(ArrayBase.wrap(normalPixels[i], 1, true));
				LightSpot.convertLine((float) currentStartX, (float) (currentStartY + i * this.stepY),
						(float) this.stepX, width, normalLine, pixelDataArray);
				for (int j = 0; j < width; j++)
				{
					float[] colorData = normalLine[j];
					float[] pixelDataValue = pixelDataArray[j];
					double intensity = pixelDataValue[3];
					int intensityValue;
					// A zero fourth element skips the dot product and gives alpha 0.
					if (intensity == 0)
					{
						intensityValue = 0;
					}
					else
					{
						pixelDataValue[2] += 1.0f;

						float lengthSquared = (float) MathHelper.sqrt(
								ValueConverter.floatToDouble(pixelDataValue[0] * pixelDataValue[0]
									+ pixelDataValue[1] * pixelDataValue[1]
									+ pixelDataValue[2] * pixelDataValue[2]));
						double dotProduct = (double) (colorData[0] * pixelDataValue[0] + colorData[1] * pixelDataValue[1]
								+ colorData[2] * pixelDataValue[2]) / lengthSquared;
						// Here the shininess term is also multiplied by the per-pixel intensity
						// taken from pixelDataValue[3].
						double intensityFactor = intensity
								* MathHelper.pow(dotProduct, this.shininess);
						intensityValue = (int) (diffuseColorValue * intensityFactor + HALF_VALUE);
						if ((intensityValue & 0xFFFFFF00) != 0)
						{
							intensityValue = (intensityValue & 0x80000000) != 0 ? 0 : 255;
						}
					}


					pixels[pixelOffset++] = (intensityValue << 24) | lightColorValue;
				}
				pixelOffset += stride;
			}
		}
		else
		{
			lightPosition = new float[3];
			// One light vector is taken at the origin, its z is raised by 1, and it is normalized;
			// the length check avoids a division by zero.
			this.light.fillColor(0f, 0f, 0f, lightPosition);
			lightPosition[2] += 1.0f;
			float lineLength = MathHelper.sqrt(
					lightPosition[0] * lightPosition[0] + lightPosition[1] * lightPosition[1]
							+ lightPosition[2] * lightPosition[2]);
			if (lineLength > 0)
			{
				lightPosition[0] /= lineLength;
				lightPosition[1] /= lineLength;
				lightPosition[2] /= lineLength;
			}

			for (int i = 0; i < height; i++)
			{
				float[][] normal = normalPixels[i];
				for (int j = 0; j < width; j++)
				{
					float[] pixelValues = normal[j];
					// Each pixel's stored vector is dotted with that single light vector, without
					// any per-pixel convertLine call.
					float dotProduct = pixelValues[0] * lightPosition[0] + pixelValues[1] * lightPosition[1]
							+ pixelValues[2] * lightPosition[2];
					int intensityValue = (int) (diffuseColorValue * MathHelper.pow(dotProduct, this.shininess)
							+ HALF_VALUE);
					if ((intensityValue & 0xFFFFFF00) != 0)
					{
						intensityValue = (intensityValue & 0x80000000) != 0 ? 0 : 255;
					}
					pixels[pixelOffset++] = (intensityValue << 24) | lightColorValue;
				}
				pixelOffset += stride;

			}
		}

		// Writes the buffered ARGB values back into input, and nothing is returned.
		for (int i = 0; i < height; i++)
		{
			for (int j = 0; j < width; j++)
			{
				input.setPixel(j, i, CaseOption.fromArgb(pixels[i * width + j]));
			}
		}
	}
}
