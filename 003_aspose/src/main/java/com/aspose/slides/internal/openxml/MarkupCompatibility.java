/*
 * Prepares Office Open XML markup for reading by handling comments and markup-compatibility
 * constructs. removeComments copies a stream and rewrites comment-like and conditional sections as
 * Base64 comments. processMarkup scans start and end tags by hand, keeping a NamespaceStack of
 * NamespaceScope entries that mirrors the open elements. It records deletions and insertions by
 * offset in a TextRunMap instead of editing the text. Choice and Fallback selection lives in each
 * scope's depth and isUnderstood fields: it is set when a start tag is read and acted on when the
 * matching end tag arrives.
 */
package com.aspose.slides.internal.openxml;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

public final class MarkupCompatibility {
	/**
	 * Indices 0 and 1 are matched against element local names and indices 2 and 3 against element
	 * prefixes in processMarkupCompat, so the switch cases there depend on this order.
	 */
	private static final NameIndex compatKeywords = new NameIndex("Choice", "Fallback", "p", "a");

	// Copies the stream, keeping CDATA sections as they are and replacing the text of other
	// "<![" sections and "<!-" comments with its Base64 form wrapped in "-- " and " --".
	public static SeekableStream removeComments(SeekableStream stream) {
		// The reader's detected encoding is reused for the writer, so the copy keeps the source
		// encoding.
		CharReader sr = new CharReader(stream);
		Encodings encoding = sr.getEncoding();
		MemoryStream dstStream = new MemoryStream();

		TextWriter dstWriter = new StreamWriter(dstStream, encoding);

		int c;

		while ((c = sr.read()) >= 0) {
			dstWriter.write((char) c);

			// Only a '<' can begin a section worth rewriting; every other character passes through
			// unchanged.
			if (c != '<')
				continue;

			c = sr.read();
			dstWriter.write((char) c);

			if (c != '!')
				continue;

			// This character is held back rather than written, because a '[' or '-' section is
			// rewritten instead of copied.
			c = sr.read();

			if (c < 0)
				break;

			if (c == '[') {
				c = sr.read();

				if (c < 0) {
					dstWriter.write('[');
					break;
				}

				// "<![C" is taken as CDATA and copied verbatim. Each ']' that follows a non-']'
				// sets flag, and a second ']' in a row stops the copy. The closing '>' is then
				// copied by the outer loop.
				if (c == 'C') {
					dstWriter.write('[');
					dstWriter.write((char) c);

					boolean flag = true;

					while ((c = sr.read()) >= 0) {
						dstWriter.write((char) c);

						if (c == ']') {
							if (flag)
								break;

							flag = true;
						} else {
							flag = false;
						}
					}
				} else {
					// Any other "<![" section, such as "<![endif]-->", collects "[endif]" and then
					// the trailing "--". The output is "-- <Base64> --", and the outer loop then
					// copies the '>', giving "<!-- <Base64> -->".
					StringAccumulator token = new StringAccumulator();

					token.append('[');
					token.append((char) c);

					// The test reads a new character only while the previously appended one was
					// not ']', so the ']' itself ends up in the token.
					for (char ch = ' '; ch != ']' && (c = sr.read()) >= 0; ch = (char) c)
						token.append((char) c);

					// peek leaves the first character that is neither whitespace nor '-' (normally
					// '>') in the reader for the outer loop to copy.
					while ((c = sr.peek()) >= 0 && (c <= ' ' || c == '-')) {
						sr.read();
						token.append((char) c);
					}

					// The Base64 alphabet has no '<', '>' or '-', so the encoded text cannot close
					// the comment early or look like a tag.
					dstWriter.write("-- ");
					dstWriter.write(ConvertHelper.toBase64String(Utf8Encoding.getUtf8().getBytes(token.toString())));
					dstWriter.write(" --");
				}
			} else if (c == '-') {
				// "<!-" starts a comment. The next character and any following whitespace join the
				// token, and the first visible character then decides between a conditional
				// "<!--[if ...]>" and an ordinary comment.
				StringAccumulator token = new StringAccumulator();

				token.append((char) c);

				if ((c = sr.read()) >= 0) {
				} else
					break;

				token.append((char) c);

				while ((c = sr.read()) >= 0) {
					token.append((char) c);

					if (c > ' ')
						break;
				}

				// For "<!--[if x]>" the token is "--[if x]". The '>' is left for the outer loop,
				// giving "<!-- <Base64> -->".
				if (c == '[') {
					for (char ch = ' '; ch != ']' && ch != '-' && (c = sr.read()) >= 0; ch = (char) c)
						token.append((char) c);

					while ((c = sr.peek()) >= 0 && (c <= ' ' || c == '-')) {
						sr.read();
						token.append((char) c);
					}

					dstWriter.write("-- ");
					dstWriter.write(ConvertHelper.toBase64String(Utf8Encoding.getUtf8().getBytes(token.toString())));
					dstWriter.write(" --");
				} else {
					// The comment ends at the first '>' preceded by at least two '-'; dashes
					// starts at 1 when the first visible character was already '-'. Example: "<!--
					// hi -->" yields the token "-- hi --", and the '>' is written after " --".
					int dashes = c == '-' ? 1 : 0;

					while ((c = sr.read()) >= 0 && (c != '>' || dashes < 2)) {
						token.append((char) c);

						if (c == '-') {
							++dashes;
						} else {
							dashes = 0;
						}
					}

					dstWriter.write("-- ");
					dstWriter.write(ConvertHelper.toBase64String(Utf8Encoding.getUtf8().getBytes(token.toString())));
					dstWriter.write(" --");

					// At end of input the loop exits with c negative, and nothing more is written.
					if (c >= 0)
						dstWriter.write((char) c);
				}
			} else {
				// Other "<!" constructs, such as a DOCTYPE, are copied unchanged.
				dstWriter.write((char) c);
				continue;
			}
		}

		dstWriter.flush();

		// Seeks back to offset 0 so the caller reads the copy from its start.
		dstStream.seek(0L, 0);

		return dstStream;
	}

