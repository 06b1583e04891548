/*
 * Finds the server for a channel by sending one SERVERREQ to the client's helper URL and caching
 * the SERVERINFO reply, then exposes it as a socket address or URI. The reply's protocol replaces
 * the DEMP/1.0 default. That protocol decides whether a CONNECT preamble is written and whether
 * the client or the server sends pings.
 */
package com.seldabex.simulcast.client;

import com.seldabex.simulcast.client.transport.Transport;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.messages.SERVERINFOMessage;
import com.seldabex.simulcast.messaging.messages.SERVERREQMessage;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;

/**
 * Implementation of server support information from the client web-service
 */
public class LaneServerSupport implements ServerSupport
{

    private String channel;
    private String protocol;
    private int timeout;
    
    private SocketAddress addr;
    private URI uri;
    private SERVERINFOMessage serverinfoMessage;

    /**
     * Creates a new instance of {@link LaneServerSupport}.
     */
    public LaneServerSupport(String channel)
    {
        this.channel = channel;
        this.protocol = "DEMP/1.0";
    }

    /**
     * @see com.seldabex.simulcast.client.ServerSupport#preconnect(com.seldabex.simulcast.client.Client, com.seldabex.simulcast.client.transport.Transport)
     */
    public void preconnect(Client client, Transport trans) throws IOException
    {
        // Only DEMP/1.1 sends a text preamble. For client type web and channel c1 it writes
        // CONNECT web@c1 DEMP/1.1 followed by CRLF.
        if ("DEMP/1.1".equals(protocol))
        {
            StringBuilder sb = new StringBuilder("CONNECT");
            
            // CONNECT client@channel protocol<CRLF>
            sb.append(" ").append(client.getClientType()).append("@").append(this.channel);
            sb.append(" ").append(this.protocol);
            sb.append("\r\n");
            
            trans.write(sb.toString().getBytes("UTF-8"));
        }
    }

    /**
     * @see com.seldabex.simulcast.client.ServerSupport#getTarget(com.seldabex.simulcast.client.Client, boolean)
     */
    public SocketAddress getTarget(Client client, boolean reconnect)
    {
    	// If just reconnecting - don't requery the server
    	if(addr == null || !reconnect)
    	{
			// Reconnects reuse the cached address. Other calls rebuild it, but from the same
			// cached SERVERINFO, so no new request is made.
			SERVERINFOMessage serverInfo = getSERVERINFOMessage(client);

      // Default to protocol of "DEMP/1.0" - set in constructor
      if(serverInfo.getProtocol() != null)
			    this.protocol = serverInfo.getProtocol();
			
			addr = new InetSocketAddress(serverInfo.getHost(), serverInfo.getPort().intValue());    		
    	}
		
    	return addr;
    }
    
    @Override
	public URI getTargetUri(Client client) {
		if(uri == null){
			SERVERINFOMessage serverInfo = getSERVERINFOMessage(client);
			
			if(serverInfo.getProtocol() != null)
			    this.protocol = serverInfo.getProtocol();
         
      uri = URI.create(serverInfo.getProtocol() + "://" + serverInfo.getHost()  + ":" + serverInfo.getPort().toString() + "/" + this.channel + "/" + client.getClientType());
		}
		
		return uri;
	}

    private SERVERINFOMessage getSERVERINFOMessage(Client client) {
    	
		// Only the first call queries the helper. The reply's first message is cast to SERVERINFO
		// and kept for the life of this object.
		if(serverinfoMessage == null)
		{
		   SERVERREQMessage msg = new SERVERREQMessage();
		   msg.setToken(client.getToken());
		   msg.setClient(client.getClientType());
		   msg.setAuctionId(getAuctionIdFromChannel(this.channel));
		   
		   HttpClient webClient = new HttpClient(client.getHelperUrl());
		   Message[] response = webClient.send(msg);
		   
		   serverinfoMessage = (SERVERINFOMessage)response[0];
		}
		return serverinfoMessage;
	}
    
    private String getAuctionIdFromChannel(String channel) {
		// A channel name with exactly three underscore-separated parts yields its first part, so
		// A1_x_y gives A1, while A1_x gives an empty id.
		String[] channelParts = channel.split("_");
		if(channelParts.length != 3)
			return "";
		else
			return channelParts[0];
	}

	/**
     * @see com.seldabex.simulcast.client.ServerSupport#isClientPing()
     */
    public boolean isClientPing()
    {
        // True only for DEMP/1.0, which makes QueueProcessor generate pings and the handler ignore
        // server PINGs.
        return "DEMP/1.0".equals(protocol);
    }


    /**
     * @see com.seldabex.simulcast.client.ServerSupport#getTimeout()
     */
    public int getTimeout()
    {
        return timeout;
    }

}
