/*
 * Represents a user who has logged in, holding the user name, the password and how the login
 * happened. The constructor normalizes the user name to lower case without surrounding spaces, and
 * isLoggedInWithUserName compares against that stored form. Validation requires all three values
 * and reports only the first one that is missing.
 */
package com.seldabex.simulcast.core;

import com.seldabex.simulcast.utilities.Strings;

import java.io.Serializable;

/**
 * Logged in user.
 *
 *
 */
public class Login extends BusinessObject
implements Serializable
{
    //===================================================================
    // Public Enums
    //===================================================================
    //===================================================================
    // Public Inner Types
    //===================================================================
    public enum LoggedInVia
    {
        /**
         * The ways a login can have been made; one of these must be supplied for validation to
         * pass.
         */
        REMOTE_USER, BASIC_AUTH, TOKEN, UTILITY, PROMPT, OAUTH, TOKEN_EXCHANGE
    }

    //===================================================================
    // Public Constants
    //===================================================================
    //===================================================================
    // Private Instance Fields
    //===================================================================
    private String userName;
    private String password;
    private LoggedInVia loggedInVia;

    //===================================================================
    // Protected Instance Fields
    //===================================================================
    //===================================================================
    // Constructors
    //===================================================================
    public Login( String aUserName, String aPassword, LoggedInVia aLoggedInVia )
    {
        // The name is lower-cased and then trimmed, so "  Alice " is stored as "alice"; a null
        // name stays null so that validation can report it.
        this.userName = (aUserName == null ? null : Strings.toLower( aUserName ).trim() );
        // The password is kept exactly as given, with no case change or trimming.
        this.password = aPassword;
        this.loggedInVia = aLoggedInVia;
    }

    //===================================================================
    // Public Methods
    //===================================================================
    //===================================================================
    // Protected/Internal Methods
    //===================================================================
    @Override
    protected DataError doValidate()
    {
        DataError result = null;

        // Checks run in a fixed order, name then password then login method, so when several are
        // null only the user-name error is returned; a null result means valid.
        if( userName == null )
            result = new DataError( "User name cannot be null." );
        else
            if( password == null )
                result = new DataError( "Password cannot be null." );
            else
                if( loggedInVia == null )
                    result = new DataError( "LoggedInVia cannot be null" );

        return result;
    }

    //===================================================================
    // Public Accessors
    //===================================================================
    public String getPassword()
    {
        return password;
    }

    public String getUserName()
    {
        return userName;
    }

    public LoggedInVia getLoggedInVia()
    {
        return loggedInVia;
    }

    public boolean isLoggedInWithUserName( String userName )
    {
        // The argument is lower-cased but not trimmed, so "ALICE" matches a stored "alice" while "
        // alice" does not.
        return Strings.equals( Strings.toLower( userName ), this.userName );
    }

    //===================================================================
    // Private Accessors/Utils
    //===================================================================
    //===================================================================
    // Private Inner Types
    //===================================================================
}
