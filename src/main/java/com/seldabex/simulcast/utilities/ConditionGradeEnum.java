/*
 * Maps each condition grade code to a numeric grade string, from EC at 5.0 down to SL at 0.0.
 */
package com.seldabex.simulcast.utilities;

public enum ConditionGradeEnum {
	EC("5.0"), CL("4.0"), AV("3.0"), RG("2.0"), PR("1.0"), SL("0.0");
	private String conditionGrade;
	ConditionGradeEnum(String conditionGrade){
		this.conditionGrade = conditionGrade;
	}
	public String getConditionGrade(){
		return conditionGrade;
	}
}
