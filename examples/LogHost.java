/*
 * Loads the Log plug-in, writes the first field of each argument to the LogService FRO's logs and
 * prints them back through the LogService MO. Then, for each argument, it prints a masked
 * command-log line, creates the Log under the LogService in its own transaction, pushes it,
 * commits and prints the attributes in shown.
 */
import java.util.Arrays;

import se.elnolia.cello.commandlog.logcontentcontrol.InspectorMgr;
import se.elnolia.cello.log.LogMgr;
import se.elnolia.cello.log.LogMo;
import se.elnolia.cello.log.LogServiceMo;
import se.elnolia.cello.log.logservice_mi;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Does the host's part for the Log plug-in: loads it, then creates, pushes and reads one Log for
 * each argument logName,logFilePath,remoteHost,userID,password.
 */
public class LogHost {
	public static void main(String[] args) throws Exception {
		// The LogService MO and the Log factory are looked up only after start, which registers
		// their factories.
		LogMgr logMgr = new LogMgr();
		logMgr.init();
		logMgr.start();
		LogServiceMo logService = (LogServiceMo) MoFactoryMgr.instance()
				.getMo("ManagedElement=1,SystemFunctions=1,LogService=1");

		// The device lists its logs on the LogService FRO.
		Object[] logNames = new Object[args.length];
		// Only the first comma field is listed, so syslog,/var/log/syslog lists as syslog.
		for (int i = 0; i < args.length; i++)
			logNames[i] = new StringParameter(args[i].split(",")[0]);
		FroProxyFactoryImpl.getProxy(logservice_mi.class, "LogService").setAttributes(null, 1,
				new String[] { "logs" }, new Object[] { new ArrayParameter(logNames) });
		System.out.println(logService.getLocalDistinguishedName() + " logs: "
				+ Arrays.toString(logService.getLogs(null)));

		String[] shown = { "logName", "logFilePath", "accountInfo", "transferData", "userLabel" };
		for (String arg : args) {
			// A split limit of -1 keeps trailing empty fields, and copyOf pads with nulls or cuts
			// to five, so audit becomes audit followed by four nulls, and a sixth field is
			// dropped.
			String[] log = Arrays.copyOf(arg.split(",", -1), 5);
			// The padding nulls become empty strings because checkValue refuses a null
			// logFilePath, while an empty remoteHost is accepted.
			for (int i = 0; i < log.length; i++)
				log[i] = log[i] == null ? "" : log[i];
			AttrList attributes = new AttrList(new String[] { "logName", "logFilePath", "accountInfo" },
					new Object[] { log[0], log[1], new StructImpl(new String[] { LogMo.ACCOUNT_INFO_REMOTE_HOST,
							LogMo.ACCOUNT_INFO_USER_ID, LogMo.ACCOUNT_INFO_PASS_WORD }, new Object[] { log[2], log[3], log[4] }) });
			// Only the printed line is masked; the attributes passed to createMo keep the
			// password. Where the inspector gives null, Arrays.toString prints null.
			Object[] logged = InspectorMgr.getInspectorRepository().lookup("Log").hideHazardousAttributeValues(attributes);
			System.out.println("command log: create Log=" + log[0] + " " + Arrays.toString(logged));
			Control transaction = TransactionServiceImpl.instance().getTransactionFactory().create(60);
			try {
				LogMo logMo = (LogMo) MoFactoryMgr.instance().lookup("Log").createMo(logService, attributes, log[0], null,
						transaction.getCoordinator());
				// pushLog runs in the same transaction as the create, before the commit.
				logMo.actionPushLog(transaction.getCoordinator());
				transaction.getTerminator().commit();
				// The read comes after the commit and passes a null coordinator.
				Object[] values = logMo.getAttributes(shown, null);
				System.out.println(logMo.getLocalDistinguishedName());
				for (int i = 0; i < shown.length; i++)
					System.out.println("  " + shown[i] + " = " + values[i]);
			} catch (MoAccessException e) {
				System.out.println("refused: " + e.getMessage());
			}
		}
	}
}
