package com.aspose.slides;

/**
 * Node settings for a behavior. nodeType and groupId hold -1 until set, and label and description
 * start as null.
 */
class BehaviorConfig extends BaseElement {
	private byte nodeType = -1;
	private String label;
	private String description;
	private int groupId = -1;
	private IEffect effect;
	private int restartDefault = -1;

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
}
