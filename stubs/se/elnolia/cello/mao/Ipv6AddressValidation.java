// Stand-in for the management framework: IPv6 literals.
package se.elnolia.cello.mao;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ipv6AddressValidation {
	/** Only hex digits, colons and dots reach InetAddress, which then parses a literal and looks up no name. */
	public static boolean isIpv6(String address) {
		if (!address.matches("[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*"))
			return false;
		try {
			InetAddress.getByName(address);
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}
}
