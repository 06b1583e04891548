package com.seldabex.simulcast.utilities;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Shared constant values. Several constants in different groups hold the same string, e.g. "OPEN",
 * "Buyer", "R" and "SIMULCAST". A value test cannot tell which constant was meant, and changing
 * one does not change its twins.
 */
public class Constants
{

    // Logging Debug Levels
    public static final int ERROR_TYPE = 0;
    /**
     * ERROR_TYPE, WARNING_TYPE and INFO_TYPE take the consecutive values 0, 1 and 2.
     */
    public static final int WARNING_TYPE = 1;
    public static final int INFO_TYPE = 2;

    // client types
    public static final String TARGET_BLOCK = "BlockClient";
    public static final String TARGET_APPLET = "Applet";
    /**
     * TARGET_BUYER and TARGET_SELLER equal CLIENT_TYPE_BUYER and CLIENT_TYPE_SELLER below.
     * TARGET_BLOCK ("BlockClient") differs from CLIENT_TYPE_BLOCK_CLIENT ("Block").
     */
    public static final String TARGET_BUYER = "Buyer";
    public static final String TARGET_SELLER = "Seller";
    public static final String TARGET_DISPLAY = "Display";

    // parameter names send to client
    public static final String TOKEN = "token";
    public static final String SALE_EVENTS = "saleEvents";
    public static final String VIDEO_URL = "videoUrl";
    /**
     * Constant names differ from the strings sent: FRAMES_PER_SECOND is "videoFPS", HELPER is
     * "clientHelperURL" and ACTUAL_LANE is "actLaneNumber". Search by value when tracing a
     * parameter.
     */
    public static final String FRAMES_PER_SECOND = "videoFPS";
    public static final String FRAME_SIZE = "videoFrameSize";
    public static final String AUDIO_URL = "audioUrl";

    public static final String HELPER = "clientHelperURL";
    public static final String VERSION_NUMBER = "versionNumber";
    public static final String GLOBAL_LOOKER = "globalLooker";

    public static final String SALE = "sale";

    public static final String ACTUAL_LANE = "actLaneNumber";

    // Group codes
    public static final String OPEN_GROUP_CODE = "OPEN";
    public static final String INVALID_GROUP_CODE = "INV";

    // client types
    public static final String CLIENT_TYPE_BLOCK_CLIENT = "Block";
    public static final String CLIENT_TYPE_BID_DISPLAY = "BidDisplay";
    public static final String CLIENT_TYPE_ECR_DISPLAY = "EcrDisplay";
    public static final String CLIENT_TYPE_IMAGE_DISPLAY = "ImageDisplay";
    public static final String CLIENT_TYPE_MVD_DISPLAY = "MVDDisplay";
    public static final String CLIENT_TYPE_BUYER = "Buyer";
    public static final String CLIENT_TYPE_SELLER = "Seller";
    public static final String CLIENT_TYPE_AUCTIONEER = "Auctioneer";

    public static final String PROTOCOL_TYPE_DEMP = "DEMP";
    public static final String PROTOCOL_TYPE_WEBSOCKET = "WEBSOCKET";
    /**
     * Versioned protocol strings are PROTOCOL_TYPE_DEMP followed by a slash and the version, e.g.
     * "DEMP/1.1".
     */
    public static final String PROTOCOL_DEMP_1_0 = "DEMP/1.0";
    public static final String PROTOCOL_DEMP_1_1 = "DEMP/1.1";

    /**
     * Bid source letters are distinct within this group. The same letters recur with other
     * meanings among user types, approvals and counter offers, so a code only means something
     * alongside its group.
     */
    public static final String LIVE_BID = "L";
    public static final String YOUR_BID = "Y";
    public static final String INTERNET_BID = "I";
    public static final String PROXY_BID = "P";
    public static final String POWER_PROXY = "O";
    public static final String MOBILE_IOS_BID = "M";
    public static final String MOBILE_ANDROID_BID = "A";
    public static final String CHANGE_DEALER_TYPE = "C";

    // clientUserType
    public static final String USER_TYPE_BUYER = "B";
    /**
     * User type letters are distinct within this group. USER_TYPE_UNKNOWN uses "?", so it cannot
     * match any letter code.
     */
    public static final String USER_TYPE_LOOKER = "L";
    public static final String USER_TYPE_SELLER = "S";
    public static final String USER_TYPE_DISPLAY = "D";
    public static final String USER_TYPE_CLERK = "C";
    public static final String USER_TYPE_PUBLIC = "P";
    public static final String USER_TYPE_MVD_DISPLAY = "M";
    public static final String USER_TYPE_AUCTIONEER = "A";
    public static final String USER_TYPE_UNKNOWN = "?";

