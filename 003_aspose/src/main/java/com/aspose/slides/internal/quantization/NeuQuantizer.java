/*
 * Reduces a list of RGB colors to a 256-entry palette. quantize runs the required order of steps.
 * learn moves 256 neurons toward sampled pixels in a 16x fixed-point space. unbiasNetwork scales
 * them back to 0..255 and records each neuron's position as its index. buildNetIndex sorts the
 * neurons by green and indexes that order. buildPalette then restores the pre-sort order.
 * findClosest needs all of these steps done first and returns a palette index.
 */
package com.aspose.slides.internal.quantization;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Neural-net (NeuQuant) color quantizer producing a 256-color palette.
 */
public class NeuQuantizer<TPixels extends IGenericList<DocumentPasswordInfo>> {
	/**
	 * After buildNetIndex, maps each green value 0..255 to the sorted position where findClosest
	 * starts its search.
	 */
	protected int[] netIndex = new int[256];

	protected final Neuron[] neurons;
	protected int[] bias = new int[256];
	protected int[] frequency = new int[256];
	/**
	 * Neighbour update weights for distances 0..rad-1. rad never exceeds 32, because radius starts
	 * at 2048 and only shrinks.
	 */
	protected int[] radiusPower = new int[32];

	protected int alphaDecay;

	protected int byteCount;

	protected int sampleFactor;

	public NeuQuantizer(int pixels) {
		this(pixels, 10);
	}

	public NeuQuantizer(int pixels, int sample) {
		byteCount = pixels * 3;
		sampleFactor = sample;

		neurons = (Neuron[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(Neuron.class), 256));
		for (int i = 0; i < 256; i++) {
			// Spreads the starting colors along the gray axis in 16x units: neuron i gets i*16, so
			// neuron 255 gets 4080.
			int value = (i << 12) / 256;

			neurons[i] = new Neuron();
			neurons[i].red = value;
			neurons[i].green = value;
			neurons[i].blue = value;

			frequency[i] = 256;
			bias[i] = 0;
		}
	}

	public final DocumentPasswordInfo[] buildPalette() {
		DocumentPasswordInfo[] result = (DocumentPasswordInfo[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(DocumentPasswordInfo.class), 256));
		int[] forwardMap = new int[256];

		for (int i = 0; i < 256; i++) {
			// After unbiasNetwork, each index is the neuron's pre-sort position. forwardMap
			// inverts the sort, so palette entry i is the color of the neuron that started at
			// position i.
			forwardMap[(neurons[i]).index] = i;
		}

		for (int i = 0; i < 256; i++) {
			neurons[forwardMap[i]].toColor().copyTo(result[i]);
		}

		return result;
	}

	public final void buildNetIndex() {
		// Sorts the network by green and indexes the first neuron of each green value
		int last = 0;
		int lastindex = 0;

		for (int i = 0; i < 256; i++) {
			Neuron p, q;
			p = ((neurons[i])).copy();
			int smallpos = i;
			int smallval = p.green;

			for (int j = i + 1; j < 256; j++) {
				q = ((neurons[j])).copy();
				if (q.green < smallval) {
					smallpos = j;
					smallval = q.green;
				}
			}

			Neuron smallNeuron = ((neurons[smallpos])).copy();
			q = smallNeuron;

			if (i != smallpos) {
				Neuron temp = smallNeuron.copy();
				p.copyTo(smallNeuron);
				temp.copyTo(p);
			}

			p.copyTo(neurons[i]);
			q.copyTo(neurons[smallpos]);

			// When green changes, the previous green value's entry becomes the midpoint of its
			// run. Any green values that were skipped point at the current position.
			if (smallval != last) {
				netIndex[last] = (lastindex + i) >> 1;
				for (int j = last + 1; j < smallval; j++) {
					netIndex[j] = i;
				}
				last = smallval;
				lastindex = i;
			}
		}

		netIndex[last] = (lastindex + 255) >> 1;
		for (int j = last + 1; j < 256; j++) {
			netIndex[j] = 255;
		}
	}

