/*
 * Exercises Log MOs against the log_mi FRO proxy kept in device, which the tests read and write
 * directly to check or fake the device side. create builds the initial attributes with logName
 * first, creates the Log under the LogService and commits; fro reads the FRO's raw parameters
 * through the MO's froId. Each test uses its own log name because created Logs stay registered for
 * the rest of the run, and reusing a name gives MoNameAlreadyTakenException.
 */
package se.elnolia.cello.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.commandlog.logcontentcontrol.InspectorMgr;
import se.elnolia.cello.commandlog.logcontentcontrol.LogContentInspector;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.IntegerParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Control;

public class LogTest {
	private static final String SERVICE = "ManagedElement=1,SystemFunctions=1,LogService=1";
	/**
	 * The same proxy instance the Log MOs call, so values set here are what the MOs read on their
	 * next get.
	 */
	private static FroProxy device;

	@BeforeClass
	public static void load() {
		// Loaded again in this class, so it also runs when LogServiceTest has not run.
		LogMgr logMgr = new LogMgr();
		logMgr.init();
		logMgr.start();
		device = FroProxyFactoryImpl.getProxy(log_mi.class, "Log");
	}

	/**
	 * Package-visible so AccountInformationTest builds its Structs the same way.
	 */
	static Struct account(Object remoteHost, Object userID, Object password) {
		return new StructImpl(new String[] { "remoteHost", "userID", "password" },
				new Object[] { remoteHost, userID, password });
	}

	/** Creates, as the host does, the Log named logName with the other initial attributes given in pairs. */
	private static LogMo create(String logName, Object... nameValuePairs) throws Exception {
		// The pairs fill names from index 1: create("syslog", "logFilePath", p, "accountInfo", a)
		// gives 4/2+1 = 3 names, i=1 takes pairs 0 and 1, and i=2 takes pairs 2 and 3. An odd
		// count drops the last element.
		String[] names = new String[nameValuePairs.length / 2 + 1];
		Object[] values = new Object[names.length];
		names[0] = "logName";
		values[0] = logName;
		for (int i = 1; i < names.length; i++) {
			names[i] = (String) nameValuePairs[2 * i - 2];
			values[i] = nameValuePairs[2 * i - 1];
		}
		// A failing createMo throws before the commit, so tests expecting a refusal get it
		// straight from create.
		Control tx = LogServiceTest.transaction();
		LogMo mo = (LogMo) MoFactoryMgr.instance().lookup("Log").createMo(MoFactoryMgr.instance().getMo(SERVICE),
				new AttrList(names, values), logName, null, tx.getCoordinator());
		tx.getTerminator().commit();
		return mo;
	}

	private static Map<String, Object> fro(LogMo mo) throws Exception {
		// froId comes back from the MO as an Integer and keys the FRO on the proxy.
		return device.getAttributes(null, (Integer) mo.getAttribute("froId", null));
	}

	/**
	 * Fixed member order so whole Structs compare as one list.
	 */
	private static Object members(Struct struct) {
		return Arrays.asList(struct.getValue("remoteHost"), struct.getValue("userID"), struct.getValue("password"));
	}

	@Test
	public void createMakesTheFroAndTheMo() throws Exception {
		LogMo mo = create("syslog", "logFilePath", "/var/log/syslog", "accountInfo", account("10.0.0.5", "admin", "pw"));
		assertEquals(SERVICE + ",Log=syslog", mo.getLocalDistinguishedName());
		Map<String, Object> fro = fro(mo);
		assertEquals("syslog", ((StringParameter) fro.get("logName")).getValue());
		assertEquals("/var/log/syslog", ((StringParameter) fro.get("logFilePath")).getValue());
		assertEquals("admin", ((StringParameter) fro.get("userID")).getValue());
		assertEquals(mo, MoFactoryMgr.instance().getMo(mo.getLocalDistinguishedName()));
		assertThrows(MoNameAlreadyTakenException.class, () -> create("syslog"));
		// A null logName is refused as the wrong type.
		assertThrows(WrongAttributeTypeException.class, () -> create(null));
		// The too-long userLabel is refused before the name is taken, so the next line finds no
		// Log=late.
		assertThrows(ValueOutOfRangeException.class, () -> create("late", "userLabel", "x".repeat(129)));
		assertNull(MoFactoryMgr.instance().getMo(SERVICE + ",Log=late"));
	}

