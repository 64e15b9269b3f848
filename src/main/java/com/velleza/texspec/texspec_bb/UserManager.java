package com.velleza.texspec.texspec_bb;

import com.common.texspec.texspec_bb.Config;
import com.common.texspec.texspec_bb.Dealersdetails;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.login.texspec.texspec_bb.LoginActivity;
import com.login.texspec.texspec_bb.RegistationActivity;
import com.login.texspec.texspec_bb.SplashScreen;
import com.login.texspec.texspec_bb.UserDetails;
import com.solvara.texspec.texspec_bb.NetworkManager;
import com.solvara.texspec.texspec_bb.NetworkResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserManager implements  NetworkResponseListener{

	public static UserManager instance;
	private UserResponseListener mListener;
	
	/**
	 * Created lazily on first call; every caller after that shares this one object and the
	 * listener it holds.
	 */
	public static UserManager getInstance(){
		if(instance == null){
			instance = new UserManager();
		}
		return instance;
	}
	
	
	/**
	 * Registration Activity call this method ,,,, construct registration request here and pass to WS Manager
	 * @param activity
	 */
	
	public void register(RegistationActivity activity,UserResponseListener listener){
		// Exceptions here are only printed; the listener gets no callback for them.
		try {
			// Replaces any earlier listener, so a response goes to whichever listener the most
			// recent register or login set.
			this.mListener = listener;

			Dealersdetails.getInstance().setDeviceID(SplashScreen.deviceID);


			List<NameValuePair> inputVals = new ArrayList<NameValuePair>();
			inputVals.add(new BasicNameValuePair("Inputcontent", Config.registrationRequest()));
			NetworkManager.getInstance().userSignUp(inputVals,UserManager.this,null);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Login Activity call this method ,,,, construct login request here and pass to WS Manager
	 * @param activity
	 */
	public void login(LoginActivity activity,UserResponseListener listener){
		this.mListener = listener;
		Dealersdetails.getInstance().setDeviceID(SplashScreen.deviceID);
		List<NameValuePair> inputVals = new ArrayList<NameValuePair>();
		inputVals.add(new BasicNameValuePair("Inputcontent", Config.loginRequest()));
		NetworkManager.getInstance().userSignin(inputVals,UserManager.this,null);
	}
	
	
	@Override
	public void onSuccessResponse(String response) {
		// Gson gives null for an empty body and throws for one that is not JSON, such as an error
		// page; both are reported as "No response".
		UserDetails user = null;
		try {
			user = new Gson().fromJson(response, UserDetails.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if(user != null){
			mListener.onSuccess(user);
		}else{
			mListener.onError("No response");
		}
	}
	
}
