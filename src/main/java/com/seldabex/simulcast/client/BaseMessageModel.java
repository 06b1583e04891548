package com.seldabex.simulcast.client;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.seldabex.simulcast.lang.BasicContext;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.helpers.BidderType;
import com.seldabex.simulcast.utilities.NetUtils;
import com.seldabex.simulcast.utilities.NumberParser;
import com.seldabex.simulcast.utilities.ResourceUtils;
import com.seldabex.simulcast.utilities.Strings;
import com.seldabex.util.collections.CollectionUtils;
import com.seldabex.util.generics.GenericsUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds state of results of a command/response exchange with Simulcast: attaches to a bean-property based object
 * and parses them into attributes in a flat map for easy retrieval. Also loads mappings and cleanup definitions from
 * properties resources for the class.
 */
public class BaseMessageModel {

	/**
	 * Key under which the model is stored in the BasicContext attributes; createModel, setModel
	 * and getModel must all use it.
	 */
	public static final String CTX_KEY = "messageModel";
	public static final String DEFAULT_CURRENCY = "$";

	/**
	 * Stored under ACCEPTEDSTATE. While that attribute was never set, none of isNoAcceptedState,
	 * isOKToSellState or isApproveSaleState returns true.
	 */
	private static String NO_STATE = "NONE";
	private static String OKSALE = "OKSALE";
	private static String APPROVESALE = "APPROVESALE";

	/**
	 * Protected class-level log object
	 */
	protected Log log = LogFactory.getLog(getClass());

	/**
	 * Flat store keyed "MESSAGE.attribute". Writes and clears lock on this map.
	 */
	private final Map<String, String> atts = Maps.newHashMap();
	/**
	 * Maps a message name to attribute names or trailing-'*' patterns that are removed before that
	 * message is populated.
	 */
	private final Multimap<String, String> clean = ArrayListMultimap.create();
	/**
	 * Maps an incoming name to the stored name. It is applied on write only.
	 */
	private final Map<String, String> mappings = Maps.newHashMap();

	/**
	 * Filled from notify.* entries and not read in this class.
	 */
	protected final Multimap<String, String> notifications = ArrayListMultimap.create();

	protected BasicContext ctx;

	/**
	 * Loads "<pkgName>.MessageModel", so "com.x.client" gives "com.x.client.MessageModel".
	 * determineBundleLocale is called from here, so a subclass override runs before the subclass's
	 * own fields are initialized.
	 */
	protected BaseMessageModel(BasicContext ctx, String pkgName) {
		this.ctx = ctx;
		loadConfig(pkgName + ".MessageModel"); //$NON-NLS-1$
	}

	/**
	 * No resources are loaded, so there are no mappings, cleanups or notifications.
	 */
	protected BaseMessageModel(BasicContext ctx) {
		this.ctx = ctx;
	}

	/**
	 * Creates and sets an instance of a Message Model on the provided BasicContext's attributes map.
	 *
	 * @param ctx     a BasicContext
	 * @param pkgName package name to use to load Message Model resources.
	 * @return the BaseMessageModel created and set on ctx
	 */
	public static BaseMessageModel createModel(BasicContext ctx, String pkgName) {
		BaseMessageModel model = new BaseMessageModel(ctx, pkgName);
		// Replaces any model already stored on ctx.
		BaseMessageModel.setModel(ctx, model);
		return model;
	}

	public static BaseMessageModel getModel(BasicContext ctx) {
		if (ctx == null) {
			return null;
		}

		return (BaseMessageModel) ctx.getAttribute(CTX_KEY);
	}

	public static void setModel(BasicContext ctx, BaseMessageModel model) {
		ctx.setAttribute(CTX_KEY, model);
	}

	public void setAttribute(String name, String value) {
		// Only one mapping step is applied. getAttribute, hasAttribute and clearAttribute use the
		// name as given, so reads must use the mapped name.
		name = mappings.containsKey(name) ? mappings.get(name) : name;
		synchronized (atts) {
			atts.put(name, value);
		}
	}

	public String getAttribute(String name) {
		return atts.get(name);
	}

