/*
 * Keeps a wallet's raw result text and compares the quoted sign value in it with a key.
 */
package unnamed;

/** Reads a wallet's result ("resultStatus={N};memo={..};result={..sign=\"..\"}"). */
final class PayResultParser {
	private final String raw;

	PayResultParser(String raw) {
		this.raw = raw;
	}

	/** 1 when the result is signed with another key than the payment's, else 0. */
	int verify(String key) {
		int start = raw.indexOf("sign=\"");
		// A result without sign= returns 0, the same as a match.
		if (start < 0)
			return 0;
		start += "sign=\"".length();
		return raw.substring(start, raw.indexOf('"', start)).equals(key) ? 0 : 1;
	}
}