    // GSA Login roles
    public static final String USER_ROLE = "role";
    public static final String USER_ROLE_BUYER = "buyer";
    public static final String USER_ROLE_SELLER = "seller";

    /* Consignor Open */
    public static final String CONSIGNOR_OPEN = "OPEN";
    /**
     * CONSIGNOR_OPEN holds the same value as OPEN_GROUP_CODE.
     */
    public static final String CONSIGNOR_UNKNOWN = "*Consignor unknown*";

    /* Bid error messages from Server */
    public static final String NOT_ALLOWED_TO_BID = "You are not allowed to place bids on this run.";
    public static final String NOT_FRANCHISE_BUYER = "This vehicle is only available to franchise dealers.";
    public static final String DEMO_ONLY_BID = "Demo only, bids will not be sent to the auction.";

    /* Register vehicle (bid) codes */
    public static final String APPROVAL_PENDING = "P"; // Pending
    /**
     * APPROVAL_ACCEPTED is "Y", which IFSALE_PENDING also uses. APPROVAL_IFSALE is "I", which
     * matches none of the IFSALE_ codes. The two groups cannot be compared with each other.
     */
    public static final String APPROVAL_ACCEPTED = "Y"; // Yes
    public static final String APPROVAL_REJECTED = "R"; // Rejection
    public static final String APPROVAL_IFSALE = "I"; // IfSale

    /* Counter Offer reject codes */
    public static final String COUNTER_OFFER_MADE = "$";
    public static final String COUNTER_OFFER_OK = "O";
    /**
     * "R" is COUNTER_OFFER_REJECT here and also means rejected in the approval and sold codes.
     * Among subsequent bid codes it stands for a bad run number, and among start responses for a
     * restart.
     */
    public static final String COUNTER_OFFER_REJECT = "R";
    public static final String COUNTER_OFFER_CANCELED = "C";
    public static final String COUNTER_OFFER_DECLINED = "D";

    /* Sale Information Sold Code */
    public static final String SOLD_CONFIRMED = "C";
    public static final String SOLD_REJECTED = "R";
    public static final String SOLD_PENDING = "P";

    /* Subsequent Bid Codes */
    public static final String SUBBID_SENT = "S";
    public static final String SUBBID_NOT_ACTIVE = "N";
    public static final String SUBBID_WAITING = "W";
    public static final String SUBBID_BAD_RUNNO = "R";
    public static final String SUBBID_BAD_AMOUNT = "A";

    /* Block Start Response */
    public static final String START_START = "S";
    public static final String START_RESTART = "R";

    /* User Token */
    public static final String TOKEN_LOGGED_ON = "Y";
    public static final String TOKEN_LOGGED_OFF = "N";

    /**
     * Measured in seconds: 30 * 60 = 1800. SOLD_WAIT and LOGOFF_WAIT below are in milliseconds,
     * 1000 and 10000.
     */
    public static final int TOKEN_DEFAULT_TIMEOUT = 30 * 60; // 30
                                                             // minutes

    /* Block MessageTypes */
    public static final String AUCTIONEER_TYPE = "A";
    public static final String BLOCK_ENTRY_TYPE = "B";
    public static final String LANE_TYPE = "L";

    /* BlockResponse - sale responses */
    public static final String BLOCK_RESPONSE_SALE_TYPE = "S";

    /*
     * Timers for sold and logoff
     */
    public static final long SOLD_WAIT = 1000; // 1
                                               // second
    public static final long LOGOFF_WAIT = 10000; // 10
                                                  // seconds

    // User Interface
    public static final int DEFAULT_ASK = 100;
    /**
     * Each maximum is the largest value with a fixed number of decimal digits: six for MAX_BID,
     * seven for MAX_BIDDER_NUMBER, four for MAX_RUN_NUMBER and two for MAX_LANE_NUMBER.
     */
    public static final int MAX_BID = 999999;
    public static final int MAX_BIDDER_NUMBER = 9999999;
    public static final int MAX_RUN_NUMBER = 9999;
    public static final int MAX_LANE_NUMBER = 99;