	/**
	 * Attribute entries are always allowed to adjust namespaces here, because modifyNamespace is
	 * passed as true.
	 */
	public static TextRunMap processMarkup(SeekableStream stream, boolean removeNamespace) {
		return processMarkupCompat(stream, removeNamespace, true);
	}

	// Scans the markup and records in the returned map the edits that resolve
	// markup-compatibility content (AlternateContent, Ignorable, ProcessContent).
	static TextRunMap processMarkupCompat(SeekableStream stream, boolean removeNamespace, boolean modifyNamespace) {
		// Offsets from getPosition refer to the input text. Every edit is recorded in buffer
		// against those offsets, and the text itself is not changed here.
		XmlReader sr = new XmlReader(stream);
		TextRunMap buffer = new TextRunMap();
		// One NamespaceScope per open element: peekAt(0) is the innermost and peekAt(getDepth() -
		// 1) is the root.
		NamespaceStack namespaceStack = new NamespaceStack();
		EntryList attributes = new EntryList();
		String prefix, attrPrefix, identifier, value;
		StringAccumulator strbuilder = new StringAccumulator();
		int rootNameEnd = 0;
		int pos, start, valStart, valEnd, attrStart, attrEnd, tagEnd;
		char quote, c;
		int read;

		for (; ; ) {
			read = sr.read();

			if (read >= 0) {
			} else
				break;

			c = (char) read;

			if (c == '<') {
				// The reader has already moved past the '<', so start is that character's offset.
				start = sr.getPosition() - 1;
				prefix = null;
				strbuilder.remove(0, strbuilder.length());

				c = (char) sr.read();

				switch (c) {
					case '/':
						NamespaceScope scope = namespaceStack.peek();

						// An end tag must spell out the prefix and name of the innermost open
						// element exactly; any other name throws instead of being matched further
						// out.
						if (scope.prefix != null) {
							for (pos = 0; pos < scope.prefix.length(); ++pos) {
								if (sr.read() != scope.prefix.charAt(pos))
									throw new Exception(
											StringExtensions.format("Non matching element close tag: expected </{0}:{1}>",
													scope.prefix, scope.namespaceUri));
							}

							if (sr.read() != ':')
								throw new Exception(
										StringExtensions.format("Non matching element close tag: expected </{0}:{1}>",
												scope.prefix, scope.namespaceUri));
						}

						for (pos = 0; pos < scope.namespaceUri.length(); ++pos) {
							if (sr.read() != scope.namespaceUri.charAt(pos))
								throw new Exception(
										StringExtensions.format("Non matching element close tag: expected </{0}>",
												scope.namespaceUri));
						}

						c = (char) sr.read();

						while (c <= ' ')
							c = (char) sr.read();

						if (c != '>')
							throw new Exception(
									StringExtensions.format("Non matching element close tag: expected </{0}>",
											scope.namespaceUri));

						tagEnd = sr.getPosition();

						// A Choice or Fallback whose depth stayed 0 and that was not marked
						// understood is deleted whole, from its start tag's '<' (lineNumber) to
						// just past this end tag.
						if (scope.prefix != null
								&& "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaceStack.lookupNamespace(scope.prefix))
								&& ("Choice".equals(scope.namespaceUri)
								|| "Fallback".equals(scope.namespaceUri))
								&& scope.depth == 0 && !scope.isUnderstood) {
							buffer.deleteRange(scope.lineNumber, tagEnd - scope.lineNumber);
						}

						// For an element whose start tag was removed as ignorable,
						// isMarkupCompatElement decides the outcome. False deletes the whole span.
						// True deletes only the start tag (lineNumber to columnNumber) and this
						// end tag, keeping the content.
						if (scope.processContent) {
							if (!namespaceStack.isMarkupCompatElement(scope.prefix, scope.namespaceUri)) {
								buffer.deleteRange(scope.lineNumber, tagEnd - scope.lineNumber);
							} else {
								buffer.deleteRange(scope.lineNumber, scope.columnNumber - scope.lineNumber);
								buffer.deleteRange(start, tagEnd - start);
							}
						}

						namespaceStack.pop();
						continue;

					case '?':
						// Processing instructions are skipped up to the first "?>", and nothing is
						// recorded for them.
						boolean processed = false;

						while (true) {
							if (c == '>' && processed)
								break;

							processed = (c == '?');
							read = sr.read();

							if (read >= 0) {
							} else
								throw new Exception("EOF in processing directive.");

							c = (char) read;
						}

						continue;
					case '!':
						char prev = ' ';
						c = (char) sr.read();

						// After "<![" the reader skips to the next '[' and then to the first ']'.
						// The characters after it are passed over by the main loop, which acts
						// only on '<'.
						if (c == '[') {
							do {
								read = sr.read();
							} while (read != '[' && read > 0);

							do {
								if (c == ']' || prev == ']')
									break;

								prev = c;
								read = sr.read();

								if (read >= 0) {
								} else
									throw new Exception("EOF in comment.");

								c = (char) read;
							} while (true);
						} else if (c == '!') {
							if (sr.read() != '-')
								throw new Exception("Error in comment.");

							do {
								if (c == '-' || prev == '-')
									break;

								prev = c;
								read = sr.read();

								if (read >= 0) {
								} else
									throw new Exception("EOF in comment.");

								c = (char) read;
							} while (true);

							if (sr.read() != '>')
								throw new Exception("Error in comment.");
						}

						// A "<!-" comment matches neither branch. Its body is then read by the
						// main loop like text, so only a '<' inside it would be taken for markup.
						continue;
					default:
						// The name is read up to whitespace, '/', '>' or ':'. With a ':', the part
						// before it becomes the prefix and the rest becomes the local name, which
						// the scope keeps in its namespaceUri field.
						strbuilder.remove(0, strbuilder.length());

						while (c > ' ' && c != '/' && c != '>' && c != ':') {
							strbuilder.append(c);
							read = sr.read();

							if (read >= 0) {
							} else
								throw new Exception("Error in element name.");

							c = (char) read;
						}

						identifier = strbuilder.toString();
						boolean emptyElement = false;

						if (c == ':') {
							strbuilder.remove(0, strbuilder.length());
							c = (char) sr.read();
							prefix = identifier;

							while (c > ' ' && c != '/' && c != '>') {
								strbuilder.append(c);
								read = sr.read();

								if (read >= 0) {
								} else
									throw new Exception("Error in element name.");

								c = (char) read;
							}

							identifier = strbuilder.toString();
						}

						// getPosition() - 1 is the offset of the character that ended the name, so
						// rootNameEnd points just after the root's name.
						if (namespaceStack.getDepth() == 0)
							rootNameEnd = sr.getPosition() - 1;
						// The depth is still 0 only before the root's scope is pushed, so this
						// insertion happens once, on the root tag.
						if (removeNamespace && namespaceStack.getDepth() == 0)
							buffer.insertText(ElementReader.xmlNamespaceDeclaration, sr.getPosition() - 1);

						while (c <= ' ')
							c = (char) sr.read();

						NamespaceScope item = new NamespaceScope(prefix, identifier);

						attributes.clear();

						// Example: in <x a:b="v" c="w"> with '<' at 0, attrStart is 3, valStart 8
						// and valEnd 9 (the closing quote). attrEnd is 11, the next non-space
						// character. Deleting 3..11 removes the attribute and its trailing space.
						while (c != '/' && c != '>') {
							strbuilder.remove(0, strbuilder.length());
							attrPrefix = null;
							attrStart = sr.getPosition() - 1;

							while (c > ' ' && c != '=' && c != ':') {
								strbuilder.append(c);
								read = sr.read();

								if (read >= 0) {
								} else
									throw new Exception("Error in attribute name.");

								c = (char) read;
							}

							value = strbuilder.toString();

							if (c == ':') {
								strbuilder.remove(0, strbuilder.length());
								c = (char) sr.read();
								attrPrefix = value;

								while (c > ' ' && c != '=') {
									strbuilder.append(c);
									read = sr.read();

									if (read >= 0) {
									} else
										throw new Exception("Error in attribute name.");

									c = (char) read;
								}

								value = strbuilder.toString();
							}

							while (c <= ' ')
								c = (char) sr.read();

							if (c == '=') {
							} else
								throw new Exception("Error in attribute syntax.");

							c = (char) sr.read();

							while (c <= ' ')
								c = (char) sr.read();

							// Only a single or double quote may open a value, and the same
							// character must close it.
							if (c == '\'' || c == '"') {
								quote = c;
							} else
								throw new Exception("Error in attribute syntax.");

							valStart = sr.getPosition();
							strbuilder.remove(0, strbuilder.length());
							read = sr.read();

							while (read >= 0 && read != quote) {
								strbuilder.append((char) read);
								read = sr.read();
							}

							if (read == quote) {
							} else
								throw new Exception("Unexpected EOF in attribute value.");

							valEnd = sr.getPosition() - 1;
							identifier = strbuilder.toString();
							c = (char) sr.read();
							while (c <= ' ')
								c = (char) sr.read();

							attrEnd = sr.getPosition() - 1;

							// Prefixed xmlns attributes become declarations on the scope instead
							// of attribute entries; a default "xmlns=" has no prefix and is stored
							// as an attribute. The one URI tested here has its value span deleted
							// and ElementReader.powerPointNamespace inserted at valStart.
							if ("xmlns".equals(attrPrefix)) {
								if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(identifier)) {
									buffer.deleteRange(valStart, valEnd - valStart);
									buffer.insertText(ElementReader.powerPointNamespace, valStart);
								}

								item.addNamespace(value, identifier);
							} else {
								attributes.addEntry(attrPrefix, value, identifier, attrStart, attrEnd, buffer,
										modifyNamespace);
							}
						}

						// "/>" marks an empty element. It is pushed like any other and popped at
						// the end of this case, since no end tag follows.
						if (c == '/') {
							if (sr.read() == '>') {
							} else
								throw new Exception("Error in element.");
							emptyElement = true;
						}

						tagEnd = sr.getPosition();
						// lineNumber and columnNumber hold the start tag's offsets: its '<' and
						// just past its '>'.
						item.lineNumber = start;
						item.columnNumber = tagEnd;
						namespaceStack.push(item);
						// The start tags of markup-compatibility elements are dropped, so the
						// namespaces they declare are declared on the root too.
						if (item.prefix != null && "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaceStack.lookupNamespace(item.prefix)))
							declareOnRoot(buffer, namespaceStack, item, rootNameEnd);

						if (item.prefix != null) {
							if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaceStack.lookupNamespace(item.prefix))) {
								// In this selection, depth 0 means not selected. On a selected
								// Choice, depth is Integer.MAX_VALUE minus the index of the
								// required prefix among the declarations of the scope that
								// declares it.
								switch (compatKeywords.indexOf(item.namespaceUri)) {
									case 0:
										NamespaceScope scopeAlternateContent = namespaceStack.peekAt(1);

										if (!"AlternateContent".equals(scopeAlternateContent.namespaceUri))
											throw new Exception("Choice element found not within AlternativeContent");

										// A Choice that follows an already selected one gets depth
										// 0, and it is dropped at its end tag unless it is marked
										// understood.
										if (scopeAlternateContent.depth != 0) {
											item.depth = 0;
											break;
										}

										for (int acidx = 0; acidx < attributes.getCount(); ++acidx) {
											AttributeEntry entry = attributes.getEntry(acidx);

											// Every whitespace-separated prefix in Requires must
											// be understood, and the first that is not deselects
											// this Choice. After the loop, requiredPrefix holds
											// the last prefix read, and only that prefix is looked
											// up below.
											if (entry.prefix == null && "Requires".equals(entry.localName)) {
												item.depth = 1;
												String requiredPrefix = null;
												pos = 0;

												while (pos < entry.value.length()) {
													while (pos < entry.value.length() && entry.value.charAt(pos) <= ' ')
														++pos;

													start = pos;

													while (pos < entry.value.length() && entry.value.charAt(pos) > ' ')
														++pos;

													if (pos > start) {
														requiredPrefix = StringExtensions.substring(entry.value, start, pos - start);

														if (!namespaceStack.isUnderstoodNamespace(requiredPrefix)) {
															item.depth = 0;
															break;
														}
													}
												}

												// The prefix is looked up first among the
												// AlternateContent's declarations, then among the
												// Choice's own. A hit on the Choice sets the
												// AlternateContent's depth to Integer.MAX_VALUE,
												// which tells the later getUriAt call which scope to
												// use. Example: index 2 gives depth MAX_VALUE - 2,
												// and MAX_VALUE - depth recovers 2.
												if (item.depth != 0) {
													scopeAlternateContent.depth = 1;
													scope = scopeAlternateContent;
													int[] tuple_f3 = new int[] { 0 };
													boolean depthFound = scope.findIndex(requiredPrefix, tuple_f3);
													read = tuple_f3[0];

													if (depthFound) {
														item.depth = Integer.MAX_VALUE - read;
													} else {
														scope = item;
														tuple_f3[0] = read;
														depthFound = scope.findIndex(requiredPrefix, tuple_f3);
														read = tuple_f3[0];

														if (depthFound) {
															scopeAlternateContent.depth = Integer.MAX_VALUE;
															item.depth = Integer.MAX_VALUE - read;
														} else {
															// declared further out: not taken, the Fallback stays open
															scopeAlternateContent.depth = 0;
															item.depth = 0;
														}
													}
												}
											}
										}

										break;
									case 1:
										NamespaceScope scopeAlternateContent1 = namespaceStack.peekAt(1);

										if (!"AlternateContent".equals(scopeAlternateContent1.namespaceUri))
											throw new Exception("Fallback element found not within AlternativeContent");

										// When no Choice was taken (AlternateContent depth 0), the
										// Fallback is selected. When one was taken, the Fallback
										// is selected only if the AlternateContent is marked
										// understood; otherwise it gets depth 0 and is dropped at
										// its end tag.
										if (scopeAlternateContent1.depth != 0) {
											if (scopeAlternateContent1.isUnderstood) {
												item.depth = 1;
												scopeAlternateContent1.depth = 1;
											} else {
												item.depth = 0;
											}
										} else {
											item.depth = 1;
											scopeAlternateContent1.depth = 1;
										}

										break;
								}
							} else if (namespaceStack.getDepth() > 2) {
								NamespaceScope scopeAlternateContent = namespaceStack.peekAt(2);

								if ("AlternateContent".equals(scopeAlternateContent.namespaceUri)) {
									NamespaceScope scopeChoice = namespaceStack.peekAt(1);

									if ("Choice".equals(scopeChoice.namespaceUri) && scopeAlternateContent.depth != 0
											&& scopeChoice.depth != 0) {
										identifier = scopeAlternateContent.depth == Integer.MAX_VALUE
												? scopeChoice.getUriAt(Integer.MAX_VALUE - scopeChoice.depth)
												: scopeAlternateContent.getUriAt(Integer.MAX_VALUE - scopeChoice.depth);
										for (int nsidx = 0; nsidx < ElementReader.registry.getCount(); ++nsidx) {
											if (StringExtensions.isEqual(identifier,
													ElementReader.registry.getProduct(nsidx).getName())) {
												// A product whose aliases are the shared
												// emptyAliases() instance, compared by reference,
												// never deselects the Choice.
												if (ElementReader.registry.getProduct(nsidx).getAliases() == Product.emptyAliases())
													continue;

												if (!ElementReader.registry.getProduct(nsidx).getAliases().containsItem(item.namespaceUri)) {
													scopeChoice.depth = 0;
													scopeAlternateContent.depth = 0;
												}
											}
										}
									}
								}
							}
						}

						boolean shouldProcessContent = false;
						// The match is on prefix text, not namespace, so only p:sp, p:graphicFrame
						// and a:tbl set shouldProcessContent.
						switch (compatKeywords.indexOf(item.prefix)) {
							case 2:
								shouldProcessContent = ("sp".equals(item.namespaceUri) || "graphicFrame".equals(item.namespaceUri));
								break;
							case 3:
								shouldProcessContent = "tbl".equals(item.namespaceUri);
								break;
						}

						if (shouldProcessContent) {
							// Such an element may sit inside an AlternateContent, and inside a
							// Choice one level closer, whose start tags were removed as ignorable.
							// In that case writeAlternateChoice is applied to each of them.
							int alternateContentIndex = findAlternateContentIndex(namespaceStack);
							if (alternateContentIndex < namespaceStack.getDepth()) {
								NamespaceScope scopeAlternateContent = namespaceStack.peekAt(alternateContentIndex);
								if (scopeAlternateContent.processContent && scopeAlternateContent.parent != null)
									writeAlternateChoice(buffer, scopeAlternateContent);

								NamespaceScope scopeChoice = namespaceStack.peekAt(alternateContentIndex - 1);
								if ("Choice".equals(scopeChoice.namespaceUri) && scopeChoice.processContent && scopeChoice.parent != null)
									writeAlternateChoice(buffer, scopeChoice);
							}
						}

						// An element with an ignorable prefix loses its start tag now, unless its
						// parent is an understood AlternateContent. processContent makes its end
						// tag handled at close, and its namespace declarations are copied to the
						// buffer's removed-namespace list.
						if (prefix != null && namespaceStack.isIgnorablePrefix(prefix)) {
							boolean understoodAC = false;
							if (namespaceStack.getDepth() > 2) {
								NamespaceScope scopeAlternateContent = namespaceStack.peekAt(1);
								if ("AlternateContent".equals(scopeAlternateContent.namespaceUri) && scopeAlternateContent.isUnderstood)
									understoodAC = true;
							}

							if (!understoodAC) {
								item.processContent = true;
								item.parent = new MarkedRange(item.lineNumber,
										new RangeInfo(item.lineNumber, item.columnNumber, null));
								buffer.deleteRange(item.lineNumber, item.columnNumber - item.lineNumber);
								item.copyNamespacesTo(buffer.getRemovedNamespaces());
							}
						}

						// Attributes are handled after the element itself, so an mc:Ignorable on
						// this element was not yet recorded when the element's own prefix was
						// checked above.
						for (int acidx = 0; acidx < attributes.getCount(); ++acidx) {
							AttributeEntry entry = attributes.getEntry(acidx);
							if (entry.prefix == null)
								continue;

							identifier = namespaceStack.lookupNamespace(entry.prefix);
							// Attributes in the markup-compatibility namespace or in an ignorable
							// namespace are removed together with their trailing whitespace.
							if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(identifier) || namespaceStack.isIgnorableUri(identifier))
								buffer.deleteRange(entry.start, entry.end - entry.start);

							if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(identifier)) {
								// Each listed prefix is resolved to its URI through the stack, so
								// it must be declared on this element or on an ancestor.
								if ("Ignorable".equals(entry.localName)) {
									prefix = null;
									pos = 0;

									while (pos < entry.value.length()) {
										while (pos < entry.value.length() && entry.value.charAt(pos) <= ' ')
											++pos;

										start = pos;

										while (pos < entry.value.length() && entry.value.charAt(pos) > ' ')
											++pos;

										if (pos > start) {
											prefix = StringExtensions.substring(entry.value, start, pos - start);
											item.addIgnorablePrefix(namespaceStack.lookupNamespace(prefix));
										}
									}
								} else if ("ProcessContent".equals(entry.localName)) {
									prefix = null;
									identifier = null;
									pos = 0;

									while (pos < entry.value.length()) {
										while (pos < entry.value.length() && entry.value.charAt(pos) <= ' ')
											++pos;

										start = pos;

										while (pos < entry.value.length() && entry.value.charAt(pos) > ' '
												&& entry.value.charAt(pos) != ':')
											++pos;

										// valStart is reused as the index of the ':' in a
										// "prefix:name" token. For example, "w:*" gives the rule
										// (URI of w, null), where null stands for any name. A
										// token lacking either side adds no rule.
										valStart = pos++;

										while (pos < entry.value.length() && entry.value.charAt(pos) > ' ')
											++pos;

										if (pos > valStart + 1 && valStart > start) {
											identifier = StringExtensions.substring(entry.value, valStart + 1, pos - valStart - 1);
											prefix = StringExtensions.substring(entry.value, start, valStart - start);
											item.addElementRule(namespaceStack.lookupNamespace(prefix),
													"*".equals(identifier) ? null : identifier);
										}
									}
								}
							}
						}

