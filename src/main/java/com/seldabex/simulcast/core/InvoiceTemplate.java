/*
 * Pairs a template name with the stream its contents are read from; the name is only used in the
 * validation message, and the stream is handed to callers as given.
 */
package com.seldabex.simulcast.core;

import java.io.InputStream;

/**
 * This immutable class represents an Invoice Template.
 */
public class InvoiceTemplate extends BusinessObject
{
	private static final long serialVersionUID = 5220886451679451762L;
	private final String name;
    private final InputStream templateStream;

    public InvoiceTemplate( String name, InputStream templateStream )
    {
        this.name = name;
        this.templateStream = templateStream;
    }

    public InputStream getInputStream()
    {
        return templateStream;
    }

    protected DataError doValidate()
    {
        DataError error = null ;
        // Validation fails only when the stream is null, and the message names the file.
        if (templateStream == null)
        {
            error = new DataError("InvoiceTemplate InputStream cannot be null. The file "+name+" may not exist");
        }

        return error ;
    }
}
