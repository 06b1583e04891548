/*
 * Pairs a feature's identifier with a yes-or-no enable decision for each context.
 */
package com.seldabex.simulcast.core.domain.model.feature;

public interface FeatureBehavior
{
  FeatureIdentifier getFeatureIdentifier();
  
  boolean isEnabled(FeatureContext featureContext);
}
