/*
 * Builds and checks package-level XML signatures whose objects, references and manifest live in a
 * Signature2 model. buildSignature fills the model with a package object (signing time plus a
 * manifest of part digests), an office object and qualifying signed properties. It serialises that
 * model so SignedXml can compute the three object digests and the signature value, then copies
 * those results back into the model together with the base64 certificate. readSignature first runs
 * validateSignature, which stores the certificate, signing time and comments and rechecks every
 * manifest digest against the current part bytes; only if that passes does verifySignedInfo check
 * the cryptographic signature and set the valid flag. Relationship parts are digested through a
 * rebuilt relationships XML string in both directions, so addPackageParts and verifyReferences
 * must produce identical bytes for the same part.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Certificate;
import com.aspose.slides.internal.odf.CommitmentTypeIndication;
import com.aspose.slides.internal.odf.SignatureReference;
import com.aspose.slides.internal.odf.SignedProperties;
import com.aspose.slides.internal.odf.SignedSignatureProperties;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Stateless helper with static methods only; apart from the constant URI table, every result
 * travels through the DigitalSignature and Signature2 objects the caller passes in.
 */
class PackageSignatureHelper {

	/**
	 * The position of each URI is the switch case in getHashAlgorithm (0 SHA-1, 1 SHA-256, 2
	 * SHA-384, 3 SHA-512), so reordering or inserting entries here changes which hash a digest URI
	 * selects.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex digestAlgorithmUris = new com.aspose.slides.internal.conversion.NameIndex("http://www.w3.org/2000/09/xmldsig#sha1", "http://www.w3.org/2001/04/xmlenc#sha256", "http://www.w3.org/2001/04/xmldsig-more#sha384", "http://www.w3.org/2001/04/xmlenc#sha512");

	/**
	 * The outcome is reported only through signature's valid flag: validateSignature resets it to
	 * false, and only verifySignedInfo can set it back to true, so a failed manifest check or a
	 * null part leaves the signature invalid.
	 */
	public static void readSignature(DigitalSignature signature, com.aspose.slides.internal.odf.Signature2 signature2, com.aspose.slides.internal.packaging2.Part signaturePart)
	{
		// Validate the package signature
		if (validateSignature(signature, signature2, signaturePart))
		{
			// With no part there is no XML to check, so a null part yields the certificate, time
			// and comments but never a valid signature.
			if (signaturePart != null)
			{
				// Load the signature document from the signature part
				com.aspose.slides.ms.System.Xml.XmlDocument signatureDocument = new com.aspose.slides.ms.System.Xml.XmlDocument();
				signatureDocument.load(signaturePart.getStream());

				// Only the first element named Signature in the part is checked; any further
				// Signature elements are ignored.
				com.aspose.slides.ms.System.Xml.XmlElement signatureNode = (com.aspose.slides.ms.System.Xml.XmlElement)signatureDocument.getElementsByTagName("Signature").item(0);

				// extract the signedinfo node and create the signedinfo object using it
				verifySignedInfo(signature, signatureNode);
			}
		}
	}

