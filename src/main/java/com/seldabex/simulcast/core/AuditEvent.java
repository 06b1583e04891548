package com.seldabex.simulcast.core;

import java.io.Serializable;

/**
 * The base interface that identifies an auditing event (for any audit path).
 */
public interface AuditEvent
	extends Serializable
{
}
