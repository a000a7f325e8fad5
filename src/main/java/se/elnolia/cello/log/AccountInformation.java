/*
 * Holds the remote host, user ID and password of a Log account-information struct, and validates
 * them when constructed. The struct constructor needs exactly three members, requires each to be a
 * String, screens the password for illegal characters, and then runs check() on all three
 * together. check() accepts an empty host, an IPv4 or IPv6 address that isValidIp allows, or a
 * host-name-shaped string. It also limits user ID and password to at most 21 characters and
 * rejects the value "0". Every rejection is thrown as an exception tagged "Log".
 */
package se.elnolia.cello.log;

import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.IpAddressValidation;
import se.elnolia.cello.mao.IpFormatException;
import se.elnolia.cello.mao.Ipv4AddressValidation;
import se.elnolia.cello.mao.Ipv6AddressValidation;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class AccountInformation {
	private String remoteHost = "";
	private String userID = "";
	private String password = "";

	/**
	 * Validates the empty defaults: an empty host skips the host checks, and empty user ID and
	 * password pass the length and "0" tests.
	 */
	public AccountInformation() throws MoAccessException {
		check();
	}

	public AccountInformation(Struct value) throws MoAccessException {
		// Only the member count is tested here; the member names are checked only through the
		// lookups below.
		if (value.getNames().length != 3)
			throw new ValueOutOfRangeException("Missing member in accountInfo", "Log");
		if (value.getValue(LogMo.ACCOUNT_INFO_USER_ID) instanceof String)
			userID = (String) value.getValue(LogMo.ACCOUNT_INFO_USER_ID);
		else
			throw new WrongAttributeTypeException(LogMo.ACCOUNT_INFO_USER_ID, "Log");

		if (value.getValue(LogMo.ACCOUNT_INFO_REMOTE_HOST) instanceof String)
			remoteHost = (String) value.getValue(LogMo.ACCOUNT_INFO_REMOTE_HOST);
		else
			throw new WrongAttributeTypeException(LogMo.ACCOUNT_INFO_REMOTE_HOST, "Log");

		if (value.getValue(LogMo.ACCOUNT_INFO_PASS_WORD) instanceof String) {
			// The password is screened before it is assigned, so a rejected password never reaches
			// the field.
			MoAttributeValidator.validateForIllegalCharacters(LogMo.ACCOUNT_INFO_PASS_WORD,
					(String) value.getValue(LogMo.ACCOUNT_INFO_PASS_WORD), "Log");
			password = (String) value.getValue(LogMo.ACCOUNT_INFO_PASS_WORD);
		} else
			throw new WrongAttributeTypeException(LogMo.ACCOUNT_INFO_PASS_WORD, "Log");

		// Runs after all three fields are set, because it validates them together.
		check();
	}

	protected String getRemoteHost() {
		return remoteHost;
	}

	protected String getUserID() {
		return userID;
	}

	protected String getPassword() {
		return password;
	}

	/**
	 * Host-name shape: the first character is a letter, the last is a letter or digit, and the
	 * characters between are letters, digits, '.' or '-'. For example "a-b.c" passes, "a" passes
	 * because the loop never runs, and "1ab" throws IllegalAttributeValueException.
	 */
	private void check() throws MoAccessException {
		if (!remoteHost.equals("")) {
			if (Ipv6AddressValidation.isIpv6(remoteHost) || Ipv4AddressValidation.isIpv4(remoteHost)) {
				if (!isValidIp()) {
					throw new IpFormatException(
							"ipAddress " + remoteHost + "  cannot be set, choose other ipAddress ");
				}

			} else if (Character.isLetter(remoteHost.charAt(0))
					&& Character.isLetterOrDigit(remoteHost.charAt(remoteHost.length() - 1))) {
				for (int i = 1; i < remoteHost.length() - 1; i++) {
					if (!(Character.isLetterOrDigit(remoteHost.charAt(i)) || remoteHost.charAt(i) == '.'
							|| remoteHost.charAt(i) == '-')) {
						throw new ValueOutOfRangeException("Domain name " + remoteHost + "is not valid", "Log");
					}
				}

			} else {
				throw new IllegalAttributeValueException(
						"The value " + remoteHost + " is not a valid Ipv4/Ipv6 address or domain name", "Log");
			}
		}

		// The empty statement means the condition itself is the acceptance rule; a 22-character
		// user ID or the value "0" throws.
		if ((userID != null) && !(userID.equals("0")) && (userID.length() <= 21))
			;
		else
			throw new ValueOutOfRangeException("userIDString Value Incorrect", "Log");
		if ((password != null) && !(password.equals("0")) && (password.length() <= 21))
			;
		else
			throw new ValueOutOfRangeException("passwordString Value Incorrect", "Log");

		return;
	}

	/**
	 * Rejects loopback addresses, any address equal to "::" after getIpAddress conversion, and any
	 * address that isDefault reports.
	 */
	private boolean isValidIp() throws MoAccessException {
		if ((IpAddressValidation.isLoopBackIpAddress(remoteHost))
				|| (IpAddressValidation.getIpAddress(remoteHost)
						.equals(IpAddressValidation.getIpAddress("::")))
				|| (IpAddressValidation.isDefault(remoteHost))) {
			return false;
		} else {
			return true;
		}
	}
}
