package com.hp.printosmobilelib.core.communications.remote.hpid;

/**
 * Identity platform a client signs in against; carried by
 * {@link com.hp.printosmobilelib.core.communications.remote.ApiConfig}.
 */
public enum HPIDPlatform {
    STAGING
}
