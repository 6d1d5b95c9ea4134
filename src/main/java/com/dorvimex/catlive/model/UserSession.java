package com.dorvimex.catlive.model;

import java.io.Serializable;

/**
 * The stored login credential: the signed-in user's id and the token the server issued for it.
 */
public class UserSession implements Serializable {

    private final String mUserId;

    private final String mToken;

    public UserSession(String userId, String token) {
        mUserId = userId;
        mToken = token;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getToken() {
        return mToken;
    }
}
