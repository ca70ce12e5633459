/*
 * Serializable base data object whose analyseBody returns the given JSON body unchanged unless
 * overridden.
 */
package com.ralnetor.hw.presenter.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseDto implements Serializable{

	private static final long serialVersionUID = 1213087319218529863L;
	
	public Object analyseBody(JSONObject body){
		return body;
	}
}