	public void clearAttribute(String name) {
		synchronized (atts) {
			// support wildcard path
			if (name.endsWith("*")) {
				// Only a trailing '*' is a wildcard, and the root is everything before it.
				// "CURRUN.*" removes every key starting with "CURRUN.", and "*" alone removes
				// every key.
				String root = name.substring(0, name.lastIndexOf('*'));
				// Removing through the iterator avoids a ConcurrentModificationException from
				// changing the map while walking its key set.
				for (Iterator<String> it = atts.keySet().iterator(); it.hasNext(); ) {
					String attName = it.next();
					if (attName.startsWith(root)) {
						it.remove();
					}
				}
			}
			else {
				atts.remove(name);
			}
		}
	}

	public boolean hasAttribute(String name) {
		return atts.containsKey(name);
	}

	public void populate(Message msg) {
		populate(msg, msg.getName());
	}

	public void populate(Message msg, String messageName) {
		// Cleanup runs first, so the listed stale attributes are gone before new values land. The
		// loop then overwrites or clears single keys.
		cleanup(messageName);
		for (Map.Entry<String, Object> entry : msg.getAttributes().getAttributeMap().entrySet()) {
			// Prefixes the message name: message "CURRUN" with attribute "SALERUNNO" gives
			// "CURRUN.SALERUNNO" before mapping.
			String key = messageName + "." + entry.getKey();
			// A null value removes the key instead of storing the text "null".
			if (entry.getValue() != null) {
				setAttribute(key, entry.getValue().toString());
			}
			else {
				clearAttribute(key);
			}
		}
	}

	public boolean hasAcceptedBid() {
		return !Strings.isEmpty(getAttribute("BIDREC.CURBID")); //$NON-NLS-1$
	}

	public String getAuctionId() {
		return getAttribute("LOGINRESP.auctionId"); //$NON-NLS-1$
	}

	public String getAuctionPrefferedMeasurementUnit() {
		// The key carries the auction id after '~', so id "12" gives
		// "LOGINRESP.measurmentunit~12". With no auction id the suffix is "~null".
		return getAttribute("LOGINRESP.measurmentunit~" + getAuctionId()); //$NON-NLS-1$
	}

	public String getAuctionPrefferedCurrency() {
		String currency = getAttribute("LOGINRESP.CURRENCY~" + getAuctionId()); //$NON-NLS-1$
		// A missing or empty currency falls back to "$".
		if (Strings.isEmpty(currency)) {
			return DEFAULT_CURRENCY;
		}
		else {
			return currency;
		}
	}

	public int getActualLaneNumber() {
		return NumberParser.getInt(getAttribute("LOGINRESP.laneNo"), 0); //$NON-NLS-1$
	}

	public String getVirtualLaneNumberString() {
		return getAttribute("VLANENO"); //$NON-NLS-1$
	}

	public int getVirtualLaneNumber() {
		return NumberParser.getInt(getAttribute("VLANENO"), 0); //$NON-NLS-1$
	}

	public String getSaleNumberString() {
		return getAttribute("LOGINRESP.saleNo"); //$NON-NLS-1$
	}

	public String getSaleYearString() {
		return getAttribute("LOGINRESP.saleYear"); //$NON-NLS-1$
	}

	public String getBidderNumberString() {
		return getAttribute("BIDDERREG.SELECTED.BIDDERNO"); //$NON-NLS-1$
	}

	public int getBidderNumber() {
		// Falls back to -1, which isLooker does not count as a looker. Only a bidder number of
		// exactly 0 does.
		return NumberParser.getInt(getBidderNumberString(), -1);
	}

	public String getDealerNumberString() {
		return getAttribute("BIDDERREG.SELECTED.DEALERNO"); //$NON-NLS-1$
	}

	public String getRepNumberString() {
		return getAttribute("BIDDERREG.SELECTED.REPNO"); //$NON-NLS-1$
	}

	public String getSignerNumberString() {
		return getAttribute("BIDDERREG.SELECTED.SIGNERNO"); //$NON-NLS-1$
	}

	public String getCurrentRunNumberString() {
		return getAttribute("CURRUN.SALERUNNO"); //$NON-NLS-1$
	}

	public int getCurrentRunNumber() {
		return NumberParser.getInt(getAttribute("CURRUN.SALERUNNO"), 0); //$NON-NLS-1$
	}

	public String getUpcomingRunNumberString(int index) {
		return getAttribute("VEHSUMMARY" + index + ".RUNNO"); //$NON-NLS-1$
	}

