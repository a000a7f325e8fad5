/*
 * Creates and recovers Log managed objects, and masks sensitive Log attribute values for command
 * logging. The constructor stores the FRO proxy, creates one indication handler for log_mi, and
 * registers itself as the "Log" content inspector. Every LogMoImpl it creates or recovers receives
 * that same proxy and handler. registerFactory must be called separately to make the factory known
 * to MoFactoryMgr. hideHazardousAttributeValues copies an attribute list's values, replacing
 * accountInfo with a struct whose password is masked.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.commandlog.logcontentcontrol.InspectorMgr;
import se.elnolia.cello.commandlog.logcontentcontrol.LogContentInspector;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class LogMoFactory implements MoFactory, LogContentInspector {
	private FroProxy proxy = null;
	private MaoFroIndicationHandler indicationHandler = null;


	protected LogMoFactory(FroProxy proxy) {
		this.proxy = proxy;
		// A single handler is shared by all Log objects this factory produces.
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(log_mi.class);
		InspectorMgr.getInspectorRepository().register(this, "Log");
	}


	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList initialAttributes, String moNamePart,
			ManagedObject moId, Coordinator coordinator) throws MoAccessException {
		return LogMoImpl.create(parent, initialAttributes, moNamePart, moId, coordinator, proxy, indicationHandler);
	}

	@Override
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		// Recovery rebuilds from stored data, with no initial attributes or coordinator.
		return new LogMoImpl(moData, proxy, indicationHandler);
	}

	@Override
	public String getMoTypeName() {
		return "Log";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	@Override
	public Object[] hideHazardousAttributeValues(AttrList attrList) {
		Object[] tempValue = null;
		int n;
		String hiddenAccountInfoMembers[];
		Object hiddenValueAccountInfoMembers[];
		StructImpl hiddenAccountInfo;
		// If indexOf finds no accountInfo attribute, the method returns null instead of a copy.
		if (attrList.indexOf("accountInfo") != -1) {
			tempValue = new Object[attrList.size()];
			for (n = 0; n < tempValue.length; n++) {
				// Example: attributes [x, accountInfo] give [value of x, struct{password "*****",
				// remoteHost h, userID u}]. A not-handled type or a missing object leaves a
				// placeholder for that entry and continues. Any other MoAccessException or
				// RuntimeException discards the whole result and returns null.
				try {
					if (attrList.getName(n).equalsIgnoreCase("accountInfo")) {
						// Building AccountInformation validates the struct first, so an invalid
						// account struct ends in one of the catch blocks below.
						AccountInformation accInfo = new AccountInformation((Struct) attrList.getValue(n));

						// Names and values pair by index; only the password is masked, while host
						// and user ID are kept as validated.
						hiddenAccountInfoMembers = new String[3];
						hiddenAccountInfoMembers[0] = LogMo.ACCOUNT_INFO_PASS_WORD;
						hiddenAccountInfoMembers[1] = LogMo.ACCOUNT_INFO_REMOTE_HOST;
						hiddenAccountInfoMembers[2] = LogMo.ACCOUNT_INFO_USER_ID;

						hiddenValueAccountInfoMembers = new Object[3];
						hiddenValueAccountInfoMembers[0] = "*****";
						hiddenValueAccountInfoMembers[1] = accInfo.getRemoteHost();
						hiddenValueAccountInfoMembers[2] = accInfo.getUserID();

						hiddenAccountInfo = new StructImpl(hiddenAccountInfoMembers, hiddenValueAccountInfoMembers);
						tempValue[n] = hiddenAccountInfo;
					} else {
						tempValue[n] = attrList.getValue(n);
					}
				} catch (NotHandledAttributeTypeException e) {
					tempValue[n] = "Unknown type";
				} catch (MoNotFoundException e) {
					tempValue[n] = null;
				} catch (MoAccessException e) {
					MessageLog.info(this.getClass(),
							"In hideHazardousAttributeValues, not able to hide hazardous parameters due to " + e);
					return null;
				} catch (RuntimeException e) {
					MessageLog.info(this.getClass(),
							"In hideHazardousAttributeValues, not able to hide hazardous parameters due to " + e);
					return null;
				}
			}
		}
		return tempValue;
	}

	@Override
	public Object[] hideHazardousActionParameters(String actionName, final Object[] parameters) {
		// Action parameters are never masked; null is returned for every action.
		return null;
	}



}
