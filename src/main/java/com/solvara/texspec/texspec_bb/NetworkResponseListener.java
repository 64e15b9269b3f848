/*
 * Callback that receives the raw response text of a network request.
 */
package com.solvara.texspec.texspec_bb;

public interface NetworkResponseListener {
	
	void onSuccessResponse(String response);
}
