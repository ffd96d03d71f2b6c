package com.welretia.sdk;

/**
 * Role data that a game may submit through IUser.submitExtraData.
 */
public class UserExtraData {
}
