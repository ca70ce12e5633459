package com.ralnetor.hw.view.widgets;

/**
 * Receives the type code of the chosen news category.
 */
public interface NewsCategoryCallback {

	/**
	 * The code arrives as a String, and any parsing is left to implementers.
	 */
	public void onSelected(String newsType);
	
}