	public final void learn(TPixels pixelBuffer) {
		// Under 1509 bytes, i.e. fewer than 503 pixels, every pixel is sampled in order with step
		// 3.
		if (byteCount < 1509) {
			sampleFactor = 1;
		}

		// With the default sample factor of 10 this is 30 + 3 = 33, so alpha loses about 1/33 at
		// each decay point.
		alphaDecay = 30 + ((sampleFactor - 1) / 3);

		int pixelPos = 0;
		int pixels = byteCount;
		int samplePixels = byteCount / (3 * sampleFactor);
		int delta = samplePixels / 100;
		int alpha = 1024;
		int radius = 256 << 3;

		int rad = radius >> 6;
		if (rad <= 1) {
			rad = 0;
		}

		for (int i = 0; i < rad; i++) {
			radiusPower[i] = alpha * (((rad * rad - i * i) * 256) / (rad * rad));
		}

		int step;

		if (byteCount < 1509) {
			step = 3;
		} else if ((byteCount % 499) != 0) {
			step = 1497;
		} else if ((byteCount % 491) != 0) {
			step = 1473;
		} else if ((byteCount % 487) != 0) {
			step = 1461;
		} else {
			step = 1509;
		}

		for (int i = 0; i < samplePixels; ) {
			DocumentPasswordInfo color_nonvirt = (pixelBuffer.get_Item(pixelPos / 3)).copy();

			int red, green, blue;
			// Shifting left by 4 puts the sample in the same 16x space as the neurons.
			red = ((color_nonvirt.red) & 255) << 4;
			green = ((color_nonvirt.green) & 255) << 4;
			blue = ((color_nonvirt.blue) & 255) << 4;

			int j = contest(red, green, blue);

			Neuron[] neuronRef = new Neuron[]{neurons[j]};

			alterSingle(alpha, red, green, blue, neuronRef);

			neuronRef[0].copyTo(neurons[j]);

			if (rad != 0) {
				alterNeighbours(rad, j, red, green, blue);
			}

			pixelPos += step;
			if (pixelPos >= pixels) {
				pixelPos -= byteCount;
			}

			i++;
			if (delta == 0) {
				delta = 1;
			}

			// The learning rate and radius shrink only every delta samples, about 100 times per
			// pass. delta is forced to at least 1 for small inputs.
			if (i % delta != 0) {
				continue;
			}

			alpha -= (alpha / alphaDecay);
			radius -= (radius / 30);

			rad = radius >> 6;
			if (rad <= 1) {
				rad = 0;
			}

			for (j = 0; j < rad; j++) {
				radiusPower[j] = alpha * (((rad * rad - j * j) * 256) / (rad * rad));
			}
		}
	}

	public final int findClosest(DocumentPasswordInfo color) {
		// The bound of 1000 exceeds 3*255, the largest distance between colors with channels in
		// 0..255, so the first neuron checked sets best.
		int bound = 1000;
		int best = -1;

		int i = netIndex[(color.green) & 255];
		int j = i - 1;

		while ((i < 256) || (j >= 0)) {
			if (i < 256) {
				Neuron taken = ((neurons[i])).copy();
				int dist = taken.green - ((color.green) & 255);

				// Neurons are sorted by green, so once the green gap alone reaches bound, no
				// neuron further in this direction can be closer. The scan in this direction stops
				// after this neuron.
				if (dist >= bound) {
					i = 256;
				}

				if (dist < 0) {
					dist = -dist;
				}

				int a = taken.red - ((color.red) & 255);

				if (a < 0) {
					a = -a;
				}

				dist += a;
				if (dist < bound) {
					a = taken.blue - ((color.blue) & 255);

					if (a < 0) {
						a = -a;
					}

					dist += a;
					if (dist < bound) {
						bound = dist;
						best = taken.index;
					}
				}

				i++;
			}

			if (j >= 0) {
				Neuron taken = ((neurons[j])).copy();
				int dist = ((color.green) & 255) - taken.green;

				if (dist >= bound) {
					j = -1;
				}

				if (dist < 0) {
					dist = -dist;
				}

				int a = taken.red - ((color.red) & 255);

				if (a < 0) {
					a = -a;
				}

				dist += a;
				if (dist < bound) {
					a = taken.blue - ((color.blue) & 255);

					if (a < 0) {
						a = -a;
					}

					dist += a;
					if (dist < bound) {
						bound = dist;
						best = taken.index;
					}
				}

				j--;
			}
		}

		return best;
	}

