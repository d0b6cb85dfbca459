/*
 * Carries a social log-in result back to the app: UmengClient.login builds a LoginData from
 * Umeng's user map and passes it, with the Platform it came from, to an OnLoginListener.
 */
package com.fr.jjw.umeng;

import java.util.Map;

/**
 * Result of a social log-in (LoginData) and how it comes back (OnLoginListener).
 */
public final class UmengLogin {

    private UmengLogin() {
    }

    /**
     * The account the platform answered with: its user id and access token go to the app's
     * server.
     */
    public static class LoginData {
        private final String id;
        private final String token;
        private final String name;
        private final String avatar;

        /**
         * Each field comes from Map.get, so a key the platform leaves out gives null rather than
         * an error; for example, a map without iconurl gives a null avatar.
         */
        LoginData(Map<String, String> data) {
            id = data.get("uid");
            token = data.get("accessToken");
            name = data.get("name");
            avatar = data.get("iconurl");
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public String toString() {
            // Leaves the token out of the text.
            return "LoginData{id=" + id + ", name=" + name + ", avatar=" + avatar + "}";
        }
    }

    /**
     * Called from the UMAuthListener in UmengClient.login; every callback reports its platform
     * through Platform.of, which falls back to WEIXIN.
     */
    public interface OnLoginListener {
        void onSucceed(Platform platform, LoginData data);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }
}
