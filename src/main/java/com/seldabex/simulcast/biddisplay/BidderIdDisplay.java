/*
 * Builds the high-bidder label from application resources.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.core.Buyer;
import com.seldabex.simulcast.utilities.ApplicationResources;

/**
 * Responsible for generating the bidder name and ID display text.
 */
public class BidderIdDisplay
{
    public String toString( ApplicationResources ar, Buyer buyer )
    {
        // A bidder number of 0 gets the lane-bidder text. Any other number fills the online-bidder
        // pattern with that number and the resolved dealer name.
        return ( buyer.getBidderNumber() == 0 ) ? ar .getString( "text.lane-bidder" )
    		    :ar.getString( "text.online-bidder", new Object[] {Integer.valueOf(buyer.getBidderNumber()), toDealerName(ar, buyer.getDealerName())});            
    }
    
    
    public String toDealerName(ApplicationResources ar, String name)
    {
        if ( name != null )
        {
            name = name.trim();
            // The name is trimmed before the sentinel check. The sentinel becomes the optional
            // resource text, or "UNAVAILABLE" if that resource is absent. Null passes through
            // unchanged, and any other name is returned trimmed.
            if ( "SIMUL_UNAVAIL_CODE" .equals( name ) )
    	    {
    		    String dealername = ar.getOptionalString( "simulcast-dealername-unvailable" );
    		    if (dealername == null)
    			    dealername = "UNAVAILABLE";
    		    name = dealername;
    	    }
        }
        return name;
    }
}
