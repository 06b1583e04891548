/*
 * Runs a networked supplemental block client. The constructor prepares registries, logging and the
 * block setup. start asks for connection details, fetches a token and sale data from a helper URL
 * over HTTP, and then opens a WebSocket connection. Incoming messages are handled by a processor
 * that has one command per message name. The public update methods, such as acceptBid, changeRun
 * and updateVehicle, write to the shared lane model and then notify each registered
 * BlockClerkListener. Connection callbacks report progress in the frame's status line, and lost or
 * failed connections lead to a reconnect dialog.
 */
package com.seldabex.simulcast.block;

import com.seldabex.simulcast.block.commands.ASKCommand;
import com.seldabex.simulcast.block.commands.BIDRECCommand;
import com.seldabex.simulcast.block.commands.CURRUNCommand;
import com.seldabex.simulcast.block.commands.EVENTCommand;
import com.seldabex.simulcast.block.commands.LNECHGCommand;
import com.seldabex.simulcast.block.commands.STARTRUNCommand;
import com.seldabex.simulcast.block.commands.SUBBIDCommand;
import com.seldabex.simulcast.block.commands.UNDOALLCommand;
import com.seldabex.simulcast.block.commands.VEHCHGCommand;
import com.seldabex.simulcast.block.commands.VEHLOCCommand;
import com.seldabex.simulcast.client.Client;
import com.seldabex.simulcast.client.ClientInfo;
import com.seldabex.simulcast.client.ClientListener;
import com.seldabex.simulcast.client.HttpClient;
import com.seldabex.simulcast.client.WebSocketClient;
import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.KeyFactory;
import com.seldabex.simulcast.core.LaneModel;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.Sale;
import com.seldabex.simulcast.core.event.BlockClerkListener;
import com.seldabex.simulcast.core.impl.BlockMessageProcessor;
import com.seldabex.simulcast.core.impl.DefaultLaneModel;
import com.seldabex.simulcast.lang.RunLights;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageProcessor;
import com.seldabex.simulcast.messaging.MessageReceiver;
import com.seldabex.simulcast.messaging.SimulcastRegistry;
import com.seldabex.simulcast.messaging.address.AddressRegistry;
import com.seldabex.simulcast.messaging.messages.CLIENTINFOMessage;
import com.seldabex.simulcast.messaging.messages.VEHCHGMessage;
import com.seldabex.simulcast.utilities.ApplicationResources;
import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.LocaleUtils;
import com.seldabex.simulcast.utilities.SystemConfig;
import com.xpertss.asn1.OIDRegistry;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.Security;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Subclasses supply the ClientInfo and the frame. startClient creates them reflectively, so each
 * subclass needs an accessible no-argument constructor.
 */
public abstract class NetSupplementalClient extends SupplementalClient implements ClientListener, MessageReceiver {

    protected NetSupplementalClientFrame frame;

    /**
     * Created with the instance and exposed through getModel. Each update method below writes to
     * it before notifying listeners.
     */
    protected DefaultLaneModel model = new DefaultLaneModel();

    protected ApplicationResources resources;

    protected BlockProperties blockConfig;

    protected Client client;

    protected SupplementalClientLoginStrategy strategy;

    protected Config uiConfig;

    private MessageProcessor proc;

    private String name;

    /**
     * A HashSet, so adding a listener twice registers it once, and notification order is not
     * fixed.
     */
    private Set<BlockClerkListener> listeners = new HashSet<BlockClerkListener>();

    private BlockSetup setup;

    /**
     * This field and onlineBuyerCount are set together, only by updateOnlineUserStatus.
     */
    private boolean sellerOnline;

    private int onlineBuyerCount;

    public NetSupplementalClient(String name) {
        this.name = name;

        OIDRegistry.addOIDRegistry(new SimulcastRegistry());
        OIDRegistry.addOIDRegistry(new AddressRegistry());

        Config config = getSystemConfig();
        /*
         * Add the logging properties file for the block app
         */
        String loggingPropertiesfile = getClass().getPackage().getName().replaceAll("\\.", "/") + "/log4j.properties";
        // getClass names the runtime subclass, so a subclass in package a.b points this at
        // a/b/log4j.properties. The value is in place before BlockSetup is created from this
        // config.
        config.setProperty("log.properties.file", loggingPropertiesfile);
        setup = new BlockSetup(config);
        // setup the environment
        setup.setup();

    }