    // Instant message targets
    public static final String IM_BLOCK_ENTRY = "BLOCK";
    public static final String IM_ALL = "ALL";
    public static final String IM_SELLER = "SELLER";
    public static final String IM_BUYER = "BUYER";
    public static final String IM_ADMIN = "ADMIN";
    public static final String IM_GROUP_NAME = "InstantMessager";
    /**
     * IM_BLOCK_LABEL has the same value as CLIENT_TYPE_BLOCK_CLIENT.
     */
    public static final String IM_BLOCK_LABEL = "Block";

    /* Validate Bidder Number Error Codes */
    public static final String ERROR_INVALID_BIDDER_NUMBER = "invalidBidderNumber";
    /**
     * This value is a full sentence, unlike the other three codes, which are camel-case keys.
     */
    public static final String ERROR_NOTFOUND_BIDDER_NUMBER = "The buyer number was not found in the Dealer/Signer file.";
    public static final String ERROR_CREDIT_LIMIT_EXCEEDED = "creditLimitExceeded";
    public static final String ERROR_DEALER_NOT_AUTHORIZED = "dealerNotAuthorized";

    /* Standard Options */
    public static String STANDARD_OPTION = "S";
    public static String INCLUDED_OPTION = "I";
    public static String EXTRA_OPTION = "E";

    /**************************************************************
     * Constants for generating lane errors
     **************************************************************/
    public static final int ALREADY_LOGGED_IN = 400;
    /**
     * Lane error codes are distinct and rise in steps of 100 from 400 to 900. RECONNECT_FAILED
     * sits at 450, between ALREADY_LOGGED_IN and INVALID_LOGIN.
     */
    public static final int RECONNECT_FAILED = 450;
    public static final int INVALID_LOGIN = 500;
    public static final int SERVER_LOST = 600;
    public static final int SERVER_UNREACHABLE = 700;
    public static final int UNKNOWN_ERROR = 800;
    public static final int FIREWALL_ERROR = 900;

    /**************************************************************
     * Preference ids
     **************************************************************/

    public static final String AUTH_SECURITY_KEY = "auth-key-security";

    public static final String LOCALE_PREF_ID = "LOCALE";
    public static final String CELLPHONE_PREF_ID = "CELLPHONE";
    public static final String FAX_PREF_ID = "FAX";
    public static final String EMAIL_PREF_ID = "EMAIL";

    public static final String TRACK_MODAL_DATE_PREF_ID = "TMODAL-DT";
    public static final String TRACK_MODAL_COUNT_PREF_ID = "TMODAL-CNT";

    // F&I related values
    public static final String PAYMENT_METHOD = "PAY_METHOD";
    /**
     * None of these ids is longer than ten characters. PAY_METHOD, FLOOR_PLAN, PST_SLE_IN,
     * TRANS_NAME and TRANS_NUMB are exactly ten.
     */
    public static final String FLOOR_PLAN_PROVIDER = "FLOOR_PLAN";
    public static final String FLOOR = "FLOOR";
    public static final String OTHER = "OTHER";
    public static final String POST_SALE_INSPECTION = "PST_SLE_IN";
    public static final String TITLE = "TITLE";
    public static final String TRANSPORTATION = "TRANSPORT";
    public static final String TRANSPORT_CONTACT_NAME = "TRANS_NAME";
    public static final String TRANSPORT_CONTACT_NUMBER = "TRANS_NUMB";

    /** Property Constants */
    public static final String DEFAULT = "DEFAULT";
    public static final String OVERRIDE_BLOCK_LOGGING = "OVERRIDE_BLOCK_LOGGING";
    public static final String BLOCK_LOGGING_LEVEL = "BLOCK_LOGGING_LEVEL";

    // Protocol preference ids
    public static final String AUCTION_CLIENT_GLOBAL_PROTOCOL_PREF_ID = "AUCTION_CLIENT_GLOBAL_PROTOCOL";
    public static final String USE_MCOMPONENTS_LOGOS_FLAG = "USE_MCOMPONENTS_LOGOS_FLAG";
    public static final String AUCTION_CLIENT_PROTOCOL_PREF_ID = "AUCTION_CLIENT_PROTOCOL";

