package com.zenbevio.www;

/**
 * Holds the permission name strings as constants so code can refer to them without repeating the
 * literals.
 */
public final class Manifest {
    public static final class permission {
        public static final String BROADCAST_PERMISSION = "com.ark.mndszxc.nearme.gamecenter.heytap.msp.mobad.BROADCAST_PERMISSION";
        public static final String TT_PANGOLIN = "com.ark.mndszxc.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
    }
}
