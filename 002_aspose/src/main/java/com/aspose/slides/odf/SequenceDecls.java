/*
 * Collects sequence declarations as a list of Chapter objects and writes them back as children of
 * one element. readElement hands each child that matches the lookup entry to a new Chapter built
 * on the reader, appends it, and skips every other child. reset creates the list. initCallbacks
 * builds a factory, which makes an empty Chapter already in the list, and an adder, which appends
 * a given one; both write into that same list. writeElement emits each entry under the text prefix
 * as sequence-decl, in list order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class SequenceDecls extends ElementBase2 {
	/**
	 * Holds the declarations in the order read or added; reset creates it, and readElement and
	 * both delegates append to it.
	 */
	private List<Chapter> declarations;
	
	
	/**
	 * A Chapter from this factory is already in the list; passing it to the adder as well would
	 * add it a second time.
	 */
	public Chapter.ChapterFactory getDeclarationFactory() {
		return this.declarationFactory;
	}
	

	/**
	 * Appends whatever Chapter it is given, with no duplicate check.
	 */
	public Chapter.ChapterCallback getDeclarationAdder() {
		return this.declarationAdder;
	}
	
	

	/**
	 * Single entry, so a match gives index 0 and anything else falls to the default branch.
	 */
	private static final StringSwitchMap elementName = new StringSwitchMap("sequence-decl");

	@Override
	protected void readElement(final XmlReader reader) {
		// This local string shadows the static map of the same name.
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		boolean unknownChild = false;
		while ((unknownChild && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */ && StringHelper.isSameName(reader.getName(), elementName))
				return;
			unknownChild = false;

			switch (reader.getNodeType()) {
				case XmlNodeType.Element /* Element */:
					// Qualified with the class name because the local elementName string hides
					// this static map.
					switch (SequenceDecls.elementName.indexOf(reader.getName())) {
						case 0: // sequence-decl
							// The child is parsed by the Chapter constructor on the reader as
							// positioned here, then kept in list order.
							final Chapter chapter = new Chapter(reader);
							declarations.addItem(chapter);
							break;
						default:
							reader.skip();
							unknownChild = true;
							break;
					}
					break;
			}
		}
	}

	/**
	 * This element has no attributes of its own to read, so nothing is consumed here.
	 */
	private void readAttributes(final XmlReader reader) {
	}

	public SequenceDecls(final XmlReader reader) {
		super(reader);
	}

	public SequenceDecls() {
	}

	@Override
	protected void reset() {
		// Replaces the list, dropping any declarations held before.
		declarations = new List<Chapter>();
	}

	@Override
	protected void initCallbacks() {
		// Both delegates call back into this instance, so they act on whatever list reset last put
		// in place.
		declarationFactory = new Chapter.ChapterFactory() {
			@Override
			public Chapter create() {
				return createDeclaration();
			}
		};
		declarationAdder = new Chapter.ChapterCallback() {
			@Override
			public void apply(final Chapter obj) {
				addDeclaration(obj);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(final String prefix, final XmlWriter writer, final String localName) {
		writer.writeStartElement(prefix, localName, null);
		for (final Chapter field : declarations) {
			// Children always get the "text" prefix and "sequence-decl" local name, whatever
			// prefix this element itself is written with.
			field.writeElement("text", writer, "sequence-decl");
		}
		writer.writeEndElement();
	}
	
	private Chapter.ChapterFactory declarationFactory;
	private Chapter.ChapterCallback declarationAdder;

	private Chapter createDeclaration() {
		// The new declaration is added before it is returned, so the caller fills in a Chapter
		// that is already listed.
		final Chapter declaration = new Chapter();
		this.declarations.addItem(declaration);
		return declaration;
	}

	private void addDeclaration(final Chapter declaration) {
		this.declarations.addItem(declaration);
	}

	
	/**
	 * Returns the entries as an array in list order; an empty list gives a zero-length array.
	 */
	public Chapter[] getDeclarations() {
		return this.declarations.toArray(new Chapter[0]);
	}

	
	/**
	 * schedule runs create through AsyncInvoker and pushes the result; await ends that call and
	 * returns it cast to SequenceDecls.
	 */
	public static abstract class SequenceDeclsFactory extends MulticastDelegate {
		public abstract SequenceDecls create();
		public final AsyncResult schedule(StreamContext streamContext, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { SequenceDeclsFactory.this.pushResult(SequenceDeclsFactory.this.create()); } });
		}

		public final SequenceDecls await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
			return (SequenceDecls)peekResult();
		}
	}

	/**
	 * Hands a given SequenceDecls to apply asynchronously; await only waits for the call to
	 * finish.
	 */
	public static abstract class SequenceDeclsConsumer extends MulticastDelegate {
		public abstract void apply(SequenceDecls field);

		public final AsyncResult schedule(final SequenceDecls field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { SequenceDeclsConsumer.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}

	/**
	 * Same pattern as SequenceDeclsConsumer, with no result to read back.
	 */
	public static abstract class SequenceDeclsCallback extends MulticastDelegate {
		public abstract void apply(SequenceDecls field);

		public final AsyncResult schedule(final SequenceDecls field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { SequenceDeclsCallback.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}
}
