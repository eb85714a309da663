package com.norlavik.service;

import android.content.Context;

import com.norlavik.util.RuntimeSettings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

/**
 * Generator for the installation id and for random long ids.
 * <p>
 * Long ids are derived by hashing random numbers with a message digest based hash function.
 */
public class IdGenerator {

	private static IdGenerator     instance;
	private static i.n.b.c.e_2     hashFunction;
	private static Random          random;
	private String                 id;

	/**
	 * Created lazily. The context matters only on the first call.
	 */
	public static IdGenerator getInstance(Context context) {
		if (instance == null) {
			IdGenerator.instance = new IdGenerator(context);
		}
		return IdGenerator.instance;
	}

	public long nextId() {
		return hashLong(random.nextLong());
	}

	public String getId() {
		return id;
	}

	static {
		// Reads a static field of the hashing class before the hash function is taken
		int initTrigger = i.n.b.c.f_2.a;
		hashFunction = ((i.n.b.c.f_2.a) null).a;
		random = new Random();
	}

	private IdGenerator() {
	}

	private IdGenerator(Context context) {
		// The persisted id comes from the installation file. On a null result, a random UUID is
		// used, which is not stored and so changes with each new instance.
		if(RuntimeSettings.INSTANCE.persistInstallationId) {
			id = loadInstallationId(context);
		}

		if (null == id) {
			id = generateUuid();
		}
	}

	private String loadInstallationId(Context context) {
		return IdServiceAndroid.getId(context);
	}

	public static String generateUuid() {
		// Upper-case, 36 characters including hyphens.
		return UUID.randomUUID().toString().toUpperCase();
	}

	/**
	 * The nonce is hashed together with a fresh random long, so the same nonce yields a different
	 * id on each call.
	 */
	public long hashLong(long nonce) {
		i.n.b.c.g_2 function = (i.n.b.c.g_2) hashFunction;
		i.n.b.c.g_2.b hasher = null;
		// Clones the prototype digest when cloning is supported. Otherwise a new instance is
		// created by algorithm name.
		if (function.c) {
			try {
				MessageDigest digest = (MessageDigest) function.a.clone();
				hasher = new i.n.b.c.g_2.b(digest, function.b, null);
			} catch (CloneNotSupportedException e) {
				// Fall back to a new digest instance below
			}
		}
		if (hasher == null) {
			MessageDigest digest;
			try {
				digest = MessageDigest.getInstance(function.a.getAlgorithm());
			} catch (NoSuchAlgorithmException e) {
				throw new AssertionError(e);
			}
			hasher = new i.n.b.c.g_2.b(digest, function.b, null);
		}
		hasher.a(random.nextLong());
		hasher.a(nonce);

		// Each hasher produces exactly one hash.
		if (hasher.d) {
			throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
		}
		hasher.d = true;
		i.n.b.c.d_2.a hashCode;
		// The digest is truncated to c bytes when that is shorter than the full digest length.
		if (hasher.c == hasher.b.getDigestLength()) {
			hashCode = new i.n.b.c.d_2.a(hasher.b.digest());
		} else {
			hashCode = new i.n.b.c.d_2.a(Arrays.copyOf(hasher.b.digest(), hasher.c));
		}

		// Little-endian long from the first eight bytes of the hash
		byte[] bytes = hashCode.b;
		i.n.a.c.d.a.H(bytes.length >= 8, "HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", bytes.length);
		// Little-endian over the first eight bytes: 01 02 00 00 00 00 00 00 gives 0x0201 = 513.
		// Bytes beyond the eighth are ignored.
		long value = hashCode.b[0] & 0xff;
		for (int i = 1; i < Math.min(hashCode.b.length, 8); i++) {
			value |= (hashCode.b[i] & 0xffL) << i * 8;
		}
		return value;
	}
}
