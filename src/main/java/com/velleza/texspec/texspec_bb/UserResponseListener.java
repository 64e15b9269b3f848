/*
 * Callback that receives the outcome of a sign-up or sign-in request.
 */
package com.velleza.texspec.texspec_bb;

import com.login.texspec.texspec_bb.UserDetails;

public interface UserResponseListener {

	public void onSuccess(UserDetails user);
	/**
	 * UserManager passes "No response" here when the reply is empty or isn't valid JSON.
	 */
	public void onError(String message);
}