    // React client properties
    public static final String REACT_CLIENT_GLOBAL_FLAG = "REACT_CLIENT_GLOBAL_FLAG";
    public static final String REACT_SELLER_CLIENT_GLOBAL_FLAG = "REACT_SELLER_CLIENT_GLOBAL_FLAG";
    public static final String REACT_SELLER_CLIENT_USER_FLAG = "REACT_SELLER_CLIENT_USER_FLAG";
    public static final String REACT_CLIENT_URL = "REACT_CLIENT_URL";
    public static final String AUCTIONEER_CLIENT_URL = "AUCTIONEER_CLIENT_URL";
    public static final String BLOCK_CLIENT_URL = "BLOCK_CLIENT_URL";
    public static final String HIDE_AUCTION_DATA = "HIDE_AUCTION_DATA";
    public static final String CURRENCY = "CURRENCY";

    /** These are constants for the block config file */
    public static final String AUCTION_ID = "auction.id";
    /**
     * These keys are dotted lower-case, unlike the upper-case preference ids elsewhere in this
     * class.
     */
    public static final String USER_LOCALE = "user.locale";
    public static final String AUCT_LOCALE = "auct.locale";
    public static final String AUCT_CONVERTED = "auct.converted";
    public static final String BLOCK_CNCL_PROXY = "block.cancel.proxy";
    public static final String PROXY_MILEAGE_CANCELLATION_THRESHOLD = "proxy.mileage.cancel.threshold";

    // Remote UI keys
    public static final String PERIOD = ".";
    public static final String FONT = "font";
    public static final String CONTAINER_KEY = "container";
    public static final String CONTROLS_KEY = "controls";
    public static final String TILT = "~";
    public static final String TOUT = "TOUT";
    public static final String LOGIN_ID = "error.loginid.label";
    public static final String STARTING_ASK = "startingAsk";

    // System environment property
    public static final String SYSTEM_ENVIRONMENT = "system.environment";
    public static final String PEEK_HOUR_RESTART = "peekhour.restart";

    public static final String PROD_ENVIRONMENT = "prod";

    public static final String DUMMY_EVENT_RESPONSE = "OK";

    // Lane update request string
    public static final String LANE_UPDATE_REQUEST = "lane-update";
    // Number of max vehicle images displayed in photo gallery and video
    // gallery
    public static final int MAX_VEHICLE_IMAGES = 30;

    // Max no.of records that can be returned to VDP page in single web
    // service call
    public static final int MAX_IN_CLAUSE_VIN = 50;
    // Client Type
    public static final String CLIENT_TYPE = "CLIENT_TYPE";

    public static final String OVERRIDE_CLIENT_TYPE = "OVERRIDE_CLIENT_TYPE";

    public static final String ALL_AUCTIONS = "ALL_AUCTIONS";

    public static final String REACT_CLIENT = "REACT";

    // BID Data Flag
    public static final String RESEND_CURRUN_MESSAGES = "RESEND_CURRUN_MESSAGES";

    // SIMAV Server Version for the client
    public static final String SIMAV_VERSION = "SIMAV_VERSION";
    public static final String SIMAV_VERSION_SYSTEM = "SIMAV_VERSION_SYSTEM";

    // Controls proxy logging
    public static final String PROXY_LOG_TABLE_MSC = "PROXY_LOG_TABLE_MSC";

    // New client window parameters
    public static final String NEW_CLIENT_WINDOW_POPUP_PARAMS = "width=912,height=708,status=yes,resizable=yes,scrollbars=yes,noopener";
    /**
     * Built from the popup list, this yields
     * '',0,0,'width=912,height=708,status=yes,resizable=yes,scrollbars=yes,noopener'. That is the
     * same shape as the three window constants below, and it is the only one with scrollbars=yes.
     * Editing NEW_CLIENT_WINDOW_POPUP_PARAMS changes both constants.
     */
    public static final String NEW_CLIENT_WINDOW_PARAMS = "'',0,0,'" + NEW_CLIENT_WINDOW_POPUP_PARAMS + "'";

    // New react window parameters
    public static final String REACT_CLIENT_WINDOW_PARAMS = "'',0,0,'width=980,height=790,status=yes,resizable=yes,scrollbars=no,noopener'";

    // New auctioneer client window parameters
    public static final String AUCTIONEER_VIEW_CLIENT_WINDOW_PARAMS = "'',0,0,'width=1024,height=790,status=yes,resizable=yes,scrollbars=no,noopener'";

    // For the opening the block client window
    public static final String BLOCK_CLIENT_WINDOW_PARAMS = "'',0,0,'width=800,height=570,status=yes,resizable=yes,scrollbars=no,noopener'";

    // Register vehicle
    public static final String SALE_REGISTER = "SR";

