/*
 * Keeps an optional ModifyVerifier that records write protection. setPassword builds one from a
 * random salt and an iterated SHA-1 hash of the password, setSession installs one supplied from
 * elsewhere, and removePassword clears it. applySession hands the current value, null included, to
 * a visitor.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ModifyVerifier;

class SessionKeyManager {
	private ModifyVerifier session;

	/**
	 * True whenever any verifier is held, however it was set.
	 */
	public boolean isWriteProtected() { return session != null; }

	public void setPassword(String password) {

		byte[] salt = new byte[16];
		new com.aspose.slides.internal.crypto.RandomNumberGenerator().getBytes(salt);

		byte[] passwordBytes = com.aspose.slides.ms.convert.text.EncodingHolder.getUnicode().getBytes(password);

		// Salt bytes come first, then the encoded password, and this buffer is hashed once before
		// the loop.
		byte[] target = new byte[salt.length + passwordBytes.length];
		com.aspose.slides.ms.System.ArrayUtils.copy(
					com.aspose.slides.ms.System.ArrayBase.wrap(salt), 0,
					com.aspose.slides.ms.System.ArrayBase.wrap(target), 0,
					salt.length);
		com.aspose.slides.ms.System.ArrayUtils.copy(com.aspose.slides.ms.System.ArrayBase.wrap(passwordBytes), 0,
					com.aspose.slides.ms.System.ArrayBase.wrap(target), salt.length, passwordBytes.length);

		long spinCount = 100000;

		com.aspose.slides.internal.crypto.HashAlgorithm alg =
				new com.aspose.slides.internal.crypto.Sha1();
		byte[] hashValue = alg.computeHash(target);
		byte[] k = new byte[4];
		// Each round hashes the previous hash followed by the round counter's bytes, so the
		// spinCount rounds must run in this order to reproduce the stored hash.
		for (int i = 0; i < com.aspose.slides.ms.lang.TypeConverter.toInt32(spinCount, 10); i++) {
			hashValue = alg.computeHash(concatBytes(com.aspose.slides.ms.convert.ByteConverter.toBytes(i), hashValue));
		}
		// A new verifier replaces any previous one; salt and final hash are stored as base64
		// alongside the spin count and the fixed algorithm settings.
		this.session = new ModifyVerifier();
		session.setCryptProviderType(2);
		session.setCryptAlgorithmClass(1);
		session.setCryptAlgorithmType(1);
		session.setCryptAlgorithmSid(4L);
		session.setSpinCount(spinCount);
		session.setSaltData(com.aspose.slides.ms.convert.ValueConverter.base64Encode(salt));
		session.setHashData(com.aspose.slides.ms.convert.ValueConverter.base64Encode(hashValue));
	}

	public void removePassword() {
		this.session = null;
	}

	// Returns bValue followed by aValue.
	private byte[] concatBytes(byte[] aValue, byte[] bValue) {
		byte[] result = new byte[aValue.length + bValue.length];
		com.aspose.slides.ms.System.ArrayUtils.copy(com.aspose.slides.ms.System.ArrayBase.wrap(bValue), 0,
					com.aspose.slides.ms.System.ArrayBase.wrap(result), 0, bValue.length);
		com.aspose.slides.ms.System.ArrayUtils.copy(
					com.aspose.slides.ms.System.ArrayBase.wrap(aValue), 0,
					com.aspose.slides.ms.System.ArrayBase.wrap(result), bValue.length,
					aValue.length);
		return result;
	}

	public void setSession(ModifyVerifier verifier) { this.session = verifier; }

	public void applySession(ModifyVerifier.ModifyVerifierVisitor visitor) {
		visitor.visit(session);
	}
}
