/*
 * Plain model of one ink trace group: three text attributes plus lists of traces, child groups,
 * views, annotations and markers. Every list is created when the object is built and none can be
 * replaced, so the getters never return null and callers such as GroupConverter fill them in
 * place.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class InkGroup {

	private String privateName;
	public final String getName() {
		return privateName;
	}
	public final void setName(String value) {
		privateName = value;
	}

	private String privateTitle;
	public final String getTitle() {
		return privateTitle;
	}
	public final void setTitle(String value) {
		privateTitle = value;
	}

	private String privateDescription;
	public final String getDescription() {
		return privateDescription;
	}
	public final void setDescription(String value) {
		privateDescription = value;
	}

	private List<InkTrace> traces = new List<InkTrace>();
	public final List<InkTrace> getTraces() {
		return traces;
	}

	private List<InkGroup> children;
	public final List<InkGroup> getChildren() {
		return children;
	}

	private List<InkTraceView> shapes = new List<InkTraceView>();
	public final List<InkTraceView> getShapes() {
		return shapes;
	}

	private List<AnnotationElement> notes;
	public final List<AnnotationElement> getAnnotations() {
		return notes;
	}

	private List<InkAnnotationXml> providers = new List<InkAnnotationXml>();
	public final List<InkAnnotationXml> getMarkers() {
		return providers;
	}

	/**
	 * The constructor is package-private. notes and children are created here, and the other lists
	 * in their field initializers.
	 */
	InkGroup() {
		notes = new List<AnnotationElement>();
		children = new List<InkGroup>();
	}
}
