/*
 * Accumulates a vehicle count and a running sale-price total for one model-year, make and model
 * grouping, then derives a whole-number average on request. A grouping starts either empty or
 * seeded with one sale through the long constructor. Each further sale needs both vehicleIncrement
 * and totalSalePriceIncrement, and computeAvgSalePrice must run afterwards because neither
 * increment touches the stored average.
 */
package com.seldabex.simulcast.core;

public class SummaryTotal {

    private String modelYear;
	private String make;
	private String model;
    private int vehiclesCount = 0;
	private long totalSalePrice = 0L;
	private long avgSalePrice = 0L;

    public SummaryTotal(){
        vehiclesCount = 0;
        totalSalePrice = 0;
        avgSalePrice = 0;
    }


    /**
     * Seeds the grouping with one sale, so count, total and average are consistent without calling
     * computeAvgSalePrice.
     */
    public SummaryTotal(long salePrice){
        this.vehiclesCount = 1;
        this.totalSalePrice = salePrice;
        this.avgSalePrice = salePrice;
    }
    
    public void vehicleIncrement(){
    	vehiclesCount++;
    }
    
    public void totalSalePriceIncrement(long salePrice){
    	totalSalePrice += salePrice;
    }

	public int getVehiclesCount() {
		return vehiclesCount;
	}

	public void setVehiclesCount(int vehiclesCount) {
		this.vehiclesCount = vehiclesCount;
	}

	public long getTotalSalePrice() {
		return totalSalePrice;
	}

	public void setTotalSalePrice(long totalSalePrice) {
		this.totalSalePrice = totalSalePrice;
	}

	public long getAvgSalePrice() {
		return avgSalePrice;
	}
	
	/**
	 * Integer division truncates, so a total of 30001 over 2 vehicles gives 15000; with a count of
	 * zero this throws ArithmeticException.
	 */
	public void computeAvgSalePrice(){
		avgSalePrice = totalSalePrice / vehiclesCount;
	}


    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
