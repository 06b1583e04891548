/*
 * Collects descriptive details about the client: its type, helper URL, locale, a Java/OS
 * user-agent string, the URL origin, the local host name and an IP address. Both constructors
 * compute the derived values once; the second one accepts the ClientInfoHelper used for the IP
 * lookup. After construction the getters only return stored fields.
 */
package com.seldabex.simulcast.client;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientInfo {
    private final Log log = LogFactory.getLog(ClientInfo.class);

    /**
     * Filled with the runtime version, OS name and OS version in that order; a missing property
     * prints as null.
     */
    public static final String USER_AGENT_FORMAT = "Java/%s (%s %s;)";
    public static final String JAVA_VERSION_PROPERTY = "java.runtime.version";
    public static final String OS_NAME_PROPERTY = "os.name";
    public static final String OS_VERSION_PROPERTY = "os.version";

    private String clientType;
    private String url;
    private Locale locale;
    private String userAgent;
    private String origin;
    private String ipAddress;
    private String hostName;
    private ClientInfoHelper helper = new ClientInfoHelper();

    public ClientInfo(String clientType, String url, Locale locale)
    {
        this.clientType = clientType;
        this.url = url;
        this.locale = locale;

        this.helper = new ClientInfoHelper();
        this.userAgent = initUserAgent();
        this.origin = initOrigin(url);
        this.ipAddress = initIpAddress();
    }

    public ClientInfo(String clientType, String url, Locale locale, ClientInfoHelper helper){
        this.clientType = clientType;
        this.url = url;
        this.locale = locale;

        this.helper = helper;
        this.userAgent = initUserAgent();
        this.origin = initOrigin(url);
        this.ipAddress = initIpAddress();
    }

    public String getClientType() {
        return this.clientType;
    }

    public String getHelperUrl() {
        return this.url;
    }

    public Locale getLocale() {
        return this.locale;
    }
    public String getUserAgent() {
        return userAgent;
    }

    public String getOrigin() {
        return origin;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Also fills hostName as a side effect, so getHostName is only set once this has run, which
     * both constructors do.
     */
    protected String initIpAddress() 
    {
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // A failed lookup stores a fixed placeholder rather than null.
            hostName = "hostname-not-available";
		}
        String canonicalAddress = null;
        try {
            canonicalAddress = InetAddress.getLocalHost().getCanonicalHostName();
		} catch (UnknownHostException e) {
		}
        String address = null;
        try
        {
            address = helper.findIpAddress();
        }
        catch(Exception e){
            address = null;
        }
        // The helper's address wins unless it is null, the helper threw, or it is the unspecified
        // address 0.0.0.0. Otherwise the local canonical host name is used, which stays null if
        // that lookup failed.
        if (address != null && !"0.0.0.0".equals(address))
        {
            ipAddress = address;
            log.info( String.format("initIpAddress found IpAddress: %s for host: %s", ipAddress, hostName ));
        }
        else
        {
            ipAddress = canonicalAddress;
            log.info( String.format("initIpAddress found CanonicalIpAddress: %s for host: %s", ipAddress, hostName ));
        }

        return ipAddress;
    }
    
    
    protected String initUserAgent() 
    {
        String javaVersion = System.getProperty(JAVA_VERSION_PROPERTY);
        String osName = System.getProperty(OS_NAME_PROPERTY);
        String osVersion = System.getProperty(OS_VERSION_PROPERTY);
        
        // For Java version V, OS Linux and OS version R this yields Java/V (Linux R;).
        return String.format(USER_AGENT_FORMAT, javaVersion, osName, osVersion);   
    }

    protected String initOrigin(String helperUrl)
    {
    	try
    	{
    		URL url = new URL(helperUrl);
    		return String.format("%s://%s", url.getProtocol(), url.getHost());
    	}
    	catch (MalformedURLException ex)
    	{
            log.warn("client.helper.url is malformed!helperUrl");
    		// A malformed URL is returned unchanged as the origin.
    		return helperUrl;
    	}
    }


}