    public ApplicationResources getResources() {
        // Built on first use with the user locale of that moment, then cached for all later calls.
        if (resources == null) {
            resources = new ApplicationResources(getClass().getPackage().getName(), getUserLocale());
        }
        return resources;
    }

    public BlockProperties getBlockConfig() {
        if (blockConfig == null) {
            blockConfig = new BlockProperties(setup);
        }
        return blockConfig;
    }

    public Config getSystemConfig() {
        return SystemConfig.getConfig();
    }

    public Config getUIConfig() {
        // Loaded once from ui.properties under the setup. stop writes this same object back to
        // that file, so it relies on this having been called, which start does.
        if (uiConfig == null) {
            uiConfig = new Config();
            uiConfig.load(setup.getFile("ui.properties"));
        }
        return uiConfig;
    }

    public LaneModel getModel() {
        return model;
    }

    public Client getClient() {
        return client;
    }

    public Locale getUserLocale() {
        String locale = getSystemConfig().getBlockProperty("user.locale");
        // Locale.US is passed as the fallback when parsing the user.locale block property.
        return LocaleUtils.parseLocale(locale, Locale.US);
    }

    public Locale getAuctionLocale() {
        String locale = getSystemConfig().getBlockProperty("auct.locale");
        return LocaleUtils.parseLocale(locale, Locale.US);
    }

    public int getOnlineBuyerCount() {
        return onlineBuyerCount;
    }

    public boolean isSellerOnline() {
        return sellerOnline;
    }

    public boolean isStandalone() {
        return true;
    }

    public void start() {
        log.info("Simulcast " + getResources().getString("application.name") + ", "
                + getSystemConfig().getProperty("app.version"));

        Config uiConf = getUIConfig();
        ClientInfo clientInfo = getClientInfo();

        // This object is passed both as a constructor argument and as a listener, so the
        // connection callbacks below receive the client's events.
        client = new WebSocketClient(clientInfo, this);
        client.addClientListener(this);

        strategy = new SupplementalClientLoginStrategy();
        client.setStrategy(strategy);

        ConnectDialog connect = new ConnectDialog(this);
        // The client info request is only built after the dialog closes with OK, so it reads the
        // ui properties as they stand at that point.
        if (connect.showDialog() == JOptionPane.OK_OPTION) {

            CLIENTINFOMessage infoMsg = new CLIENTINFOMessage();
            infoMsg.setAuctionId(uiConf.getProperty("auction-id"));
            infoMsg.setSaleNumber(uiConf.getProperty("sale-number"));
            // The virtual lane is always sent as -1. The actual lane comes from the lane-number ui
            // property.
            infoMsg.setVirtualLaneNumber(BigInteger.valueOf(-1));
            infoMsg.setActualLaneNumber(BigInteger.valueOf(uiConf.getInt("lane-number")));
            infoMsg.setClientType(client.getClientType());
            infoMsg.setIpAddress(clientInfo.getIpAddress());
            infoMsg.setHostName(clientInfo.getHostName());

            HttpClient webclient = new HttpClient(client.getHelperUrl());

            Message[] response = webclient.send(infoMsg);

            // Only the first message of the reply is used. It is cast back to CLIENTINFOMessage to
            // read the auction, sale, lane and token.
            infoMsg = (CLIENTINFOMessage) response[0];
            infoMsg.getLocale();

            model.setSale(new Sale(infoMsg.getAuctionId(), KeyFactory.saleKey(infoMsg.getSaleID())));
            
            String laneNo = infoMsg.getActualLaneNumber().toString(); 

            // The channel key uses the lane number padded to two digits
            StringBuilder channelKey = new StringBuilder();
            channelKey.append(infoMsg.getAuctionId()).append("_");
            channelKey.append(infoMsg.getSaleID()).append("_");
            // Only one-digit lanes get a leading zero. Auction A1, sale 42 and lane 7 give
            // A1_42_07; lane 12 gives A1_42_12; lane 123 stays as it is.
            if(laneNo.length() == 1) {
                channelKey.append("0");
            }
            channelKey.append(laneNo);

            // The token and channel key are placed on the strategy before connect, so the login
            // messages it builds carry this token.
            strategy.setToken(infoMsg.getToken());
            strategy.setChannelKey(channelKey.toString());

            client.connect(false);

        } else {
            log.info("Connect canceled!");
            // Cancelling the dialog ends the JVM with status 0 instead of returning to the caller.
            System.exit(0);
        }

    }

