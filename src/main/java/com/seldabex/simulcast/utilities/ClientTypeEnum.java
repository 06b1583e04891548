/*
 * Pairs each client type with a code string and a forward name; REACT_CLIENT maps the code REACT
 * to reactClient.
 */
package com.seldabex.simulcast.utilities;

public enum ClientTypeEnum{

	REACT_CLIENT("REACT","reactClient");
	
	private String clientType;
	private String forward;
	public String getForward(){
		return forward;
	}
	public String getClientType(){
		return clientType;
	}
	
	private ClientTypeEnum(String clientType,String forward){
		this.clientType = clientType;
		this.forward = forward;
	}
	
	
}
