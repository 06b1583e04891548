/*
 * Bundles the optional scope values that features are evaluated against: auction id, lane key,
 * user id, auth ticket and a volume-control list. Values are set only through the nested Builder.
 * Factory methods cover common single-scope cases, and toBuilder copies every field into a fresh
 * builder so a context can be varied. Any field left unset stays null, so global() is the context
 * with every field null. The builder keeps auction id and lane key consistent: setting a lane
 * copies its auction id, and setting a different auction id drops the lane.
 */
package com.seldabex.simulcast.core.domain.model.feature;

import com.seldabex.simulcast.core.LaneKey;
import com.seldabex.util.pattern.ArgChecks;
import com.seldabex.util.pattern.Buildable;

import java.util.List;

public final class FeatureContext implements 
  Buildable<FeatureContext>
{
  private final String auctionId;
  private final LaneKey laneKey;
  private final String userId;

  private final String authTicket;
  private final List<String> volumeControls;
  
  
  private FeatureContext(Builder builder)
  {
    this.auctionId = builder.auctionId;
    this.laneKey = builder.laneKey;

    this.userId = builder.userId;
    
    this.authTicket = builder.authTicket;
    // The list reference is stored as given, so later changes the caller makes to that list show
    // through this context and any builder derived from it.
    this.volumeControls = builder.volumeControls;
    
    
  }
  
  public final String getAuctionId()
  {
    return auctionId;
  }

  public final String getUserId()
  {
    return userId;
  }

  public final LaneKey getLaneKey()
  {
    return laneKey;
  }
  
  public String getAuthTicket()
  {
    return authTicket;
  }
  
  public List<String> getVolumeControls()
  {
    return volumeControls;
  }
  
  @Override
  public final Builder toBuilder()
  {
    Builder result = FeatureContext.builder();
    result.auctionId = auctionId;
    result.laneKey = laneKey;
    result.userId = userId;
    result.authTicket = authTicket;
    // Fields are assigned directly, bypassing the setters, so no null checks or auction/lane
    // adjustment run; the copied values already satisfy them.
    result.volumeControls = volumeControls;
    return result;
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Built once at class load; every call to global() returns this same all-null instance.
   */
  private static final FeatureContext GLOBAL = builder().build();
  public static final FeatureContext global()
  {
    return GLOBAL;
  }
  
  public static final FeatureContext auctionContext(String auctionId)
  {
    ArgChecks.notNull(auctionId, "auctionId");
    return builder()
      .setAuctionId(auctionId)
      .build();
  }
  
  public static final FeatureContext laneContext(LaneKey laneKey)
  {
    ArgChecks.notNull(laneKey, "laneKey");
    return builder()
      .setLaneKey(laneKey)
      .build();
  }
  
  public static final FeatureContext userAtAuctionContext(String auctionId, String userId)
  {
    ArgChecks.notNull(auctionId, "auctionId",
                      userId, "userId");
    return builder()
      .setAuctionId(auctionId)
      .setUserId(userId)
      .build();
  }

  /**
   * Unlike the auction, lane and user factories, this one accepts null, which gives all-null
   * content equal to global() but in a new instance.
   */
  public static final FeatureContext authTicketContext(String authTicket)
  {
    return builder()
            .setAuthTicket(authTicket)
            .build();
  }
  
  public static final FeatureContext userVolumeControlsContext(List<String> volumeControls)
  {
    return builder()
            .setVolumeControls(volumeControls)
            .build();
  }
  
  
  public static class Builder
    implements com.seldabex.util.pattern.Builder<FeatureContext>
  {
    private String auctionId;
    public LaneKey laneKey;

    private String userId;
    
    private String authTicket;
    private List<String> volumeControls;
    
    
    public Builder setAuctionId(String auctionId)
    {
      ArgChecks.notNull(auctionId, "auctionId");
      this.auctionId = auctionId;
      // Keeps auctionId and laneKey from disagreeing: with a lane from auction A set,
      // setAuctionId(B) leaves auction B and no lane, while setAuctionId(A) keeps the lane.
      if (this.laneKey != null && !auctionId.equals(this.laneKey.getAuctionId())) this.laneKey = null;
      return this;
    }

    public Builder setLaneKey(LaneKey laneKey)
    {
      ArgChecks.notNull(laneKey, "laneKey");
      // The lane's auction id overwrites any earlier setAuctionId value, so the call made last
      // decides the auction.
      this.auctionId = laneKey.getAuctionId();
      this.laneKey = laneKey;
      return this;
    }
    
    public Builder setUserId(String userId)
    {
      ArgChecks.notNull(userId, "userId");
      this.userId = userId;
      return this;
    }
    
    public Builder setAuthTicket(String authTicket)
    {
      this.authTicket = authTicket;
      return this;
    }
    
    public Builder setVolumeControls(List<String> volumeControls)
    {
      this.volumeControls = volumeControls;
      return this;
    }
    
    @Override
    public FeatureContext build()
    {
      // The builder stays usable after build; each build snapshots the builder's current field
      // values.
      return new FeatureContext(this);
    }
  }
}
