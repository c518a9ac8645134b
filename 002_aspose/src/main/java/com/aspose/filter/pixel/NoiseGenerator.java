/*
 * Produces pseudo-random turbulence in one or two dimensions. Integer lattice points are hashed to
 * values in (-1, 1] and smoothed between points with cosine interpolation. The results are summed
 * over octaves, where each octave doubles the frequency and multiplies the amplitude by
 * persistence. Every call reads the current settings.
 */
package com.aspose.filter.pixel;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * Creates 1D and 2D turbulence noise.
 * 
 */

public class NoiseGenerator {
	private double frequency = 0.0625;
	public double getFrequency() {
		return frequency;
	}

	public void setFrequency(double value) {
		frequency = value;
	}

	private double amplitude = 1.0;
	public double getAmplitude() {
		return amplitude;
	}

	public void setAmplitude(double value) {
		amplitude = value;
	}

	private double persistence = 0.65;
	public double getPersistence() {
		return persistence;
	}

	public void setPersistence(double value) {
		persistence = value;
	}

	private int octaves = 4;
	public int getOctaves() {
		return octaves;
	}

	public void setOctaves(int value) {
		// Clamps to at least 1, so 0 or -3 becomes 1.
		octaves = MathHelper.max(1, value);
	}

	public NoiseGenerator() {
	}

	public NoiseGenerator(double frequency, double amplitude, double persistence, int octaves) {
		this.frequency = frequency;
		this.amplitude = amplitude;
		this.persistence = persistence;
		this.octaves = octaves;
	}

	public double turbulence(
	// for 1D
			double x) {
		double frequency = this.frequency;
		double amplitude = this.amplitude;
		double output = 0.0;
		// With the defaults, frequencies are 0.0625, 0.125, 0.25 and 0.5, and amplitudes are 1,
		// 0.65, 0.4225 and about 0.275, so the result stays within about ±2.35.
		for (int i = 0; i < this.octaves; i++) {
			output += smoothNoise1D(x * frequency) * amplitude;
			frequency *= 2.0;
			amplitude *= this.persistence;
		}

		return output;
	}

	public double turbulence2D(
	// for 2D
			double x, double y) {
		double frequency = this.frequency;
		double amplitude = this.amplitude;
		double output = 0.0;
		for (int i = 0; i < this.octaves; i++) {
			output += smoothNoise2D(x * frequency, y * frequency) * amplitude;
			frequency *= 2.0;
			amplitude *= this.persistence;
		}
		return output;
	}

	public double hashNoise1D(int x) {
		// Integer overflow wraps in Java and scrambles the bits. After the mask, lookup lies in
		// 0..2^31-1, so ratio lies in [0, 2) and the result in (-1, 1].
		x = (x << 13) ^ x;
		int lookup = (x * (x * x * 15731 + 789221) + 1376312589) & 0x7FFFFFFF;// If we only
																				// use the low
																				// 31 bits, we
																				// know it will
																				// fit in
																				// positive
																				// integer range
		double ratio = lookup / 1073741824.0;
		return 1.0 - ratio;
	}

	public double hashNoise2D(int x, int y) {
		// Folds both coordinates into one integer and hashes it as hashNoise1D does; for example,
		// (2, 1) gives n 59.
		int n = x + y * 57;
		n = (n << 13) ^ n;
		int lookup = (n * (n * n * 15731 + 789221) + 1376312589) & 0x7FFFFFFF;// If we only
																				// use the low
																				// 31 bits, we
																				// know it will
																				// fit in
																				// positive
																				// integer range
		double ratio = lookup / 1073741824.0;
		return 1.0 - ratio;
	}

	public double smoothNoise1D(double x) {
		// Flooring picks the cell below x, so the fraction lies in [0, 1); e.g. -1.5 gives
		// xi -2 and xfrac 0.5.
		int xi = (int) Math.floor(x);
		double xfrac = x - xi;
		double a = hashNoise1D(xi);
		double b = hashNoise1D(xi + 1);
		return cosineInterpolate(a, b, xfrac);
	}

	public double cosineInterpolate(double a, double b, double x) {
		// x2 eases from 0 to 1 as x goes from 0 to 1, for example x 0.25 gives about 0.146 and x
		// 0.5 gives 0.5, and it then weights the blend of a and b.
		double x2 = (1.0 - MathHelper.cos(Math.PI * x)) * 0.5;
		return a * (1.0 - x2) + b * x2;
	}

	public double smoothNoise2D(double x, double y) {
		int xi = (int) Math.floor(x);
		int yi = (int) Math.floor(y);
		double xfrac = x - xi;
		double yfrac = y - yi;
		double n01 = hashNoise2D(xi, yi);
		double n11 = hashNoise2D(xi + 1, yi);
		double n02 = hashNoise2D(xi, yi + 1);
		double n12 = hashNoise2D(xi + 1, yi + 1);
		// Blends along x on rows yi and yi+1, then blends those two results along y.
		double x1 = cosineInterpolate(n01, n11, xfrac);
		double x2 = cosineInterpolate(n02, n12, xfrac);
		return cosineInterpolate(x1, x2, yfrac);
	}
}
