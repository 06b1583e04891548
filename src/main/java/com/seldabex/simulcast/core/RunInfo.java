/*
 * Read-only record of a run: its sequence key, virtual lane and seller, plus either a numeric id
 * with an extra lane figure or a status string, depending on the constructor used.
 */
package com.seldabex.simulcast.core;

public class RunInfo {
	private SequenceKey run;
	private int virtualLane;
	private int alane;
	private int seller;
	private String status;
	private long sblu;

	public RunInfo(SequenceKey run, long sblu, int virtualLane, int alane, int seller) {
		this.run = run;
		this.sblu = sblu;
		this.virtualLane = virtualLane;
		this.alane = alane;
		this.seller = seller;
	}
	
	/**
	 * Leaves sblu and alane at zero and sets status; the other constructor leaves status null.
	 */
	public RunInfo(SequenceKey run, int virtualLane, int seller , String status) {
		this.run = run;
		this.virtualLane = virtualLane;
		this.seller = seller;
		this.status = status;
	}

	public SequenceKey getRun() {
		return run;
	}

	public int getVirtualLane() {
		return virtualLane;
	}

	public int getSeller() {
		return seller;
	}

	public String getStatus() {
		return status;
	}
	
	public long getSblu() {
		return sblu;
	}

	public int getAlane() {
		return alane;
	}

}
