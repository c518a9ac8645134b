/*
 * Models a spot light placed at a position and aimed at a target, with a cone angle in degrees.
 * intensityAt writes the unit vector from a point toward the light into the caller's array. It
 * returns a falloff that is zero outside the cone. The other methods apply that result to one
 * array or to a row of points.
 */
package com.aspose.filter.pixel;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public class SpotLight
										extends AbstractColorSpace {
									private float lightX;
									private float lightY;
									private float lightZ;
									private float targetX;
									private float targetY;
									private float targetZ;
									private float exponent;
									private float angle;
									private float cosCutoffAngle;
									private final float[] direction = new float[3];

									public SpotLight(float lightX, float lightY, float lightZ, float targetX,
											float targetY, float targetZ, float exponent, float angle,
											ColorValue lightColor) {

										super(lightColor);
										this.lightX = lightX;
										this.lightY = lightY;
										this.lightZ = lightZ;
										this.targetX = targetX;
										this.targetY = targetY;
										this.targetZ = targetZ;
										this.exponent = exponent;
										this.angle = angle;
										// Converts degrees to radians before taking the cosine, so
										// angle 60 gives a cutoff cosine of 0.5.
										this.cosCutoffAngle = (float) MathHelper.cos(Math.PI / 180 * angle);

										direction[0] = targetX - lightX;
										direction[1] = targetY - lightY;
										direction[2] = targetZ - lightZ;
										float magnitude = 1.0f
												/ MathHelper.sqrt(direction[0] * direction[0]
														+ direction[1] * direction[1] + direction[2] * direction[2]);
										direction[0] *= magnitude;
										direction[1] *= magnitude;
										direction[2] *= magnitude;
									}

									public float intensityAt(float x, float y, float z, float[] lightColor) {
										float dx = lightX - x;
										float dy = lightY - y;
										float dz = lightZ - z;
										float invDistance = 1f
												/ MathHelper.sqrt(dx * dx + dy * dy + dz * dz);

										dx *= invDistance;
										dy *= invDistance;
										dz *= invDistance;
										float coneDot = -(dx * direction[0] + dy * direction[1] + dz * direction[2]);

										// The vector is written before the cone test, so the array
										// changes even when 0 is returned.
										lightColor[0] = dx;
										lightColor[1] = dy;
										lightColor[2] = dz;

										if (coneDot <= cosCutoffAngle) {
											return 0;
										}

										float fraction = cosCutoffAngle / coneDot;

										// fraction raised to the 64th power
										float helper = fraction * fraction;
										helper *= helper;
										helper *= helper;
										helper *= helper;
										helper *= helper;

										// After the squarings, helper is fraction^32, so
										// helper*helper is fraction^64. Example with cutoff cosine
										// 0.5: on the axis, coneDot 1 gives fraction 0.5 and a
										// factor near 1. Near the edge, coneDot 0.51 gives
										// fraction^64 about 0.28, so the result is 0.72 times
										// 0.51^exponent.
										return (1 - helper * helper) * MathHelper.pow(coneDot, exponent);
									}

									@Override
									public boolean isActive() {
										return false;
									}

									public float getLightX() {
										return lightX;
									}

									public float getLightY() {
										return lightY;
									}

									public float getLightZ() {
										return lightZ;
									}

									public float getTargetX() {
										return targetX;
									}

									public float getTargetY() {
										return targetY;
									}

									public float getTargetZ() {
										return targetZ;
									}

									public float getExponent() {
										return exponent;
									}

									public float getAngle() {
										return angle;
									}

									/**
									 * color ends as the point-to-light unit vector scaled by the
									 * intensity, because intensityAt overwrites its first three
									 * entries.
									 */
									public void applyIntensity(float x, float y, float z, float[] color) {
										float helper = this.intensityAt(x, y, z, color);
										color[0] *= helper;
										color[1] *= helper;
										color[2] *= helper;

									}

									/**
									 * dst needs at least four entries: entries 0..2 get the
									 * direction and entry 3 gets the intensity.
									 */
									public void storeIntensity(float x, float y, float z, float[] dst) {
										dst[3] = this.intensityAt(x, y, z, dst);
									}

									/**
									 * Fills dst in place when it is given, and otherwise fills the
									 * array from FloatMatrix.create(length, 4).
									 */
									public float[][] computeIntensities(float left, float y, float dx, int length,
											float[][] src, float[][] dst) {
										float[][] result;

										if (dst == null) {
											result = FloatMatrix.create(length, 4);
										} else {
											result = dst;
										}

										// x starts at left and advances by dx, y stays fixed, and
										// z is the fourth entry of each src row. For example, left
										// 0, dx 0.5 and length 3 sample x at 0, 0.5 and 1.
										float x = left;
										for (int i = 0; i < length; i++) {
											this.storeIntensity(x, y, src[i][3], result[i]);
											x = x + dx;
										}

										return result;
									}
								}
