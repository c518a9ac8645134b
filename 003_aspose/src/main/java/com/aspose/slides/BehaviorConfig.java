package com.aspose.slides;

/**
 * Node settings for a behavior. nodeType and groupId hold -1 until set, and label and description
 * start as null. The behavior node attributes that the behavior model has no property for
 * (transform type, override, fill, sync behavior) are kept here as read, -1 when unset.
 */
class BehaviorConfig extends BaseElement {
	private byte nodeType = -1;
	private String label;
	private String description;
	private int groupId = -1;
	private IEffect effect;
	private int restartDefault = -1;
	private int id = -1;
	private int index = -1;
	private int parentId = -1;
	private byte transformType = -1;
	private byte override = -1;
	private byte fill = -1;
	private byte syncBehavior = -1;

	public final byte getNodeType() {
		return nodeType;
	}

	public final void setNodeType(byte value) {
		nodeType = value;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String value) {
		description = value;
	}

	public final int getGroupId() {
		return groupId;
	}

	public final void setGroupId(int value) {
		groupId = value;
	}

	/**
	 * The default restart value the behavior's children inherit (read from smil:restartDefault);
	 * -1 when unset.
	 */
	public final void setRestartDefault(int value) {
		restartDefault = value;
	}

	public final void setEffect(IEffect value) {
		effect = value;
	}

	/**
	 * The node's id; -1 when unset.
	 */
	public final int getId() {
		return id;
	}

	/**
	 * The node's position among its parent's child nodes; -1 when unset.
	 */
	public final void setIndex(int value) {
		index = value;
	}

	/**
	 * The id of the parent node; -1 when unset.
	 */
	public final void setParentId(int value) {
		parentId = value;
	}

	/**
	 * The behavior node's transform type (xfrmType); -1 when unset.
	 */
	public final byte getTransformType() {
		return transformType;
	}

	public final void setTransformType(byte value) {
		transformType = value;
	}

	/**
	 * The behavior node's override mode; -1 when unset.
	 */
	public final byte getOverride() {
		return override;
	}

	public final void setOverride(byte value) {
		override = value;
	}

	/**
	 * The fill mode of the behavior's time node; -1 when unset.
	 */
	public final byte getFill() {
		return fill;
	}

	public final void setFill(byte value) {
		fill = value;
	}

	/**
	 * The synchronisation behavior of the behavior's time node; -1 when unset.
	 */
	public final byte getSyncBehavior() {
		return syncBehavior;
	}

	public final void setSyncBehavior(byte value) {
		syncBehavior = value;
	}
}