    public void stop() {

        // Disconnects first, then saves the ui config, and a failed save is only logged. Both
        // client and uiConfig are set by start, so stop assumes start has run.
        client.disconnect();

        try {
            uiConfig.save(setup.getFile("ui.properties"));
        } catch (IOException e) {
            log.error("Error saving ui configuration", e);
        }
        log.info("Client disconnected!");
    }

    public void addBlockClerkListener(BlockClerkListener listener) {
        listeners.add(listener);
    }

    public void removeBlockClerkListener(BlockClerkListener listener) {
        listeners.remove(listener);
    }

    protected abstract ClientInfo getClientInfo();

    protected abstract NetSupplementalClientFrame createClientFrame();

    public MessageProcessor getProcessor() {
        // Created once on first use and reused after that, so the set of registered commands is
        // fixed from that point.
        if (proc == null) {
            proc = createMessageProcessor();
        }
        return proc;
    }

    public String getName() {
        return name;
    }

    public void submitBid(Buyer buyer, int amount) {
        // This only updates the model; unlike the other update methods, it notifies no listener.
        model.placeBid(buyer, amount);
    }

    public void acceptBid(Buyer buyer, int highBid, boolean isUndo, int newAsk) {
        // The new high bidder, accepted bid and next ask are all in the model before any listener
        // runs, and isUndo is passed on unchanged.
        model.setHighBidder(buyer);
        model.setAcceptedBid(highBid);
        model.setAskingPrice(newAsk);
        for (BlockClerkListener listener : listeners) {
            listener.onBidAccepted(isUndo);
        }
    }

    public void setScrollingBannerText(String key, Object[] args) {
        for (BlockClerkListener listener : listeners) {
            listener.onScrollingBannerUpdate(key, args);
        }
    }

    public void changeRun(LaneRun run) {
        model.setCurrentRun(run);

        // The starting ask is optional. When present it must be a BigInteger, and it is narrowed
        // with intValue, so an ask of 2500 becomes 2500. When absent, this method leaves the
        // model's starting ask untouched.
        if (run.getAttribute("startingAsk") != null) {
            BigInteger startingAsk = (BigInteger) run.getAttribute("startingAsk");
            model.setStartingAskBid(startingAsk.intValue());
        }

        for (BlockClerkListener listener : listeners) {
            listener.onRunChanged(false);
        }
    }

    public void changeAskingPrice(int askingPrice) {
        model.setAskingPrice(askingPrice);
        for (BlockClerkListener listener : listeners) {
            listener.onBidAsked();
        }
    }

    public void updateOnlineUserStatus(int buyerCount, boolean isSellerOnline) {
        this.sellerOnline = isSellerOnline;
        this.onlineBuyerCount = buyerCount;
        for (BlockClerkListener listener : listeners) {
            listener.onOnlineUserStatusChanged();
        }

    }

    public void updateVehicle(VEHCHGMessage msg) {

        // The vehicle fields are written straight onto the current run, so a run must already be
        // set, for example through changeRun. The lights value is wrapped in a new RunLights.
        LaneRun run = model.getCurrentRun();
        run.setAnnouncement(msg.getAnnouncement());
        run.setRemarks(msg.getRemarks());
        run.setMileage(new BigDecimal(msg.getMileage()));
        run.setRunLights(new RunLights(msg.getLights()));
        run.setInvoiceNotes1(msg.getInvoiceNote1());
        run.setInvoiceNotes2(msg.getInvoiceNote2());
        run.setInvoiceNotes3(msg.getInvoiceNote3());

        // Each listener receives all four callbacks in this order, whichever fields actually
        // changed.
        for (BlockClerkListener listener : listeners) {
            listener.onAnnouncementUpdated();
            listener.onMileageUpdated();
            listener.onLightsUpdated();
            listener.onProblemAdded();
        }

    }

    public void onUndoAll() {
        for (BlockClerkListener listener : listeners) {
            listener.onUndoAll();
        }

    }

    /*
     * Client Callbacks ...
     */