	@Test
	public void attributesAreReadSetAndRefused() throws Exception {
		LogMo mo = create("audit", "userLabel", "first");
		// With no accountInfo given at create, all three members read as empty strings.
		assertEquals(Arrays.asList("", "", ""), members(mo.getAccountInfo(null)));
		// logSize and lastSent are set on the device side only; the MO reads them on its next get
		// because it asks the proxy each time.
		device.setAttributes(null, (Integer) mo.getAttribute("froId", null), new String[] { "logSize", "lastSent" },
				new Object[] { new IntegerParameter(42), new StringParameter("2026-12-16 10:00") });
		// Names of mixed case still match; logFilePath defaults to "", and LogId gives the name
		// part.
		assertArrayEquals(new Object[] { "audit", 42, "", "first", "audit" },
				mo.getAttributes(new String[] { "LOGNAME", "logSize", "logFilePath", "userLabel", "LogId" }, null));
		Struct transferData = mo.getTransferData(null);
		assertEquals("2026-12-16 10:00", transferData.getValue("lastSent"));
		// transferInformation was never set on the FRO, so its default reads as empty.
		assertEquals("", transferData.getValue("transferInformation"));

		// All three sets share one transaction; the refusals that follow do not undo them, as the
		// values after the commit show.
		Control tx = LogServiceTest.transaction();
		mo.setLogFilePath("/var/log/audit", tx.getCoordinator());
		mo.setAccountInfo(account("logs.example.com", "ops", "secret"), tx.getCoordinator());
		mo.setUserLabel("second", tx.getCoordinator());
		// logName is settable only at create, and logSize only by the device.
		assertThrows(NoSuchAttributeException.class, () -> mo.setAttribute("logName", "x", tx.getCoordinator()));
		assertThrows(NoSuchAttributeException.class, () -> mo.setAttribute("logSize", 1, tx.getCoordinator()));
		// logs belongs to the LogService, not to a Log.
		assertThrows(NoSuchAttributeException.class, () -> mo.getAttribute("logs", null));
		assertThrows(WrongAttributeTypeException.class, () -> mo.setAttribute("logFilePath", 1, tx.getCoordinator()));
		// accountInfo must be a Struct; a String is the wrong type.
		assertThrows(WrongAttributeTypeException.class, () -> mo.setAttribute("accountInfo", "h", tx.getCoordinator()));
		assertThrows(TransactionRequiredException.class, () -> mo.setUserLabel("x", null));
		tx.getTerminator().commit();
		assertEquals("/var/log/audit", mo.getLogFilePath(null));
		assertEquals(Arrays.asList("logs.example.com", "ops", "secret"), members(mo.getAccountInfo(null)));
		assertEquals("second", mo.getUserLabel(null));
	}

	@Test
	public void pushLogAsksTheFro() throws Exception {
		LogMo mo = create("push");
		// The transaction is left open; the proxy records the action as pushLog followed by the
		// froId.
		mo.actionPushLog(LogServiceTest.transaction().getCoordinator());
		assertTrue(device.getActions().contains("pushLog " + mo.getAttribute("froId", null)));
	}

	@Test
	public void deleteFreesTheFroDataAndName() throws Exception {
		LogMo mo = create("gone");
		// Taken before the delete so it can be compared with the empty map read afterwards.
		Map<String, Object> fro = fro(mo);
		Control tx = LogServiceTest.transaction();
		mo.delete(tx.getCoordinator());
		tx.getTerminator().commit();
		assertTrue(fro(mo).isEmpty() && !fro.isEmpty());
		// The stored MoData is removed, and the name can be created again.
		assertNull(MoData.getStored(mo.getLocalDistinguishedName()));
		assertEquals(SERVICE + ",Log=gone", create("gone").getLocalDistinguishedName());
	}

	@Test
	public void restartRecoversTheLogOnItsFro() throws Exception {
		// create has already committed, so the Log is in stored data when the restart recovers it.
		LogMo before = create("kept", "userLabel", "label", "logFilePath", "/kept");
		MoFactoryMgr.restart(new LogMgr());
		LogMo after = (LogMo) MoFactoryMgr.instance().getMo(before.getLocalDistinguishedName());
		assertNotSame(before, after);
		// The recovered Log works on the same FRO, so logName and logFilePath come from the device
		// and userLabel from MoData.
		assertEquals(before.getAttribute("froId", null), after.getAttribute("froId", null));
		assertArrayEquals(new Object[] { "kept", "/kept", "label" },
				after.getAttributes(new String[] { "logName", "logFilePath", "userLabel" }, null));
	}

	@Test
	public void inspectorMasksThePasswordOnly() {
		// The inspector is looked up under the MO type name Log.
		LogContentInspector inspector = InspectorMgr.getInspectorRepository().lookup("Log");
		Object[] logged = inspector.hideHazardousAttributeValues(new AttrList(new String[] { "userLabel", "accountInfo" },
				new Object[] { "label", account("10.0.0.5", "admin", "secret") }));
		assertEquals("label", logged[0]);
		// Only the password is masked, as five stars; remoteHost and userID stay as given.
		assertEquals(Arrays.asList("10.0.0.5", "admin", "*****"), members((Struct) logged[1]));
		// A list with nothing to mask gives null, as do an accountInfo whose host
		// AccountInformation refuses and an accountInfo that is not a Struct.
		assertNull(inspector.hideHazardousAttributeValues(new AttrList(new String[] { "userLabel" }, new Object[] { "l" })));
		assertNull(inspector.hideHazardousAttributeValues(
				new AttrList(new String[] { "accountInfo" }, new Object[] { account("127.0.0.1", "u", "p") })));
		assertNull(inspector.hideHazardousAttributeValues(new AttrList(new String[] { "accountInfo" }, new Object[] { "p" })));
		// pushLog parameters give null too.
		assertNull(inspector.hideHazardousActionParameters("pushLog", new Object[] { "secret" }));
	}
}
