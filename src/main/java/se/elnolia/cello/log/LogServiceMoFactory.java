/*
 * Holds the single LogService MO. registerFactory registers it under LogService, getMo builds the
 * MO on first call, and recoverMo sets it from stored data at restart, so a later getMo returns
 * the recovered one. createMo always refuses, using the existing MO's name.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Makes or recovers the one LogService MO and gives it after.
 */
public class LogServiceMoFactory implements SingletonMoFactory {
	private FroProxy proxy = null;
	private MaoFroIndicationHandler indicationHandler = null;
	/**
	 * Set by getMo or recoverMo; it stays null until one of them succeeds.
	 */
	private LogServiceMo mo = null;

	protected LogServiceMoFactory(FroProxy proxy) {
		this.proxy = proxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(logservice_mi.class);
	}

	/**
	 * Calling getMo here can make the MO as a side effect before the refusal is thrown.
	 */
	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList initialAttributes, String moNamePart,
			ManagedObject moId, Coordinator coordinator) throws MoAccessException {
		// The only LogService is made by getMo(); another is refused.
		throw new MoNameAlreadyTakenException(getMo().getLocalDistinguishedName());
	}

	/**
	 * Replaces whatever mo held, so after a restart getMo gives the recovered object.
	 */
	@Override
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		mo = new LogServiceMoImpl(moData, proxy, indicationHandler);
		return mo;
	}

	@Override
	public String getMoTypeName() {
		return "LogService";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	/**
	 * Makes the LogService MO when none was made or recovered yet.
	 */
	@Override
	public synchronized ManagedObject getMo() {
		// getMo is synchronized, so two first calls at the same time make only one MO.
		if (mo == null) {
			try {
				mo = new LogServiceMoImpl(proxy, indicationHandler);
			} catch (MoAccessException e) {
				MessageLog.traceError(this.getClass(), "creation of LogService failed", e);
			}
		}
		return mo;
	}
}