	public int getCurrentWorkOrderNumber() {
		return NumberParser.getInt(getAttribute("CURRUN.WORKORDER"), 0); //$NON-NLS-1$
	}

	public void setOkToSellAmount(BigInteger amount) {
		this.setAttribute("OKTOSELL.AMOUNT", Strings.toString(amount)); //$NON-NLS-1$
	}

	public BigInteger getOkToSellAmount() {
		String amount = this.getAttribute("OKTOSELL.AMOUNT"); //$NON-NLS-1$

		// No amount means no limit, reported as Long.MAX_VALUE. A non-numeric value throws
		// NumberFormatException.
		if (Strings.isEmpty(amount)) {
			return BigInteger.valueOf(Long.MAX_VALUE);
		}
		else {
			return new BigInteger(amount);
		}
	}

	public URL getCurVehicleMediumImageURL() {
		return NetUtils.convertToUrl(getAttribute("VEHSUMMARY1.IMAGEURLMEDIUM"));
	}

	public URL getCurVehicleLargeImageURL() {
		return NetUtils.convertToUrl(getAttribute("VEHSUMMARY1.IMAGEURLLARGE"));
	}

	public String getCurVehicleZoomImageURL() {
		return getAttribute("VEHSUMMARY1.ZOOMVIEWURL"); //$NON-NLS-1$
	}

	public void setVehicleImageList(List<String> images) {
		// Kept on the context rather than in the attribute map, so populate and cleanup never
		// remove it.
		ctx.setAttribute("VEHIMAGE.LIST", images); //$NON-NLS-1$
	}

	public List<String> getVehicleImageList() {
		return GenericsUtils.uncheckedCast(ctx.getAttribute("VEHIMAGE.LIST")); //$NON-NLS-1$
	}

	public String getVideoURL() {
		return getAttribute("CASTERRESP.VIDEOURL"); //$NON-NLS-1$
	}

	public int getVideoPort() {
		return NumberParser.getInt(getAttribute("CASTERRESP.VIDEOPORT"), 0); //$NON-NLS-1$
	}


	public SocketAddress getVideoAddress() {
		URL url = NetUtils.convertToUrl(getVideoURL());
		// The host comes from the URL and the port from the separate VIDEOPORT attribute.
		// InetSocketAddress tries to resolve the host name and rejects ports outside 0..65535.
		return url != null ? new InetSocketAddress(url.getHost(), getVideoPort()) : null;
	}

	public int getVideoFrameSize() {
		return NumberParser.getInt(getAttribute("CASTERRESP.FRAMESIZE"), 0); //$NON-NLS-1$
	}

	public double getVideoFramesPerSecond() {
		return NumberParser.getDouble(getAttribute("CASTERRESP.FRAMESPERSECOND"), 0); //$NON-NLS-1$
	}

	public SocketAddress getAudioAddress() {
		URL url = NetUtils.convertToUrl(getAudioURL());
		// The host comes from the URL and the port from AUDIOPORT, as for video.
		return url != null ? new InetSocketAddress(url.getHost(), getAudioPort()) : null;
	}

	public String getAudioURL() {
		return getAttribute("CASTERRESP.AUDIOURL"); //$NON-NLS-1$
	}

	public int getAudioPort() {
		return NumberParser.getInt(getAttribute("CASTERRESP.AUDIOPORT"), 0); //$NON-NLS-1$
	}

	public int getAskingPrice() {
		return NumberParser.getInt(getAttribute("ASK"), 0); //$NON-NLS-1$
	}

	/**
	 * Returns true if this message model contains either a current bid or a new ask commence-bidding value.
	 *
	 * @return true if this message model contains <b>either</b> a BIDREC.CURBID <b>or</b> an ASK.RUNNO.
	 */
	public boolean initialAskReceived() {
		// Either value is enough, so a current bid also counts as an initial ask.
		return !Strings.isEmpty(getAttribute("BIDREC.CURBID")) || !Strings.isEmpty(getAttribute("ASK.RUNNO"));
	}

	public int getBidAmount() {
		return NumberParser.getInt(getAttribute("BIDREC.CURBID"), 0); //$NON-NLS-1$
	}

	public void setBidType(BidderType type) {
		setAttribute("BIDREC.TYPE", type.toString()); //$NON-NLS-1$
	}

