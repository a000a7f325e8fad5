/*
 * Key-to-string table served by ListResourceBundle: a service name, three wanted revisions, a FRO
 * type, and string codes for logs and logName.
 */
package se.elnolia.cello.log;

import java.util.ListResourceBundle;

public class logservice_mi extends ListResourceBundle {

	static final Object[][] CONTENTS = {

	{ "serviceName", "CELLO_LSI_SERVICE" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "610" },

			{ "logs", "200" },
			{ "logName", "300" },
			

	};

	public Object[][] getContents() {
		return CONTENTS;
	}

}
