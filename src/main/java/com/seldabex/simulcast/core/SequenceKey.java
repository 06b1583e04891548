package com.seldabex.simulcast.core;

/**
 * <p>Title: Interface SequenceKey</p>
 * <p>Description: Identifies a run sequence number</p>
 */
public interface SequenceKey extends Key {

}