	public BidderType getBidType() {
		return BidderType.valueOf(getAttribute("BIDREC.TYPE")); //$NON-NLS-1$
	}

	public boolean isRunOutOfOrder(int runNumber) {
		boolean foundIt = false;
		// Checks summary slots 2 to 4 only. A missing or unparseable slot falls back to 0, so a
		// runNumber of 0 matches whenever such a slot exists.
		for (int i = 2; i < 5; i++) {

			int upcomingRunNum = NumberParser
					.getInt(getUpcomingRunNumber(i), 0);
			if (upcomingRunNum == runNumber) {
				foundIt = true;
			}
		}
		return foundIt;
	}

	public String getUpcomingRunNumber(int index) {
		return getAttribute("VEHSUMMARY" + index + ".RUNNO"); //$NON-NLS-1$
	}

	public String getBidBidderNumberString() {
		return getAttribute("BIDREC.BIDDERNO"); //$NON-NLS-1$
	}

	public String getBidDealerName() {
		return getAttribute("BIDREC.DEALERNAME"); //$NON-NLS-1$
	}

	public boolean isUndoBid() {
		String undoFlag = getAttribute("BIDREC.UNDO");
		// Boolean.valueOf is true only for "true" in any letter case, and null gives false.
		return Boolean.valueOf(undoFlag);
	}

	/**
	 * The context attribute "watches" should contain a set of String run numbers.
	 *
	 * @param runNumberString run number to check
	 * @return true if the runNumberString is contained in the set held by the attribute watches.
	 */
	public boolean hasWatch(String runNumberString) {
		Set<String> watches = GenericsUtils.uncheckedCast(ctx.getAttribute("watches"));
		// A missing "watches" attribute counts as an empty set, and an empty run number never
		// matches.
		watches = CollectionUtils.emptyIfNull(watches);
		return !Strings.isEmpty(runNumberString) && watches.contains(runNumberString);
	}

	public boolean isSlideshow() {
		String slide = getAttribute("LNECHG.SLIDESHOW"); //$NON-NLS-1$
		return "true".equalsIgnoreCase(slide); //$NON-NLS-1$
	}

	public boolean isParkedLane() {
		String parkedFlag = getAttribute("LNECHG.PARKED"); //$NON-NLS-1$
		return "true".equalsIgnoreCase(parkedFlag); //$NON-NLS-1$
	}

	public boolean isParkedRun() {
		String parkedFlag = getAttribute("CURRUN.PARKED"); //$NON-NLS-1$
		return "true".equalsIgnoreCase(parkedFlag); //$NON-NLS-1$
	}

	public boolean isOffsiteVehicle() {
		String offsiteVehicleFlag = getAttribute("CURRUN.OFFSITE"); //$NON-NLS-1$
		return "true".equalsIgnoreCase(offsiteVehicleFlag); //$NON-NLS-1$
	}

	public String getVehicleLights() {
		return getAttribute("LIGHT"); //$NON-NLS-1$
	}

	public boolean isSalePending() {
		String soldFlag = getAttribute("SOLD.ATTRIBUTE"); //$NON-NLS-1$
		// Only the exact value "P" marks a pending sale.
		return "P".equals(soldFlag);
	}

	public boolean isConditionalSale() {
		String conditionalFlag = getAttribute("SOLD.CONDITIONL"); //$NON-NLS-1$
		return "true".equalsIgnoreCase(conditionalFlag); //$NON-NLS-1$
	}

	public int getSalePrice() {
		return NumberParser.getInt(getAttribute("SOLD.BID"), 0); //$NON-NLS-1$
	}

	public String getAuctionMessage() {
		return getAttribute("LNECHG.AUCMSG");
	}

	public BidderType getBuyerType() {
		return BidderType.valueOf(getAttribute("SOLD.TYPE")); //$NON-NLS-1$
	}

	public String getBuyerBidderNumber() {
		return getAttribute("SOLD.BIDDERNO"); //$NON-NLS-1$
	}

	public String getBuyerDealerName() {
		return getAttribute("SOLD.DEALERNAME"); //$NON-NLS-1$
	}

	public String getInstantMessageSender() {
		return getAttribute("TXTMSG.SNDR"); //$NON-NLS-1$
	}

