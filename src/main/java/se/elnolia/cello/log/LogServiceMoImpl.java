package se.elnolia.cello.log;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Managed object for the single LogService instance. userLabel is kept in MoData, while logs is
 * fetched from the FRO proxy on every read and never stored.
 */
public class LogServiceMoImpl extends CelloMao implements LogServiceMo {
	private MoData data; // the MO data, ie it implements an interface to the
	// database
	private static final int THE_ONLY_FRO_ID = 1;
	public static final String LOG_NAME = "logName";
	/**
	 * registerData writes this revision, and the restart constructor asserts that stored data is
	 * at it.
	 */
	private static final int MO_DATA_REVISION_6000 = 6000;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_6000;
	private FroProxy proxy = null;

	// constructor to be used when no persistent data exist
	protected LogServiceMoImpl(FroProxy proxy, MaoFroIndicationHandler indicationHandler)
			throws MoAccessException {
		// The parent is the SystemFunctions singleton, and this MO is named "LogService" with id
		// "1".
		super(((SingletonMoFactory) MoFactoryMgr.instance().lookup("SystemFunctions")).getMo(), "LogService",
				"1", null);
		this.proxy = proxy;
		// Always FRO id 1, the same value a froId read returns.
		indicationHandler.registerForNotifications(null, this, THE_ONLY_FRO_ID);
		registerData();
	}

	/**
	 * Runs only when no data exists. It opens its own transaction with a one-hour timeout and
	 * commits it. A failure is traced, the transaction is rolled back where still open, and the
	 * constructor fails.
	 */
	private void registerData() throws MoAccessException {
		if (data == null) {
			// create a transaction:
			final int timeout = 3600; // seconds
			Control tmpControl = null;
			try {
				tmpControl = TransactionServiceImpl.instance().getTransactionFactory().create(timeout);
				Coordinator tmpCoord = tmpControl.getCoordinator();

				MessageLog
						.trace(5, getClass(), "Cello_CMA txId = " + tmpCoord.getTransactionID() + ", timeout = "
								+ timeout + " sec");

				data = new MoData(getLocalDistinguishedName(), "LogService", true, tmpCoord);
				data.registerPersistentAttr(new StringAttribute(USER_LABEL, true, USER_LABEL_DEFAULT));
				// The attribute and revision are set before the data joins the transaction, so the
				// commit persists both.
				data.setRevision(MO_DATA_REVISION_LATEST);
				data.handleTransaction(tmpCoord, MoData.WRITE_ACCESS);
				tmpControl.getTerminator().commit();
				return;
			} catch (TransactionRequiredException e) {
				MessageLog.traceError(this.getClass(), "start of Security failed", e);
			} catch (TransactionRolledBackException e) {
				MessageLog.traceError(this.getClass(), "start of Security failed", e);
			} catch (InactiveTransactionException e) {
				MessageLog.traceError(this.getClass(), "start of Security failed", e);
			} catch (MoAccessException e) {
				MessageLog.traceError(this.getClass(), "start of Security failed", e);
				tmpControl.getTerminator().rollback();
			}
			throw new MoAccessException(getLocalDistinguishedName() + " has no stored data");
		}
	}

	// constructor used when MO data exist in database, eg at restart
	// the moData parameter holds the database handle
	public LogServiceMoImpl(MoData moData, FroProxy proxy, MaoFroIndicationHandler indicationHandler)
			throws MoNameAlreadyTakenException {
		super(moData.getLocalDistinguishedName());
		this.data = moData;
		this.proxy = proxy;
		// On the restart path, stored data must be at the latest revision and must hold userLabel.
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(USER_LABEL);
		indicationHandler.registerForNotifications(null, this, THE_ONLY_FRO_ID);
	}

	// this MO cannot be deleted
	public void delete(Coordinator coord) throws MoAccessException {
		// Always throws, because this MO has no delete.
		throw new UndeletableMoException(this);
	}