    // Sale Approval Messages
    // if sale is pending, display yellow background
    public static final String IFSALE_PENDING = "Y";

    // Sale Approval Messages
    // if sale is see rep, display red background
    public static final String IFSALE_SEE_REP = "C";

    // Sale Approval Messages
    // if sale is accepted then system will call BID with appropriate
    // bid amount and display green border
    public static final String IFSALE_ACCEPTED = "A";

    public static final String SIMULCAST = "SIMULCAST";
    /**
     * SIMULCAST, SIMULCAST_PROPERTY_CATEGORY and CR_CHANNEL all hold "SIMULCAST" but are separate
     * constants, so each can change on its own.
     */
    public static final String SIMULCAST_PROPERTY_CATEGORY = "SIMULCAST";

    public static final String LOGIN_ERROR_MESSAGE = "Expecting login message!";

    //Button state constants for all screens
    public static final String OK_TO_SELL_BUTTON_STATE= "OKTOSELL";
    public static final String SALE_AUTHORIZED_BUTTON_STATE = "SALEAUTHORIZED";

    // Toggles on/off the version details header
    public static final String ENABLE_VERSION_HEADER = "ENABLE_VERSION_HEADER";

    // General buckets for toggle properties
    public static final String TOGGLE_CATEGORY = "TOGGLE";

    /**
     * Goal to Go Units should be flagged only when the corresponding auction has been converted. If this flag is 'ON', the
     * Goal to Go Units flagging will be restricted to auctions that have been converted.
     */
    public static final String G2G_CHECK_AUCTIONS_CONVERTED = "G2G_CHECK_AUCTIONS_CONVERTED";

    /**
     * When this flag is 'true', role based filtering logic is enabled for announcements and smart alerts.
     * When flag is 'false', these messages are broadcast to all clients.
     */
    public static final String ENABLE_ROLE_BASED_MESSAGE_LOGIC = "ENABLE_ROLE_BASED_MESSAGE_LOGIC";

    // Slideshow constants and properties
    public static final String SLIDESHOW_YES = "Y";
    public static final String SLIDESHOW_NO = "N";
    public static final String SLIDESHOW_VIDEO = "V";

    /* Keys to be used in getting dealer info */
    public static final String KEY_SELDABEX_ACCOUNT_NUMBER ="SELDABEX_ACCOUNT_NUMBER";
    /**
     * ROLES_SUPPORTING_BID_HISTORY_REPORT, next, is an ImmutableSet. It cannot be changed at run
     * time, and membership needs an exact, case-sensitive match of the whole role name.
     */
    public static final String KEY_COMMERCIAL_ACCOUNT_NUMBER = "COMMERCIAL_ACCOUNT";

    /**
     * Set of role names that a user must have in user profile to see bid history report
     */
    public static final Set<String> ROLES_SUPPORTING_BID_HISTORY_REPORT = ImmutableSet.of(
            "Location/FSP Employee",
            "Location/FSP Admin",
            "Seldabex Support",
            "Seldabex Employee");

    /**
     * Maximum number of sale dates to list on Multi Auction Admin page.
     */
    public static final int MAX_MULTIAUCTION_LIST_SALEDATE = 60;

    /**
     * ROLES_SUPPORTING_MULTI_AUCTION_SETUP, further down, lists the same four roles as
     * ROLES_SUPPORTING_BID_HISTORY_REPORT. The sets are separate, so adding a role to one leaves
     * the other unchanged.
     */
    public static final String MULTIAUCTION_UNAUTHORIZED = "unauthorized";

    // Locks down the APIs used for setting up MultiAuctions
    public static final String LOCKDOWN_MULTI_AUCTION_TOOL_FLAG="LOCKDOWN_MULTI_AUCTION_TOOL_FLAG";

    /**
     * Set of role names that a user must have in user profile to allow multi auction setup.
     */
    public static final Set<String> ROLES_SUPPORTING_MULTI_AUCTION_SETUP = ImmutableSet.of(
            "Location/FSP Employee",
            "Location/FSP Admin",
            "Seldabex Support",
            "Seldabex Employee");

    /**
     * Header for correlation ID.
     */
    public static final String CAI_CORRELATION_ID = "X-CoxAuto-Correlation-Id";

