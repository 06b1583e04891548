/*
 * Base for flash strategies. It collects flash components, gives each the strategy's maximum flash
 * period when it registers, and fans startFlashing and stopFlashing out to every registered
 * component. Subclasses use the protected client to decide when to call start and stop.
 */
package com.seldabex.simulcast.biddisplay;

import com.google.common.collect.Sets;
import com.seldabex.simulcast.block.SupplementalClient;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

abstract class AbstractFlashingStrategy implements FlashingStrategy
{
    protected Log log = LogFactory.getLog( getClass() );
    /**
     * A hash set, so registering the same component twice leaves one entry.
     */
    private Set<FlashComponent> components;
    private final long maxPeriod;
    protected final SupplementalClient client;

    protected AbstractFlashingStrategy( SupplementalClient client, long maxPeriod )
    {
        components = Sets.newHashSet();
        this.client = client;
        this.maxPeriod = maxPeriod;
    }

    @Override
	public void registerFlashComponent( FlashComponent comp )
    {
    	if ( comp != null )
		{
			// The period is pushed at registration, so a component always flashes for this
			// strategy's limit.
			comp.setMaxFlashPeriod( maxPeriod );
			components.add( comp );
		}
    }

    @Override
	public void startFlashing()
    {
        for ( FlashComponent component : components )
        {
            component.startFlashing();
        }
    }

    @Override
	public void stopFlashing()
    {
        for ( FlashComponent component : components )
        {
            component.stopFlashing();
        }
    }
}
