/*
 * Holds an integer rectangle as four public fields, with field-by-field copy, clone and equality.
 */
package com.aspose.filter.pixel;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Struct;

class IntRectangle
										extends Struct {
									public int left;
									public int top;
									public int width;
									public int height;

									public IntRectangle() {
									}

									/**
									 * Overwrites all four fields of target, so target must be
									 * non-null.
									 */
									public void copyTo(IntRectangle target) {
										target.left = left;
										target.top = top;
										target.width = width;
										target.height = height;
									}

									public IntRectangle copy() {
										IntRectangle copied = new IntRectangle();
										copyTo(copied);
										return copied;
									}

									@Override
									public Object clone() {
										return copy();
									}

									private boolean sameFields(IntRectangle other) {
										return other.left == left && other.top == top
												&& other.width == width && other.height == height;
									}

									/**
									 * Returns false for null or for a non-IntRectangle, true for
									 * the same instance, and otherwise compares the four fields.
									 */
									@Override
									public boolean equals(Object obj) {
										if (TypeUtil.referenceEquals(null, obj))
											return false;
										if (TypeUtil.referenceEquals(this, obj))
											return true;

										if (!(obj instanceof IntRectangle))
											return false;

										return sameFields((IntRectangle) obj);
									}

									/**
									 * Delegates to rect1.equals, so rect1 must be non-null, while
									 * a null rect2 yields false.
									 */
									public static boolean areEqual(IntRectangle rect1,
											IntRectangle rect2) {
										return rect1.equals(rect2);
									}

									@Override
									public Object Clone() {
										return copy();
									}

									/**
									 * The argument must be an IntRectangle, otherwise the cast
									 * throws ClassCastException.
									 */
									@Override
									public void CloneTo(Object o) {
										this.copyTo((IntRectangle) o);
									}
								}