	public String getInstantMessage() {
		return getAttribute("TXTMSG.MSG"); //$NON-NLS-1$
	}

	public String getVehicleLocationMessage() {
		return getAttribute("VEHLOC.MSG"); //$NON-NLS-1$
	}

	public String getNotificationMessage() {
		return getAttribute("NotificationMessage");
	}

	public boolean isErrorNotificationMessage() {
		return Boolean.valueOf(getAttribute("NotificationMessageError"));
	}

	public boolean isWarningNotificationMessage() {
		return Boolean.valueOf(getAttribute("NotificationMessageWarning"));
	}

	public boolean isInfoNotificationMessage() {
		return Boolean.valueOf(getAttribute("NotificationMessageInfo"));
	}

	public String getPurpleLightDescription() {
		return getAttribute("LOGINRESP.prpLDesc"); //$NON-NLS-1$
	}

	public String getPinkLightDescription() {
		return getAttribute("LOGINRESP.pnkLDesc"); //$NON-NLS-1$
	}

	public String getBlueLightDescription() {
		return getAttribute("LOGINRESP.bluLDesc"); //$NON-NLS-1$
	}

	public String getOrangeLightDescription() {
		return getAttribute("LOGINRESP.orgLDesc"); //$NON-NLS-1$
	}

	public String getWhiteLightDescription() {
		return getAttribute("LOGINRESP.whtLDesc"); //$NON-NLS-1$
	}

	public String getGreenLightDescription() {
		return getAttribute("LOGINRESP.grnLDesc"); //$NON-NLS-1$
	}

	public String getYellowLightDescription() {
		return getAttribute("LOGINRESP.ylwLDesc"); //$NON-NLS-1$
	}

	public String getRedLightDescription() {
		return getAttribute("LOGINRESP.redLDesc"); //$NON-NLS-1$
	}

	public String getEventKey() {
		return getAttribute("EVENT.KEY"); //$NON-NLS-1$
	}

	public String getUserId() {
		return getAttribute("LOGINRESP.userId"); //$NON-NLS-1$
	}

	public String getEndChannelMessage() {
		String msg = getAttribute("ENDCHANNEL.MSG");
		return msg == null ? "" : msg;
	}

	public String getLoginFailedMessage() {
		String msg = getAttribute("CONNECT_FAILED.MSG");
		return msg == null ? "" : msg;
	}

	public boolean hasWatch() {
		String msg = getAttribute("STARTRUN.WATCH");
		// Case-sensitive, unlike the flags checked with equalsIgnoreCase.
		return msg == null ? false : "true".equals(msg);
	}

	public boolean isLooker(boolean buyer) {
		if (buyer) {
			return getBidderNumber() == 0;
		}
		else {
			// The "demo" context attribute must be a Boolean if present. If it is absent, this is
			// not a looker.
			Boolean isLooker = (Boolean) ctx.getAttribute("demo");
			return isLooker == null ? false : isLooker;
		}
	}

	public int getRunCount() {
		String count = getAttribute("VEHSUMMARY.COUNT"); //$NON-NLS-1$
		return NumberParser.getInt(count, 0);
	}

	private void setAcceptedState(String state) {
		setAttribute("ACCEPTEDSTATE", state);
	}

	public void setNoAcceptedState() {
		setAcceptedState(NO_STATE);
	}

	public void setOkToSellState() {
		setAcceptedState(OKSALE);
	}

	public void setApproveSaleState() {
		setAcceptedState(APPROVESALE);
	}

	private String getAcceptedState() {
		return getAttribute("ACCEPTEDSTATE");
	}

	public boolean isOKToSellState() {
		return OKSALE.equals(getAcceptedState());
	}

	public boolean isApproveSaleState() {
		return APPROVESALE.equals(getAcceptedState());
	}

	public boolean isNoAcceptedState() {
		return NO_STATE.equals(getAcceptedState());
	}

	public boolean allowedToBid() {
		String okToBidFlag = getAttribute("OKTOBID");
		// Case-sensitive: only "true" allows bidding, and setAllowedToBid writes exactly that
		// value.
		return !Strings.isEmpty(okToBidFlag) && okToBidFlag.equals("true");
	}

	public void setAllowedToBid(boolean b) {
		setAttribute("OKTOBID", b ? "true" : "false");
	}

