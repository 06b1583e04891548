/*
 * Declares a check that gives a three-valued enable state for a feature context.
 */
package com.seldabex.simulcast.core.domain.model.feature;

public interface EnabledCheck
{
  EnableState isEnabled(FeatureContext featureContext);
}