	// the implementation of getAttribute()
	public Object getAttribute(String a, Coordinator coord) throws MoAccessException, NoSuchAttributeException {
		// store in transaction log if tx is valid for WRITE
		data.handleTransaction(coord, MoData.READ_ACCESS);

		// Single reads go through getAttributes so both paths resolve names the same way.
		return getAttributes(new String[] { a }, coord)[0];
	}

	// implementation og setAttribbute()
	public void setAttribute(String a, Object v, Coordinator coord) throws MoAccessException {
		// store in transaction log if tx is valid for WRITE
		data.handleTransaction(coord, MoData.WRITE_ACCESS);
		// Wraps the single value so the type and length checks in setAttributes apply.
		setAttributes(new String[] { a }, new Object[] { v }, coord);

	}

	public void setUserLabel(String value, Coordinator coord) throws MoAccessException {
		setAttribute(USER_LABEL, value, coord);
	}

	public String getUserLabel(Coordinator coord) throws MoAccessException {
		return (String) getAttribute(USER_LABEL, coord);
	}

	/**
	 * Returns null when the proxy reports no logs parameter.
	 */
	public String[] getLogs(Coordinator coord) throws MoAccessException {
		return (String[]) getAttribute(LOGS, coord);
	}

	// implementation of getAttribbutes()
	public Object[] getAttributes(String[] names, Coordinator coord) throws MoAccessException {
		// store in transaction log if tx is valid for WRITE
		data.handleTransaction(coord, MoData.READ_ACCESS);

		Object[] result = new Object[names.length];
		for (int i = 0; i < names.length; i++) {
			// Names match case-insensitively: userLabel, froId, the naming attribute getType() +
			// "Id" (LogServiceId), and logs. Any other name throws, and no values are returned.
			if (names[i].equalsIgnoreCase(USER_LABEL)) {
				result[i] = ((StringAttribute) data.getAttribute(USER_LABEL)).getValue(coord);
			} else if (names[i].equalsIgnoreCase("froId")) {
				result[i] = new Integer(THE_ONLY_FRO_ID);
			} else if (names[i].equalsIgnoreCase(getType() + "Id")) { // name of
				// rdn attr
				result[i] = super.getNamingAttributeValue();
			} else if (names[i].equalsIgnoreCase(LOGS)) {
				// Read from the proxy under the key "logs" on every call. Each element is a
				// StringParameter.
				ArrayParameter parameter = (ArrayParameter) proxy.getAttributes(coord, THE_ONLY_FRO_ID).get(LOGS);
				// If the parameter is absent, result[i] stays null.
				if (parameter != null){
					String[] logs = new String[parameter.size()];
					for(int i2 = 0; i2 < parameter.size();i2++){
						StringParameter pa = (StringParameter)parameter.get(i2);
						logs[i2] = pa.getValue();
					}
					result[i] = logs;
				}
			} else {
				throw new NoSuchAttributeException(names[i], getType());
			}
		}
		return result;
	}

	// implementation of setAttributes()
	public void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException {
		// store in transaction log if tx is valid for WRITE
		data.handleTransaction(coord, MoData.WRITE_ACCESS);
		// Only userLabel is writable. Names are applied in order, so a name that throws leaves
		// earlier values already set.
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(USER_LABEL)) {
				// The value's class must be exactly String. It is then checked against
				// USER_LABEL_MIN_LENGTH (0) and USER_LABEL_MAX_LENGTH (128).
				if (!values[i].getClass().equals(String.class)) {
					throw new WrongAttributeTypeException(USER_LABEL, getType());
				} else {
					MoAttributeValidator.checkStringWithLength(((String) values[i]), USER_LABEL, getType(),
							USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
					((StringAttribute) data.getAttribute(USER_LABEL)).setValue((String) values[i]);
				}
			} else {
				throw new NoSuchAttributeException(names[i], getType());
			}
		}
	}

	// returns the type of the MO
	public String getType() {
		return "LogService";
	}

}
