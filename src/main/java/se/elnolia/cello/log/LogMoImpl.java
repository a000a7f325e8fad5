package se.elnolia.cello.log;

import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.log.mom.StructTransferData;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.IntegerParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Managed object for one Log. logName, logFilePath, logSize, accountInfo and transferData live on
 * the Log's FRO and are read from the proxy on every read; userLabel and the FRO's id are kept in
 * MoData.
 */
public class LogMoImpl extends CelloMao implements LogMo {
	private MoData data; // the MO data, ie it implements an interface to the
	// database
	private static final String FRO_ID = "froId";
	// the accountInfo members, each a parameter of the FRO under the same name
	private static final String[] ACCOUNT_INFO_MEMBERS = { ACCOUNT_INFO_REMOTE_HOST, ACCOUNT_INFO_USER_ID,
			ACCOUNT_INFO_PASS_WORD };
	/**
	 * create() writes this revision, and the restart constructor asserts that stored data is at it.
	 */
	private static final int MO_DATA_REVISION_6000 = 6000;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_6000;
	private FroProxy proxy = null;
	private int froId;

	// constructor used by create(), the name is taken here
	private LogMoImpl(ManagedObject parent, String moNamePart, Coordinator coord, FroProxy proxy)
			throws MoNameAlreadyTakenException {
		super(parent, TYPE_NAME, moNamePart, coord);
		this.proxy = proxy;
	}

	// constructor used when MO data exist in database, eg at restart
	// the moData parameter holds the database handle
	public LogMoImpl(MoData moData, FroProxy proxy, MaoFroIndicationHandler indicationHandler)
			throws MoNameAlreadyTakenException {
		super(moData.getLocalDistinguishedName());
		this.data = moData;
		this.proxy = proxy;
		// On the restart path, stored data must be at the latest revision and must hold userLabel
		// and the id of the FRO the MO works on.
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(USER_LABEL);
		helper.assertAttribute(FRO_ID);
		froId = Integer.parseInt(((StringAttribute) data.getAttribute(FRO_ID)).getValue(null));
		indicationHandler.registerForNotifications(null, this, froId);
	}

	/**
	 * Makes the MO parent,Log=moNamePart and its FRO within the caller's transaction. logName is
	 * needed; logFilePath, accountInfo and userLabel take their defaults where not given. All values
	 * are checked before the name is taken.
	 */
	public static LogMoImpl create(ManagedObject parent, AttrList initialAttributes, String moNamePart,
			ManagedObject moId, Coordinator coordinator, FroProxy proxy, MaoFroIndicationHandler indicationHandler)
			throws MoAccessException {
		String logName = (String) initialValue(initialAttributes, LOG_NAME, null);
		if (logName == null)
			throw new WrongAttributeTypeException(LOG_NAME, TYPE_NAME);
		String logFilePath = (String) initialValue(initialAttributes, LOG_FILE_PATH, "");
		String userLabel = (String) initialValue(initialAttributes, USER_LABEL, USER_LABEL_DEFAULT);
		AccountInformation account = (AccountInformation) initialValue(initialAttributes, ACCOUNT_INFO,
				new AccountInformation());

		LogMoImpl mo = new LogMoImpl(parent, moNamePart, coordinator, proxy);
		mo.data = new MoData(mo.getLocalDistinguishedName(), TYPE_NAME, true, coordinator);
		mo.data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		mo.froId = proxy.createFro(coordinator, new String[] { LOG_NAME, LOG_FILE_PATH }, parameters(logName, logFilePath));
		mo.setAccount(account, coordinator);
		mo.data.registerPersistentAttr(new StringAttribute(USER_LABEL, true, userLabel));
		mo.data.registerPersistentAttr(new StringAttribute(FRO_ID, true, String.valueOf(mo.froId)));
		mo.data.setRevision(MO_DATA_REVISION_LATEST);
		indicationHandler.registerForNotifications(null, mo, mo.froId);
		return mo;
	}

	// the checked value of an initial attribute, or the default where it is not given
	private static Object initialValue(AttrList attributes, String name, Object defaultValue) throws MoAccessException {
		int i = attributes.indexOf(name);
		return i == -1 ? defaultValue : checkValue(name, attributes.getValue(i), true);
	}

	/**
	 * Checks a value against the rules of its setter and gives what is kept: the String itself, or
	 * for accountInfo (a Struct) the AccountInformation made of it. logName is only given at create.
	 */
	private static Object checkValue(String name, Object value, boolean creating) throws MoAccessException {
		if (name.equalsIgnoreCase(ACCOUNT_INFO)) {
			if (!(value instanceof Struct))
				throw new WrongAttributeTypeException(ACCOUNT_INFO, TYPE_NAME);
			return new AccountInformation((Struct) value);
		}
		if (!(name.equalsIgnoreCase(LOG_FILE_PATH) || name.equalsIgnoreCase(USER_LABEL)
				|| (creating && name.equalsIgnoreCase(LOG_NAME))))
			throw new NoSuchAttributeException(name, TYPE_NAME);
		// The value's class must be exactly String, as for the LogService's userLabel.
		if (value == null || !value.getClass().equals(String.class))
			throw new WrongAttributeTypeException(name, TYPE_NAME);
		if (name.equalsIgnoreCase(USER_LABEL))
			MoAttributeValidator.checkStringWithLength((String) value, USER_LABEL, TYPE_NAME, USER_LABEL_MAX_LENGTH,
					USER_LABEL_MIN_LENGTH);
		return value;
	}

	private static Object[] parameters(String... values) {
		Object[] parameters = new Object[values.length];
		for (int i = 0; i < values.length; i++)
			parameters[i] = new StringParameter(values[i]);
		return parameters;
	}

