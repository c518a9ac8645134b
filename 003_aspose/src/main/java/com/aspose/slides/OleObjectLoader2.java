/*
 * Builds OLE object frames in a slide's shape collection from the object elements of an
 * OpenDocument presentation being loaded. One public entry point reads inline base64 data or an
 * href. The href either names an embedded object folder in the loaded package or is treated as a
 * link. The other entry point packs an embedded object folder into a new zipped OpenDocument
 * package and embeds those bytes. Class ids become prog ids through getProgId, and unreadable or
 * missing data is reported as a warning on the shared OdpContext instead of being thrown. When a
 * frame results, an image child named "image" becomes its substitute picture.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.odf.BinaryObjectElement;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.ImageShape;
import com.aspose.slides.internal.odf.ManifestFileEntry;
import com.aspose.slides.internal.odf.ObjectElement3;
import com.aspose.slides.internal.packaging2.OdfPackage;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipDataException;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlDocument;

import java.util.Iterator;

class OleObjectLoader2
{
	/**
	 * Inline binary data takes priority over an href; if the element has neither, no frame is made
	 * and null is returned. Only arguments passed as null throw.
	 */
	public static OleObjectFrame addOleObjectFromElement(ShapeCollection oleObjects, DrawShape drawElement, BinaryObjectElement oleElement, OdpContext context)
	{
		if (oleObjects == null)
			throw new ArgumentNullException("shapes");
		if (oleElement == null)
			throw new ArgumentNullException("oleObjectElement");

		RectangleF bounds = CssValues.parseRectangle(drawElement.getX(), drawElement.getY(), drawElement.getWidth(),
				drawElement.getHeight()).copy();
		OleObjectFrame frame = null;

		// For inline data the object is never shown as an icon, and the class id only fixes the
		// prog id before the bytes are decoded.
		if (CssValues.hasText(oleElement.getBinaryData()))
		{
			frame = oleObjects.createOleObjectFrame();
			frame.setFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F));
			frame.setObjectIconInternal(false);

			Guid classId = Guid.Empty;
			if (oleElement.getClassId() != null)
			{
				classId = new Guid(oleElement.getClassId());
				frame.setObjectProgId(getProgId(classId.copy()));
			}

			try
			{
				byte[] data = ConvertHelper.fromBase64String(oleElement.getBinaryData());
				applyEmbeddedObjectData(data, frame, context);
			}
			catch (FormatException e)
			{
				context.addWarning(StringExtensions.format("Embedded OLE-object binary data is not valid."), 1);
			}
		}
		else if (CssValues.hasText(oleElement.getHref()))
		{
			frame = oleObjects.createOleObjectFrame();
			frame.setFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F));

			Guid classId = Guid.Empty;
			if (oleElement.getClassId() != null)
			{
				classId = new Guid(oleElement.getClassId());
				frame.setObjectProgId(getProgId(classId.copy()));
			}

			// An href such as "./Object 1" or "Object 1" is read from the package as embedded
			// data; any other href, for example a file URL, becomes a link shown as an icon.
			if (StringExtensions.startsWith(oleElement.getHref(), "./Object") || StringExtensions.startsWith(oleElement.getHref(), "Object"))
			{
				loadEmbeddedObjectData(oleElement.getHref(), frame, classId.copy(), context);
				frame.setObjectIconInternal(false);
			}
			else
			{
				setLinkPath(oleElement.getHref(), frame);
				frame.setObjectIconInternal(true);
			}

			// An actuate value of 0 turns off automatic update of the object.
			if (oleElement.getActuate() == 0)
				frame.updateAutomatic = false;
		}

		// The substitute image is looked up only when a frame was created, since it is attached to
		// that frame.
		if (frame != null)
		{
			ImageShape icon = CssValues.findNamed(ImageShape.class, "image", drawElement.getChildren());
			if (icon != null)
				loadSubstituteImage(frame, icon, context);
		}

		return frame;
	}

	public static OleObjectFrame addOleObjectFromObjectElement(ShapeCollection oleObjects, DrawShape drawElement, ObjectElement3 oleElement, OdpContext context)
	{
		if (oleObjects == null)
			throw new ArgumentNullException("shapes");
		if (oleElement == null)
			throw new ArgumentNullException("objectElement");

		RectangleF bounds = CssValues.parseRectangle(drawElement.getX(), drawElement.getY(), drawElement.getWidth(),
				drawElement.getHeight()).copy();

		// Returns a frame only from the packaged-embedding path below; every other path reaches
		// the null at the end.
		if (CssValues.hasText(oleElement.getHref()))
		{
			if (oleElement.getShow() == 1 && StringExtensions.contains(oleElement.getHref(), "Object"))
			{
				// The one-element array is an out parameter. The callee may put a new Guid into
				// the slot, so the result is copied back into progId afterwards.
				Guid progId = new Guid();
				Guid[] progIds = { progId };
				byte[] data = packageEmbeddedContent(StringExtensions.replace(oleElement.getHref(), "./", ""), oleObjects, context, progIds);
				progIds[0].cloneTo(progId);

				if (data != null)
				{
					OleObjectFrame frame;
					// A recognised document type gets a frame whose data is wrapped for its prog
					// id and whose content path and extension come from the registry. Otherwise
					// the zip goes in under the generic "package" prog id.
					if (Guid.notEquals(progId, Guid.Empty))
					{
						frame = oleObjects.createOleObjectFrame();
						frame.setFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F));
						frame.setObjectProgId(getProgId(progId.copy()));

						frame.setEmbeddedData(OleProgIdRegistry.wrapOleData(data, frame.getObjectProgId(), progId.copy()));

						EmbeddedPartInfo[] embeddedPartInfos = { null };
						boolean found = OleProgIdRegistry.getRegistry().tryGetValue(frame.getObjectProgId(), embeddedPartInfos);
						EmbeddedPartInfo embeddedPartInfo = embeddedPartInfos[0];
						if (found)
						{
							frame.setContentPath(embeddedPartInfo.getPath());
							frame.getFileSettings().setEmbeddedFileExtension(embeddedPartInfo.getId());
						}
					}
					else
					{
						OleEmbeddedDataInfo embeddedDataInfo = new OleEmbeddedDataInfo(data, "package");
						frame = oleObjects.addOleObjectFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), embeddedDataInfo);
					}

					// Both branches also keep the raw zipped package as the embedded file data.
					frame.getFileSettings().setEmbeddedFileData(data);
					frame.setObjectIconInternal(false);

					ImageShape icon = CssValues.findNamed(ImageShape.class, "image", drawElement.getChildren());
					if (icon != null)
						loadSubstituteImage(frame, icon, context);

					return frame;
				}
			}
			else
			{
				OleObjectFrame frame = oleObjects.createOleObjectFrame();
				frame.setFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F));
				setLinkPath(oleElement.getHref(), frame);
				frame.setObjectIconInternal(true);
			}
		}

		return null;
	}

	/**
	 * Finds the package entry named "/" plus the href without "./", then hands its bytes to
	 * applyEmbeddedObjectData. progId is not read here.
	 */
	private static void loadEmbeddedObjectData(String href, OleObjectFrame frame, Guid progId, OdpContext context)
	{
		String embeddingPath = StringExtensions.replace(href, "./", "");
		String name = StringExtensions.concat("/", embeddingPath);
		byte[] data = null;

		try
		{
			Iterator iterator = context.getPackageEntries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					PackageEntry entry = (PackageEntry) iterator.next();
					if (StringExtensions.areEqual(entry.getName(), name))
					{
						data = entry.getData();
						// Worked example: href "./Object 3" gives name "/Object 3", and removing
						// "/Object " leaves "3", so the content path is
						// "/ppt/embeddings/oleObject3.bin".
						frame.setContentPath(StringExtensions.concat("/ppt/embeddings", "/oleObject", StringExtensions.replace(name, "/Object ", ""), ".bin"));
						break;
					}
				}
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable, and even when the
				// loop exits early through break.
				if (Operators.is(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}

			// A missing entry leaves the frame without embedded data and only adds a warning.
			if (data == null)
			{
				context.addWarning(StringExtensions.format("Embedded OLE-object data not found: {0}", name), 1);
				return;
			}
		}
		catch (ZipDataException ex)
		{
			context.addWarning(StringExtensions.format("Embedded OLE-object is corrupted: {0}", name), 1);
			frame.getEmbeddingSettings().setCorrupted(true);
			return;
		}

		applyEmbeddedObjectData(data, frame, context);
	}

	/**
	 * The raw bytes are stored first. If OleDataReader cannot read them as OLE data, the content
	 * path and file extension fall back to the registry entry for the lower-cased prog id, and
	 * stay unset when there is no entry.
	 */
	private static void applyEmbeddedObjectData(byte[] data, OleObjectFrame frame, OdpContext context)
	{
		frame.setEmbeddedData(data);

		MemoryStream stream = new MemoryStream(data);
		try
		{
			if (!OleDataReader.tryReadOleData(stream, frame, context))
			{
				String progId = StringExtensions.toLower(frame.getObjectProgId());

				EmbeddedPartInfo[] embeddedPartInfos = { null };
				boolean found = OleProgIdRegistry.getRegistry().tryGetValue(progId, embeddedPartInfos);
				EmbeddedPartInfo embeddedPartInfo = embeddedPartInfos[0];
				if (found)
				{
					frame.setContentPath(embeddedPartInfo.getPath());
					frame.getFileSettings().setEmbeddedFileExtension(embeddedPartInfo.getId());
				}
			}
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
	}

	private static void setLinkPath(String href, OleObjectFrame frame)
	{
		try
		{
			Uri uri = new Uri(href);
			// an invalid path throws here, so the raw href is used instead
			PathUtil.checkPath(uri.getLocalPath());
			frame.setLinkPathLong(uri.getLocalPath());
		}
		catch (RuntimeException e)
		{
			frame.setLinkPathLong(href);
			ValueHelper.swallow(e);
		}
	}

	/**
	 * Copies every package entry under the object folder into a new OdfPackage, writes a manifest
	 * listing them and returns the package zipped as bytes. The detected class id is returned
	 * through progId[0].
	 */
	private static byte[] packageEmbeddedContent(String oleObjectPath, ShapeCollection oleObjects, OdpContext context, Guid[] progId)
	{
		byte[] data = null;
		boolean isOdf = false;

		// The out slot starts as Empty, so a folder with no usable content.xml reports no class
		// id.
		Guid.Empty.cloneTo(progId[0]);

		OdfPackage odfPackage = new OdfPackage();
		IGenericList<ManifestFileEntry> manifestFileEntries = new List<ManifestFileEntry>();
		// The trailing slash keeps "Object 1" from also matching entries in "Object 10/".
		String folderPath = StringExtensions.endsWith(oleObjectPath, "/") ? oleObjectPath : StringExtensions.concat(oleObjectPath, "/");
		Iterator iterator = context.getPackageEntries().iterator();
		try
		{
			while (iterator.hasNext())
			{
				PackageEntry entry = (PackageEntry) iterator.next();
				if (StringExtensions.startsWith(entry.getEntryName(), folderPath))
				{
					// isOdf starts false and is set only when an entry ending in content.xml is
					// reached. Any matching entry met while it is false, including a content.xml
					// that fails detection, ends the method with null.
					if (StringExtensions.endsWith(entry.getName(), "content.xml"))
						isOdf = detectOdfClassId(entry, progId);

					if (isOdf)
					{
						// Cuts the first occurrence of the object path out of the entry name, so
						// entries are stored under names without the source folder.
						String packageEntryPath = StringExtensions.remove(entry.getName(), StringExtensions.indexOf(entry.getName(), oleObjectPath), oleObjectPath.length());
						odfPackage.createEntry(packageEntryPath, entry.getMediaType(), entry.getData());

						ManifestFileEntry manifestFileEntry = new ManifestFileEntry();
						manifestFileEntry.setFullPath(packageEntryPath);
						manifestFileEntry.setMediaType(entry.getMediaType());
						manifestFileEntries.addItem(manifestFileEntry);
					}
					else
					{
						return null;
					}
				}
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// The manifest is written only after the loop, because it lists the entries gathered
		// there.
		PackageEntry newPackageEntry = odfPackage.createEmptyEntry("/META-INF/manifest.xml", "text/xml");
		ManifestWriter manifestWriter = new ManifestWriter(newPackageEntry, (OdpSerializationContext) null, manifestFileEntries);
		manifestWriter.writeManifest((Presentation) oleObjects.getParentGroup().getPresentation(), false);

		// The zip and the memory stream are disposed in nested finally blocks even if saving
		// fails.
		ZipArchive oleStream = new ZipArchive();
		try
		{
			odfPackage.writeEntries(oleStream);
			MemoryStream dataStream = new MemoryStream();
			try
			{
				oleStream.save(dataStream);
				dataStream.setPosition(0);
				data = dataStream.toArray();
			}
			finally
			{
				if (dataStream != null)
					dataStream.dispose();
			}
		}
		finally
		{
			if (oleStream != null)
				oleStream.dispose();
		}

		return data;
	}

	/**
	 * Parses content.xml, which is disposed after loading, and sets progId[0] from the first
	 * office body element found. Returns whether the root element has children; a parse failure
	 * yields Empty and false.
	 */
	private static boolean detectOdfClassId(PackageEntry entry, Guid[] progId)
	{
		try
		{
			SeekableStream seekableStream = entry.getStream();
			try
			{
				XmlDocument content = new XmlDocument();
				// No resolver is set, so external references in the XML are not resolved while
				// loading.
				content.setXmlResolver(null);
				content.load(seekableStream);

				if (content.getElementsByTagName("office:text").getCount() > 0)
					progId[0] = new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B"); // Writer
				else if (content.getElementsByTagName("office:spreadsheet").getCount() > 0)
					progId[0] = new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8"); // Calc
				else if (content.getElementsByTagName("office:presentation").getCount() > 0)
					progId[0] = new Guid("C282417B-2662-44B8-8A94-3BFF61C50900"); // Impress
				else
					Guid.Empty.cloneTo(progId[0]);

				return content.getDocumentElement().hasChildNodes();
			}
			finally
			{
				if (seekableStream != null)
					seekableStream.dispose();
			}
		}
		catch (RuntimeException e)
		{
			ValueHelper.swallow(e);
			Guid.Empty.cloneTo(progId[0]);
			return false;
		}
	}

	/**
	 * Inline base64 image data is tried first and any failure there is swallowed. If nothing
	 * results, the href is looked up among the loaded images with "./" replaced by "/", for
	 * example "./Pictures/a.png" becomes "/Pictures/a.png".
	 */
	private static void loadSubstituteImage(OleObjectFrame frame, ImageShape icon, OdpContext context)
	{
		IPPImage imageData = null;

		if (CssValues.hasText(icon.getBinaryData()))
		{
			try
			{
				byte[] data = ConvertHelper.fromBase64String(icon.getBinaryData());
				if ((data != null) && data.length > 0)
					imageData = context.getPresentation().getImages().addImage(data);
			}
			catch (RuntimeException e)
			{
				ValueHelper.swallow(e);
			}
		}

		if ((imageData == null) && CssValues.hasText(icon.getHref()))
			imageData = context.findImage(StringExtensions.replace(icon.getHref(), "./", "/"));

		if (imageData != null)
		{
			frame.getSubstitutePictureFormat().getPicture().setImage(imageData);

			PPImage media = (PPImage) imageData;
			// Only icon frames with metafile images get a PDF export path and image index. WMF and
			// EMF use different exporters, and any other metafile type keeps an empty icon path.
			if (frame.isObjectIcon() && media != null && media.isMetafile())
			{
				String iconPath = "";
				if ("image/x-wmf".equals(media.getContentType()))
				{
					String[] pdfPath = { iconPath };
					ImageFormats.exportToPdf(media.getBinaryData(), pdfPath);
					iconPath = pdfPath[0];
				}
				else if ("image/x-emf".equals(media.getContentType()))
				{
					String[] pdfPath = { iconPath };
					ImageFormats.exportToPdfWithFonts(media.getBinaryData(), pdfPath);
					iconPath = pdfPath[0];
				}

				frame.iconPath = iconPath;
				frame.iconIndex = media.getIndex();
			}
		}
	}

	/**
	 * Maps a class id to a lower-case prog id. Empty gives an empty string, and an id not in the
	 * list gives "package".
	 */
	private static String getProgId(Guid clsid)
	{
		if (Guid.opEquality(Guid.Empty, clsid))
			return StringExtensions.Empty;

		String progId = "package";

		if (Guid.opEquality(clsid, new Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652")))
			progId = "paint.picture";
		else if (Guid.opEquality(clsid, new Guid("00020820-0000-0000-C000-000000000046")))
			progId = "excel.sheet.8";
		else if (Guid.opEquality(clsid, new Guid("00020821-0000-0000-C000-000000000046")))
			progId = "excel.chart.8";
		else if (Guid.opEquality(clsid, new Guid("00020830-0000-0000-C000-000000000046")))
			progId = "excel.sheet.12";
		else if (Guid.opEquality(clsid, new Guid("00020832-0000-0000-C000-000000000046")))
			progId = "excel.sheetmacroenabled.12";
		else if (Guid.opEquality(clsid, new Guid("00020833-0000-0000-C000-000000000046")))
			progId = "excel.sheetbinarymacroenabled.12";
		else if (Guid.opEquality(clsid, new Guid("00020906-0000-0000-C000-000000000046")))
			progId = "word.document.8";
		else if (Guid.opEquality(clsid, new Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607")))
			progId = "word.document.12";
		else if (Guid.opEquality(clsid, new Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8")))
			progId = "powerpoint.show.12";
		else if (Guid.opEquality(clsid, new Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8")))
			progId = "powerpoint.show.8";
		else if (Guid.opEquality(clsid, new Guid("048EB43E-2059-422F-95E0-557DA96038AF")))
			progId = "powerpoint.slide.12";
		else if (Guid.opEquality(clsid, new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B")))
			progId = "word.opendocumenttext.12";
		else if (Guid.opEquality(clsid, new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8")))
			progId = "excel.opendocumentspreadsheet.12";
		else if (Guid.opEquality(clsid, new Guid("C282417B-2662-44B8-8A94-3BFF61C50900")))
			progId = "powerpoint.opendocumentpresentation.12";
		else if (Guid.opEquality(clsid, new Guid("11943940-36DE-11CF-953E-00C0A84029E9")))
			progId = "msphotoed.3";

		return progId;
	}
}
