package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.ShapeImageData;
import com.aspose.slides.internal.encryption.ShapeProperties;

/**
 Wraps a context link and resolves the slide component it describes.
*/
class DrawingWriteContext {
  protected ContextLink link;
  protected ISlideComponent component;
  private ComponentMeta componentMeta;
  private ParagraphContext shapeEditor;
  private int zOrder = -1;
  private IFontData[] fonts;

  /**
   Initializes a new instance for the given context link.
   
   @param node The context link.
  */
  DrawingWriteContext(ContextLink node) {
	this.link = node;
  }

  void reset() {
  }

  /** Creates the slide component that matches the state of the link. */
  final void resolveComponent() {
	switch (link.getState()) {
	  case 1:
		this.component = this.getShapeCollection().createGroupShape();
		break;
	  case 2:
		this.component = this.getShapeCollection().createAutoShape();
		break;
	  case 3:
		this.component = this.getShapeCollection().createAutoShape();
		break;
	  case 4:
		this.component = this.getShapeCollection().createConnector();
		break;
	  case 7:
		this.component = this.getShapeCollection().createPictureFrame();
		break;
	  case 8:
		this.component = this.getShapeCollection().addEmptyTable();
		break;
	  case 9:
		this.component = this.getShapeCollection().addEmptyChart();
		break;
	  // States 10 to 12 are the audio, 13 the video and 14 the OLE objects the link found.
	  case 10:
		this.component = this.getShapeCollection().addAudioFrame(null);
		break;
	  case 11:
		this.component = this.getShapeCollection().addAudioFrame(null);
		break;
	  case 12:
		this.component = this.getShapeCollection().addAudioFrame(null);
		break;
	  case 13:
		this.component = this.getShapeCollection().createVideoFrame();
		break;
	  case 14:
		this.component = this.getShapeCollection().createOleObjectFrame();
		break;
	  // Controls go to the slide's control collection, not to the shape collection.
	  case 15:
		this.component = ((ControlCollection) this.getSlideData().getSlide().getControls()).createControl();
		break;
	  // Any other state still adds an empty shape to the collection before throwing.
	  default:
		this.component = this.getShapeCollection().createAutoShape();
		throw new NotImplementedException();
	}
  }

  void removeComponent() {
	if (this.component != null) {
	  this.getShapeCollection().remove((IShape) this.component);
	}
  }

  private void loadZOrder() {
	ShapeProperties usageInfo = this.getDataRecord();
	if (usageInfo == null) {
	  return;
	}
	// Meta info is loaded before the image data checks, so it is set even without a z-order.
	this.loadMetaInfo();
	ShapeImageData data = usageInfo.getTextContainer();
	if (data == null) {
	  return;
	}
	if (data.getOutlineTextRef() == null) {
	  return;
	}
	this.zOrder = data.getOutlineTextRef().getIndex();
  }

  /** The last non-null info of the meta record wins. */
  private void loadMetaInfo() {
	ClientData meta = this.getDataRecord().getClientData();
	if (meta == null) {
	  return;
	}
	if (meta.getPlaceholderAtom() != null) {
	  this.componentMeta = new ComponentMeta(meta.getPlaceholderAtom());
	}
	if (meta.getPlaceholderData() != null) {
	  this.componentMeta = new ComponentMeta(meta.getPlaceholderData());
	}
	// Override info takes precedence over extended, extended over base; a missing meta record
	// keeps the earlier value.
	if (meta.getNewPlaceholderId() != null) {
	  this.componentMeta = new ComponentMeta(meta.getNewPlaceholderId());
	}
  }

  /**
   * The options the presentation is being loaded with.
   */
  final LoadOptions getLoadOptions() {
	return getSlideData().getDeserializationContext().getState().getPresentation().getLoadOptions();
  }

  final ShapeProperties getDataRecord() {
	return link.getDataRecord();
  }

  final DeserializedSlide getSlideData() {
	return link.getOwner();
  }

  final GroupNode getDocumentRoot() {
	return link.getSlide();
  }

  final ShapeCollection getShapeCollection() {
	return link.getShapeCollection();
  }

  final ContextLink getParentNode() {
	return link.getPredecessor();
  }

  final ContextLink getNode() {
	return link;
  }

  final ComponentMeta getTargetShape() {
	// Meta info and z-order load only while componentMeta is null, so absent meta info is retried
	// on each call.
	if (componentMeta == null) {
	  loadZOrder();
	}
	return componentMeta;
  }

  final ParagraphContext getShapeEditor() {
	if (shapeEditor == null) {
	  shapeEditor = new ParagraphContext(this);
	}
	return shapeEditor;
  }

  ISlideComponent getComponent() {
	// The first call adds a new empty component to the collection.
	if (component == null) {
	  resolveComponent();
	}
	return component;
  }

  final void setComponent(ISlideComponent value) {
	// The current component, lazily created or set before, is removed first so replacing it leaves
	// no extra shape.
	removeComponent();
	this.component = value;
  }

  /**
   * Stays -1 until getComponentInfo has loaded it and the record has a z-order entry.
   */
  final int getZOrder() {
	return zOrder;
  }

  /**
   * Whether the shape sits on a notes slide or the notes master; stamped on every shape of a slide
   * before its shapes are loaded.
   */
  private boolean onNotes;

  final void setNotesFlag(boolean value) {
	onNotes = value;
  }

  final int getRecordType() {
	return link.getState();
  }

  final IFontData[] getFonts() {
	if (fonts == null) {
	  // Fetched once; a call may create the component through getComponent.
	  fonts = getComponent().getPresentation().getFontsManager().getFonts();
	}
	return fonts;
  }
}
