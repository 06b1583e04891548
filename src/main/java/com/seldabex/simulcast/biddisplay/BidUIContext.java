/*
 * The UI context for the bid display holds the client, flashing strategy and lights as named
 * attributes. It builds the panel layout through a ContainerFactory, choosing between two layout
 * definitions by display size, and adds the result to the given content pane. Components find each
 * other by name through a ComponentFinder over the built container. Locale and resource lookups
 * are delegated to the supplemental client, and destroy passes every attribute to
 * DestructableHelper.
 */
package com.seldabex.simulcast.biddisplay;

import com.google.common.collect.Maps;
import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.client.Client;
import com.seldabex.simulcast.core.LightsConfig;
import com.seldabex.simulcast.swing.ComponentFinder;
import com.seldabex.simulcast.swing.ContainerFactory;
import com.seldabex.simulcast.swing.DestructableHelper;
import com.seldabex.simulcast.swing.GUIs;
import com.seldabex.simulcast.swing.UIContext;
import com.seldabex.simulcast.swing.image.ResourceTracker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BidUIContext implements UIContext
{
    private static final String FLASH_CTX_KEY = "flashKey";
    private static final String LIGHTS_CTX_KEY = "lightsKey";
    /**
     * This key is public, while the flash and lights keys are private and reached only through the
     * static getters below.
     */
    public static final String CLIENT_CTX_KEY = "clientKey";

    private static final String basePath43 = "com.seldabex.simulcast.biddisplay.43.BidDisplayClientPanel";
    private static final String basePath169 = "com.seldabex.simulcast.biddisplay.169.BidDisplayClientPanel";

    protected Log log = LogFactory.getLog( getClass() );

    private final Map<String, Object> attributes = Maps.newHashMap();

    private final ComponentFinder finder;
    protected final SupplementalClient client;

    public BidUIContext( SupplementalClient client, JComponent contentPane, LightsConfig lights, FlashingStrategy strategy )
    {
        this.client = client;

        // add default attributes
        setAttribute( CLIENT_CTX_KEY, client );
        // These attributes must be set before the factory builds components, because components
        // read them in setContext; DefaultFlashComponent, for example, registers with the flashing
        // strategy at that point.
        setAttribute( FLASH_CTX_KEY, strategy );
        setAttribute( LIGHTS_CTX_KEY, lights );

        // create display, must do after adding attributes
        final ContainerFactory stdFactory = GUIs.hasDisplayWithDimension( new Dimension( 1280, 720 ) ) ? new ContainerFactory( basePath169,
            this ) : new ContainerFactory( basePath43, this );
        // The 169 layout is used when GUIs reports a display of at least 1280x720; otherwise the
        // 43 layout is used.
        Container content = stdFactory.getContainer();
        finder = new ComponentFinder( content );

        try
        {
            // The constructor blocks until the tracked images have loaded. If interrupted, it logs
            // the error and still adds the content.
            ResourceTracker.getInstance().waitForAll();
        }
        catch ( InterruptedException iex )
        {
            log.error( "Failed to wait for images to load!", iex );
        }

        // add display to passed container
        contentPane.add( content );
    }

    /**
     * Lookups go through the finder built over the chosen container, so only components from that
     * layout are found by name.
     */
    @Override
	public synchronized Component findComponent( String name )
    {
        return finder.getComponent( name );
    }

    @Override
	public Client getClient()
    {
        return client.getClient();
    }

    @Override
	public Locale getUserLocale()
    {
        return client.getUserLocale();
    }

    @Override
	public Locale getAuctionLocale()
    {
        return client.getAuctionLocale();
    }

    @Override
	public String getResource( String key )
    {
        return client.getResources().getString( key );
    }

    @Override
	public String getResource( String key, Object[] args )
    {
        return client.getResources().getString( key, args );
    }

    @Override
	public Object getAttribute( String key )
    {
        return attributes.get( key );
    }

    @Override
	public void setAttribute( String key, Object value )
    {
        attributes.put( key, value );
    }

    @Override
	public boolean containsAttribute( String key )
    {
        return attributes.containsKey( key );
    }

    @Override
	public void destroy()
    {
        // Every stored attribute, including the client and strategy, is handed to
        // DestructableHelper.
        DestructableHelper.destroy( attributes );
    }

    public static LightsConfig getLightsConfig( UIContext ctx )
    {
        // Returns null if the key was never set. A value of the wrong type would throw a
        // ClassCastException at this cast.
        return (LightsConfig) ctx.getAttribute( LIGHTS_CTX_KEY );
    }

    public static FlashingStrategy getFlashingStrategy( UIContext ctx )
    {
        return (FlashingStrategy) ctx.getAttribute( FLASH_CTX_KEY );
    }

    public static SupplementalClient getSuppClient( UIContext ctx )
    {
        return (SupplementalClient) ctx.getAttribute( CLIENT_CTX_KEY );
    }

}
