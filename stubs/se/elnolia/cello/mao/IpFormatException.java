// Stand-in for the management framework.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class IpFormatException extends MoAccessException {
	public IpFormatException(String message) {
		super(message);
	}
}
