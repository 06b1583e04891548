/*
 * Fills named child components, found through ComponentHelper, with the current run's summary,
 * mileage, VIN, seller, colours, options, pickup location, condition grade, title status, MMR,
 * floor and announcement text. When there is no run it clears them or shows placeholders.
 * setContext must run before addNotify, because addNotify reads the client that setContext stores.
 * setContext registers a lane model listener for vehicle location changes. addNotify fills the
 * panel from the current run and registers a block listener. That listener refreshes everything on
 * a run change and refreshes only the affected fields for problems, announcements, remarks,
 * mileage and seller online status.
 */
package com.seldabex.simulcast.biddisplay;

import com.google.common.collect.Lists;
import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.core.LaneModel;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.VehicleOption;
import com.seldabex.simulcast.core.event.BlockClerkAdapter;
import com.seldabex.simulcast.core.event.LaneModelEventAdapter;
import com.seldabex.simulcast.swing.BaseSimulcastClientPanel;
import com.seldabex.simulcast.swing.ComponentFinder;
import com.seldabex.simulcast.swing.ComponentHelper;
import com.seldabex.simulcast.swing.UIContext;
import com.seldabex.simulcast.text.SimulcastFormat;
import com.seldabex.simulcast.utilities.ApplicationResources;
import com.seldabex.simulcast.utilities.Strings;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Displays vehicle/car information - options, mileage, sellers etc.
 * 
 * <ul>
 * <li>runSummary - summary of the current run
 * <li>mileage
 * <li>vin - actual VIN
 * <li>seller - seller name
 * <li>installedOptions1 - first group of install options. All options must have an "installedOptions" field
 * <li>installedOptions2 - second group of install options (only if options cannot fit on one line)
 * <li>announcements - announcements, remarks and invoice notes, separated by spaces
 * <li>announcements2 - additional line for announcements (optional)
 * </ul>
 */
@SuppressWarnings("serial")
public class VehicleInformationPanel extends BaseSimulcastClientPanel  {
	
    /**
     * Component names used by the helper to find the label/value pairs for pickup location,
     * condition grade, title status, MMR and floor.
     */
    public static final String PICKUP_LOCATION = "pickupLocation";

    public static final String PICKUP_LOCATION_LABEL = "pickupLocationLabel";

    public static final String CR_GRADE = "crGrade";
    public static final String CR_GRADE_LABEL = "crGradeLabel";
    public static final String TITLE_STATUS = "titleStatus";
    public static final String TITLE_STATUS_LABEL = "titleStatusLabel";
	public static final String MMR = "mmr";
    public static final String MMR_LABEL = "mmrLabel";
    public static final String FLOOR = "floor";
    public static final String FLOOR_LABEL = "floorLabel";
    /**
     * Placeholder shown for MMR and floor when there is no run or the value rounds to zero.
     */
    public static final String EMPTY_VALUE = "- -";
    private CurrentRunDisplay currentRunDisplay = new CurrentRunDisplay();
    /**
     * Groups thousands with no decimals, so a mileage of 123456 shows as "123,456".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###");
    private AnnouncementData announceData;
    private SupplementalClient client;
    private ComponentHelper helper;
	
    /** logger */
    protected Log log = LogFactory.getLog(getClass());
    /** resources */
    protected ApplicationResources resources;    
	
	/**
	 * Default public no-arg constructor.
	 */
	public VehicleInformationPanel() {
	    helper = new ComponentHelper(new ComponentFinder(this));
	    announceData = new AnnouncementData();
	}
	
	/**
	 * Construct a VehicleInformationPanel with the given collaborators.
	 */
	public VehicleInformationPanel(ComponentHelper helper, AnnouncementData announceData,
	        CurrentRunDisplay currentRunDisplay) {
	    // Collaborators are supplied by the caller. The client is still assigned only later, by
	    // setContext.
	    this.helper = helper;
	    this.announceData = announceData;
	    this.currentRunDisplay = currentRunDisplay;
	}

	@Override
	public void setContext(UIContext context) {
		super.setContext(context);
	    client = BidUIContext.getSuppClient(context);
        LaneModel model = client.getModel();
        model.addLaneModelListener(new LaneModelHandler());
	}

    @Override
    public void addNotify() {
    	super.addNotify();
        LaneModel model = client.getModel();
        updateRun(model.getCurrentRun());
        client.addBlockClerkListener(new BlockEventHandler());
    }

