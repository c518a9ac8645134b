/*
 * Holds a name and seventeen FloatRectangle slots and copies rectangles on the way in. The
 * constructor gives each slot its own zero rectangle, so no two instances share slot objects.
 * Setters store a copy of what they receive, while getters hand back the stored instance itself.
 * copy, copyAsObject and cloneT all produce a new set whose slots are copies.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

public final class GeometryStyleSet implements IGenericCloneable {
	/**
	 * The constructor fills this slot and setSlot1 rejects null, so neither of them leaves it
	 * null.
	 */
	private FloatRectangle slot1;

	/**
	 * Returns the stored rectangle rather than a copy, so changes a caller makes to it reach this
	 * set.
	 */
	public FloatRectangle getSlot1() {
		return this.slot1;
	}

	/**
	 * Passing the rectangle already stored here does nothing; any other non-null value is copied,
	 * and null throws ArgumentNullException. slot2 to slot17 follow this same getter and setter
	 * pattern.
	 */
	public void setSlot1(FloatRectangle value) {
		if (slot1 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot1 = value.copy();
		}
	}

	private FloatRectangle slot2;

	public FloatRectangle getSlot2() {
		return this.slot2;
	}

	public void setSlot2(FloatRectangle value) {
		if (slot2 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot2 = value.copy();
		}
	}

	private FloatRectangle slot3;

	public FloatRectangle getSlot3() {
		return this.slot3;
	}

	public void setSlot3(FloatRectangle value) {
		if (slot3 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot3 = value.copy();
		}
	}

	private FloatRectangle slot4;

	public FloatRectangle getSlot4() {
		return this.slot4;
	}

	public void setSlot4(FloatRectangle value) {
		if (slot4 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot4 = value.copy();
		}
	}

	private FloatRectangle slot5;

	public FloatRectangle getSlot5() {
		return this.slot5;
	}

	public void setSlot5(FloatRectangle value) {
		if (slot5 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot5 = value.copy();
		}
	}

	private FloatRectangle slot6;

	public FloatRectangle getSlot6() {
		return this.slot6;
	}

	public void setSlot6(FloatRectangle value) {
		if (slot6 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot6 = value.copy();
		}
	}

	private FloatRectangle slot7;

	public FloatRectangle getSlot7() {
		return this.slot7;
	}

	public void setSlot7(FloatRectangle value) {
		if (slot7 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot7 = value.copy();
		}
	}

	private FloatRectangle slot8;

	public FloatRectangle getSlot8() {
		return this.slot8;
	}

	public void setSlot8(FloatRectangle value) {
		if (slot8 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot8 = value.copy();
		}
	}

	private FloatRectangle slot9;

	public FloatRectangle getSlot9() {
		return this.slot9;
	}

	public void setSlot9(FloatRectangle value) {
		if (slot9 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot9 = value.copy();
		}
	}

	private FloatRectangle slot10;

	public FloatRectangle getSlot10() {
		return this.slot10;
	}

	public void setSlot10(FloatRectangle value) {
		if (slot10 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot10 = value.copy();
		}
	}

	private FloatRectangle slot11;

	public FloatRectangle getSlot11() {
		return this.slot11;
	}

	public void setSlot11(FloatRectangle value) {
		if (slot11 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot11 = value.copy();
		}
	}

	private FloatRectangle slot12;

	public FloatRectangle getSlot12() {
		return this.slot12;
	}

	public void setSlot12(FloatRectangle value) {
		if (slot12 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot12 = value.copy();
		}
	}

	private FloatRectangle slot13;

	public FloatRectangle getSlot13() {
		return this.slot13;
	}

	public void setSlot13(FloatRectangle value) {
		if (slot13 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot13 = value.copy();
		}
	}

	private FloatRectangle slot14;

	public FloatRectangle getSlot14() {
		return this.slot14;
	}

	public void setSlot14(FloatRectangle value) {
		if (slot14 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot14 = value.copy();
		}
	}

	private FloatRectangle slot15;

	public FloatRectangle getSlot15() {
		return this.slot15;
	}

	public void setSlot15(FloatRectangle value) {
		if (slot15 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot15 = value.copy();
		}
	}

	private FloatRectangle slot16;

	public FloatRectangle getSlot16() {
		return this.slot16;
	}

	public void setSlot16(FloatRectangle value) {
		if (slot16 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot16 = value.copy();
		}
	}

	private FloatRectangle slot17;

	public FloatRectangle getSlot17() {
		return this.slot17;
	}

	public void setSlot17(FloatRectangle value) {
		if (slot17 != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			slot17 = value.copy();
		}
	}

	/**
	 * Final and not checked for null; copy passes the same String reference to the new set.
	 */
	private final String name;

	public final String getName() {
		return this.name;
	}

	/**
	 * A new zero rectangle is created for each slot instead of reusing one instance, so setting up
	 * one slot cannot change another.
	 */
	public GeometryStyleSet(String name) {
		this.name = name;
		slot1 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot2 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot3 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot4 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot5 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot6 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot7 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot8 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot9 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot10 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot11 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot12 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot13 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot14 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot15 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot16 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
		slot17 = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
	}

	/**
	 * Delegates to copy, as cloneT does, so all three ways of cloning return the same kind of
	 * result.
	 */
	public Object copyAsObject() {
		return copy();
	}

	/**
	 * The new set is made through the constructor, then its seventeen zero rectangles are replaced
	 * by direct field assignment. This skips the setters' identity and null checks, so every slot
	 * here must already be non-null, which the constructor and setters ensure.
	 */
	public GeometryStyleSet copy() {
		GeometryStyleSet sty = new GeometryStyleSet(name);
		sty.slot1 = slot1.copy();
		sty.slot2 = slot2.copy();
		sty.slot3 = slot3.copy();
		sty.slot4 = slot4.copy();
		sty.slot5 = slot5.copy();
		sty.slot6 = slot6.copy();
		sty.slot7 = slot7.copy();
		sty.slot8 = slot8.copy();
		sty.slot9 = slot9.copy();
		sty.slot10 = slot10.copy();
		sty.slot11 = slot11.copy();
		sty.slot12 = slot12.copy();
		sty.slot13 = slot13.copy();
		sty.slot14 = slot14.copy();
		sty.slot15 = slot15.copy();
		sty.slot16 = slot16.copy();
		sty.slot17 = slot17.copy();
		return sty;
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}
}
