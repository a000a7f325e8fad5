// Stand-in for the management framework: IPv4 literals.
package se.elnolia.cello.mao;

public class Ipv4AddressValidation {
	private static final String BYTE = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";

	/** A dotted quad of 0 to 255. */
	public static boolean isIpv4(String address) {
		return address.matches(BYTE + "(\\." + BYTE + "){3}");
	}
}