    //
    // PRIVATE METHODS
    //

    private void updateRun(final LaneRun run) {
        if (run != null) {
        	// format for the GUI
        	helper.setText("runSummary", currentRunDisplay.toString(run));
        	// Interior colour is appended after a slash, so "Red" and "Black" show as "Red/Black".
        	// An empty interior colour leaves just the exterior colour.
        	helper.setText("mileage", decimalFormat.format(run.getMileage()));
        	helper.setText("vin", run.getVINNumber());
        	helper.setText("seller", run.getDealershipName());
        	String colorText = run.getColor();
	        if (!Strings.isEmpty(run.getInteriorColor())) {
	            colorText += '/' + run.getInteriorColor();
	        }
	        helper.setText("color", colorText);
            // Options that do not fit in the first field continue in installedOptions2.
            helper.splitText(buildVehicleOptions(run), "installedOptions1", 
                    "installedOptions2");
            showPickupLocationIfExists(run);
            showCrGradeIfExists(run.getCrGrade());
            showTitleStatusIfExists(run);
            setMMR(run.getMMR());
            setFloor(run.getFloor());
        } else {
            // With no run, text fields are blanked while MMR and floor show EMPTY_VALUE. The
            // optional label/value pairs are hidden.
            helper.setText("runSummary", "");
        	helper.setText("mileage", "");
        	helper.setText("vin", "");        	
            helper.setText("color", "");
        	helper.setText("installedOptions1", "");
        	helper.setText("installedOptions2", "");
        	helper.setText("seller", "");
        	helper.setText(TITLE_STATUS, "");
            helper.setText(MMR, EMPTY_VALUE);
            helper.setText(FLOOR, EMPTY_VALUE);
            togglePickupLocationVisibility(false);
        	toggleCrGradeVisibility(false);
        	toggleTitleStatusVisibility(false);
        }
        // Announcements are refreshed in both branches. updateAnnounce handles the null run
        // itself.
        updateAnnounce(run);
    }

    private void togglePickupLocationVisibility(final boolean visible) {
        helper.findComponent(PICKUP_LOCATION_LABEL).setVisible(visible);
        helper.findComponent(PICKUP_LOCATION).setVisible(visible);
    }
    private void toggleCrGradeVisibility(final boolean visible) {
        helper.findComponent(CR_GRADE_LABEL).setVisible(visible);
        helper.findComponent(CR_GRADE).setVisible(visible);
    }
    private void toggleTitleStatusVisibility(final boolean visible) {
        helper.findComponent(TITLE_STATUS_LABEL).setVisible(visible);
        helper.findComponent(TITLE_STATUS).setVisible(visible);
    }


    /**
     * Shows or hides the MMR and floor label/value pairs together.
     */
    public void setAuctioneerView(boolean visible) {
        helper.setVisible(MMR_LABEL, visible);
        helper.setVisible(MMR, visible);
        helper.setVisible(FLOOR_LABEL, visible);
        helper.setVisible(FLOOR, visible);
    }

    private void showPickupLocationIfExists(LaneRun run) {
        if (run.isOffsite() && !Strings.isEmpty(run.getVehicleLocation())) {
            // Only a value split into exactly two parts is shortened to the part after the colon.
            // "Lot 5:North Yard" shows "North Yard", while "A:B:C" or a value with no colon is
            // shown whole. Because split drops trailing empty strings, "Yard:" gives one part and
            // is also shown whole.
            String[] pickupLocation = run.getVehicleLocation().split(":");
            String location;
            if (pickupLocation.length == 2) {  // show only the part after the colon
                location = pickupLocation[1];
            } else {
                location = run.getVehicleLocation();
            }
            helper.setText(PICKUP_LOCATION, location);
            togglePickupLocationVisibility(true);
        } else {
            // Pickup location is shown only for offsite runs with a non-empty location. Otherwise
            // its label and value are hidden.
            togglePickupLocationVisibility(false);
        }
    }

    private void showCrGradeIfExists(String crGrade) {
        if (Strings.isEmpty(crGrade)) {
            toggleCrGradeVisibility(false);
        } else {
            helper.setText(CR_GRADE, crGrade);
            toggleCrGradeVisibility(true);
        }
    }

