package com.seldabex.simulcast.messaging;

/**
 * Message type codes. Each value is the string used for its type, so every value must stay unique.
 * No value is longer than ten characters, and several are shorter than their constant names:
 * APPROVE_SALE is "APPROVESAL", PROXY_CANCEL is "PROXYCANCL", UNAUTH_BUYER is "UNAUTHBUYR" and
 * SELL_SUMMARY is "SELLSUMRY". A new code should keep within that length. Some values also differ
 * from their names in other ways. SOLD_RUN is "SOLD", LANE_CHANGE is "LNECHG", and BUY_SUMMARY_REQ
 * is "BUYSUMREQ". The existing field comments quote the name rather than the value in places, so
 * the value in the code is what matters. Changing a value changes the type for every sender and
 * receiver that uses the constant, while renaming a constant changes nothing that is sent.
 */
public class MessageConstants {
    /** The approvesale message type. */
    public static final String APPROVE_SALE   = "APPROVESAL";
    /** The ask message type. */
    public static final String ASK            = "ASK";
    /** The bidrec message type. */
    public static final String BID_RECEIVED   = "BIDREC";
    /** The undobid message type. */
    public static final String UNDO_BID       = "UNDOBID";
    /** The bidderreg message type. */
    public static final String BIDDER_REG     = "BIDDERREG";
    /** The bidderreq message type. */
    public static final String BIDDER_REQ     = "BIDDERREQ";
    /** The buysummary message type. */
    public static final String BUY_SUMMARY     = "BUYSUMMARY";
    /** The buysum request message type. */
    public static final String BUY_SUMMARY_REQ = "BUYSUMREQ";
    /** The casterreq message type. */
    public static final String CASTER_REQ     = "CASTERREQ";
    /** The casterresp message type. */
    public static final String CASTER_RESP    = "CASTERRESP";
    /** The chgdealer message type. */
    public static final String CHANGE_DEALER  = "CHGDEALER";
    /** The clientinfo message type. */
    public static final String CLIENT_INFO    = "CLIENTINFO";
    /** The counteroff message type. */
    public static final String COUNTER_OFFER  = "COUNTEROFF";
    /** The currun message type. */
    public static final String CUR_RUN        = "CURRUN";
    /** The endchannel message type. */
    public static final String ENDCHANNEL     = "ENDCHANNEL";
    /** The error message type. */
    public static final String ERROR          = "ERROR";
    /** The event message type. */
    public static final String EVENT          = "EVENT";
    /** The idleseller message type. */
    public static final String IDLE_SELLER    = "IDLESELLER";
    /** The incchange message type. */
    public static final String INCREMENT_CHANGE  = "INCCHANGE";
    /** The interested message type. */
    public static final String INTERESTED = "INTERESTED";
    /** The lnechg message type. */
    public static final String LANE_CHANGE   = "LNECHG";
    /** The lneupd message type. */
    public static final String LANE_UPDATE    = "LNEUPD";
    /** The login message type. */
    public static final String LOGIN          = "LOGIN";
    /** The loginresp message type. */
    public static final String LOGINRESP      = "LOGINRESP";
    /** The logoff message type. */
    public static final String LOGOFF = "LOGOFF";
    /** The logoff response message type. */
    public static final String LOGOFFRESP = "LOGOFFRESP";
    /** The mvd message type. */
    public static final String MVD            = "MVD";
    /** The nosale message type. */
    public static final String NO_SALE        = "NOSALE";
    /** The oksale message type. */
    public static final String OKSALE         = "OKSALE";
    /** The undosale message type. */
    public static final String UNDO_SALE      = "UNDOSALE";
    /** The ping message type. */
    public static final String PING           = "PING";
    /** The proxy cancel message type. */
    public static final String PROXY_CANCEL   = "PROXYCANCL";
    /** The unauth buyer message type. */
    public static final String UNAUTH_BUYER   = "UNAUTHBUYR";
    /** The regreq message type. */
    public static final String REG_REQ        = "REGREQ";
    /** The request message type. */
    public static final String REQUEST        = "REQUEST";
    /** The salestat message type. */
    public static final String SALE_STAT      = "SALESTAT";
    /** The sellsumry message type. */
    public static final String SELL_SUMMARY   = "SELLSUMRY";
    /** The sellsumreq message type. */
    public static final String SELL_SUMMARY_REQ = "SELLSUMREQ";
    /** The serverinfo message type. */
    public static final String SERVER_INFO    = "SERVERINFO";
    /** The serverreq message type. */
    public static final String SERVER_REQ     = "SERVERREQ";
    /** The sold message type. */
    public static final String SOLD_RUN       = "SOLD";
    /** The startrun message type. */
    public static final String START_RUN      = "STARTRUN";
    /** The subbid message type. */
    public static final String SUBMIT_BID     = "SUBBID";
    /** The txtmsg message type. */
    public static final String TEXT_MESSAGE   = "TXTMSG";
    /** The undoall message type. */
    public static final String UNDOALL        = "UNDOALL";
    /** The vehloc message type. */
    public static final String VEH_LOCATION   = "VEHLOC";
    /** The vehopt message type. */
    public static final String VEH_OPTION     = "VEHOPT";
    /** The vehsummary message type. */
    public static final String VEH_SUMMARY    = "VEHSUMMARY";
    /** The vehchg message type. */
    public static final String VEHICLE_CHANGE   = "VEHCHG";
    /** The vehimage message type. */
    public static final String VEHICLE_IMAGE    = "VEHIMAGE";
    /** The ecrimage message type. */
    public static final String ECR_IMAGE    = "ECRIMAGE";
    /** The watch message type. */
    public static final String WATCH = "WATCH";
    /** The watchreq message type. */
    public static final String WATCH_REQ = "WATCHREQ";
    /** The watches message type. */
    public static final String WATCHES = "WATCHES";
}
