// Stand-in for the framework's command log: one inspector for each MO type, the later replacing.
package se.elnolia.cello.commandlog.logcontentcontrol;

import java.util.HashMap;
import java.util.Map;

public class InspectorMgr {
	private static final InspectorRepository REPOSITORY = new InspectorRepository();

	public static InspectorRepository getInspectorRepository() {
		return REPOSITORY;
	}

	public static class InspectorRepository {
		private final Map<String, LogContentInspector> inspectors = new HashMap<>();

		public void register(LogContentInspector inspector, String moType) {
			inspectors.put(moType, inspector);
		}

		public LogContentInspector lookup(String moType) {
			return inspectors.get(moType);
		}
	}
}
