/*
 * Identifies a vehicle group by auction, sale, consignor, actual and virtual lane, and run range.
 * Its string form, "a:auction_s:sale_c:consignor_l:lane_v:vlane_q:runs", is built once and cached.
 * That string serves as both the equality and hash basis, and the string constructor parses it
 * back into fields. compareTo orders keys field by field for use in sorted sets.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;
import java.util.StringTokenizer;

public class VehicleGroupKey implements Serializable, Comparable<VehicleGroupKey> {
	private String saleId;
	private String auctionId;
	private Integer actualLane;
	private Integer virtualLane;
	private String consignorId;
	private SequenceKey startRun;
	private SequenceKey endRun;
	/**
	 * Holds the toString result after the first call; no shown code changes the fields after
	 * construction, so the cache stays accurate.
	 */
	private String strCache;

	public VehicleGroupKey(String key) {
		// Each underscore-separated token starts with a one-letter field code, and substring(2)
		// skips the code and its colon; for example, "l:3" sets actualLane to 3. Unknown codes are
		// ignored, and absent codes leave their fields null.
		StringTokenizer tkns = new StringTokenizer(key, "_");

		while (tkns.hasMoreTokens()) {
			String tkn = tkns.nextToken();
			char code = Character.toLowerCase(tkn.charAt(0));
			parse(code, tkn.substring(2));
		}
	}

	public static VehicleGroupKey fromSaleEventKey(String saleEventKey) {
		StringTokenizer tkns = new StringTokenizer(saleEventKey, "_");
		// Reads four underscore-separated tokens in order: auction id, sale id, actual lane,
		// virtual lane. For example, "A1_S2_3_4" yields auction A1, sale S2, lanes 3 and 4.
		return new VehicleGroupKey(tkns.nextToken(), tkns.nextToken(), Integer.parseInt(tkns.nextToken()), Integer
				.parseInt(tkns.nextToken()));

	}

	/* minimal key: OPEN consignor, default run range */
	public VehicleGroupKey(String aID, String sID, int aLane, int vLane) {
		// Uses the "OPEN" consignor and the default sequence key for both ends of the run range.
		this(aID, sID, "OPEN", aLane, vLane, KeyFactory.getInstance().getDefaultSequenceKey(), KeyFactory.getInstance()
				.getDefaultSequenceKey());
	}

	/* full key */
	public VehicleGroupKey(String aID, String sID, String cID, int aLane, int vLane, SequenceKey sRun, SequenceKey eRun) {
		this.saleId = sID;
		this.auctionId = aID;
		this.consignorId = cID;
		this.actualLane = aLane;
		this.virtualLane = vLane;
		this.startRun = sRun;
		this.endRun = eRun;
	}

	public LaneKey toLaneKey() {
		return new LaneKey(auctionId, this.getSaleKey(), actualLane.intValue());
	}

	public String toString() {
		if (strCache == null) {
			SequenceKey defaultSKey = KeyFactory.getInstance().getDefaultSequenceKey();

			StringBuilder sb = new StringBuilder("a:");
			sb.append(this.auctionId);
			sb.append("_s:");
			sb.append(this.saleId);
			// When there is no consignor, the c segment is left out entirely.
			if (consignorId != null) {
				sb.append("_c:").append(consignorId);
			}
			sb.append("_l:");
			sb.append(String.valueOf(this.actualLane));
			sb.append("_v:");
			sb.append(String.valueOf(this.virtualLane));
			sb.append("_q:");

			// Only the start run is checked against the default; when it matches, the whole range
			// prints as "ALL", the same text parse maps back to default start and end.
			if (startRun.equals(defaultSKey)) {
				sb.append("ALL");
			}
			else {
				sb.append(startRun.toString());
				sb.append('-');
				sb.append(endRun.toString());
			}

			strCache = sb.toString();
		}
		return strCache;
	}

	public String getSaleId() {
		return saleId;
	}

	public SaleKey getSaleKey() {
		return KeyFactory.saleKey(this.saleId);
	}

	public String getAuctionId() {
		return auctionId;
	}
	
	public String getConsignorId() {
		return consignorId;
	}

	public int getActualLane() {
		return actualLane;
	}

	public int getVirtualLane() {
		return virtualLane;
	}
	
	public SequenceKey getStartRun() {
	    return this.startRun;
	}
	
	public SequenceKey getEndRun() {
	    return this.endRun;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		// Compares against any object's toString, which keeps it consistent with hashCode.
		return toString().equals(o.toString());
	}

	protected void parse(char token, String data) {
		switch (token) {
		case 's':
			this.saleId = data;
			break;
		case 'a':
			this.auctionId = data;
			break;
		case 'c':
			this.consignorId = data;
			break;
		case 'l':
			this.actualLane = Integer.parseInt(data);
			break;
		case 'v':
			this.virtualLane = Integer.parseInt(data);
			break;
		case 'q':
			if ("ALL".equals(data)) {
				this.startRun = KeyFactory.getInstance().getDefaultSequenceKey();
				this.endRun = KeyFactory.getInstance().getDefaultSequenceKey();
			}
			else {
				// A value such as "5-20" splits into start run "5" and end run "20".
				StringTokenizer runTokens = new StringTokenizer(data, "-");
				this.startRun = KeyFactory.getInstance().makeSequenceKey(runTokens.nextToken());
				this.endRun = KeyFactory.getInstance().makeSequenceKey(runTokens.nextToken());
			}
			break;
		}
	}

	public int compareTo(VehicleGroupKey o) {
		if (o == null) {
			return 1;
		}
		// Orders by auction, consignor, sale, actual lane, virtual lane, start run, then end run;
		// a null argument sorts before this key.
		int result = this.auctionId.compareTo(o.auctionId);
		if (result == 0) {
			result = this.consignorId.compareTo(o.consignorId);
			if (result == 0) {
				result = this.saleId.compareTo(o.saleId);
				if (result == 0) {
					result = this.actualLane.compareTo(o.actualLane);
					if (result == 0) {
						result = this.virtualLane.compareTo(o.virtualLane);
						if (result == 0) {
							result = this.startRun.compareTo(o.startRun);
							if (result == 0) {
								result = this.endRun.compareTo(o.endRun);
							}
						}
					}
				}
			}
		}
		return result;
	}
}
