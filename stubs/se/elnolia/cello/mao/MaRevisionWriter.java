// Stand-in for the management framework: writes a plug-in's revision, here its class.
package se.elnolia.cello.mao;

import java.util.HashSet;
import java.util.Set;

import se.elnolia.cello.support.debug.MessageLog;

public class MaRevisionWriter {
	private static final Set<Class<?>> WRITTEN = new HashSet<>();

	public static void writeRevision(Object mopplet) {
		WRITTEN.add(mopplet.getClass());
		MessageLog.info(MaRevisionWriter.class, "revision of " + mopplet.getClass().getName());
	}

	public static Set<Class<?>> getWritten() {
		return WRITTEN;
	}
}
