// Stand-in for the management framework: checks on IP address literals.
package se.elnolia.cello.mao;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpAddressValidation {
	public static InetAddress getIpAddress(String address) throws IpFormatException {
		try {
			if (Ipv4AddressValidation.isIpv4(address) || Ipv6AddressValidation.isIpv6(address))
				return InetAddress.getByName(address);
		} catch (UnknownHostException e) {
		}
		throw new IpFormatException(address + " is not an IP address");
	}

	public static boolean isLoopBackIpAddress(String address) throws IpFormatException {
		return getIpAddress(address).isLoopbackAddress();
	}

	public static boolean isDefault(String address) throws IpFormatException {
		return getIpAddress(address).equals(getIpAddress("0.0.0.0"));
	}
}
