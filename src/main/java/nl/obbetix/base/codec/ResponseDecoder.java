/*
 * One instance holds the key and can decode any number of replies.
 */
package nl.obbetix.base.codec;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/*
 * Decodes the deal reply: the server sends base64 of the UTF-8 text XOR-ed with the key's bytes.
 */
public final class ResponseDecoder {

	private final String key;

	public ResponseDecoder(String key) {
		this.key = key;
	}

	public String decode(String response) throws UnsupportedEncodingException {
		byte[] bytes = Base64.decode(response.trim(), Base64.DEFAULT);
		byte[] keyBytes = key.getBytes("UTF-8");
		for (int i = 0; i < bytes.length; i++) {
			// The key repeats: with a 3-byte key, the byte at index 3 is XOR-ed with key byte 0
			// again.
			bytes[i] ^= keyBytes[i % keyBytes.length];
		}
		return new String(bytes, "UTF-8");
	}
}