	/**
	 * Returns false only when a manifest reference fails to verify; it returns true even if no
	 * idPackageObject is present. As side effects it stores the certificate, clears the valid
	 * flag, and may set signing time and comments. The KeyInfo/X509Data chain is dereferenced
	 * without checks, so the signature must carry a certificate.
	 */
	public static boolean validateSignature(DigitalSignature psig, com.aspose.slides.internal.odf.Signature2 signature, com.aspose.slides.internal.packaging2.Part signaturePart)
	{
		// Get the package certificate
		byte[] rawCert = com.aspose.slides.ms.System.ConvertHelper.fromBase64String(signature.getKeyInfo().getX509Data().getCertificate());
		com.aspose.slides.internal.x509.X509Certificate byteCert = new com.aspose.slides.internal.x509.X509Certificate(rawCert);
		psig.setSignatureBytes(byteCert);
		// Clearing the flag here means a DigitalSignature reused from an earlier read cannot stay
		// marked valid after this call.
		psig.setValid(false);

		for (com.aspose.slides.internal.odf.SignatureObject signObject : signature.getObjects())
		{
			if ("idPackageObject".equals(signObject.getId()))
			{
				for (com.aspose.slides.internal.odf.SignatureProperty signProperty : signObject.getSignatureProperties().getSignatureProperties())
				{
					if ("idSignatureTime".equals(signProperty.getId()))
					{
						com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime();
						com.aspose.slides.ms.System.DateTime[] dateRef = new com.aspose.slides.ms.System.DateTime[] { date };
						// The one-element array stands in for an out parameter; the parsed value
						// lands in dateRef[0] and is copied back into date. The pattern is the
						// same one buildSignature uses to write the signing time, so signatures
						// written here parse on this first try.
						boolean parsed = com.aspose.slides.ms.System.DateTime.tryParseExact(signProperty.getSignatureTime().getValue(), "yyyy-MM-ddTHH:mm:ssZ", com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 64, dateRef);
						dateRef[0].cloneTo(date);
						if (parsed)
						{
							psig.setSigningTime(date.copy());
						}
						else
						{
							// Fall back to the format stored with the signature time
							dateRef[0] = date;
							// The array slot was reset to date so the second attempt starts from
							// the same value; if this parse also fails, the signing time on psig
							// is left unchanged.
							boolean parsedWithFormat = com.aspose.slides.ms.System.DateTime.tryParseExact(signProperty.getSignatureTime().getValue(), signProperty.getSignatureTime().getFormat(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 64, dateRef);
							dateRef[0].cloneTo(date);
							if (parsedWithFormat)
							{
								psig.setSigningTime(date.copy());
							}
						}
						// Only the first idSignatureTime property is used.
						break;
					}
				}

				// The manifest is checked against the package that owns the signature part, so
				// with a null part the time is read but part digests are not verified.
				if (signaturePart != null)
				{
					// Extract the package object elements list
					// and verify them shouldn't be modified
					if (!verifyReferences(signObject.getManifest().getReferences(), com.aspose.slides.internal.conversion.ValueConverter.asType(signaturePart.getPackage(), com.aspose.slides.internal.packaging2.PackagePartClassifier.class)))
					{
						// One missing or altered part ends validation at once; objects that come
						// later, such as the office object with the comments, are then not read.
						return false;
					}
				}
			}
			else if ("idOfficeObject".equals(signObject.getId()))
			{
				// Comments come from the first idOfficeV1Details property, the one addOfficeObject
				// writes.
				for (com.aspose.slides.internal.odf.SignatureProperty signProperty : signObject.getSignatureProperties().getSignatureProperties())
				{
					if ("idOfficeV1Details".equals(signProperty.getId()))
					{
						psig.setComments(signProperty.getSignatureInfoV1().getSignatureComments());
						break;
					}
				}
			}
		}

		return true;
	}

	/**
	 * The whole Signature element, not just SignedInfo, is loaded so SignedXml can resolve the #id
	 * references to the Object elements. The flag is only ever raised here; a failed check leaves
	 * the false set by validateSignature.
	 */
	public static void verifySignedInfo(DigitalSignature signedPsig, com.aspose.slides.ms.System.Xml.XmlElement signatureNode)
	{
		// Load the signed info node into the signedInfo
		com.aspose.slides.internal.xmldsig.SignedXml signedInfo = new com.aspose.slides.internal.xmldsig.SignedXml();
		signedInfo.loadXml(signatureNode);

		// Check the signature
		if (signedInfo.checkSignature(signedPsig.getCertificate(), true))
		{
			signedPsig.setValid(true);
		}
	}

	///#region Sign the document and create signature xml

	public static void buildSignature(DigitalSignature digSig, com.aspose.slides.internal.odf.Signature2 signature, com.aspose.slides.internal.packaging2.PackagePartClassifier classifier)
	{
		// The time is captured once and reused for both idSignatureTime and the signed signature
		// properties, so the two stored times always agree.
		digSig.setSigningTime(com.aspose.slides.ms.System.DateTime.getNow().copy());

		String signatureIdentifier;
		String officeObjectIdentifier;
		String packageObjectIdentifier;
		String signedPropertiesIdentifier;

		// These identifiers must match the literal URIs used in createSignedInfo, the XPath
		// queries below and addOfficeObject and addSignedProperties, which hard-code the same
		// strings.
		signatureIdentifier = "idPackageSignature";
		officeObjectIdentifier = "idOfficeObject";
		packageObjectIdentifier = "idPackageObject";
		signedPropertiesIdentifier = "idSignedProperties";

		signature.setId(signatureIdentifier);

		// Set signing algorithms
		signature.getSignedInfo().getCanonicalizationMethod().setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");

		// This signature method URI is written into the model; the signature value itself comes
		// from SignedXml in createSignedInfo.
		signature.getSignedInfo().getSignatureMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#rsa-sha1");

		// Create package object then add Manifest and SignatureProperty elements
		com.aspose.slides.internal.odf.SignatureObject packageObject = signature.createObject();
		packageObject.setId(packageObjectIdentifier);

		com.aspose.slides.internal.odf.SignatureProperty signatureProperty = packageObject.createSignatureProperties().addSignatureProperty();
		signatureProperty.setId("idSignatureTime");
		signatureProperty.setTarget("#" + signatureIdentifier);
		signatureProperty.addSignatureTime();
		signatureProperty.getSignatureTime().setFormat("YYYY-MM-DDThh:mm:ssTZD");

		// Stored in UTC with the pattern validateSignature tries first; the format attribute set
		// above is what the reader falls back to.
		signatureProperty.getSignatureTime().setValue(digSig.getSigningTime().toUniversalTime().toString("yyyy-MM-ddTHH:mm:ssZ"));

		// Add package objects
		if (classifier != null)
		{
			// Without a classifier no manifest is created, so the package object carries only the
			// signing time and no part contents are protected.
			addPackageParts(classifier, packageObject.createManifest());
		}

		// Add office object and signed properties
		addOfficeObject(digSig, signature);

		// All three objects must exist before createSignedInfo, because it serialises the model
		// and SignedXml resolves #idPackageObject, #idOfficeObject and #idSignedProperties against
		// those serialised Object elements.
		addSignedProperties(digSig, signature);

		// Signing happens on a serialised copy; the model itself receives only the resulting
		// digest strings below.
		com.aspose.slides.internal.xmldsig.SignedXml signedInfo = createSignedInfo(digSig, signature);

		// get references digest to use it later
		com.aspose.slides.ms.System.Xml.XmlElement signedInfoElement = signedInfo.getXml();

		// The namespace manager is needed because SignedXml writes its elements in the XML-DSig
		// namespace, and XPath cannot match them by unprefixed name.
		com.aspose.slides.ms.System.Xml.XmlNamespaceManager nsManager = new com.aspose.slides.ms.System.Xml.XmlNamespaceManager(signedInfoElement.getOwnerDocument().getNameTable());
		nsManager.addNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");
		// Each digest is found by its Reference URI, so the three URIs here must equal those set
		// in createSignedInfo; a mismatch makes selectSingleNode find nothing.
		String packageObjectDigestValue = signedInfoElement.selectSingleNode("dsig:SignedInfo//dsig:Reference[@URI='#idPackageObject']//dsig:DigestValue", nsManager).getInnerText();
		String officeObjectDigestValue = signedInfoElement.selectSingleNode("dsig:SignedInfo//dsig:Reference[@URI='#idOfficeObject']//dsig:DigestValue", nsManager).getInnerText();
		String signatureDigestValue = signedInfoElement.selectSingleNode("dsig:SignedInfo//dsig:Reference[@URI='#idSignedProperties']//dsig:DigestValue", nsManager).getInnerText();
		String signatureValue = signedInfoElement.selectSingleNode("dsig:SignatureValue", nsManager).getInnerText();

		// References are appended in the same order createSignedInfo added them, with the same
		// types, algorithms and transform, so the SignedInfo written into the model matches the
		// one the signature value was computed over.
		addPackageObjectReference(signature, packageObjectDigestValue);

		addOfficeObjectReference(signature, officeObjectDigestValue);

		addSignedPropertiesReference(signature, signatureDigestValue);

		//Add reference digest to the signature
		signature.getSignatureValue().setDigestValue(signatureValue);

		// Set KeyInfo
		signature.createKeyInfo().createX509Data().setCertificate(com.aspose.slides.ms.System.ConvertHelper.toBase64String(digSig.getCertificate().getRawData()));
	}

	///#endregion

	///#region verify references

	private static boolean verifyReferences(com.aspose.slides.internal.odf.Reference2[] manifest, com.aspose.slides.internal.packaging2.PackagePartClassifier packageParts)
	{
		// Each manifest reference is checked the same way: resolve the part from its URI, pick the
		// hash from its own digest method, rebuild relationship content if it has a relationship
		// transform, and compare the base64 digest. An empty manifest passes.
		for (com.aspose.slides.internal.odf.Reference2 r : manifest)
		{
			// An unrecognised digest URI makes getHashAlgorithm throw, so validation ends with an
			// exception rather than a false result.
			com.aspose.slides.internal.crypto.HashAlgorithm hash = getHashAlgorithm(r.getDigestMethod().getAlgorithm());

			String index = r.getUri();
			int indexIndex = com.aspose.slides.ms.System.StringExtensions.indexOf(index, "?");
			// The query part written by addPackageParts is cut off, e.g.
			// "/ppt/presentation.xml?ContentType=..." becomes "/ppt/presentation.xml", the name
			// the classifier looks up.
			index = com.aspose.slides.ms.System.StringExtensions.substring(index, 0, indexIndex);
			com.aspose.slides.internal.packaging2.Part part = packageParts.getPart(index);

			if (part == null)
			{
				// A part listed in the manifest but absent from the package fails verification.
				return false;
			}

			byte[] content = part.getContent();

			// handle relationship transform
			if (r.getTransforms() != null)
			{
				// if canonicalization exists, apply it
				boolean canonicalize = false;
				// The canonicalization flag only decides whether a TargetMode attribute is written
				// for each relationship; addPackageParts always adds this transform and always
				// writes TargetMode, so signatures it builds rebuild identically.
				for (com.aspose.slides.internal.odf.Transform trans : r.getTransforms().getTransforms())
				{
					if ("http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(trans.getAlgorithm()))
					{
						canonicalize = true;
						break;
					}
				}

				String relationshipsString = "";

				for (com.aspose.slides.internal.odf.Transform transform : r.getTransforms().getTransforms())
				{
					// find relationships Transform to generate the custom relationship content
					if ("http://schemas.openxmlformats.org/package/2006/RelationshipTransform".equals(transform.getAlgorithm()))
					{
						// Only relationships named in the transform are rebuilt, sorted by Id, so
						// the digest does not depend on the order the references were stored or on
						// relationships added to the part afterwards.
						List<String> relationshipsIds = new List<String>();
						for (com.aspose.slides.internal.odf.DigitalSignatureSource reference : transform.getRelationshipReferences())
						{
							relationshipsIds.addItem(reference.getSourceId());
						}
						relationshipsIds.sort();

						Iterator iterator = relationshipsIds.iterator();
						try
						{
							while (iterator.hasNext())
							{
								String strId = (String) iterator.next();
								com.aspose.slides.internal.packaging2.Relationship relationship = part.getRelationships().getById(strId);
								if (relationship != null)
								{
									String targetUri;
									// With target mode 1 the target is kept as written and only
									// text-escaped; any other mode is rewritten relative to the
									// relationship part by getRelativeUri, exactly as
									// addPackageParts does.
									if (relationship.getTargetMode() == 1)
									{
										targetUri = com.aspose.slides.internal.escaping.TextEscaper.escape(relationship.getTarget());
									}
									else
									{
										targetUri = getRelativeUri(relationship.getTarget(), part.getPartName());
									}
									// Ids listed in the transform but no longer present in the
									// part are skipped, which changes the rebuilt string and so
									// the digest. A target mode of -1 is written as "Internal",
									// otherwise the enum name is used.
									relationshipsString = com.aspose.slides.ms.System.StringExtensions.concat(relationshipsString, com.aspose.slides.ms.System.StringExtensions.concatAll("<Relationship Id=\"", relationship.getId(), "\" ", "Target=\"", targetUri, "\" ", (canonicalize ? com.aspose.slides.ms.System.StringExtensions.concatAll("TargetMode=\"", (relationship.getTargetMode() != -1 ? com.aspose.slides.ms.convert.EnumHelper.getName(com.aspose.slides.internal.packaging2.TargetMode.class, relationship.getTargetMode()) : "Internal"), "\" ") : ""), "Type=\"", relationship.getType(), "\"></Relationship>"));
								}
							}
						}
						finally
						{
							// The iterator is disposed in a finally block when it is disposable,
							// whether or not the loop throws.
							if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
							{
								((IDisposable) iterator).dispose();
							}
						}

						// The rebuilt fragment is wrapped in the relationships root element and
						// its UTF-8 bytes replace the raw part content for hashing.
						String relationships = com.aspose.slides.ms.System.StringExtensions.concatAll("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">", relationshipsString, "</Relationships>");
						byte[] relBytes = com.aspose.slides.ms.convert.text.Utf8Encoding.getInstance().getBytes(relationships);

						content = relBytes;
						// Only the first relationship transform on a reference is applied.
						break;
					}
				}

			}

			// Compare the hashes
			if (part == null || !com.aspose.slides.ms.System.StringExtensions.equals(com.aspose.slides.ms.System.ConvertHelper.toBase64String(hash.computeHash(content)), r.getDigestValue()))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Rewrites targetUri relative to the folder that owns the relationship part, adding one "../"
	 * for every folder level left after the shared prefix.
	 */
	private static String getRelativeUri(String targetUri, String partName)
	{
		int i = 0;
		// i ends as the length of the shared prefix. For example "/ppt/slides/slide1.xml" and
		// "/ppt/_rels/presentation.xml.rels" share "/ppt/", so i is 5.
		for (i = 0; i < targetUri.length() && i < partName.length(); i++)
		{
			if (targetUri.charAt(i) != partName.charAt(i))
			{
				break;
			}
		}

		// The cut is moved back to the last "/" inside the shared prefix (index 4 in the example,
		// so position 5), so a partly shared folder name such as "slide" in "slides" is not
		// treated as shared. Removing "_rels/" keeps the relationship folder from counting as an
		// extra level.
		String relationshipPath = com.aspose.slides.ms.System.StringExtensions.replace(com.aspose.slides.ms.System.StringExtensions.slice(partName, 0, com.aspose.slides.ms.System.StringExtensions.lastIndexOf(com.aspose.slides.ms.System.StringExtensions.substring(targetUri, 0, i), "/") + 1), "_rels/", "");

		String relativeUri = com.aspose.slides.ms.System.StringExtensions.slice(targetUri, 0, com.aspose.slides.ms.System.StringExtensions.lastIndexOf(com.aspose.slides.ms.System.StringExtensions.substring(targetUri, 0, i), "/") + 1);

		// Each "/" in relationshipPath adds one "../"; for example two slashes give "../../"
		// before relativeUri. indexOf and indexOfFrom return -1 when no slash remains, which ends
		// the loop.
		for (int j = com.aspose.slides.ms.System.StringExtensions.indexOf(relationshipPath, "/"); j != -1; j = com.aspose.slides.ms.System.StringExtensions.indexOfFrom(relationshipPath, "/", j + 1))
		{
			relativeUri = com.aspose.slides.ms.System.StringExtensions.concatAll("../", relativeUri);
		}
		return relativeUri;
	}
	///#endregion

	///#region Create signed info document

	private static com.aspose.slides.internal.xmldsig.SignedXml createSignedInfo(DigitalSignature signature, com.aspose.slides.internal.odf.Signature2 signObject)
	{
		// Serialize the signature to a new XmlDocument
		com.aspose.slides.ms.System.Xml.XmlDocument document = new com.aspose.slides.ms.System.Xml.XmlDocument();
		// The model is written to memory and reloaded as an XmlDocument, because SignedXml needs a
		// DOM in which it can find the Object elements by Id.
		com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
		try
		{
			com.aspose.slides.internal.openxml.UriMappingXmlReader writer = new com.aspose.slides.internal.openxml.UriMappingXmlReader(stream, com.aspose.slides.ms.convert.text.Utf8Encoding.getInstance());
			signObject.writeTo("", writer, "Signature");
			writer.flush();
			// The stream is rewound because writing leaves the position at the end, and load would
			// otherwise read nothing.
			stream.setPosition(0L);
			document.load(stream);
		}
		finally
		{
			// The stream is disposed even when writeTo or load throws.
			if (stream != null)
			{
				stream.dispose();
			}
		}

		// Clear all information but SignedInfo
		com.aspose.slides.ms.System.Xml.XmlNode signedInfo = document.getDocumentElement().getElementsByTagName("SignedInfo").item(0);
		com.aspose.slides.ms.System.Xml.XmlNode signatureValue = document.getDocumentElement().getElementsByTagName("SignatureValue").item(0);
		com.aspose.slides.ms.System.Xml.XmlNode keyInfo = document.getDocumentElement().getElementsByTagName("KeyInfo").item(0);

		if (signedInfo != null)
		{
			document.getDocumentElement().removeChild(signedInfo);
		}
		if (signatureValue != null)
		{
			document.getDocumentElement().removeChild(signatureValue);
		}
		if (keyInfo != null)
		{
			document.getDocumentElement().removeChild(keyInfo);
		}

		// Create signedinfo signature
		com.aspose.slides.internal.xmldsig.SignedXml signed = new com.aspose.slides.internal.xmldsig.SignedXml(document);
		// The certificate must carry its private key, since computeSignature signs with it.
		signed.setSigningKey(signature.getCertificate().getPrivateKey());

		// digest package object
		com.aspose.slides.internal.xmldsig.Reference reference = new com.aspose.slides.internal.xmldsig.Reference();
		// The three reference URIs must match the Ids given to the objects in buildSignature,
		// addOfficeObject and addSignedProperties, or they will not resolve.
		reference.setUri("#idPackageObject");
		reference.setType("http://www.w3.org/2000/09/xmldsig#Object");
		reference.setDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");
		signed.addReference(reference);

		// digest office object
		reference = new com.aspose.slides.internal.xmldsig.Reference();
		reference.setUri("#idOfficeObject");
		reference.setType("http://www.w3.org/2000/09/xmldsig#Object");
		reference.setDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");
		signed.addReference(reference);

		// digest signature properties object
		reference = new com.aspose.slides.internal.xmldsig.Reference();
		reference.setUri("#idSignedProperties");
		reference.setType("http://uri.etsi.org/01903#SignedProperties");
		reference.setDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");

		// Digest properties information
		reference.getTransformChain().add(new com.aspose.slides.internal.xmldsig.C14NTransform());
		signed.addReference(reference);

		// Computing the signature fills each reference's DigestValue and the SignatureValue that
		// buildSignature then reads back with XPath.
		signed.computeSignature();
		return signed;
	}
	///#endregion

	///#region Package object references

	private static void addPackageObjectReference(com.aspose.slides.internal.odf.Signature2 signature, String digestValue)
	{
		// Mirrors the first reference built in createSignedInfo, with the digest copied in as
		// text; type and algorithm must stay in step with it.
		com.aspose.slides.internal.odf.Reference2 reference = signature.getSignedInfo().addReference();
		reference.setUri("#idPackageObject");
		reference.setType("http://www.w3.org/2000/09/xmldsig#Object");
		reference.getDigestMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");
		reference.setDigestValue(digestValue);
	}
	///#endregion

	///#region Office object

	private static void addOfficeObject(IDigitalSignature signed, com.aspose.slides.internal.odf.Signature2 signature)
	{
		// The Id is the one validateSignature looks for when reading comments, and the target
		// points at the signature Id set in buildSignature.
		com.aspose.slides.internal.odf.SignatureObject officeObject = signature.createObject();
		officeObject.setId("idOfficeObject");

		com.aspose.slides.internal.odf.SignatureProperty signatureProperty = officeObject.createSignatureProperties().addSignatureProperty();
		signatureProperty.setId("idOfficeV1Details");
		signatureProperty.setTarget("#idPackageSignature");

		com.aspose.slides.internal.odf.SignatureInfoV1 xmlV1 = signatureProperty.addSignatureInfoV1();
		xmlV1.setXmlns("http://schemas.microsoft.com/office/2006/digsig");
		// The comments are the only caller-supplied value; validateSignature reads them back from
		// this field. The remaining fields are fixed literals.
		xmlV1.setSignatureComments(signed.getComments());
		xmlV1.setManifestHashAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");
		xmlV1.setSetupId("");
		xmlV1.setSignatureText("");
		xmlV1.setSignatureImage("");
		xmlV1.setWindowsVersion("5.1");
		xmlV1.setOfficeVersion("12.0");
		xmlV1.setApplicationVersion("12.0");
		xmlV1.setMonitors("1");
		xmlV1.setHorizontalResolution("1280");
		xmlV1.setVerticalResolution("800");
		xmlV1.setColorDepth("32");
		xmlV1.setSignatureProviderId("{00000000-0000-0000-0000-000000000000}");
		xmlV1.setSignatureProviderUrl("");
		xmlV1.setSignatureProviderDetails("9");
		xmlV1.setSignatureType("1");
	}

	private static void addOfficeObjectReference(com.aspose.slides.internal.odf.Signature2 signature, String digestValue)
	{
		// Mirrors the second reference built in createSignedInfo.
		com.aspose.slides.internal.odf.Reference2 reference = signature.getSignedInfo().addReference();
		reference.setUri("#" + "idOfficeObject");
		reference.setType("http://www.w3.org/2000/09/xmldsig#Object");
		reference.getDigestMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");
		reference.setDigestValue(digestValue);
	}
	///#endregion

	///#region SignedProperties object

	private static void addSignedProperties(IDigitalSignature signature, com.aspose.slides.internal.odf.Signature2 signatureElement)
	{
		// Set qualifying object information
		com.aspose.slides.internal.odf.SignatureObject qualifyingObject = signatureElement.createObject();
		// The qualifying object gets no Id; its signed-properties child carries
		// idSignedProperties, which is what the third reference points at.
		SignatureReference sigRef = qualifyingObject.createQualifyingProperties();
		sigRef.setTarget("#idPackageSignature");

		// Set signed objects
		SignedProperties signedProps = sigRef.createSignedProperties();
		signedProps.setId("idSignedProperties");

		// Set signed signature properties
		SignedSignatureProperties signedSignatureProperties = signedProps.createSignedSignatureProperties();
		// Same UTC text and same captured time as the idSignatureTime property in the package
		// object.
		signedSignatureProperties.setSigningTime(((DigitalSignature)signature).getSigningTime().toUniversalTime().toString("yyyy-MM-ddTHH:mm:ssZ"));
		Certificate certificate = signedSignatureProperties.createSigningCertificate().addCertificate();
		certificate.getCertDigest().getDigestMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");

		// The certificate digest uses the algorithm URI set just above, looked up through
		// getHashAlgorithm, and covers the raw certificate bytes, stored as base64.
		certificate.getCertDigest().setDigestValue(com.aspose.slides.ms.System.ConvertHelper.toBase64String(getHashAlgorithm(certificate.getCertDigest().getDigestMethod().getAlgorithm()).computeHash(((DigitalSignature)signature).getCertificate().getRawData())));
		certificate.getIssuerSerial().setIssuerName(((DigitalSignature)signature).getCertificate().getIssuerName().getName());
		// The certificate serial is converted from hex to a decimal string, e.g. "1F" becomes
		// "31".
		certificate.getIssuerSerial().setSerialNumber(hexToDecimal(((DigitalSignature)signature).getCertificate().getSerialNumber()));

		signedSignatureProperties.createSignaturePolicyIdentifier().setSignaturePolicyImplied("");

		// Set the commitment type indication
		CommitmentTypeIndication signaturePolicyIdentifier = signedProps.createSignedDataObjectProperties().addCommitmentTypeIndication();
		signaturePolicyIdentifier.getCommitmentTypeId().setIdentifier("http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin");
		signaturePolicyIdentifier.getCommitmentTypeId().setDescription("");
		signaturePolicyIdentifier.setAllSignedDataObjects("");
	}

	private static void addSignedPropertiesReference(com.aspose.slides.internal.odf.Signature2 signature, String digestValue)
	{
		// Mirrors the third reference in createSignedInfo, including its canonicalization
		// transform.
		com.aspose.slides.internal.odf.Reference2 r = signature.getSignedInfo().addReference();
		r.setUri("#" + "idSignedProperties");
		r.setType("http://uri.etsi.org/01903#SignedProperties");
		r.getDigestMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");
		r.setDigestValue(digestValue);
		r.createTransforms().addTransform().setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
	}
	///#endregion

	///#region Add package parts

	private static void addPackageParts(com.aspose.slides.internal.packaging2.PackagePartClassifier packageObject, com.aspose.slides.internal.odf.Manifest2 manifest)
	{
		// Loop for package parts to add them to the manifest
		for (com.aspose.slides.internal.packaging2.Part part : packageObject.getParts())
		{
			// For example "/ppt/_rels/presentation.xml.rels" is kept, any other part name starting
			// with "/ppt/_rels/" is skipped, and "/ppt/slides/_rels/slide1.xml.rels" is kept
			// because it does not start with that prefix.
			if (com.aspose.slides.ms.System.StringExtensions.startsWith(part.getPartName(), "/_xmlsignatures") || com.aspose.slides.ms.System.StringExtensions.startsWith(part.getPartName(), "/docProps") || (com.aspose.slides.ms.System.StringExtensions.startsWith(part.getPartName(), "/ppt/_rels/") && !"/ppt/_rels/presentation.xml.rels".equals(part.getPartName())) || (com.aspose.slides.internal.conversion.ValueConverter.isInstance(part.getContentType(), com.aspose.slides.internal.packaging2.RelationshipsPartType.class) && part.getRelationships().count() == 0))
			{
				continue;
			}

			com.aspose.slides.internal.odf.Reference2 reference = manifest.createReference();
			// The "?ContentType=" suffix records the content type, and verifyReferences strips it
			// at the "?" to find the part again.
			reference.setUri(com.aspose.slides.ms.System.StringExtensions.concatAll(part.getPartName(), "?ContentType=", part.getContentType().getValue()));
			reference.getDigestMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");

			// Get the digest value
			byte[] base64 = part.getContent();

			// handle relationship transform
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(part.getContentType(), com.aspose.slides.internal.packaging2.RelationshipsPartType.class))
			{
				com.aspose.slides.internal.odf.Transforms transforms = reference.createTransforms();
				com.aspose.slides.internal.odf.Transform transform = transforms.addTransform();
				transform.setAlgorithm("http://schemas.openxmlformats.org/package/2006/RelationshipTransform");

				String relationshipsString = "";
				List<String> relationshipsIds = new List<String>();

				Iterator relationshipIterator = part.getRelationships().iterator();
				try
				{
					while (relationshipIterator.hasNext())
					{
						com.aspose.slides.internal.packaging2.Relationship rs = (com.aspose.slides.internal.packaging2.Relationship) relationshipIterator.next();
						// In the root relationships part only relationships whose target is
						// exactly "/ppt/presentation.xml" are signed; all others are left out of
						// both the transform and the digest.
						if ("/_rels/.rels".equals(part.getPartName()) && !"/ppt/presentation.xml".equals(rs.getTarget()))
						{
							continue;
						}
						// Each kept Id is recorded twice: in the transform, so verifyReferences
						// knows which relationships to rebuild, and in the local list used for the
						// digest here.
						transform.addRelationshipReference().setSourceId(rs.getId());

						relationshipsIds.addItem(rs.getId());
					}
				}
				finally
				{
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(relationshipIterator, IDisposable.class))
					{
						((IDisposable) relationshipIterator).dispose();
					}
				}

				// Sorting matches the sort in verifyReferences, so both sides concatenate
				// relationships in the same order.
				relationshipsIds.sort();

				Iterator idIterator = relationshipsIds.iterator();
				try
				{
					while (idIterator.hasNext())
					{
						String strId = (String) idIterator.next();
						com.aspose.slides.internal.packaging2.Relationship relationship = part.getRelationships().getById(strId);
						if (relationship != null)
						{
							String targetUri;
							if (relationship.getTargetMode() == 1)
							{
								targetUri = com.aspose.slides.internal.escaping.TextEscaper.escape(relationship.getTarget());
							}
							else
							{
								targetUri = getRelativeUri(relationship.getTarget(), part.getPartName());
							}
							// TargetMode is always written here, which matches verifyReferences
							// because this reference always gets the canonicalization transform
							// added below.
							relationshipsString = com.aspose.slides.ms.System.StringExtensions.concat(relationshipsString, com.aspose.slides.ms.System.StringExtensions.concatAll("<Relationship Id=\"", relationship.getId(), "\" ", "Target=\"", targetUri, "\" ", "TargetMode=\"", (relationship.getTargetMode() != -1 ? com.aspose.slides.ms.convert.EnumHelper.getName(com.aspose.slides.internal.packaging2.TargetMode.class, relationship.getTargetMode()) : "Internal"), "\" ", "Type=\"", relationship.getType(), "\"></Relationship>"));
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(idIterator, IDisposable.class))
					{
						((IDisposable) idIterator).dispose();
					}
				}

				String relationships = com.aspose.slides.ms.System.StringExtensions.concatAll("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">", relationshipsString, "</Relationships>");
				byte[] relBytes = com.aspose.slides.ms.convert.text.Utf8Encoding.getInstance().getBytes(relationships);

				base64 = relBytes;

				// The canonicalization transform comes after the relationship transform; its
				// presence is what makes verifyReferences write TargetMode.
				transforms.addTransform().setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
			}

			// Set the digest value
			reference.setDigestValue(com.aspose.slides.ms.System.ConvertHelper.toBase64String(getHashAlgorithm(reference.getDigestMethod().getAlgorithm()).computeHash(base64)));
		}
	}

	///#endregion

	private static com.aspose.slides.internal.crypto.HashAlgorithm getHashAlgorithm(String digestAlgorithmUri)
	{
		// indexOf returns the URI's position in digestAlgorithmUris, or -1 when it is absent,
		// which falls through to the default and throws.
		switch (digestAlgorithmUris.indexOf(digestAlgorithmUri))
		{

			case 0: // SHA1 digest algorithm
				return com.aspose.slides.internal.crypto.Sha1.create();
			case 1: // SHA-256 digest algorithm
				return com.aspose.slides.internal.crypto.Sha256.create();
			case 2: // SHA-384 digest algorithm
				return com.aspose.slides.internal.crypto.Sha384.create();
			case 3: // SHA-512 digest algorithm
				return com.aspose.slides.internal.crypto.Sha512.create();
			default:
				throw new com.aspose.slides.exceptions.NotImplementedException("Unknown hashing algorithm");
		}
	}

	// Converts a hexadecimal string to its decimal representation, digit by digit
	private static String hexToDecimal(String hex)
	{
		// Decimal digits are kept least significant first; for each hex digit the whole number is
		// multiplied by 16 and the digit added, carrying through the list. For "1F": [0], then '1'
		// gives [1], then 1*16+15 = 31 leaves digit 1 with carry 3, appended as [1,3]. An empty
		// string gives "0".
		List<Integer> decResult = new List<Integer>();
		decResult.addItem(0);

		for (int i = 0; i < hex.length(); i++)
		{
			int num = com.aspose.slides.ms.System.ConvertHelper.parseInt(com.aspose.slides.ms.System.CharExtensions.charToString(hex.charAt(i)), 16);

			for (int j = 0; j < decResult.size(); j++)
			{
				int targetValue = decResult.get_Item(j) * 16 + num;
				decResult.set_Item(j, targetValue % 10);
				num = targetValue / 10;
			}

			// The carry left after the last existing digit becomes new high-order digits, one per
			// loop, so leading zeros are never added.
			while (num > 0)
			{
				decResult.addItem(num % 10);
				num /= 10;
			}
		}

		// Reversing puts the most significant digit first, so [1,3] becomes [3,1] and the text is
		// "31".
		decResult.reverse();
		String decString = "";

		Iterator iterator = decResult.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each element is a single digit from 0 to 9, so appending them one by one gives
				// the decimal number with no separators.
				decString = com.aspose.slides.ms.System.StringExtensions.concat(decString, com.aspose.slides.ms.System.IntegerParser.format(com.aspose.slides.internal.conversion.ValueConverter.unbox(iterator.next(), int.class).intValue()));
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		return decString;
	}
}
