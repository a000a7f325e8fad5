/*
 * Checks the rules AccountInformation applies to an accountInfo Struct by building one with
 * LogTest.account: which remoteHost, userID and password values pass, and which exception each
 * refusal raises.
 */
package se.elnolia.cello.log;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.IpFormatException;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class AccountInformationTest {
	private static void accepted(Object remoteHost, Object userID, Object password) throws Exception {
		new AccountInformation(LogTest.account(remoteHost, userID, password));
	}

	/**
	 * assertThrows also passes for a subclass of the given type.
	 */
	private static void refused(Class<? extends Exception> type, Object remoteHost, Object userID, Object password) {
		assertThrows(type, () -> accepted(remoteHost, userID, password));
	}

	@Test
	public void remoteHostIsEmptyAnAddressOrADomainName() throws Exception {
		for (String host : new String[] { "", "10.1.2.3", "2001:db8::1", "log-1.example.com", "a" })
			accepted(host, "u", "p");
		// Loopback and unspecified addresses, in IPv4 and IPv6 form, fail with IpFormatException
		// rather than the value errors below.
		for (String host : new String[] { "127.0.0.1", "::1", "::", "0.0.0.0" })
			refused(IpFormatException.class, host, "u", "p");
		refused(ValueOutOfRangeException.class, "log_1.example.com", "u", "p");
		refused(IllegalAttributeValueException.class, "300.1.1.1", "u", "p");
		refused(IllegalAttributeValueException.class, "host.", "u", "p");
	}

	@Test
	public void userIdAndPasswordAreShortAndNotZero() throws Exception {
		// 21 characters pass for userID and password and 22 are out of range; the single character
		// 0 is out of range as well, and a newline in the password is an illegal value.
		String longest = "x".repeat(21);
		accepted("", longest, longest);
		refused(ValueOutOfRangeException.class, "", longest + "x", "p");
		refused(ValueOutOfRangeException.class, "", "0", "p");
		refused(ValueOutOfRangeException.class, "", "u", longest + "x");
		refused(ValueOutOfRangeException.class, "", "u", "0");
		refused(IllegalAttributeValueException.class, "", "u", "p\n");
	}

	@Test
	public void exactlyThreeStringMembers() throws Exception {
		// The no-argument constructor needs no Struct; a Struct with two members is out of range,
		// and any member that is not a String is the wrong type.
		new AccountInformation();
		assertThrows(ValueOutOfRangeException.class,
				() -> new AccountInformation(new StructImpl(new String[] { "userID", "password" }, new Object[] { "u", "p" })));
		refused(WrongAttributeTypeException.class, 1, "u", "p");
		refused(WrongAttributeTypeException.class, "", 1, "p");
		refused(WrongAttributeTypeException.class, "", "u", 1);
	}
}