    public void onConnectionLost() {
        // A lost connection goes through the reconnect dialog rather than reconnecting directly.
        reconnect(getResources().getString("connection.lost"));
    }

    public void onEndChannel(String msg) {

        Object[] args = { msg };
        userMessage(getResources().getString("channel.ending", args));
    }

    public void onConnect(Map<String, Object> atts) {

        // The frame is created on the first successful connect only, and later connects reuse it.
        // If createClientFrame returns null, status messages keep going to the log.
        if (frame == null) {
            frame = createClientFrame();
            if (frame != null) {
                frame.setVisible(true);
            }
        }
        userMessage(getResources().getString("connection.success"));
    }

    public void onReconnect() {
        userMessage(getResources().getString("reconnect.success"));
    }

    public void onReconnecting(int attempt) {

        Object[] args = { String.valueOf(attempt) };
        userMessage(getResources().getString("message.reconnecting", args));
    }

    public void onConnectFailed(int reason) {

        // The reason code picks a resource key, for example reason 3 reads error.3, and that text
        // fills in the connection.failed message.
        Object[] args = { getResources().getString("error." + Integer.toString(reason)) };
        reconnect(getResources().getString("connection.failed", args));
    }

    public void onDisconnect() {
        userMessage(getResources().getString("channel.closed"));
    }

    /*
     * Utility Methods ...
     */

    protected static void startClient(Class<? extends SupplementalClient> c) {
        // Exceptions from initialization, construction or start are printed to stderr and are not
        // rethrown.
        try {

            // handle the home directory
            System.setProperty("log.home", BlockSetup.getBlockHomePath());

            // we set the networkaddress.cache.ttl to 60 seconds
            Security.setProperty("networkaddress.cache.ttl", "60");
            
            // Initialized before newInstance because the constructor reads the system config
            // through getSystemConfig.
            SystemConfig.initialize();

            SupplementalClient client = c.newInstance();
            client.start();

        } catch (Exception e) {
            System.err.println("Error starting the client " + c.getName());
            e.printStackTrace();
        }
    }

    protected MessageProcessor createMessageProcessor() {

        // The processor receives this client's name and the client itself. Each command is
        // registered under the message name it handles.
        BlockMessageProcessor proc = new BlockMessageProcessor(getName(), this);

        // register the block clerk commands

        proc.registerCommand("ASK", new ASKCommand());
        proc.registerCommand("SUBBID", new SUBBIDCommand());
        proc.registerCommand("BIDREC", new BIDRECCommand());
        proc.registerCommand("CURRUN", new CURRUNCommand());
        proc.registerCommand("STARTRUN", new STARTRUNCommand());
        proc.registerCommand("VEHCHG", new VEHCHGCommand());
        proc.registerCommand("UNDOALL", new UNDOALLCommand());
        proc.registerCommand("EVENT", new EVENTCommand());
        proc.registerCommand("VEHLOC", new VEHLOCCommand());
        proc.registerCommand("LNECHG", new LNECHGCommand());

        return proc;
    }

    protected void reconnect(String title) {
        int val = handleDialog(title);
        // Any result other than Cancel reconnects, so OK and closing the dialog window
        // (CLOSED_OPTION, -1) both retry; only Cancel (2) stops.
        if (val != JOptionPane.CANCEL_OPTION) {
            client.reconnect();
        }
    }

    protected int handleDialog(String title) {
        // A title of UNITTEST returns OK at once, with no status update and no dialog.
        if ("UNITTEST".equals(title)) {
            return JOptionPane.OK_OPTION;
        }
        userMessage(title);

        // These UIManager keys are global, so every later option pane also uses these localized
        // button labels.
        UIManager.put("OptionPane.cancelButtonText", getResources().getString("cancel.button.label"));
        UIManager.put("OptionPane.okButtonText", getResources().getString("ok.button.label"));

        // The frame is the parent. Before the first connect it is null, and the dialog is shown
        // without an owner window.
        return JOptionPane.showConfirmDialog(frame, getResources().getString("reconnect.message"), title,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
    }

    private void userMessage(String msg) {
        // Status text goes to the frame once it exists; before that it is only logged.
        if (frame != null) {
            frame.setStatus(msg);
        } else {
            log.info(msg);
        }
    }

}