						if (emptyElement)
							namespaceStack.pop();

						break;
				}
			}
		}

		return buffer;
	}

	/**
	 * Clears processContent so the end tag is not deleted at close, and marks the scope
	 * understood. The start-tag span recorded in parent ('<' to just past '>') is then passed to
	 * insertChars at the tag's own offset.
	 */
	private static void writeAlternateChoice(TextRunMap document, NamespaceScope scope) {
		scope.processContent = false;
		scope.isUnderstood = true;
		int insPos = scope.parent.start;
		document.insertChars(null, insPos, scope.parent.info.end, insPos);
	}

	private static void declareOnRoot(TextRunMap document, NamespaceStack scopes, NamespaceScope scope, int rootNameEnd) {
		// The root is the bottom of the stack. Prefixes the root already maps are skipped, and so
		// is every prefix when the element is the root itself, so each prefix is declared on the
		// root at most once.
		NamespaceScope root = scopes.peekAt(scopes.getDepth() - 1);
		for (int i = 0; i < scope.getNamespaceCount(); ++i) {
			String prefix = scope.getPrefixAt(i);
			if (scope == root || root.lookupUri(prefix) != null)
				continue;
			root.addNamespace(prefix, scope.getUriAt(i));
			document.insertText(StringExtensions.toCharArray(StringExtensions.format(" xmlns:{0}=\"{1}\"", prefix, scope.getUriAt(i))), rootNameEnd);
		}
	}

	private static int findAlternateContentIndex(NamespaceStack scopes) {
		int i;
		// Index 0 is the element just pushed and index 1 its parent, so the search starts at 2.
		// When no AlternateContent is open the result is getDepth(), which the caller tests
		// against.
		for (i = 2; i < scopes.getDepth(); ++i) {
			if ("AlternateContent".equals(scopes.peekAt(i).namespaceUri)) {
				break;
			}
		}

		return i;
	}
}
