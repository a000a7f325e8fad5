/*
 * Registers event 80, "Push Log Failed", with the alarm definition repository; LogMgr.init calls
 * this.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.faultmanagement.AlarmManager;

public class GeneratedAlarmDefinitions {
	public static final int EVENT_PUSH_LOG_FAILED_80 = 80;

	public static void init(final AlarmManager.DefinitionRepository rep) {
		rep.registerEventDef(EVENT_PUSH_LOG_FAILED_80, "Push Log Failed");
	}
}
