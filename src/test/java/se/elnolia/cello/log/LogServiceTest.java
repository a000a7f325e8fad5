/*
 * Loads the plug-in once per class and checks the single LogService MO: what loading registers,
 * how attributes are read, set and refused, and recovery after a restart. MoFactoryMgr and stored
 * MoData are process-wide, so the tests see each other's changes; the restart test replaces the MO
 * that later lookups return.
 */
package se.elnolia.cello.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.commandlog.logcontentcontrol.InspectorMgr;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.TransactionServiceImpl;

public class LogServiceTest {
	private static final String LDN = "ManagedElement=1,SystemFunctions=1,LogService=1";

	@BeforeClass
	public static void load() {
		LogMgr logMgr = new LogMgr();
		logMgr.init();
		logMgr.start();
	}

	/**
	 * Package-visible so LogTest opens its transactions the same way.
	 */
	static Control transaction() {
		return TransactionServiceImpl.instance().getTransactionFactory().create(60);
	}

	/**
	 * Looked up by name on each call, so after a restart it gives the recovered MO, not the old
	 * one.
	 */
	private static LogServiceMo logService() {
		return (LogServiceMo) MoFactoryMgr.instance().getMo(LDN);
	}

	@Test
	public void loadRegistersAllAndMakesTheLogService() {
		Object logFactory = MoFactoryMgr.instance().lookup("Log");
		assertTrue(logFactory instanceof LogMoFactory);
		// The Log factory and the Log content inspector are one and the same object.
		assertSame(logFactory, InspectorMgr.getInspectorRepository().lookup("Log"));
		assertTrue(MoFactoryMgr.instance().lookup("LogService") instanceof LogServiceMoFactory);
		assertEquals("Push Log Failed", AlarmManager.getDefinitionRepository().getEventDef(80));
		assertTrue(MaRevisionWriter.getWritten().contains(LogMgr.class));
		assertTrue(logService() instanceof LogServiceMoImpl);
		// Loading stores the LogService data at revision 6000.
		assertEquals(6000, MoData.getStored(LDN).getRevision());
		assertTrue(FroProxyFactoryImpl.getProxy(log_mi.class, "Log").isSubscribed());
		assertTrue(FroProxyFactoryImpl.getProxy(logservice_mi.class, "LogService").isSubscribed());
	}

	@Test
	public void attributesAreReadSetAndRefused() throws Exception {
		LogServiceMo mo = logService();
		Control tx = transaction();
		// Attribute names match regardless of case.
		mo.setAttribute("USERLABEL", "rack 3", tx.getCoordinator());
		tx.getTerminator().commit();
		assertEquals("rack 3", mo.getUserLabel(null));
		// froId and the naming attribute come back as 1 and "1"; logs is null while the FRO holds
		// none.
		assertArrayEquals(new Object[] { 1, "1", null }, mo.getAttributes(new String[] { "froId", "LogServiceId", "logs" }, null));
		// Writing logs straight on the proxy, as the device does, is what getLogs reads back as
		// Strings.
		FroProxyFactoryImpl.getProxy(logservice_mi.class, "LogService").setAttributes(null, 1, new String[] { "logs" },
				new Object[] { new ArrayParameter(new StringParameter("a"), new StringParameter("b")) });
		assertArrayEquals(new String[] { "a", "b" }, mo.getLogs(null));

		// This transaction is never committed; the last check shows that none of the refused calls
		// changed userLabel.
		Control refused = transaction();
		// 129 characters is over the userLabel limit.
		assertThrows(ValueOutOfRangeException.class, () -> mo.setUserLabel("x".repeat(129), refused.getCoordinator()));
		assertThrows(WrongAttributeTypeException.class, () -> mo.setAttribute("userLabel", 7, refused.getCoordinator()));
		assertThrows(TransactionRequiredException.class, () -> mo.setUserLabel("x", null));
		assertThrows(NoSuchAttributeException.class, () -> mo.getAttribute("logName", null));
		String message = assertThrows(NoSuchAttributeException.class,
				() -> mo.setAttribute("logs", "x", refused.getCoordinator())).getMessage();
		// The refusal message starts with the MO type.
		assertTrue(message, message.startsWith("LogService:"));
		assertThrows(UndeletableMoException.class, () -> mo.delete(refused.getCoordinator()));
		assertEquals("rack 3", mo.getUserLabel(null));
	}

	@Test
	public void restartRecoversTheLogService() throws Exception {
		LogServiceMo before = logService();
		Control tx = transaction();
		// Committed before the restart, so the label is in the stored data that recoverMo reads.
		before.setUserLabel("kept", tx.getCoordinator());
		tx.getTerminator().commit();

		MoFactoryMgr.restart(new LogMgr());
		LogServiceMo after = logService();
		assertNotSame(before, after);
		// The factory's getMo gives the recovered MO instead of making a new one.
		assertSame(after, ((SingletonMoFactory) MoFactoryMgr.instance().lookup("LogService")).getMo());
		assertEquals("kept", after.getUserLabel(null));
	}
}