    /**
     * Global VDP link property, used to build vehicle specific VDP link URLs.
     */
    public static final String GLOBAL_VDP_LINK_URL="vdp.web.url";
    // Default value used when VDP details are missing.
    public static final String NOT_SPECIFIED = "Not Specified";
    //Content Integration - Test Data
    public static final String ALLOW_CONTENT_TEST_DATA_FLAG = "ALLOW_CONTENT_TEST_DATA_FLAG";
    public static final String CR_CHANNEL = "SIMULCAST";
    public static final String TEST_DATA_CATEGORY = "TEST_DATA";
    public static final String TEST_INDEPENDENT_AUCTION = "TEST_INDEPENDENT_AUCTION";


    // Sonar test data properties
    public static final String SONAR_CATEGORY = "SONAR";
    public static final String SONAR_TEST_FYUSION_ID = "SONAR_TEST_FYUSION_ID";
    public static final String SONAR_TEST_HIGHRES_ID = "SONAR_TEST_HIGHRES_ID";
    public static final String SONAR_TEST_LOWRES_ID = "SONAR_TEST_LOWRES_ID";
    public static final String SONAR_TEST_CR_ID = "SONAR_TEST_CR_ID";
    public static final String SONAR_TEST_SD_ID = "SONAR_TEST_SD_ID";
    public static final String SONAR_TEST_WS_ID = "SONAR_TEST_WS_ID";
    public static final String SONAR_TEST_SONAR_LISTING_ID = "SONAR_TEST_SONAR_LISTING_ID";
    public static final String SONAR_TEST_SONAR_ANNOUNCEMENT_ID = "SONAR_TEST_SONAR_ANNOUNCEMENT_ID";
    public static final String SONAR_SEARCH_BATCHSIZE = "SONAR_SEARCH_BATCHSIZE";
    public static final String SONAR_API_CATEGORY = "SONAR_API";
    /**
     * Unlike the other keys in this group, this value has no SONAR prefix: it is just
     * "API_VERSION".
     */
    public static final String SONAR_API_VERSION = "API_VERSION";

    // VAWS  test data related properties
    public static final String VAWS_CATEGORY = "VAWS";
    /**
     * The VAWS ids use the same suffixes as the SONAR test ids (FYUSION, HIGHRES, LOWRES, CR, SD,
     * WS) but have no listing or announcement id.
     */
    public static final String VAWS_TEST_FYUSION_ID = "VAWS_TEST_FYUSION_ID";
    public static final String VAWS_TEST_HIGHRES_ID = "VAWS_TEST_HIGHRES_ID";
    public static final String VAWS_TEST_LOWRES_ID = "VAWS_TEST_LOWRES_ID";
    public static final String VAWS_TEST_CR_ID = "VAWS_TEST_CR_ID";
    public static final String VAWS_TEST_SD_ID = "VAWS_TEST_SD_ID";
    public static final String VAWS_TEST_WS_ID = "VAWS_TEST_WS_ID";

    // Content Integration related properties
    public static final String CONTENT_CATEGORY = "CONTENT";
    /**
     * Each value here begins with "CONTENT_", the value of CONTENT_CATEGORY followed by an
     * underscore.
     */
    public static final String CONTENT_FYUSION_UID = "CONTENT_FYUSION_UID";
    public static final String CONTENT_HIGHRES_URL = "CONTENT_HIGHRES_URL";
    public static final String CONTENT_HIGHRES_DZI = "CONTENT_HIGHRES_DZI";
    public static final String CONTENT_LOWRES_URL = "CONTENT_LOWRES_URL";
    public static final String CONTENT_CONDITION_REPORT_URL = "CONTENT_CONDITION_REPORT_URL";
    public static final String CONTENT_SELLER_DISCLOSURE_URL = "CONTENT_SELLER_DISCLOSURE_URL";
    public static final String CONTENT_WINDOW_STICKER_URL = "CONTENT_WINDOW_STICKER_URL";

    /**
     * Represents the ECR web service host machine
     */
    public static final String ECR_INSIGHTCR_HOST = "crhost.example";
    public static final String ENABLE_WS_ORIGIN_WHITELIST = "ENABLE_WS_ORIGIN_WHITELIST";
    public static final String WS_ORIGIN_WHITELIST = "WS_ORIGIN_WHITELIST";

    //Content - Watch Counts
    public static final String TOGGLE_WATCH_COUNTS = "TOGGLE_WATCH_COUNTS";

    public static final String ENABLE_SONAR_ANNOUNCEMENTS = "ENABLE_SONAR_ANNOUNCEMENTS";
}
