/*
 * Gson target for the login reply, mapping the JSON keys LoginStatus, Message and Token.
 */
package com.login.texspec.texspec_bb;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("LoginStatus")
    public String loginStatus;

    @SerializedName("Message")
    public String message;

    @SerializedName("Token")
    public String token;
}