	private void setAccount(AccountInformation account, Coordinator coord) {
		proxy.setAttributes(coord, froId, ACCOUNT_INFO_MEMBERS,
				parameters(account.getRemoteHost(), account.getUserID(), account.getPassword()));
	}

	// the value of a String parameter of the FRO, or the default where the FRO holds none
	private static String value(Map<String, Object> fro, String name, String defaultValue) {
		StringParameter parameter = (StringParameter) fro.get(name);
		return parameter == null ? defaultValue : parameter.getValue();
	}

	public void actionPushLog(Coordinator coord) throws MoAccessException {
		proxy.action(coord, froId, "pushLog");
	}

	public void delete(Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.WRITE_ACCESS);
		proxy.deleteFro(coord, froId);
		data.delete();
		MoFactoryMgr.instance().removeMo(this);
	}

	public Object getAttribute(String a, Coordinator coord) throws MoAccessException {
		return getAttributes(new String[] { a }, coord)[0];
	}

	public void setAttribute(String a, Object v, Coordinator coord) throws MoAccessException {
		setAttributes(new String[] { a }, new Object[] { v }, coord);
	}

	public Object[] getAttributes(String[] names, Coordinator coord) throws MoAccessException {
		// store in transaction log if tx is valid for WRITE
		data.handleTransaction(coord, MoData.READ_ACCESS);
		Map<String, Object> fro = proxy.getAttributes(coord, froId);
		Object[] result = new Object[names.length];
		for (int i = 0; i < names.length; i++) {
			// Names match case-insensitively. Any other name throws, and no values are returned.
			if (names[i].equalsIgnoreCase(LOG_NAME)) {
				result[i] = value(fro, LOG_NAME, null);
			} else if (names[i].equalsIgnoreCase(LOG_FILE_PATH)) {
				result[i] = value(fro, LOG_FILE_PATH, null);
			} else if (names[i].equalsIgnoreCase(LOG_SIZE)) {
				// The device sets logSize; result[i] stays null until it has.
				IntegerParameter size = (IntegerParameter) fro.get(LOG_SIZE);
				if (size != null)
					result[i] = Integer.valueOf(size.getValue());
			} else if (names[i].equalsIgnoreCase(ACCOUNT_INFO)) {
				result[i] = new StructImpl(ACCOUNT_INFO_MEMBERS,
						new Object[] { value(fro, ACCOUNT_INFO_REMOTE_HOST, ""), value(fro, ACCOUNT_INFO_USER_ID, ""),
								value(fro, ACCOUNT_INFO_PASS_WORD, "") });
			} else if (names[i].equalsIgnoreCase(TRANSFER_DATA)) {
				result[i] = StructTransferData.createStruct(
						value(fro, TRANSFER_DATA_LAST_SENT, StructTransferData.LAST_SENT_DEFAULT),
						value(fro, TRANSFER_DATA_TRANSFER_INFO, StructTransferData.TRANSFER_INFORMATION_DEFAULT));
			} else if (names[i].equalsIgnoreCase(USER_LABEL)) {
				result[i] = ((StringAttribute) data.getAttribute(USER_LABEL)).getValue(coord);
			} else if (names[i].equalsIgnoreCase(FRO_ID)) {
				result[i] = Integer.valueOf(froId);
			} else if (names[i].equalsIgnoreCase(getType() + "Id")) { // name of rdn attr
				result[i] = super.getNamingAttributeValue();
			} else {
				throw new NoSuchAttributeException(names[i], getType());
			}
		}
		return result;
	}

	public void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException {
		// store in transaction log if tx is valid for WRITE
		data.handleTransaction(coord, MoData.WRITE_ACCESS);
		// logFilePath, accountInfo and userLabel are writable, applied in order, so a name that
		// throws leaves earlier values already set.
		for (int i = 0; i < names.length; i++) {
			Object value = checkValue(names[i], values[i], false);
			if (value instanceof AccountInformation) {
				setAccount((AccountInformation) value, coord);
			} else if (names[i].equalsIgnoreCase(USER_LABEL)) {
				((StringAttribute) data.getAttribute(USER_LABEL)).setValue((String) value);
			} else {
				proxy.setAttributes(coord, froId, new String[] { LOG_FILE_PATH }, parameters((String) value));
			}
		}
	}

	public int getLogSize(Coordinator c) throws MoAccessException {
		return (Integer) getAttribute(LOG_SIZE, c);
	}

	public String getLogFilePath(Coordinator coord) throws MoAccessException {
		return (String) getAttribute(LOG_FILE_PATH, coord);
	}

	public void setLogFilePath(String value, Coordinator c) throws MoAccessException {
		setAttribute(LOG_FILE_PATH, value, c);
	}

	public String getLogName(Coordinator c) throws MoAccessException {
		return (String) getAttribute(LOG_NAME, c);
	}

	public Struct getAccountInfo(Coordinator c) throws MoAccessException {
		return (Struct) getAttribute(ACCOUNT_INFO, c);
	}

	public void setAccountInfo(Struct value, Coordinator c) throws MoAccessException {
		setAttribute(ACCOUNT_INFO, value, c);
	}

	public Struct getTransferData(Coordinator c) throws MoAccessException {
		return (Struct) getAttribute(TRANSFER_DATA, c);
	}

	public String getUserLabel(Coordinator c) throws MoAccessException {
		return (String) getAttribute(USER_LABEL, c);
	}

	public void setUserLabel(String value, Coordinator c) throws MoAccessException {
		setAttribute(USER_LABEL, value, c);
	}

	// returns the type of the MO
	public String getType() {
		return TYPE_NAME;
	}
}