	public final DocumentPasswordInfo[] quantize(TPixels pixels) {
		// Learn colors Pixels
		learn(pixels);

		// Fix network colors
		unbiasNetwork();

		// Build colormap
		buildNetIndex();

		// color indexing
		return buildPalette();
	}

	/**
	 * Must run before buildNetIndex. It sets index to each neuron's current position, which
	 * buildPalette and findClosest rely on.
	 */
	public final void unbiasNetwork() {
		for (int i = 0; i < 256; i++) {
			Neuron n = ((neurons[i])).copy();
			n.red >>= 4;
			n.green >>= 4;
			n.blue >>= 4;
			n.index = i;

			n.copyTo(neurons[i]);
		}
	}

	/**
	 * Pulls the neurons within rad of position i toward the sample with weight
	 * radiusPower[m]/262144, where the weight falls as the distance m grows. lo and hi clip the
	 * range to positions 0..255.
	 */
	protected final void alterNeighbours(int rad, int i, int r, int g, int b) {
		int lo = i - rad;
		if (lo < -1) {
			lo = -1;
		}

		int hi = i + rad;
		if (hi > 256) {
			hi = 256;
		}

		int j = i + 1;
		int k = i - 1;
		int m = 1;

		while ((j < hi) || (k > lo)) {
			int a = radiusPower[m++];

			if (j < hi) {
				Neuron p = ((neurons[j])).copy();
				try {
					p.red -= a * (p.red - r) / 262144;
					p.green -= a * (p.green - g) / 262144;
					p.blue -= a * (p.blue - b) / 262144;
				} catch (RuntimeException e) {
					// suppress
				}

				p.copyTo(neurons[j++]);
			}

			if (k > lo) {
				Neuron p = ((neurons[k])).copy();
				try {
					p.red -= a * (p.red - r) / 262144;
					p.green -= a * (p.green - g) / 262144;
					p.blue -= a * (p.blue - b) / 262144;
				} catch (RuntimeException e) {
					// suppress
				}

				p.copyTo(neurons[k--]);
			}
		}
	}

	protected static void alterSingle(int alpha, int red, int green, int blue, Neuron[] neuron) {
		// Moves the neuron alpha/1024 of the way toward the sample; at the start alpha is 1024, so
		// the neuron moves fully there.
		neuron[0].red -= alpha * (neuron[0].red - red) / 1024;
		neuron[0].green -= alpha * (neuron[0].green - green) / 1024;
		neuron[0].blue -= alpha * (neuron[0].blue - blue) / 1024;
	}

	/**
	 * Returns the neuron with the smallest L1 distance minus bias>>12. The truly nearest neuron
	 * then has its frequency raised and its bias lowered by 65536, which is 16 distance units.
	 * Meanwhile each neuron's frequency decays by 1/1024 of itself, and that amount is added to
	 * its bias.
	 */
	protected final int contest(int red, int green, int blue) {
		int bestd = Integer.MAX_VALUE;
		int bestbiasd = bestd;
		int bestpos = -1;
		int bestbiaspos = bestpos;

		for (int i = 0; i < 256; i++) {
			Neuron n = ((neurons[i])).copy();

			int dist = n.red - red;
			if (dist < 0) {
				dist = -dist;
			}

			int a = n.green - green;
			if (a < 0) {
				a = -a;
			}

			dist += a;
			a = n.blue - blue;

			if (a < 0) {
				a = -a;
			}

			dist += a;

			if (dist < bestd) {
				bestd = dist;
				bestpos = i;
			}

			int biasDist = dist - ((bias[i]) >> (12));
			if (biasDist < bestbiasd) {
				bestbiasd = biasDist;
				bestbiaspos = i;
			}

			int betaFreq = (frequency[i] >> (10));
			frequency[i] -= betaFreq;
			bias[i] += (betaFreq << (10));
		}

		frequency[bestpos] += 64;
		bias[bestpos] -= 65536;

		return bestbiaspos;
	}
}
