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
	private static com.google.common.hash.HashFunction hashFunction;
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
		// message digest based hash function (MD5)
		hashFunction = com.google.common.hash.Hashing.md5();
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
		com.google.common.hash.Hasher hasher = hashFunction.newHasher();
		hasher.putLong(random.nextLong());
		hasher.putLong(nonce);

		// Each hasher produces exactly one hash.
		com.google.common.hash.HashCode hashCode = hasher.hash();

		// Little-endian long from the first eight bytes of the hash
		byte[] bytes = hashCode.asBytes();
		com.google.common.base.Preconditions.checkArgument(bytes.length >= 8, "HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", bytes.length);
		// Little-endian over the first eight bytes: 01 02 00 00 00 00 00 00 gives 0x0201 = 513.
		// Bytes beyond the eighth are ignored.
		long value = bytes[0] & 0xff;
		for (int i = 1; i < Math.min(bytes.length, 8); i++) {
			value |= (bytes[i] & 0xffL) << i * 8;
		}
		return value;
	}
}
