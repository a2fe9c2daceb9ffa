package com.hp.printosmobilelib.core.communications.remote.services;

/**
 * Retrofit service of the user's stored preferences. No call of it is used yet.
 */
public interface UserPreferenceService {
}
