package com.seldabex.simulcast.core;

/**
 * The subject that OAuth credentials were issued to.
 */
public class OAuthSubject
{
}
