/*
 * Declares the Log managed-object type, combining ManagedObject with Log, and the member-name keys
 * used for the account-information and transfer-data structs.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.log.mom.Log;
import se.elnolia.cello.moframework.ManagedObject;

public interface LogMo extends ManagedObject, Log {
	public static final String ACCOUNT_INFO_USER_ID = "userID";
	public static final String ACCOUNT_INFO_PASS_WORD = "password";
	public static final String ACCOUNT_INFO_REMOTE_HOST = "remoteHost";

	public static final String TRANSFER_DATA_LAST_SENT = "lastSent";
	public static final String TRANSFER_DATA_TRANSFER_INFO = "transferInformation";
}
