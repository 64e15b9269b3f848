/*
 * Singleton that maps each service call to an HTTP POST on Config.serverURL plus a method name,
 * for example serverURL + "UserRegistration". It passes the form pairs, headers and listener
 * through to NetworkService.
 */
package com.solvara.texspec.texspec_bb;

import com.common.texspec.texspec_bb.Config;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class NetworkManager {
	
    private static NetworkManager instance=null;
    
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}
	
	public void userSignin(List<NameValuePair> nameValuePairs,NetworkResponseListener listener,HashMap<String, String> headers)
	{
		NetworkService.getInstance().httpPost(Config.serverURL+"CheckBBLogin", nameValuePairs, headers, listener);
	}
	
	public void userSignUp(List<NameValuePair> nameValuePairs,NetworkResponseListener listener,HashMap<String, String> headers)
	{
		NetworkService.getInstance().httpPost(Config.serverURL+"UserRegistration", nameValuePairs, headers, listener);
	}
}