	public int getBuySummaryTotalPurchased() {
		return NumberParser.getInt(getAttribute("BUYSUMMARY.VEHICLECOUNT"), 0); //$NON-NLS-1$
	}

	public BigDecimal getBuySummaryTotalPrice() {
		return NumberParser.getDecimal(getAttribute("BUYSUMMARY.TOTALPRICE"), BigDecimal.ZERO); //$NON-NLS-1$
	}

	public boolean pendingCounterOffer() {
		String bidAmount = getAttribute("COUNTEROFF.BID");
		return !Strings.isEmpty(bidAmount);
	}

	public int getDealerCount() {
		String count = getAttribute("BIDDERREG.COUNT"); //$NON-NLS-1$
		return NumberParser.getInt(count, 0);
	}

	public boolean allowedToRep() {
		return "true".equalsIgnoreCase(getAttribute("CURRUN.OKTOREP"));
	}

	public int getCounterOfferAmount() {
		return NumberParser.getInt(getAttribute("APPROVESAL.BID"), 0); //$NON-NLS-1$
	}

	public String getBuyerCount() {
		return getAttribute("BUYERCNT");
	}

	/**
	 * Removes the attributes listed for the given message name in the cleanup definitions of this model's
	 * .properties file.
	 *
	 * @param msgName the message name for which to invoke cleanup.
	 */
	public void cleanup(String msgName) {
		// Multimap.get returns an empty collection for an unknown message name, so the loop then
		// does nothing. Entries go through clearAttribute, so they must name stored (mapped) keys
		// and may end in '*'.
		for (String attribute : clean.get(msgName)) {
			clearAttribute(attribute);
		}
	}

	private void addMapping(String fromName, String toName) {
		mappings.put(fromName, toName);
	}

	/**
	 * Override to load the bundle for another locale, keeping in mind that it runs during
	 * construction.
	 */
	protected Locale determineBundleLocale() {
		return Locale.US;
	}

	/**
	 * Loads properties such as attribute name mappings and cleanups using whatever resources can be found on the
	 * classpath with the given <code>filename</code>.
	 * <p>
	 * Each key is split at its first '.' into a type and a name, using the syntax:
	 *
	 * <pre>
	 * # mapping definitions are resolved to 'real' names before putting into the atts map
	 * mapping.alpha = ROOT.alpha
	 * mapping.beta = ROOT.beta
	 *
	 * # notification entries, separated by commas
	 * notify.CURRUN_RESPONSE = CURRUN.*
	 *
	 * # cleanup keys - separated by commas. Also supports wildcard, i.e., ROOT.*
	 * cleanup.ONSELL = CURRUN.*, ROOT.alpha
	 * </pre>
	 *
	 * @param filename filename to load
	 */
	private void loadConfig(String filename) {
		try {
			ResourceBundle props = ResourceUtils.loadBundle(filename, determineBundleLocale());
			Enumeration<String> e = props.getKeys();
			while (e.hasMoreElements()) {
				// Every key must contain '.'. Without it, indexOf returns -1, substring throws
				// StringIndexOutOfBoundsException, and the catch below does not handle that. The
				// type match ignores case, and keys of any other type are skipped.
				String key = e.nextElement();

				// get prefix and name
				String type = key.substring(0, key.indexOf('.'));
				String name = key.substring(key.indexOf('.') + 1);

				// mapping
				if (type.equalsIgnoreCase("mapping")) {
					addMapping(name, props.getString(key));
				}
				else if (type.equalsIgnoreCase("cleanup")) {
					// Comma and space are both delimiters and empty tokens are skipped, so
					// "CURRUN.*, ROOT.alpha" yields two entries.
					StringTokenizer st = new StringTokenizer(props.getString(key), ", ");
					while (st.hasMoreTokens()) {
						clean.put(name, st.nextToken());
					}
				}
				else if (type.equalsIgnoreCase("notify")) {
					StringTokenizer st = new StringTokenizer(props.getString(key), ", ");
					while (st.hasMoreTokens()) {
						notifications.put(name, st.nextToken());
					}
				}
			}
		}
		catch (MissingResourceException ex) {
			// A MissingResourceException is logged rather than thrown, and any entries read before
			// it stay in place.
			log.error("Error loading message model properties from:" + filename, ex);
		}
	}

}