    private void setMMR(BigDecimal adjustedMmr) {
        // intValue truncates, so any amount strictly between -1 and 1, such as 0.50, counts as
        // zero and shows the placeholder.
        if (adjustedMmr == null || adjustedMmr.intValue() == 0) {
            helper.setText(MMR, EMPTY_VALUE);
        } else {
            // The currency text is built with a formatter for the user's locale, given the
            // auction's locale as the currency context.
            SimulcastFormat format = SimulcastFormat.getInstance(client.getUserLocale());
            helper.setText(MMR, format.formatCurrency(adjustedMmr, client.getAuctionLocale()));
        }
    }

    private void setFloor(BigDecimal floor) {
        if (floor == null || floor.intValue() == 0) {
            helper.setText(FLOOR, EMPTY_VALUE);
        } else {
            SimulcastFormat format = SimulcastFormat.getInstance(client.getUserLocale());
            helper.setText(FLOOR, format.formatCurrency(floor, client.getAuctionLocale()));
        }
    }

    private void showTitleStatusIfExists(LaneRun run) {
        final String titleStatusCode = run.getTitle();
        // An empty title code hides the title status pair without a lookup.
        if (Strings.isEmpty(titleStatusCode)) {
            toggleTitleStatusVisibility(false);
            return;
        }
        final String titleStatus = TitleStatus.codeToTitleStatus(titleStatusCode, client.getUserLocale().equals(Locale.CANADA_FRENCH));
        if (Strings.isEmpty(titleStatus)) {
            toggleTitleStatusVisibility(false);
        } else {
            // The status text is the localized resource looked up from the enum's property key.
            helper.setText(TITLE_STATUS, getResources().getString(titleStatus));
            toggleTitleStatusVisibility(true);
        }
    }

    /**
     * Maps a title code to the resource key of its title status.
     */
    private enum TitleStatus {
        
        /**
         * Each constant lists the exact, case-sensitive codes that map to it. For example "M"
         * yields "title-status-present", while "m" or an unlisted code matches nothing.
         */
        PRESENT("title-status-present", "H", "M", "X"),
        NOT_PRESENT("title-status-not-present", "R", "S"),
        NO_TITLE_NECESSARY("title-status-no-title-necessary", "N"),
        PROBLEM_TITLE("title-status-problem-title", "P");
        
        private String property;
        private String[] codes;
        
        private TitleStatus(String property, String... code) {
            this.property = property;
            this.codes = code;
        }
        
        public static String codeToTitleStatus(String code, boolean french) {
            
            // Codes are searched in declaration order, and the first match wins. No match returns
            // null, which leads showTitleStatusIfExists to hide the pair.
            for (TitleStatus titleStatus : TitleStatus.values()) {
                for (String c : titleStatus.codes) {
                    if (c.equals(code)) {
                        return titleStatus.property;
                    }
                }
            }
            
            return null;
        }
    }
    
    /**
     * The resource manager
     * 
     * @return the resources
     */
    public ApplicationResources getResources() {
        // Created on first use with the client's user locale and then cached, so the client must
        // be set before the first call.
        if (resources == null) {
        	resources = new ApplicationResources(getClass().getPackage().getName(),
        										 client.getUserLocale());
        }
        return resources;
    }

    private void updateAnnounce(final LaneRun run) {
    	if (run == null) {
            helper.setText("announcements", "");
            // The second announcements field is optional in the layout. It is touched only when a
            // component with that name exists.
            if (helper.findComponent("announcements2") != null) {
                helper.setText("announcements2","");
            }
            announceData.clear();
    	} else {
        	announceData.setAnnouncement(run.getPublicAnnouncement());
        	announceData.setRemarks(run.getRemarks());
        	// Invoice notes and unpictured damage notes are passed in this order and joined by
        	// AnnouncementData.setNotes.
        	List<String> notes = Lists.newArrayList();
        	notes.add(run.getInvoiceNotes1());
        	notes.add(run.getInvoiceNotes2());
        	notes.add(run.getInvoiceNotes3());
        	notes.add(run.getUnpicturedDmg1());
        	notes.add(run.getUnpicturedDmg2());
        	announceData.setNotes(notes);
            // When a second line exists, text that overflows "announcements" continues in
            // "announcements2".
            if (helper.findComponent("announcements2") != null) {
                helper.splitText(announceData.getData(),"announcements", "announcements2");
            } else {
                helper.setText("announcements", announceData.getData());
            }
    	}
    }
    
