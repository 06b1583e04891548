/*
 * Standalone bid display client. It creates one LightsConfig and shares that same instance with
 * the frame it builds. On connect, it turns per-light description attributes from the server into
 * enabled lights before the base class handles the connection. It also reports itself as
 * "BidDisplay" to the server, using the configured helper URL and the user's locale.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.block.NetSupplementalClient;
import com.seldabex.simulcast.block.NetSupplementalClientFrame;
import com.seldabex.simulcast.client.ClientInfo;
import com.seldabex.simulcast.core.LightsConfig;
import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.Strings;

import java.util.Map;

public class BidDisplayClient extends NetSupplementalClient
{
    private LightsConfig lightsConfig;

    public static void main( String[] args ) throws Exception
    {
        startClient( BidDisplayClient.class );
    }

    public BidDisplayClient()
    {
        super( "Bid Display" );
        lightsConfig = new LightsConfig();
    }

    @Override
    protected NetSupplementalClientFrame createClientFrame()
    {
        // The frame receives the same LightsConfig object that buildLightsConfig later fills in,
        // so later changes to it reach the UI context.
        return new BidDisplayFrame( this, lightsConfig );
    }

    @Override
    public void onConnect( Map<String, Object> atts )
    {
        // The lights are configured before super.onConnect runs, so the shared config is already
        // populated when the base connection handling proceeds.
        buildLightsConfig( atts );
        super.onConnect( atts );
    }

    @Override
    protected ClientInfo getClientInfo()
    {
        Config config = getSystemConfig();
        String helperUrl = config
            .getBlockNotNullProperty( "client.helper.url" );
        return new ClientInfo( "BidDisplay", helperUrl, getUserLocale() );
    }

    /**
     * These attributes are used to configure the lights available to this biddisplay.  
     */
    LightsConfig buildLightsConfig( Map<String, Object> atts )
    {
        // Each of the eight colours follows the same rule. A non-empty description enables that
        // light and stores the text; a missing or empty attribute leaves the light's existing
        // state untouched rather than disabling it. For example, atts {"redLDesc": "Sold"} enables
        // only red, labelled "Sold", and leaves the other seven lights as they were.
        String red = this.getString( atts, "redLDesc" );
        if ( !Strings.isEmpty( red ) )
        {
            lightsConfig.setRedLightEnabled( true );
            lightsConfig.setRedLightDescription( red );
        }
        String blue = this.getString( atts, "bluLDesc" );
        if ( !Strings.isEmpty( blue ) )
        {
            lightsConfig.setBlueLightEnabled( true );
            lightsConfig.setBlueLightDescription( blue );
        }
        String white = this.getString( atts, "whtLDesc" );
        if ( !Strings.isEmpty( white ) )
        {
            lightsConfig.setWhiteLightEnabled( true );
            lightsConfig.setWhiteLightDescription( white );
        }
        String yellow = this.getString( atts, "ylwLDesc" );
        if ( !Strings.isEmpty( yellow ) )
        {
            lightsConfig.setYellowLightEnabled( true );
            lightsConfig.setYellowLightDescription( yellow );
        }
        String green = this.getString( atts, "grnLDesc" );
        if ( !Strings.isEmpty( green ) )
        {
            lightsConfig.setGreenLightEnabled( true );
            lightsConfig.setGreenLightDescription( green );
        }
        String orange = this.getString( atts, "orgLDesc" );
        if ( !Strings.isEmpty( orange ) )
        {
            lightsConfig.setOrangeLightEnabled( true );
            lightsConfig.setOrangeLightDescription( orange );
        }
        String pink = this.getString( atts, "pnkLDesc" );
        if ( !Strings.isEmpty( pink ) )
        {
            lightsConfig.setPinkLightEnabled( true );
            lightsConfig.setPinkLightDescription( pink );
        }
        String purple = this.getString( atts, "prpLDesc" );
        if ( !Strings.isEmpty( purple ) )
        {
            lightsConfig.setPurpleLightEnabled( true );
            lightsConfig.setPurpleLightDescription( purple );
        }
        return lightsConfig;
    }
    
    private String getString(Map<String, Object> map, String attName)
    {
        // A missing key yields null. A value that is not a String causes a ClassCastException
        // here.
        return (String)map.get(attName);
    }
}
