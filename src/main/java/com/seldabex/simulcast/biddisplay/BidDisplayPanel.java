/*
 * The main bid panel keeps the asking bid, high bid, high bidder, lane-run label, online buyer
 * count and location scroller in step with events from the client. It gets the client from its UI
 * context, and on addNotify it resets the bid text and subscribes to lane model and block clerk
 * events. Run changes clear the display and mark a new run. The next ask or accept then fills the
 * bid fields in, formatting currency with the user and auction locales. All labels are located by
 * name through the ComponentHelper or the context.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.core.LaneModel;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.event.BlockClerkAdapter;
import com.seldabex.simulcast.core.event.LaneModelEventAdapter;
import com.seldabex.simulcast.swing.BaseSimulcastClientPanel;
import com.seldabex.simulcast.swing.ComponentFinder;
import com.seldabex.simulcast.swing.ComponentHelper;
import com.seldabex.simulcast.swing.ScrollLabel;
import com.seldabex.simulcast.swing.UIContext;
import com.seldabex.simulcast.text.SimulcastFormat;
import com.seldabex.simulcast.utilities.Strings;

public class BidDisplayPanel extends BaseSimulcastClientPanel
{

    private BidderIdDisplay bidderIdDisplay;
    private SupplementalClient client;

    private ComponentHelper helper = new ComponentHelper( new ComponentFinder(
        this ) );

    public BidDisplayPanel()
    {
        bidderIdDisplay = new BidderIdDisplay();
    }

    @Override
	public void setContext( UIContext context )
    {
        super.setContext( context );
        // The client is read from the context attribute. addNotify depends on it, so setContext
        // must be called before the panel is shown.
        client = BidUIContext.getSuppClient( context );
    }

    @Override
	public void addNotify()
    {
        super.addNotify();
        // The panel starts in the "awaiting bid" state, which needs the client's resources to be
        // available.
        clearBidText();
        final LaneModel model = client.getModel();

        // The panel is found by name in the context and cast. That component must exist in the
        // loaded layout.
        final VehicleInformationPanel panel = (VehicleInformationPanel) getContext()
            .findComponent( "vehicleInformationPanel" );

        panel.setAuctioneerView( client.getBlockConfig().isAuctioneerView() );

        model.addLaneModelListener( new LaneModelHandler() );
        client.addBlockClerkListener( new BlockEventHandler() );
    }

    private void setAskingBidAmount( String askingBidAmount )
    {
        helper.setText( "askingBidAmount", askingBidAmount );
    }

    private void setHighBidderName( String aHighBidderName )
    {
        helper.setText( "highBidName", aHighBidderName );
    }

    private void setHighBidAmount( String aHighBidAmount )
    {
        helper.setText( "highBidAmount", aHighBidAmount );
    }

    private void setCurrentLaneRun( String currentLaneRun )
    {
        helper.setText( "currentLaneRun", currentLaneRun );
    }

    public String getScrollerText()
    {
        return ( (ScrollLabel) getContext().findComponent( "scrollLabel" ) )
            .getText();
    }

    public class LaneModelHandler extends LaneModelEventAdapter
    {

        @Override
		public void onRunPropertyChange( String propertyName )
        {
            // Only a vehicleLocation change is acted on, and only for a run that is not offsite.
            // Offsite runs never update the scroller from here.
            if ( "vehicleLocation".equals( propertyName )
                && !client.getModel().getCurrentRun().isOffsite() )
            {
                setScrollerText( client.getModel().getCurrentRun()
                    .getVehicleLocation() );
            }
        }
    }

    private class BlockEventHandler extends BlockClerkAdapter
    {
        /**
         * Set by onRunChanged and cleared by the next onBidAsked or onBidAccepted. This means only
         * the first ask after a run change leaves the asking amount blank.
         */
        private boolean isNewRun = false;

        @Override
		public void onBidAsked()
        {
            SimulcastFormat format = SimulcastFormat.getInstance( client
                .getUserLocale() );

            if ( isNewRun )
            {
                // don't change the asking amount when we are called the first time with a new run.
                setAskingBidAmount( "" );
            }
            else
            {
                setAskingBidAmount( format.formatCurrency( client.getModel()
                    .getAskingBid(), client.getAuctionLocale() ) );
            }

            isNewRun = false;
        }

        @Override
		public void onBidAccepted( boolean isUndo )
        {
            clearBidText();

            SimulcastFormat format = SimulcastFormat.getInstance( client
                .getUserLocale() );
            LaneModel model = client.getModel();
            // The asking amount is shown unless this is an undo that returned to the starting ask.
            // In that case it stays blank after clearBidText. For example: isUndo false shows it;
            // isUndo true and not at the starting ask shows it; isUndo true and at the starting
            // ask leaves it blank.
            if ( !isUndo || !client.getModel().isAtStartingAsk() )
            {
                setAskingBidAmount( format.formatCurrency( model
                    .getAskingBid(), client.getAuctionLocale() ) );
            }
            setHighBidAmount( format.formatCurrency( model.getAcceptedBid(),
                client.getAuctionLocale() ) );
            Buyer buyer = client.getModel().getHighBidder();

            String saleType = client.getModel().getSaleTypeAU();
            // For TRADE and DAMAGE sale types (case-insensitive), the bidder name is blanked. This
            // check runs before the buyer is used, so the buyer is not touched in those cases.
            if ( saleType != null
                && ( saleType.compareToIgnoreCase( "TRADE" ) == 0 || saleType
                    .compareToIgnoreCase( "DAMAGE" ) == 0 ) )
            {
                setHighBidderName( "" );
            }
            else if ( buyer.isOnlineBuyer() )
            {
                setHighBidderName( bidderIdDisplay.toString( client
                    .getResources(), buyer ) );
            }
            else if ( buyer.isIdentityKnown() )
            {
                setHighBidderName( bidderIdDisplay.toString( client
                    .getResources(), buyer ) );
            }
            else
            // buyer is a lane bidder
            {
                // The remaining case is a bidder who is neither online nor identified; they are
                // shown with the generic lane-bidder text.
                setHighBidderName( client.getResources().getString(
                    "text.lane-bidder" ) );
            }

            isNewRun = false;
        }

        @Override
		public void onUndoAll()
        {
            clearBidText();
        }

        @Override
		public void onRunChanged( boolean isUndo )
        {
            clearBidText();
            setScrollerText( null );

            isNewRun = true;

            LaneRun run = client.getModel().getCurrentRun();
            // For example, virtual lane 5 and run 25 produce "5-25".
            setCurrentLaneRun( run.getVirtualLaneNumber() + "-"
                + run.getRunNumber() );
        }

        @Override
		public void onWaitingForBuyers()
        {
        }

        @Override
		public void onOnlineUserStatusChanged()
        {
            helper.setText( "onlineBuyerCount", Integer.toString( client
                .getOnlineBuyerCount() ) );
        }
    }

    private void clearBidText()
    {
        setAskingBidAmount( "" );
        // Clearing puts the "awaiting bid" resource text in the name label rather than leaving it
        // empty.
        setHighBidderName( client.getResources().getString(
            "text.awaiting-bid" ) );
        setHighBidAmount( "" );
    }

    @Override
    public void update( String messageName )
    {

    }

    private void setScrollerText( String text )
    {
        ScrollLabel scroll = (ScrollLabel) getContext().findComponent(
            "scrollLabel" );
        // onRunChanged passes null here. The empty branch blanks the label and stops the scroller;
        // any other text replaces the label and restarts scrolling.
        if ( Strings.isEmpty( text ) )
        {
            // Replace with an empty string and stop the scrolling thread.
            scroll.setText( "" );
            scroll.stop();
        }
        else
        {
            // Replace and scroll
            scroll.setText( text );
            scroll.scroll();
        }
    }
}