    private void updateMileage(final LaneRun run) {
        if (run != null) {
            helper.setText("mileage", decimalFormat.format(run.getMileage()));
        } else {
            helper.setText("mileage","");
        }
    }

    private void updateSeller() {
        // The sellerOnline indicator's visibility follows the client's current seller online flag.
        helper.setVisible("sellerOnline", client.isSellerOnline());
    }

    private String buildVehicleOptions(final LaneRun run) {
    	StringBuilder options = new StringBuilder();
    	// Display codes are joined with ", ", so codes AC and PS give "AC, PS", and a run without
    	// options gives "".
    	for (VehicleOption option : run.getOptions()) {
    	    if (options.length() > 0) {
    	        options.append(", ");
    	    }
    		options.append(option.getDisplayCode());
    	}
    	return options.toString();
    }
    
    //
    // PROTECTED INNER CLASS
    //

    protected class LaneModelHandler extends LaneModelEventAdapter {
        @Override
        public void onRunPropertyChange(String propertyName) {
            // Only vehicle location changes are handled here. Other run property changes are
            // ignored by this panel.
            if ("vehicleLocation".equals(propertyName)) {
                LaneRun currentRun = client.getModel().getCurrentRun();
                showPickupLocationIfExists(currentRun);
            }
        }
    }

    protected class AnnouncementData {
    	private String notes;
    	private String remarks;
    	private String announce;
    	
        public void clear() {
        	notes = null;
        	remarks = null;
        	announce = null;
        }
        
        /**
         * Joins announcement, remarks and notes in that order with single spaces, skipping null
         * parts. For example "Frame damage", "*As is" and "No keys" give "Frame damage *As is No
         * keys".
         */
        public String getData() {
        	StringBuilder buf = new StringBuilder();
        	if (announce != null) {
        		buf.append(announce);
        		buf.append(' ');
        	}
        	if (remarks != null) {
        		buf.append(remarks);
        		buf.append(' ');
        	}
        	if (notes != null) {
        		buf.append(notes);
        		buf.append(' ');
        	}
        	if (buf.length() > 0) {
        		buf.setLength(buf.length() - 1);
        	}
        	return buf.toString();
        }
        
        public void setAnnouncement(String msg) {
        	announce = Strings.isEmpty(msg) ? null : msg;
        }

        public void setRemarks(String msg) {
        	// Only remarks starting with "*" are kept. "*No keys" is shown, while "No keys" is
        	// dropped.
        	remarks = (!Strings.isEmpty(msg) && msg.startsWith("*")) ? msg : null;
        }
        
        public void setNotes(Collection<String> allNotes) {
        	// Empty notes are skipped, and the rest are joined with single spaces. notes is
        	// therefore always non-null after this call, even when every input is empty.
        	StringBuilder buf = new StringBuilder();
        	for (String msg : allNotes) {
        		if (!Strings.isEmpty(msg)) {
		        	buf.append(msg);
		        	buf.append(' ');
        		}
        	}
        	if (buf.length() > 0) {
        		buf.setLength(buf.length() - 1);
        	}
        	notes = buf.toString();
        }
        
        @Override
        public String toString() {
        	return "a="+announce+",r="+remarks+",n="+notes;
        }
    }
    
    /** Handles block events that affect the vehicle information. */
    protected class BlockEventHandler extends BlockClerkAdapter {
    	@Override
    	public void onRunChanged(final boolean isUndo) {
        	// need to refresh the entire UI
            updateRun(client.getModel().getCurrentRun());
        }
    	@Override
    	public void onProblemAdded() {
            // A problem, announcement or remarks change refreshes only the announcement text, not
            // the other run fields.
            updateAnnounce(client.getModel().getCurrentRun());
        }
        @Override
        public void onAnnouncementUpdated() {
            updateAnnounce(client.getModel().getCurrentRun());
        }
        @Override
        public void onRemarksUpdated() {
            updateAnnounce(client.getModel().getCurrentRun());
        }
        @Override
        public void onMileageUpdated() {
            updateMileage(client.getModel().getCurrentRun());
        }
        @Override
        public void onOnlineUserStatusChanged() {
            updateSeller();
        }
    }

    @Override
    public void update(String messageName) {
    }
}
