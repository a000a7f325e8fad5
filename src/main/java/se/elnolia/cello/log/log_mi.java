/*
 * Key-to-string table served by ListResourceBundle: a service name, three wanted revisions, a FRO
 * type, and string codes for eight log field names.
 */
package se.elnolia.cello.log;

import java.util.ListResourceBundle;

public class log_mi extends ListResourceBundle {

	static final Object[][] CONTENTS = {

	{ "serviceName", "CELLO_LSI_SERVICE" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "611" },

			{ "logName", "100" },
			{ "remoteHost", "101" },
			{ "userID", "102" },
			{ "password", "103" },
			{ "logFilePath", "104" },
			{ "lastSent", "105" },
			{ "transferInformation", "106" },
			{ "logSize", "107" },
			

	};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}

}
