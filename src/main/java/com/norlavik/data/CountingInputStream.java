/*
 * Wraps another stream and keeps a running total of the bytes returned by the single-byte and
 * whole-array reads; close is passed straight to the wrapped stream.
 */
package com.norlavik.data;

import java.io.IOException;
import java.io.InputStream;

// counts how many bytes are read from the wrapped stream
public class CountingInputStream extends InputStream {

	private int count = 0;
	private InputStream inputStream = null;
	
	public CountingInputStream(InputStream inputStream) {
		super();
		this.inputStream = inputStream;
	}
	
	public int getCount() {
		return count;
	}
	
	@Override
	public int read() throws IOException {
		int c = inputStream.read();
		// A -1 marks end of stream, so it adds nothing.
		if (c != -1) count++;
		return c;
	}
	
	@Override
	public int read(byte[] b) throws IOException {
		int c = inputStream.read(b);
		if (c != -1) count += c;
		return c;
	}
	
	@Override
	public void close() throws IOException {
		inputStream.close();
	}
	
}
