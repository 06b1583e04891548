/*
 * Bundles an OAuth access token, refresh token and subject. The constructor sets all three and
 * each setter replaces one in place, so anyone holding this object sees new tokens once they are
 * set. No value is checked, so any of them may be null.
 */
package com.seldabex.simulcast.core;

public class OAuthCredentials
{
    private String accessToken;
    private String refreshToken;
    private OAuthSubject subject;

    public OAuthCredentials( String accessToken, String refreshToken, OAuthSubject subject )
    {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.subject = subject;
    }

    public void setAccessToken( String accessToken )
    {
        this.accessToken = accessToken;
    }

    public void setRefreshToken( String refreshToken )
    {
        this.refreshToken = refreshToken;
    }

    public void setSubject( OAuthSubject subject )
    {
        this.subject = subject;
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public OAuthSubject getSubject()
    {
        return subject;
    }
}
